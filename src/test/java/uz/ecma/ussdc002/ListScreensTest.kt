/*
 * Opens each list screen from its HomeScreen tile and checks the codes in its rows and the code
 * that a tap dials. The helpers wait for rows to be laid out, read a TextView from each row and
 * tap the first row or a view inside it. Category screens are reached through a ViewPager2 whose
 * pages are child fragments.
 */
package uz.ecma.ussdc002

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Test
import uz.ecma.ussdc002.ui.main.MainActivity
import uz.ecma.ussdc002.ui.main.home.HomeScreen

class ListScreensTest : AppTest() {
    private fun HomeScreen.open(tile: Int): Fragment {
        click(tile)
        // The click navigates, so the current destination is the newly opened screen.
        return (requireActivity() as MainActivity).screen()
    }

    /**
     * Waits for the screen's rows and returns their codes.
     */
    private fun Fragment.codes(codeId: Int): List<String> {
        val list = requireView().findViewById<RecyclerView>(R.id.list)
        waitUntil { list.childCount > 0 }
        // Reads only the rows the RecyclerView has laid out, in order.
        return list.children.map { it.findViewById<TextView>(codeId).text.toString() }.toList()
    }

    /**
     * Taps the first row, or the view in it that listens.
     */
    private fun Fragment.tap(clickId: Int? = null): String {
        val row = requireView().findViewById<RecyclerView>(R.id.list).getChildAt(0)
        (clickId?.let { row.findViewById<View>(it) } ?: row).performClick()
        // Consumes the started intent and returns its dialled code.
        return dialled()
    }

    @Test
    fun ussdCodesOfTheCurrentOperatorAreDialled() {
        // Operator 2 has two USSD codes, and a tap on the cardUssdCods view dials the first one.
        val screen = startHome(2).open(R.id.ussd_view)
        assertEquals(listOf("*251#", "*252#"), screen.codes(R.id.ussd_code))
        assertEquals("*251#", screen.tap(R.id.cardUssdCods))
    }

    @Test
    fun tariffPlansAreDialledByUlanish() {
        // For tariffs, the row itself takes the tap.
        val screen = startHome().open(R.id.tarif_view)
        assertEquals(listOf("*111*1#", "*111*2#"), screen.codes(R.id.ussdServicesCode))
        assertEquals("*111*1#", screen.tap())
    }

    @Test
    fun eachCategoryTypePagesItsCategoriesServices() {
        // Each case pairs a tile with its expected page count and the code on the first page's
        // first row; the xizmatlar tile has two pages.
        for ((tile, pages, code) in listOf(
            Triple(R.id.xizmatlar_view, 2, "*101#"),
            Triple(R.id.internet_view, 1, "*103#"),
            Triple(R.id.daqiqa_view, 1, "*104#")
        )) {
            val screen = startHome().open(tile)
            val pager = screen.requireView().findViewById<ViewPager2>(R.id.pager)
            // The adapter appears only after the data has loaded, so its item count can be checked
            // only then.
            waitUntil { pager.adapter != null }
            assertEquals(pages, pager.adapter!!.itemCount)
            waitUntil { screen.childFragmentManager.fragments.isNotEmpty() }
            // The first child fragment is taken as the pager's first page.
            val page = screen.childFragmentManager.fragments[0]
            assertEquals(listOf(code), page.codes(R.id.ussdServicesCode))
            assertEquals(code, page.tap())
        }
    }

    @Test
    fun smsPackagesAreDialledFromTheirCard() {
        // Operator 3's SMS packages are dialled from the cardSms view.
        val screen = startHome(3).open(R.id.sms_view)
        assertEquals(listOf("*330*1#", "*330*2#"), screen.codes(R.id.ussdSMSCode))
        assertEquals("*330*1#", screen.tap(R.id.cardSms))
    }

    @Test
    fun contactShowsAndDialsTheCallCentre() {
        // The contact screen of operator 2 shows Ucell, and its phone view dials 8123.
        val screen = startHome(2).open(R.id.operatorBtn)
        assertEquals("Ucell", screen.requireView().findViewById<TextView>(R.id.contactName).text)
        screen.click(R.id.contactPhone)
        assertEquals("8123", dialled())
    }
}
