/*
 * Builds the app component and passes itself to it, so AppModule can offer the App as Context.
 */
package uz.ecma.ussdc002

import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import uz.ecma.ussdc002.di.DaggerAppComponent

class App : DaggerApplication() {
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.factory().create(this)
}
