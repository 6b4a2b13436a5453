/*
 * Shows three language buttons; a tap hands a Language to LanguageViewModel, which saves it and
 * signals nextMain, and the screen reacts by closing its host activity and opening MainActivity.
 * The view model must be created and nextMain observed before any click can happen, because every
 * listener calls into languageViewModel.
 */
package uz.ecma.ussdc002.ui.enter.language

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import javax.inject.Inject
import uz.ecma.domain.models.enams.Language
import uz.ecma.ussdc002.R
import uz.ecma.ussdc002.ui.base.BaseScreen
import uz.ecma.ussdc002.ui.main.MainActivity
import uz.ecma.ussdc002.util.initViewModel
import uz.ecma.ussdc002.viewmodles.ViewModelProvideFactory

class LanguageScreen : BaseScreen(R.layout.fragment_language) {
    @Inject
    lateinit var language: Language


    @Inject
    lateinit var providerFactory: ViewModelProvideFactory
    lateinit var languageViewModel: LanguageViewModel
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // Built through the injected factory, so providerFactory must already be injected when
        // onViewCreate runs.
        languageViewModel = initViewModel(this, providerFactory, LanguageViewModel::class.java)
        languageViewModel.nextMain.observe(this, Observer { startMainActivity(it) })
        requireView().findViewById<Button>(R.id.buttonUzbekLotin)
            .setOnClickListener {
                languageViewModel.setLanguage(Language.ENGLISH)
            }
        requireView().findViewById<Button>(R.id.buttonUzbekKiril)
            .setOnClickListener {
                languageViewModel.setLanguage(Language.UZBEK)
            }
        requireView().findViewById<Button>(R.id.buttonRus)
            .setOnClickListener {
                languageViewModel.setLanguage(Language.RUS)
            }
    }

    private fun startMainActivity(it: Unit?) {
        (context as AppCompatActivity).finish()
        startActivity(Intent(context, MainActivity::class.java))
    }
}
