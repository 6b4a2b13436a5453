/*
 * Shows tariffs driven by TariffPlansViewModel instead of load: the list, errors and progress
 * arrive as LiveData.
 */
package uz.ecma.ussdc002.ui.main.tariff

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import javax.inject.Inject
import uz.ecma.domain.models.Tariff
import uz.ecma.ussdc002.ui.adapters.TariffAdapter
import uz.ecma.ussdc002.ui.base.ListScreen
import uz.ecma.ussdc002.util.initViewModel
import uz.ecma.ussdc002.viewmodles.ViewModelProvideFactory

class TariffPlansScreen : ListScreen<Tariff>() {
    @Inject
    lateinit var providerFactory: ViewModelProvideFactory
    lateinit var viewModel: TariffPlansViewModel

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // Built by the injected factory from the ViewModel map. It must be set before showList
        // runs, since a row tap calls viewModel.ulanish.
        viewModel = initViewModel(this, providerFactory, TariffPlansViewModel::class.java)
        // Observed with viewLifecycleOwner, so the observers are removed when the view is
        // destroyed and added again with the next view.
        viewModel.tariffList.observe(viewLifecycleOwner, Observer { showList(it) })
        viewModel.error.observe(viewLifecycleOwner, Observer { showError(it) })
        viewModel.progressShow.observe(viewLifecycleOwner, Observer { showProgress(it) })
        viewModel.progressHide.observe(viewLifecycleOwner, Observer { hideProgress(it) })
    }

    override fun showList(list: List<Tariff>) = show(TariffAdapter(color, language) { viewModel.ulanish(it) }, list)
}
