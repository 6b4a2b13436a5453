/*
 * Domain access to the language setting: it reads it, saves it, and tells whether one was ever
 * saved, all through LanguagePref.
 */
package uz.ecma.domain.repository

import uz.ecma.domain.datasoruce.preference.LanguagePref
import uz.ecma.domain.models.enams.Language

class LanguagePrefRepository(private val languagePref: LanguagePref) {
    val language: Language get() = languagePref.language

    fun saveLanguage(language: Language) {
        languagePref.language = language
    }

    fun isHaveLanguage() = languagePref.isHaveLanguage()
}
