/*
 * Backs LanguagePref with LocalStorage. The delegated property reads and writes
 * LocalStorage.language on every access and keeps no copy.
 */
package uz.ecma.data.reopsitory.preference

import uz.ecma.data.local.preference.LocalStorage
import uz.ecma.domain.datasoruce.preference.LanguagePref

class LanguagePrefImp(private val localStorage: LocalStorage) : LanguagePref {
    override var language by localStorage::language

    override fun isHaveLanguage() = localStorage.isHaveLanguage()
}
