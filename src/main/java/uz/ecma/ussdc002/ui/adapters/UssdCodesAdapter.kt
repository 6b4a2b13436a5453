/*
 * Binds each Ussd to an item_ussd_codes row, showing its code and its name in the fixed language,
 * with the name tinted in the given color. Rows match by id and are rebound when items differ
 * under ==.
 */
package uz.ecma.ussdc002.ui.adapters

import android.view.View

import kotlinx.android.synthetic.main.item_ussd_codes.view.*

import uz.ecma.domain.models.Ussd
import uz.ecma.domain.models.enams.Language
import uz.ecma.ussdc002.R
import uz.ecma.ussdc002.ui.base.SuperAdapter

class UssdCodesAdapter(
    private val color: Int,
    private val language: Language,
    val ussdListener: (Ussd) -> Unit
) : SuperAdapter<Ussd>(
    R.layout.item_ussd_codes,
    itemsTheSame = { old, new -> old.id == new.id },
    contentsTheSame = { old, new -> old == new }
) {

    override fun bind(t: Ussd, view: View, adapterPosition: Int) {
        view.ussd_code.text = t.ussdCode
        view.ussd_name.text = t.nameByLang(language)

        // The listener captures this row's Ussd, so each rebind replaces it with the current item.
        view.cardUssdCods.setOnClickListener {
            ussdListener.invoke(t)
        }
        view.ussd_name.setTextColor(color)

    }
}
