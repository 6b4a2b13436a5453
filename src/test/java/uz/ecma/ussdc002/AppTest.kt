/*
 * Base for the Robolectric tests. Each instance grants READ_PHONE_STATE, and class loading starts
 * the HTTP API stub on a free port and publishes its base URL in the api.url property. The helpers
 * advance the main looper, launch SplashActivity as the launcher does, take the next started
 * intent and walk to a ready HomeScreen.
 */
package uz.ecma.ussdc002

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.ApiStub
import uz.ecma.domain.models.enams.Language
import uz.ecma.data.local.preference.LocalStorage
import uz.ecma.ussdc002.ui.enter.SplashActivity
import uz.ecma.ussdc002.ui.main.MainActivity
import uz.ecma.ussdc002.ui.main.home.HomeScreen

/**
 * Runs the app as the launcher starts it, against the API stand-in of stubs/.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app = RuntimeEnvironment.getApplication() as App

    init {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    }

    /**
     * Advances the looper clock by millis and runs the tasks due by then; 0 runs only those
     * already due.
     */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Lets the main looper and the stub's answers run until the condition holds.
     */
    fun waitUntil(condition: () -> Boolean) {
        // Each of the 500 rounds advances 20 ms of looper time and sleeps 10 ms of real time,
        // letting the stub's answers arrive on other threads. The wait gives up after about 5 s of
        // real sleep.
        repeat(500) {
            idle(20)
            if (condition()) return
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }

    fun launch(): ActivityController<SplashActivity> = Robolectric.buildActivity(
        SplashActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup()

    /**
     * Takes the intent off Robolectric's queue of started activities, so each call consumes one;
     * null when none is left.
     */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * The scheme-specific part of the tel: URI, which is the dialled code. Throws when nothing was
     * started.
     */
    fun dialled() = nextStarted()!!.data!!.schemeSpecificPart

    /**
     * Starts from the launcher with a saved language, opens MainActivity as the splash does, waits
     * for the operators and makes the given one current.
     */
    fun startHome(operatorId: Int = 1, language: Language = Language.ENGLISH): HomeScreen {
        // A saved language makes the splash skip LanguageScreen and start MainActivity after its
        // delay, as SplashTest shows.
        LocalStorage(app).language = language
        launch()
        idle(1000)
        // Robolectric only records the started intent, so MainActivity is built from it by hand.
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup().get()
        val home = main.screen() as HomeScreen
        // A non-null renderView marks the home data as loaded before the operator is switched.
        waitUntil { home.homeViewModel.renderView.value != null }
        home.homeViewModel.setCurrentOperator(operatorId)
        return home
    }

    fun MainActivity.screen(): Fragment {
        idle()
        val host = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        // The nav host's primary navigation fragment is the current destination.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    companion object {
        init {
            // Runs once per class load, before any test instance exists.
            System.setProperty("api.url", "http://127.0.0.1:${ApiStub.start().address.port}/")
        }
    }
}
