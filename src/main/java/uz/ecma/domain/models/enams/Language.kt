/*
 * Constant names are the JSON map keys and the stored preference value; renaming one breaks both.
 */
package uz.ecma.domain.models.enams

enum class Language { UZBEK, RUS, ENGLISH }
