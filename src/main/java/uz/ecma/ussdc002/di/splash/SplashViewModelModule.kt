/*
 * Adds three view models to Dagger's map multibinding of ViewModel class to provider, keyed by
 * each class through ViewModelKey. Binds generates no provider code, so each concrete view model
 * must itself be injectable. Two entries with the same key fail at compile time.
 */
package uz.ecma.ussdc002.di.splash

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import uz.ecma.ussdc002.di.ViewModelKey
import uz.ecma.ussdc002.ui.enter.SplashMainViewModel
import uz.ecma.ussdc002.ui.enter.language.LanguageViewModel
import uz.ecma.ussdc002.ui.enter.splash.SplashViewModel

@Module
abstract class SplashViewModelModule {

    @ViewModelKey(LanguageViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindLanguageViewModel(languageViewModel: LanguageViewModel): ViewModel

    @ViewModelKey(SplashViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindSplashViewModel(splashViewModel: SplashViewModel): ViewModel

    @ViewModelKey(SplashMainViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindSplashMainViewModel(splashMainViewModel: SplashMainViewModel): ViewModel


}
