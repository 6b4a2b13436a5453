/*
 * Loads the current operator's tariff list once, as soon as the view model is built, and exposes
 * it to the view as read-only LiveData alongside error text and separate progress show and hide
 * signals. The init block starts a coroutine on the IO dispatcher and passes the repository a
 * DataInfo callback whose methods post results back through the private MutableLiveData fields.
 * When the view picks a tariff, ulanish hands that tariff's USSD code and the stored context to
 * RunUssd.call.
 */
package uz.ecma.ussdc002.ui.main.tariff

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.Tariff
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.domain.repository.TariffRepository
import uz.ecma.ussdc002.util.RunUssd
import uz.ecma.ussdc002.util.myLog
import javax.inject.Inject

class TariffPlansViewModel @Inject constructor(
    private val tariffRepository: TariffRepository,
    private val currentOperator: CurrentOperator,
    private val context: Context,
) : ViewModel(), TariffContract.ViewModule {
    /**
     * Each backing MutableLiveData stays private and is published only as LiveData, so observers
     * can read but only this class can post.
     */
    private val _tariffList = MutableLiveData<List<Tariff>>()
    val tariffList: LiveData<List<Tariff>> = _tariffList

    private val _infoMenu = MutableLiveData<List<Tariff>>()
    val infoMenu: LiveData<List<Tariff>> = _infoMenu

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    /**
     * Unit-typed streams carry no data; each postValue(Unit) is just a signal, and show and hide
     * are kept as two separate streams.
     */
    private val _progressShow = MutableLiveData<Unit>()
    val progressShow: LiveData<Unit> = _progressShow

    private val _progressHide = MutableLiveData<Unit>()
    val progressHide: LiveData<Unit> = _progressHide


    fun infoMenu() {
        viewModelScope.launch(Dispatchers.IO) {

        }
    }

    override fun ulanish(tariff: Tariff) {
        RunUssd.call(context, tariff.ussdCode)
    }

    init {
        myLog(currentOperator.getOperator()?.name.toString())
        myLog(this.toString())
        // Posted before the coroutine is launched, so the view hears "show" before any result;
        // postValue, unlike setValue, may be called off the main thread.
        _progressShow.postValue(Unit)
        viewModelScope.launch(Dispatchers.IO) {
            // The operator's id is unwrapped with !!, and results come back only through the four
            // callback methods below.
            tariffRepository.getListByOperator(currentOperator.getOperator()!!.id!!, object : DataInfo<List<Tariff>> {
                override suspend fun success(data: List<Tariff>) {
                    _tariffList.postValue(data)
                    // On an empty list, hiding the progress is left to finally(); a non-empty list
                    // posts hide here and again in finally().
                    if (data.isNotEmpty()) {
                        _progressHide.postValue(Unit)
                    }
                }

                override suspend fun error(e: String) {
                    _error.postValue(e)
                }

                override suspend fun exception(e: Exception) {
                    _error.postValue(e.message)
                }

                override suspend fun `finally`() {
                    // Posts hide after the success, error or exception callback for this request.
                    _progressHide.postValue(Unit)
                }

            })
        }
    }


}
