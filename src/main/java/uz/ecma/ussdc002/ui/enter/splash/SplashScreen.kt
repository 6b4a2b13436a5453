/*
 * Drives the splash step: a fragment-scoped SplashViewModel decides after its delay whether to
 * open MainActivity or navigate to the language screen, and this fragment only reacts to those two
 * signals. A second, activity-scoped SplashMainViewModel carries back-press events, which cancel
 * the pending decision.
 */
package uz.ecma.ussdc002.ui.enter.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import uz.ecma.ussdc002.R
import uz.ecma.ussdc002.ui.base.BaseScreen
import uz.ecma.ussdc002.ui.enter.SplashActivity
import uz.ecma.ussdc002.ui.enter.SplashMainViewModel
import uz.ecma.ussdc002.ui.main.MainActivity
import uz.ecma.ussdc002.viewmodles.ViewModelProvideFactory

class SplashScreen : BaseScreen(R.layout.fragment_splash) {
    lateinit var splashMainViewModel: SplashMainViewModel

    lateinit var viewModel: SplashViewModel
    @Inject
    lateinit var viewModelProvideFactory: ViewModelProvideFactory
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {

        viewModel =
            ViewModelProvider(this, viewModelProvideFactory).get(
                SplashViewModel::class.java
            )

        // Scoped to the activity, so this is the same instance the host activity gets; activity!!
        // throws if the fragment is detached.
        splashMainViewModel =
            ViewModelProvider(
                activity!!,
                viewModelProvideFactory
            ).get(SplashMainViewModel::class.java)
        viewModel.nextMain.observe(viewLifecycleOwner, Observer { startMainActivity(it) })
        viewModel.nextLang.observe(viewLifecycleOwner, Observer { startLanguageScreen(it) })
        // Stop the pending splash delay when the user backs out
        splashMainViewModel.onBackPressed.observe(viewLifecycleOwner, Observer { viewModel.jobCancel() })


    }

    private fun startMainActivity(it: Unit?) {
        (context as SplashActivity).finish()
        startActivity(Intent(context, MainActivity::class.java))
    }

    private fun startLanguageScreen(it: Unit?) {
        // Stays inside the navigation graph, so the host activity is kept.
        findNavController().navigate(R.id.action_splashScreen_to_languageScreen)
    }

}
