/*
 * Wires the app's graph: the App as Context, one Retrofit with its API proxies, the six repository
 * interfaces bound to RemoteRepository, colours and icons for each operator, and a subcomponent
 * for each of the two activities. Screens ask for the repository interfaces, and RemoteRepository
 * in turn needs the API services built here. Bindings without a scope are built afresh at each
 * injection.
 */
package uz.ecma.ussdc002.di

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.ViewModel
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import javax.inject.Provider
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import uz.ecma.data.reopsitory.remote.RemoteRepository
import uz.ecma.data.remote.ApiServer
import uz.ecma.data.remote.NewApiServer
import uz.ecma.domain.repository.NewsRepository
import uz.ecma.domain.repository.OperatorRepository
import uz.ecma.domain.repository.ServiceRepository
import uz.ecma.domain.repository.SmsRepository
import uz.ecma.domain.repository.TariffRepository
import uz.ecma.domain.repository.UssdRepository
import uz.ecma.ussdc002.App
import uz.ecma.ussdc002.R
import uz.ecma.ussdc002.di.main.MainModule
import uz.ecma.ussdc002.di.splash.SplashFragmentBuildersModule
import uz.ecma.ussdc002.di.splash.SplashModule
import uz.ecma.ussdc002.di.splash.SplashScope
import uz.ecma.ussdc002.di.splash.SplashViewModelModule
import uz.ecma.ussdc002.ui.enter.SplashActivity
import uz.ecma.ussdc002.ui.main.MainActivity
import uz.ecma.ussdc002.viewmodles.ViewModelProvideFactory
import uz.ecma.ussdc002.viewmodles.ViewModelProvideFactory_Factory

@Module
abstract class AppModule {

    /**
     * Anything injected with a Context gets the App itself, never an activity.
     */
    @Binds
    abstract fun context(app: App): Context

    /**
     * Each SplashActivity gets its own subcomponent scoped SplashScope, so objects in that scope
     * live as long as that activity instance.
     */
    @SplashScope
    @ContributesAndroidInjector(modules = [SplashFragmentBuildersModule::class, SplashViewModelModule::class, SplashModule::class])
    abstract fun splashActivity(): SplashActivity

    /**
     * A separate subcomponent from the splash one, despite the same scope and SplashModule, so no
     * scoped object is shared between the two activities.
     */
    @SplashScope
    @ContributesAndroidInjector(modules = [MainModule::class, SplashModule::class])
    abstract fun mainActivity(): MainActivity

    @Binds
    abstract fun operatorRepository(repository: RemoteRepository): OperatorRepository

    @Binds
    abstract fun tariffRepository(repository: RemoteRepository): TariffRepository

    @Binds
    abstract fun ussdRepository(repository: RemoteRepository): UssdRepository

    @Binds
    abstract fun smsRepository(repository: RemoteRepository): SmsRepository

    @Binds
    abstract fun serviceRepository(repository: RemoteRepository): ServiceRepository

    @Binds
    abstract fun newsRepository(repository: RemoteRepository): NewsRepository

    /**
     * The provider methods live in the companion because the module is abstract. colors and images
     * are unscoped, so the array is read and the three bitmaps decoded at every injection. Both
     * lists start at id 1, so operator id n sits at index n - 1; for example, id 2 is at index 1.
     */
    companion object {
        /**
         * Resolved in each activity's component, where its ViewModels are bound into the map.
         */
        @Provides
        fun viewModelProvideFactory(
            creators: Provider<Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>>
        ): ViewModelProvideFactory = ViewModelProvideFactory_Factory.create(creators).get()

        /**
         * The system property api.url points the app at another server, e.g. the stub in stubs/.
         */
        @Singleton
        @Provides
        fun retrofit(): Retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("api.url", "https://api.example/"))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        /**
         * Each injection calls create and gets a new proxy over the one Retrofit. Paths such as
         * operators resolve against its base URL, which Retrofit requires to end in a slash.
         */
        @Provides
        fun apiServer(retrofit: Retrofit): ApiServer = retrofit.create(ApiServer::class.java)

        /**
         * Uses the same Retrofit, so news calls go to the same base URL as ApiServer's calls.
         */
        @Provides
        fun newApiServer(retrofit: Retrofit): NewApiServer = retrofit.create(NewApiServer::class.java)

        /**
         * One colour for each operator id, from 1.
         */
        @Provides
        fun colors(context: Context): List<Int> = context.resources.getIntArray(R.array.operator_colors).toList()

        /**
         * One placeholder icon for each operator id, from 1.
         */
        @Provides
        fun images(context: Context): List<Bitmap> =
            listOf(R.drawable.operator1, R.drawable.operator2, R.drawable.operator3)
                .map { BitmapFactory.decodeResource(context.resources, it) }
    }
}
