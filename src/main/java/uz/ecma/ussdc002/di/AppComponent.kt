/*
 * The app-wide component, scoped Singleton. Its factory takes the App instance, and
 * AndroidSupportInjectionModule lets activities and fragments be injected.
 */
package uz.ecma.ussdc002.di

import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton
import uz.ecma.ussdc002.App

@Singleton
@Component(modules = [AndroidSupportInjectionModule::class, AppModule::class])
interface AppComponent : AndroidInjector<App> {
    @Component.Factory
    interface Factory : AndroidInjector.Factory<App>
}
