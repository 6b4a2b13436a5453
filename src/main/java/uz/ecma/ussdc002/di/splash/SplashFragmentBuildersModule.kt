/*
 * Dagger-Android module that generates a subcomponent injector for the language screen and one for
 * the splash screen, so each can receive injected members.
 */
package uz.ecma.ussdc002.di.splash

import dagger.Module
import dagger.android.ContributesAndroidInjector
import uz.ecma.ussdc002.ui.enter.language.LanguageScreen
import uz.ecma.ussdc002.ui.enter.splash.SplashScreen

@Module
abstract class SplashFragmentBuildersModule {

    @ContributesAndroidInjector
    abstract fun languageScreen(): LanguageScreen

    @ContributesAndroidInjector
    abstract fun splashScreen(): SplashScreen

}
