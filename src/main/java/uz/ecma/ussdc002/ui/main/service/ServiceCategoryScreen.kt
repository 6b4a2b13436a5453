/*
 * Loads the categories and turns them into the pages of a ViewPager2, one child fragment each.
 */
package uz.ecma.ussdc002.ui.main.service

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import javax.inject.Inject
import uz.ecma.domain.models.ServiceCategory
import uz.ecma.domain.repository.ServiceRepository
import uz.ecma.ussdc002.R
import uz.ecma.ussdc002.ui.adapters.ServicePageAdapter
import uz.ecma.ussdc002.ui.base.ListScreen

/**
 * Pages the current operator's categories of the type that its destination gives (xizmat,
 * internet, daqiqa).
 */
class ServiceCategoryScreen : ListScreen<ServiceCategory>(R.layout.screen_pager) {
    @Inject
    lateinit var serviceRepository: ServiceRepository

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) =
        load { serviceRepository.getCategories(operatorId, requireArguments().getString("type")!!, this) }

    override fun showList(list: List<ServiceCategory>) {
        // The pages use childFragmentManager, which makes each ServiceScreen a child of this
        // screen, where its injector lives. They follow the view's lifecycle.
        requireView().findViewById<ViewPager2>(R.id.pager).adapter =
            ServicePageAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, list)
    }
}
