/*
 * Shows the current operator's USSD codes in a list and dials a row's code through RunUssd.call
 * when that row's click handler fires.
 */
package uz.ecma.ussdc002.ui.main.ussd

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import uz.ecma.domain.models.Ussd
import uz.ecma.domain.repository.UssdRepository
import uz.ecma.ussdc002.ui.adapters.UssdCodesAdapter
import uz.ecma.ussdc002.ui.base.ListScreen
import uz.ecma.ussdc002.util.RunUssd

class UssdCodesScreen : ListScreen<Ussd>(), UssdCodesContract.View {
    @Inject
    lateinit var ussdRepository: UssdRepository

    /**
     * Passes the screen itself as the contract view, so the repository can report back to it.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) =
        load { ussdRepository.getUssdCodes(operatorId, this) }

    /**
     * Builds a new adapter for each list, using the inherited color and language.
     */
    override fun showList(list: List<Ussd>) =
        show(UssdCodesAdapter(color, language) { RunUssd.call(requireContext(), it.ussdCode) }, list)
}
