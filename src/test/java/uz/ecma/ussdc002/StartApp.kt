package uz.ecma.ussdc002

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import org.junit.Test
import org.robolectric.Robolectric
import uz.ecma.ussdc002.ui.main.MainActivity
import uz.ecma.ussdc002.ui.main.home.HomeScreen

/**
 * The README's start: SplashActivity launched as the launcher does, on a first start, printing
 * the texts that each screen shows; O'zbekcha is pressed on the language screen.
 */
class StartApp : AppTest() {
    private fun show(title: String, view: View) {
        println("== $title")
        fun walk(v: View) {
            if (v.isShown && v is TextView && v.text.isNotEmpty()) println("   ${v.text}")
            (v as? ViewGroup)?.children?.forEach(::walk)
        }
        walk(view)
    }

    @Test
    fun start() {
        val splash = launch().get()
        show("SplashScreen", splash.window.decorView)
        idle(1000)
        show("LanguageScreen", splash.window.decorView)
        splash.findViewById<View>(R.id.buttonUzbekLotin).performClick()
        idle()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup().get()
        val home = main.screen() as HomeScreen
        waitUntil { home.homeViewModel.renderView.value != null }
        show("MainActivity, HomeScreen", main.window.decorView)
    }
}
