/*
 * Binds each tariff to a row and hands taps to tariffListener. Rows match by id and are redrawn
 * when any field differs, so two tariffs whose ids are both null count as the same row.
 */
package uz.ecma.ussdc002.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import uz.ecma.domain.models.Tariff
import uz.ecma.domain.models.enams.Language
import uz.ecma.ussdc002.R
import uz.ecma.ussdc002.ui.base.SuperAdapter

/**
 * Shows a tariff in the service row, in the operator's colour.
 */
class TariffAdapter(
    private val color: Int,
    private val language: Language,
    val tariffListener: (item: Tariff) -> Unit
) : SuperAdapter<Tariff>(
    R.layout.item_service,
    { oldItem, newItem -> oldItem.id == newItem.id },
    { oldItem, newItem -> oldItem == newItem }
) {
    // Texts come from the tariff's maps in the adapter's language, and a missing text leaves its
    // field empty. The click listener is replaced at each bind, so a recycled row reports its
    // current tariff.
    override fun bind(t: Tariff, view: View, adapterPosition: Int) {
        view.findViewById<TextView>(R.id.ussdTitlesServices).text = t.nameByLang(language)
        view.findViewById<TextView>(R.id.ussdDescriptionServices).text = t.descriptionByLang(language)
        view.findViewById<TextView>(R.id.ussdServicesCode).text = t.ussdCode
        view.findViewById<ImageView>(R.id.imageView4).setBackgroundColor(color)
        view.setOnClickListener { tariffListener(t) }
    }
}
