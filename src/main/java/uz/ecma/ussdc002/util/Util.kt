/*
 * Logging helpers prefix each message with the caller's class name. initViewModel gets or creates
 * a ViewModel of the given class in the owner's store, using the factory.
 */
package uz.ecma.ussdc002.util

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

fun myLog(any: Any, message: String, tag: String) {
    Log.d(tag, "${any.javaClass.simpleName}: $message")
}

fun Any.myLog(message: String) = myLog(this, message, "TTL")

fun <T : ViewModel> initViewModel(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, modelClass: Class<T>) =
    ViewModelProvider(owner, factory)[modelClass]
