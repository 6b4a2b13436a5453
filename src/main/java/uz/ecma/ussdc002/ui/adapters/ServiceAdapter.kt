/*
 * Binds a service's name, USSD code and description in one fixed language. The title, code and
 * icon background are tinted with a single color passed in. A tap anywhere on the row logs and
 * hands the service to serviceListener.
 */
package uz.ecma.ussdc002.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import uz.ecma.domain.models.Service
import uz.ecma.domain.models.enams.Language
import uz.ecma.ussdc002.R
import uz.ecma.ussdc002.ui.base.SuperAdapter
import uz.ecma.ussdc002.util.myLog

class ServiceAdapter(
    private val color: Int,
    private val language: Language,
    val serviceListener: (item: Service) -> Unit
) : SuperAdapter<Service>(
    R.layout.item_service,
    { oldItem, newItem -> oldItem.id == newItem.id },
    { oldItem, newItem -> oldItem == newItem }
) {
    override fun bind(t: Service, view: View, adapterPosition: Int) {
        view.findViewById<TextView>(R.id.ussdTitlesServices).text = t.nameByLang(language)
        view.findViewById<TextView>(R.id.ussdServicesCode).text = t.ussdCode
        view.findViewById<TextView>(R.id.ussdDescriptionServices).text = t.descriptionByLang(language)
        // One color tints both texts and the icon background, so every row of this adapter shares
        // the same accent.
        view.findViewById<TextView>(R.id.ussdServicesCode)
            .setTextColor(color)
        view.findViewById<ImageView>(R.id.imageView4)
            .setBackgroundColor(color)
        view.findViewById<TextView>(R.id.ussdTitlesServices)
            .setTextColor(color)
        // The whole row view is the tap target, and the listener is replaced on each bind, so
        // recycled views report their current item.
        view.setOnClickListener {
            this.myLog("view.setOnClickListener: ServiceAdapter")
            serviceListener(t)
        }
    }
}
