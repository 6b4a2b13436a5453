package uz.ecma.data.local

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import javax.inject.Inject

/**
 * The phone's SIM cards: which operator sits in which slot. SplashActivity reads them at every
 * start, asking for the phone permissions when they are not granted yet.
 */
class SimCards @Inject constructor(private val context: Context) {
    val simCards: List<SubscriptionInfo> get() = cards

    fun listCard(activity: Activity) {
        val permission = Manifest.permission.READ_PHONE_STATE
        cards = if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            val manager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
            manager.activeSubscriptionInfoList ?: emptyList()
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(permission, Manifest.permission.CALL_PHONE), 1)
            emptyList()
        }
    }

    fun isHave(name: String) = simCards.any { it.carrierName.contains(name, true) }

    fun getSlotNumber(name: String) = simCards.first { it.carrierName.contains(name, true) }.simSlotIndex

    companion object {
        private var cards = emptyList<SubscriptionInfo>()
    }
}
