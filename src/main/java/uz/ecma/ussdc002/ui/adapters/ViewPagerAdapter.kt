/*
 * Pages fragments from two parallel lists that addFragment keeps in step, so a fragment and its
 * tab title share an index.
 */
package uz.ecma.ussdc002.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(var fm: FragmentManager, var behavior: Int) :
    FragmentPagerAdapter(fm, behavior) {
    var fragments = ArrayList<Fragment>()
    var titles = ArrayList<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    /**
     * Positions at or beyond fragments.size throw IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Reads titles at the same index getItem uses.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
