/*
 * Tests HomeScreen against the stub's data. It checks the operator list and that choosing an
 * operator changes the shown name, the icon tint and the dialled codes. With SIM info present, a
 * call carries the operator's SIM slot, or a toast appears instead when no SIM matches. A value
 * posted to the error LiveData must raise a dialog whose OK button finishes the activity.
 */
package uz.ecma.ussdc002

import android.app.AlertDialog.BUTTON_POSITIVE
import android.telephony.SubscriptionManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import uz.ecma.ussdc002.ui.main.home.HomeScreen

class HomeTest : AppTest() {
    private fun HomeScreen.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun theOperatorsAreListedAndTheChosenOnesCodesDialled() {
        val home = startHome()
        val list = home.requireView().findViewById<RecyclerView>(R.id.recyclerViewHome)
        // The stub serves three operators; this waits until all three rows are laid out.
        waitUntil { list.childCount == 3 }
        assertEquals("Beeline", home.text(R.id.textViewHomeComp))
        // Operator 1 is current by default, so the balance button dials Beeline's code.
        home.click(R.id.balansBtnHome)
        assertEquals("*102#", dialled())

        // Tapping the company view in the second row makes Ucell current.
        list.getChildAt(1).findViewById<android.view.View>(R.id.company).performClick()
        assertEquals("Ucell", home.text(R.id.textViewHomeComp))
        val tint = home.requireView().findViewById<AppCompatImageView>(R.id.imageView1).supportBackgroundTintList
        assertEquals(0xFF6A1B9A.toInt(), tint!!.defaultColor)
        home.click(R.id.internetBtnHome)
        assertEquals("*107#", dialled())
    }

    @Test
    fun withSimCardsTheCallGoesToTheOperatorsSlotOrAToastSaysItIsMissing() {
        // One active subscription, a Ucell SIM in slot 1.
        val sims = listOf(SubscriptionInfoBuilder.newBuilder().setCarrierName("Ucell").setSimSlotIndex(1).buildSubscriptionInfo())
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfoList(sims)
        val home = startHome()
        home.click(R.id.balansBtnHome)
        assertEquals("Sizning telefoningizda Beeline sim kartasi mavjud emas", ShadowToast.getTextOfLatestToast())
        // No call is started when the current operator has no SIM.
        assertNull(nextStarted())

        // Operator 2 is Ucell, matching the SIM, so the call goes out with the slot extra that
        // RunUssd.newCall sets.
        home.homeViewModel.setCurrentOperator(2)
        home.click(R.id.balansBtnHome)
        val call = nextStarted()!!
        assertEquals("*100#", call.data!!.schemeSpecificPart)
        assertEquals(1, call.getIntExtra("com.android.phone.extra.slot", -1))
    }

    @Test
    fun aFailedLoadShowsTheDialogWhoseOkFinishes() {
        val home = startHome()
        (home.homeViewModel.error as MutableLiveData).value = "timeout"
        // Posting to error must raise this AlertDialog with the network-check message.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.check_network_connection), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(BUTTON_POSITIVE).performClick()
        idle()
        // The OK button finishes the hosting activity.
        assertTrue(home.requireActivity().isFinishing)
    }
}
