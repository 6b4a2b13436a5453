/*
 * Turns back presses into a LiveData<Unit> signal: backPressed posts Unit, and observers of
 * onBackPressed receive it on the main thread.
 */
package uz.ecma.ussdc002.ui.enter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import javax.inject.Inject

class SplashMainViewModel @Inject constructor() : ViewModel() {
    private val _onBackPressed = MutableLiveData<Unit>()
    val onBackPressed: LiveData<Unit> = _onBackPressed

    fun backPressed() {
        _onBackPressed.postValue(Unit)
    }
}
