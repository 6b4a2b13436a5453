/*
 * Lets screens set up in onViewCreate, with the view inflated from layoutId. Injected fields are
 * already filled by then, because injection happens at attach.
 */
package uz.ecma.ussdc002.ui.base

import android.os.Bundle
import android.view.View
import dagger.android.support.DaggerFragment

abstract class BaseScreen(layoutId: Int) : DaggerFragment(layoutId) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreate(view, savedInstanceState)
    }

    abstract fun onViewCreate(view: View, savedInstanceState: Bundle?)
}
