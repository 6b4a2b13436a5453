/*
 * Tests SplashActivity. On a first start it shows LanguageScreen, and each button saves its
 * language and starts MainActivity. A start with a saved language goes straight to MainActivity
 * and finishes the splash. Back pressed during the delay stops anything from starting.
 */
package uz.ecma.ussdc002

import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import uz.ecma.data.local.preference.LocalStorage
import uz.ecma.domain.models.enams.Language
import uz.ecma.ussdc002.ui.enter.language.LanguageScreen
import uz.ecma.ussdc002.ui.main.MainActivity

class SplashTest : AppTest() {
    @Test
    fun firstStartAsksTheLanguageAndTheNextGoesStraightToMain() {
        // The Latin Uzbek button is expected to save ENGLISH.
        for ((button, language) in listOf(
            R.id.buttonUzbekLotin to Language.ENGLISH,
            R.id.buttonUzbekKiril to Language.UZBEK,
            R.id.buttonRus to Language.RUS
        )) {
            // Clearing the local_storage preferences makes each round a first start.
            app.getSharedPreferences("local_storage", 0).edit().clear().commit()
            val splash = launch().get()
            idle(1000)
            // LanguageScreen is the current destination inside the splash's nav host fragment.
            val screen = splash.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
            assertEquals(LanguageScreen::class.java, screen!!.javaClass)
            screen.requireView().findViewById<Button>(button).performClick()
            idle()
            assertEquals(language, LocalStorage(app).language)
            assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        }
        // RUS from the last round is now saved, so this start skips LanguageScreen.
        val splash = launch().get()
        idle(1000)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals(true, splash.isFinishing)
    }

    @Test
    fun backDuringTheDelayCancelsIt() {
        LocalStorage(app).language = Language.RUS
        val splash = launch().get()
        // Back at 500 ms falls before the 1000 ms that a start takes in the other tests; idling
        // 2000 ms more shows that nothing starts.
        idle(500)
        splash.onBackPressed()
        idle(2000)
        assertNull(nextStarted())
    }
}
