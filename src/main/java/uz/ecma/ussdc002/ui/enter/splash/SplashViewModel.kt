/*
 * Starts a one-second check when created and reports the outcome through one of two LiveData
 * signals, nextMain or nextLang. The check runs under job, so jobCancel can stop it before it
 * reports.
 */
package uz.ecma.ussdc002.ui.enter.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import uz.ecma.domain.repository.LanguagePrefRepository
import uz.ecma.ussdc002.util.myLog

class SplashViewModel @Inject constructor(
    private val languagePrefRepository: LanguagePrefRepository
) : ViewModel() {
    private val _nextLang = MutableLiveData<Unit>()
    val nextLang: LiveData<Unit> = _nextLang
    private val _nextMain = MutableLiveData<Unit>()
    val nextMain: LiveData<Unit> = _nextMain
    
    /**
     * Becomes the parent of the launched coroutine; once it is cancelled, any later refresh
     * launched with it is cancelled at once.
     */
    val job = Job()
    
    init {
        refresh()
    }
    
    // After a short delay, go to main if a language is saved, otherwise to language selection
    fun refresh() {
        viewModelScope.launch(job) {
            // Cancelling job during this delay means neither signal fires.
            delay(1000L)
            if (languagePrefRepository.isHaveLanguage()) {
                _nextMain.postValue(Unit)
                myLog(this, "true", "TTL")
            } else {
                _nextLang.postValue(Unit)
                myLog(this, "false", "TTL")
            }
        }
    }

    fun jobCancel() {
        job.cancel()
    }

}
