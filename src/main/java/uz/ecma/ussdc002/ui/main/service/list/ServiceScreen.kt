/*
 * Loads one category's services and passes a tapped service's USSD code to RunUssd.call.
 */
package uz.ecma.ussdc002.ui.main.service.list

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import uz.ecma.domain.models.Service
import uz.ecma.domain.repository.ServiceRepository
import uz.ecma.ussdc002.ui.adapters.ServiceAdapter
import uz.ecma.ussdc002.ui.base.ListScreen
import uz.ecma.ussdc002.util.RunUssd

/**
 * One page of ServiceCategoryScreen: the services of one category.
 */
class ServiceScreen(private val categoryId: Int) : ListScreen<Service>() {
    @Inject
    lateinit var serviceRepository: ServiceRepository

    /**
     * Loads by the categoryId given at construction, not by operatorId.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) =
        load { serviceRepository.getServices(categoryId, this) }

    /**
     * The adapter gets the current operator's colour from MainActivity and the injected language.
     */
    override fun showList(list: List<Service>) =
        show(ServiceAdapter(color, language) { RunUssd.call(requireContext(), it.ussdCode) }, list)
}
