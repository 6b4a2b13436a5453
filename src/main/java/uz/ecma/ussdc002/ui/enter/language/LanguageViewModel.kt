/*
 * Persists the picked language, then emits a one-value signal on nextMain that tells the screen to
 * move on.
 */
package uz.ecma.ussdc002.ui.enter.language

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.LanguagePrefRepository

class LanguageViewModel @Inject constructor(
    private val languagePrefRepository: LanguagePrefRepository
) : ViewModel() {
    private val _nextMain = MutableLiveData<Unit>()
    val nextMain: LiveData<Unit> = _nextMain

    fun setLanguage(language: Language) {
        languagePrefRepository.saveLanguage(language)
        // LiveData keeps this value, so an observer that attaches later also receives it.
        _nextMain.postValue(Unit)
    }
}
