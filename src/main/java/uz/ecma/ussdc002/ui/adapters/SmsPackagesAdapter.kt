/*
 * Binds an SMS package's name, trimmed description and USSD code in one fixed language and colors
 * the title and code. It also sets the activate button's background from the drawable passed in.
 * Taps on the card, not on the button, go to smsListener.
 */
package uz.ecma.ussdc002.ui.adapters

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import uz.ecma.domain.models.Sms
import uz.ecma.domain.models.enams.Language
import uz.ecma.ussdc002.R
import uz.ecma.ussdc002.ui.base.SuperAdapter

class SmsPackagesAdapter(
    private val background: Drawable,
    private val color: Int,
    private val language: Language,
    val smsListener: (item: Sms) -> Unit
) : SuperAdapter<Sms>(
    R.layout.item_sms_packages,
    { oldItem, newItem -> oldItem.id == newItem.id },
    { oldItem, newItem -> oldItem == newItem }
) {
    override fun bind(t: Sms, view: View, adapterPosition: Int) {
        view.findViewById<TextView>(R.id.titleSMS).text = t.nameByLang(language)
        // The description must be non-null here or bind throws; trim drops surrounding whitespace,
        // so " 100 SMS " shows as "100 SMS".
        view.findViewById<TextView>(R.id.infoSMS).text = t.descriptionByLang(language)!!.trim()
        view.findViewById<TextView>(R.id.ussdSMSCode).text = t.ussdCode
        view.findViewById<TextView>(R.id.titleSMS)
            .setTextColor(color)
        view.findViewById<TextView>(R.id.ussdSMSCode)
            .setTextColor(color)
        view.findViewById<CardView>(R.id.cardSms).setOnClickListener {
            smsListener(t)
        }
        view.findViewById<Button>(R.id.activateButtonSMS).background = background
    }
}
