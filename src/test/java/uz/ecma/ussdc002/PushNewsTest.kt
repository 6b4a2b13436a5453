/*
 * Feeds data messages to MessagingService and checks the notifications it posts and where they
 * lead. A notification's content intent opens MainActivity straight on NewsScreen. Tapping a news
 * card, then the dialog's OK button, opens a link for the saved language. Payloads that raise no
 * notification must still replace the operators held by the home view model.
 */
package uz.ecma.ussdc002

import android.app.Activity
import android.app.AlertDialog.BUTTON_POSITIVE
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import uz.ecma.domain.models.enams.Language
import uz.ecma.ussdc002.services.MessagingService
import uz.ecma.ussdc002.ui.main.MainActivity
import uz.ecma.ussdc002.ui.main.news.NewsScreen

class PushNewsTest : AppTest() {
    /**
     * A getter, so each read sees the notifications posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Creates the service through Robolectric and hands it a RemoteMessage whose bundle carries
     * the payload under "type".
     */
    private fun push(payload: String) = Robolectric.buildService(MessagingService::class.java).create().get()
        .onMessageReceived(RemoteMessage(Bundle().apply { putString("type", payload) }))

    private fun Notification.texts() = listOf(extras.getString(Notification.EXTRA_TITLE), extras.getString(Notification.EXTRA_TEXT))

    /**
     * Taps the notification in place of the running app and waits for the two news rows.
     */
    private fun openNewsFromTheNotification(main: Activity): RecyclerView {
        // The saved intent behind the notification's PendingIntent, which must target
        // MainActivity.
        val tap = shadowOf(notifications[0].contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // The running MainActivity is finished, and a new one is built from the tap intent, as if
        // the tap replaced it.
        main.finish()
        val news = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get().screen() as NewsScreen
        return news.requireView().findViewById<RecyclerView>(R.id.list).also { list -> waitUntil { list.childCount == 2 } }
    }

    @Test
    fun aNewsPushNotifiesAndItsTapOpensTheNewsWhoseBatafsilOpensTheUrl() {
        val main = startHome(language = Language.RUS).requireActivity()
        push("insert,2,news,1")
        waitUntil { notifications.isNotEmpty() }
        // With the RUS language, the notification's title and text are the Russian ones.
        assertEquals(listOf("Новость 2", "Текст 2"), notifications[0].texts())
        openNewsFromTheNotification(main).getChildAt(0).findViewById<android.view.View>(R.id.card).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(BUTTON_POSITIVE).performClick()
        idle()
        val view = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The opened link depends on the saved language.
        assertEquals("https://news.example/1/ru", view.dataString)
    }

    @Test
    fun aNewsWithNoNameInTheLanguageIsListedButNotNotified() {
        val main = startHome(language = Language.UZBEK).requireActivity()
        push("insert,2,news,1")
        push("insert,1,news,1")
        waitUntil { notifications.isNotEmpty() }
        // With UZBEK, the notification shows the Cyrillic texts of the news it names.
        assertEquals(listOf("Янгилик 1", "Матн 1"), notifications[0].texts())
        // The second row is still listed, with an empty name.
        assertEquals("", openNewsFromTheNotification(main).getChildAt(1).findViewById<TextView>(R.id.name).text.toString())
    }

    @Test
    fun anAksiyaPushNotifiesAndEveryPushReloadsTheOperators() {
        val home = startHome()
        // Neither payload notifies, but each must replace the operators value; the !== check
        // compares identity, not contents.
        for (payload in listOf("update,1,news,1", "insert,1,tariffs,1")) {
            val before = home.homeViewModel.operators.value
            push(payload)
            waitUntil { home.homeViewModel.operators.value !== before }
        }
        assertTrue(notifications.isEmpty())
        push("insert,1,aksiya,1")
        waitUntil { notifications.isNotEmpty() }
        // The aksiya payload does post a notification.
        assertEquals(listOf("Aksiya", "2 baravar"), notifications[0].texts())
    }
}
