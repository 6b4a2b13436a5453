/*
 * Each fragment injector becomes a subcomponent of MainActivity's and runs when its fragment
 * attaches. The two ViewModels enter the class-keyed map that ViewModelProvideFactory receives.
 */
package uz.ecma.ussdc002.di.main

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import uz.ecma.ussdc002.di.ViewModelKey
import uz.ecma.ussdc002.ui.main.contact.ContactScreen
import uz.ecma.ussdc002.ui.main.home.HomeScreen
import uz.ecma.ussdc002.ui.main.home.HomeViewModel
import uz.ecma.ussdc002.ui.main.news.NewsScreen
import uz.ecma.ussdc002.ui.main.service.ServiceCategoryScreen
import uz.ecma.ussdc002.ui.main.service.list.ServiceScreen
import uz.ecma.ussdc002.ui.main.sms.SmsPackagesScreen
import uz.ecma.ussdc002.ui.main.tariff.TariffPlansScreen
import uz.ecma.ussdc002.ui.main.tariff.TariffPlansViewModel
import uz.ecma.ussdc002.ui.main.ussd.UssdCodesScreen

/**
 * MainActivity's fragments and ViewModels.
 */
@Module
abstract class MainModule {

    @ContributesAndroidInjector
    abstract fun homeScreen(): HomeScreen

    @ContributesAndroidInjector
    abstract fun ussdCodesScreen(): UssdCodesScreen

    @ContributesAndroidInjector
    abstract fun tariffPlansScreen(): TariffPlansScreen

    /**
     * Its pages, ServiceScreens, are injected by its own component.
     */
    @ContributesAndroidInjector(modules = [Pages::class])
    abstract fun serviceCategoryScreen(): ServiceCategoryScreen

    @ContributesAndroidInjector
    abstract fun smsPackagesScreen(): SmsPackagesScreen

    @ContributesAndroidInjector
    abstract fun contactScreen(): ContactScreen

    @ContributesAndroidInjector
    abstract fun newsScreen(): NewsScreen

    /**
     * Puts HomeViewModel into the map under HomeViewModel::class. The map holds Providers, so an
     * instance is built only when one is asked for.
     */
    @ViewModelKey(HomeViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindHomeViewModel(homeViewModel: HomeViewModel): ViewModel

    @ViewModelKey(TariffPlansViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindTariffPlansViewModel(tariffPlansViewModel: TariffPlansViewModel): ViewModel

    /**
     * A nested module of fragment injectors, installed only in ServiceCategoryScreen's
     * subcomponent.
     */
    @Module
    abstract class Pages {
        /**
         * A ServiceScreen can be injected only as a child fragment of a ServiceCategoryScreen,
         * since that is where its injector is found.
         */
        @ContributesAndroidInjector
        abstract fun serviceScreen(): ServiceScreen
    }
}
