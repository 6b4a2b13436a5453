/*
 * The language setting as the domain layer sees it.
 */
package uz.ecma.domain.datasoruce.preference

import uz.ecma.domain.models.enams.Language

interface LanguagePref {
    var language: Language

    fun isHaveLanguage(): Boolean
}
