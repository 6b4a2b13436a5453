/*
 * Declares how the USSD codes screen and its view model talk to each other, as a View interface
 * and a ViewModule interface.
 */
package uz.ecma.ussdc002.ui.main.ussd

import uz.ecma.domain.models.Tariff
import uz.ecma.domain.models.Ussd
import uz.ecma.ussdc002.ui.www.HideProgress
import uz.ecma.ussdc002.ui.www.ShowError
import uz.ecma.ussdc002.ui.www.ShowList
import uz.ecma.ussdc002.ui.www.ShowProgress

interface UssdCodesContract {
    /**
     * Combines the four shared UI interfaces, typed with String for errors, Ussd for list items
     * and Unit for progress signals.
     */
    interface View : ShowError<String>, ShowList<Ussd>, ShowProgress<Unit>, HideProgress<Unit>

    interface ViewModule {

        /**
         * Takes a Tariff, the same signature that TariffPlansViewModel overrides as ulanish.
         */
        fun ulanish(tariff: Tariff)
    }
}
