// Stand-in for the kotlinx.android.synthetic properties of item_ussd_codes that UssdCodesAdapter
// reads; the real compiler plugin cannot run in kotlin-maven-plugin.
package kotlinx.android.synthetic.main.item_ussd_codes.view

import android.view.View
import android.widget.TextView
import uz.ecma.ussdc002.R

val View.ussd_code: TextView get() = findViewById(R.id.ussd_code)

val View.ussd_name: TextView get() = findViewById(R.id.ussd_name)

val View.cardUssdCods: View get() = findViewById(R.id.cardUssdCods)
