/*
 * Backs a ViewPager2 with one ServiceScreen page per service category, each created with that
 * category's id. The page count is the size of the list, and the pages are owned by the given
 * fragment manager and lifecycle.
 */
package uz.ecma.ussdc002.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import uz.ecma.domain.models.ServiceCategory
import uz.ecma.ussdc002.ui.main.service.list.ServiceScreen

class ServicePageAdapter(
    private val childFragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val list: List<ServiceCategory>
) : FragmentStateAdapter(childFragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return ServiceScreen(list[position].id)
    }

}
