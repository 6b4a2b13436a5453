/*
 * Plain data that Gson fills from the API's JSON; every field is nullable except ServiceCategory's
 * id. Tariffs, USSD codes, SMS packages, services, news and promotions implement Translated, so
 * screens pick their texts by the user's Language.
 */
package uz.ecma.domain.models

import uz.ecma.domain.models.enams.Language

/**
 * A text in the three languages, as the API serves it: {"UZBEK": ..., "RUS": ..., "ENGLISH": ...}.
 */
typealias Texts = Map<Language, String>?

interface Translated {
    val name: Texts
    val description: Texts

    // Null when the API sent no map or the map has no entry for that language.
    fun nameByLang(language: Language) = name?.get(language)

    fun descriptionByLang(language: Language) = description?.get(language)
}

data class Operator(
    val id: Int?,
    val name: String?,
    val image: String?,
    val networkUssd: String?,
    val balansUssd: String?,
    val callCenter: String?
)

data class Tariff(val id: Int?, val ussdCode: String?, override val name: Texts, override val description: Texts) : Translated

data class Ussd(val id: Int?, val ussdCode: String?, override val name: Texts, override val description: Texts) : Translated

data class Sms(val id: Int?, val ussdCode: String?, override val name: Texts, override val description: Texts) : Translated

data class Service(val id: Int?, val ussdCode: String?, override val name: Texts, override val description: Texts) : Translated

data class ServiceCategory(val id: Int)

/**
 * url is per language too and is read through urlByLang in the same way.
 */
data class News(val id: Int?, val date: String?, override val name: Texts, override val description: Texts, val url: Texts) :
    Translated {
    fun urlByLang(language: Language) = url?.get(language)
}

data class Aksiya(val id: Int?, override val name: Texts, override val description: Texts) : Translated
