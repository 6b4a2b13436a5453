/*
 * Receives Firebase push messages, sends a local "update" broadcast for every one, and for an
 * insert into news or aksiya fetches that record by id and shows it as a notification in the
 * stored language. onCreate must run first: it sets the context, LocalStorage, the notification
 * manager and channel, and the two Retrofit clients that onMessageReceived uses. Each fetch is
 * asynchronous; its callback builds the notification through getTextNotification, which opens
 * MainActivity with a "news" extra on tap.
 */
package uz.ecma.ussdc002.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import uz.ecma.data.entity.AksiyaEntity
import uz.ecma.data.entity.NewsEntity
import uz.ecma.data.local.preference.LocalStorage
import uz.ecma.data.remote.AksiyaApiServer
import uz.ecma.data.remote.NewApiServer
import uz.ecma.ussdc002.R
import uz.ecma.ussdc002.ui.main.MainActivity
import uz.ecma.ussdc002.util.myLog

class MessagingService : FirebaseMessagingService() {

    /**
     * The service itself; lateinit, so reading it before onCreate throws.
     */
    private lateinit var context: Context
    private var mNotificationManager: NotificationManager? = null
    /**
     * News and aksiya notifications share this id, so a new one replaces the one already shown.
     */
    private val ADVERTISEMENT_NOTIFICATION_ID = 701
    /**
     * Channel id used both when creating the channel and when building notifications on Android O
     * and later.
     */
    private val CHANNEL_ID = "all"
    /**
     * User-visible name given to the notification channel.
     */
    var name: CharSequence = "ussdc002"
    private lateinit var localStorage: LocalStorage
    private lateinit var newsApiServer: NewApiServer
    private lateinit var aksiyaApiServer: AksiyaApiServer

    override fun onCreate() {
        super.onCreate()
        context = this
        localStorage = LocalStorage(context)
        mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26; creating a channel whose id already exists does not
        // duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel =
                NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH)
            mNotificationManager!!.createNotificationChannel(mChannel)
        }

        // Lenient parsing lets Gson accept JSON that is not strictly well formed.
        val gson =
            GsonBuilder()
                .setLenient()
                .create()
        val builder = Retrofit.Builder()
            .baseUrl(System.getProperty("api.url", "https://api.example/"))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
        val retrofit = builder.build()
        newsApiServer = retrofit.create(NewApiServer::class.java)
        aksiyaApiServer = retrofit.create(AksiyaApiServer::class.java)
    }


    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        myLog(this, "message: ${message.data}", "TTL")
        // Sent for every message before any parsing, so receivers in this process refresh even
        // when no notification follows.
        val intent = Intent("update")
        intent.putExtra("update_table", true)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        // payload is parsed from the map's string form: "{type=..., id, table, ...}"
        val list = message.data.toString().split(",")
        // Three or fewer comma-separated pieces produce only the broadcast. Piece 0 gives the type
        // after its '=', piece 1 must be a bare integer for toInt, and piece 2 is compared to the
        // table name as it stands.
        if (list.size > 3) {
            val type = list[0].split("=")[1]
            val table = list[2]
            val id = list[1].toInt()
            if (type == "insert" && table == "news") {
                try {
                    // enqueue returns at once and runs the callback later, so this try catches
                    // only errors raised while enqueuing, not in onResponse.
                    newsApiServer.getDataByIdCall(id).enqueue(object : Callback<NewsEntity> {
                        override fun onResponse(
                            call: Call<NewsEntity>,
                            response: Response<NewsEntity>
                        ) {
                            // Once nameByLang succeeds through the safe calls, newsData is known
                            // to be non-null, so the later !! holds.
                            val newsEntity = response.body()
                            // Notifies only on a successful response with a body and a name and
                            // description in the user's language.
                            if (response.isSuccessful && response.body() != null) {
                                mNotificationManager!!.notify(
                                    ADVERTISEMENT_NOTIFICATION_ID,
                                    getTextNotification(
                                        newsEntity?.newsData?.nameByLang(localStorage.language)
                                            ?: return, newsEntity.newsData!!.descriptionByLang(
                                            localStorage.language
                                        )
                                            ?: return
                                    )
                                )
                            }
                        }

                        // A network failure is dropped without a notification or a log entry.
                        override fun onFailure(call: Call<NewsEntity>, t: Throwable) {

                        }
                    })
                } catch (e: Exception) {
                    myLog(this, "News  exception: ${e.message}", "TTL")
                }

            } else if (type == "insert" && table == "aksiya") {
                try {
                    aksiyaApiServer.getDataByIdCall(id).enqueue(object : Callback<AksiyaEntity> {
                        override fun onResponse(
                            call: Call<AksiyaEntity>,
                            response: Response<AksiyaEntity>
                        ) {
                            val aksiyaEntity = response.body()
                            if (response.isSuccessful && response.body() != null) {
                                mNotificationManager!!.notify(
                                    ADVERTISEMENT_NOTIFICATION_ID,
                                    getTextNotification(
                                        aksiyaEntity?.dataAksiya?.nameByLang(localStorage.language)
                                            ?: return, aksiyaEntity.dataAksiya!!.descriptionByLang(
                                            localStorage.language
                                        )
                                            ?: return
                                    )
                                )
                            }
                        }

                        // Failures here are ignored as in the news branch.
                        override fun onFailure(call: Call<AksiyaEntity>, t: Throwable) {

                        }
                    })
                } catch (e: Exception) {
                    myLog(this, "Aksiya exception: ${e.message}", "TTL")
                }
            }
        }
    }

    /**
     * Builds the notification with the given title, the text as a big-text body, vibration, and a
     * tap action.
     */
    private fun getTextNotification(title: String, text: String): Notification {

        // Values are milliseconds, alternating wait and vibrate: wait 500, vibrate 500, wait 500,
        // vibrate 500.
        val vibrationPattern = longArrayOf(500, 500, 500, 500)
        val builder: NotificationCompat.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(this, CHANNEL_ID)
        } else {
            // Before API 26 the builder needs no channel.
            NotificationCompat.Builder(this)
        }
        builder.setVibrate(vibrationPattern)
        builder.setDefaults(Notification().defaults)
        // The style set here stays on the builder and is part of the final build below.
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(text)).build()
        builder.setContentTitle(title).setContentText(text)
        builder.setSmallIcon(R.mipmap.ic_launcher).setWhen(0L)
        val resultIntent = Intent(context, MainActivity::class.java)
        resultIntent.putExtra("news", true)

        // NEW_TASK is needed to start an activity from a service context; with CLEAR_TASK the
        // existing task is cleared and MainActivity starts fresh.
        resultIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one PendingIntent
        // and refresh its extras.
        val resultPendingIntent = PendingIntent.getActivity(
            context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT
        )
        builder.setContentIntent(resultPendingIntent)
        val notification: Notification = builder.setOngoing(true).build()
        // Plain assignment replaces all flags set by build, including the ongoing flag from
        // setOngoing, leaving only auto-cancel, so a tap dismisses the notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL
        return notification
    }

}
