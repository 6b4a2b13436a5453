/*
 * Splash screen that first calls SimCards.listCard, then obtains SplashMainViewModel from the
 * injected factory. Back presses run the default handling and then notify the view model, which
 * posts an event to its observers.
 */
package uz.ecma.ussdc002.ui.enter

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController

import javax.inject.Inject

import uz.ecma.data.local.SimCards
import uz.ecma.ussdc002.R
import uz.ecma.ussdc002.ui.base.BaseActivity
import uz.ecma.ussdc002.viewmodles.ViewModelProvideFactory

class SplashActivity : BaseActivity(R.layout.activity_splash) {
    @Inject
    lateinit var viewModelProvideFactory: ViewModelProvideFactory
    lateinit var splashMainViewModel: SplashMainViewModel
    var language = false
    lateinit var controller: NavController


    override fun onCreated(savedInstanceState: Bundle?) {
        SimCards(this).listCard(this)

        // Scoped to this activity, so the same view model instance survives configuration changes.
        splashMainViewModel = ViewModelProvider(
            this,
            viewModelProvideFactory
        )[SplashMainViewModel::class.java]
    }

    override fun onBackPressed() {
        super.onBackPressed()
        splashMainViewModel.backPressed()
    }

}
