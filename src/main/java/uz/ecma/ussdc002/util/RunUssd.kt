package uz.ecma.ussdc002.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Dials a USSD code or phone number.
 */
object RunUssd {
    fun call(context: Context, ussd: String?) = context.startActivity(intent(ussd))

    /**
     * Dials on the SIM card in the given slot.
     */
    fun newCall(context: Context, ussd: String?, slot: Int) =
        context.startActivity(intent(ussd).putExtra("com.android.phone.extra.slot", slot))

    private fun intent(ussd: String?) =
        Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(ussd))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
