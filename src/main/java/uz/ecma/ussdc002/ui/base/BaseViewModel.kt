/*
 * Empty abstract ViewModel base, adding nothing to the lifecycle ViewModel.
 */
package uz.ecma.ussdc002.ui.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel(){

}
