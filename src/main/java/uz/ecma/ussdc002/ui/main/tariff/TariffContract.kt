/*
 * A contract with one action, ulanish, taking the tariff it acts on.
 */
package uz.ecma.ussdc002.ui.main.tariff

import uz.ecma.domain.models.Tariff

interface TariffContract {
    interface ViewModule {

        fun ulanish(tariff: Tariff)
    }
}
