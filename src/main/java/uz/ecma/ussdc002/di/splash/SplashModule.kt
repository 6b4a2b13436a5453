/*
 * Provides a chain of bindings in the splash scope: LocalStorage feeds LanguagePrefImp, which
 * backs LanguagePrefRepository, whose language property becomes the injectable Language. Every
 * provider is scoped, so each splash component builds these objects once and reuses them.
 */
package uz.ecma.ussdc002.di.splash

import dagger.Module
import dagger.Provides
import uz.ecma.data.local.preference.LocalStorage
import uz.ecma.data.reopsitory.preference.LanguagePrefImp
import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.LanguagePrefRepository

@Module
class SplashModule {

    @SplashScope
    @Provides
    fun languagePrefImp(localStorage: LocalStorage): LanguagePrefImp = LanguagePrefImp(localStorage)

    @SplashScope
    @Provides
    fun languageRepository(languagePrefImp: LanguagePrefImp): LanguagePrefRepository {
        return LanguagePrefRepository(languagePrefImp)
    }

    @SplashScope
    @Provides
    fun language(languagePrefRepository: LanguagePrefRepository): Language {
        return languagePrefRepository.language
    }

}
