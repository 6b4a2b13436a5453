/*
 * Lets subclasses run setup in onCreated, after super.onCreate has injected fields and set the
 * layout passed in.
 */
package uz.ecma.ussdc002.ui.base

import android.os.Bundle
import dagger.android.support.DaggerAppCompatActivity

abstract class BaseActivity(layoutId: Int) : DaggerAppCompatActivity(layoutId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreated(savedInstanceState)
    }

    abstract fun onCreated(savedInstanceState: Bundle?)
}
