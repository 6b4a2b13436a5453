/*
 * Stores the chosen language by its enum name and reads it back, giving ENGLISH while nothing is
 * stored.
 */
package uz.ecma.data.local.preference

import android.content.Context
import javax.inject.Inject
import uz.ecma.domain.models.enams.Language

private const val LANGUAGE = "language"

/**
 * The app's SharedPreferences; the language is ENGLISH until one is saved.
 */
class LocalStorage @Inject constructor(context: Context) {
    private val preferences = context.getSharedPreferences("local_storage", Context.MODE_PRIVATE)

    /**
     * valueOf throws if the stored name is no longer a Language constant.
     */
    var language: Language
        get() = Language.valueOf(preferences.getString(LANGUAGE, null) ?: Language.ENGLISH.name)
        set(value) = preferences.edit().putString(LANGUAGE, value.name).apply()

    /**
     * True once any language is saved, even ENGLISH.
     */
    fun isHaveLanguage() = preferences.contains(LANGUAGE)
}
