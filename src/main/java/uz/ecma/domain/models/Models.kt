package uz.ecma.domain.models

import uz.ecma.domain.models.enams.Language

/**
 * A row whose texts the API serves in the three languages: {"UZBEK": ..., "RUS": ..., "ENGLISH": ...}.
 */
interface Translated {
    val name: Map<Language, String>?
    val description: Map<Language, String>?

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

data class Tariff(
    val id: Int?,
    val ussdCode: String?,
    override val name: Map<Language, String>?,
    override val description: Map<Language, String>?
) : Translated

data class Ussd(
    val id: Int?,
    val ussdCode: String?,
    override val name: Map<Language, String>?,
    override val description: Map<Language, String>?
) : Translated

data class Sms(
    val id: Int?,
    val ussdCode: String?,
    override val name: Map<Language, String>?,
    override val description: Map<Language, String>?
) : Translated

data class ServiceCategory(val id: Int)

data class Service(
    val id: Int?,
    val ussdCode: String?,
    override val name: Map<Language, String>?,
    override val description: Map<Language, String>?
) : Translated

data class News(
    val id: Int?,
    val date: String?,
    override val name: Map<Language, String>?,
    override val description: Map<Language, String>?,
    val url: Map<Language, String>?
) : Translated {
    fun urlByLang(language: Language) = url?.get(language)
}

data class Aksiya(
    val id: Int?,
    override val name: Map<Language, String>?,
    override val description: Map<Language, String>?
) : Translated
