/*
 * Loads the chosen operator's SMS packages and passes a tapped package's USSD code to
 * RunUssd.call.
 */
package uz.ecma.ussdc002.ui.main.sms

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import uz.ecma.domain.models.Sms
import uz.ecma.domain.repository.SmsRepository
import uz.ecma.ussdc002.ui.adapters.SmsPackagesAdapter
import uz.ecma.ussdc002.ui.base.ListScreen
import uz.ecma.ussdc002.util.RunUssd

class SmsPackagesScreen : ListScreen<Sms>() {
    @Inject
    lateinit var smsRepository: SmsRepository

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) =
        load { smsRepository.getSmsPackages(operatorId, this) }

    /**
     * The operator's colour goes to the adapter twice, as a ColorDrawable and as the int.
     */
    override fun showList(list: List<Sms>) = show(
        SmsPackagesAdapter(ColorDrawable(color), color, language) { RunUssd.call(requireContext(), it.ussdCode) },
        list
    )
}
