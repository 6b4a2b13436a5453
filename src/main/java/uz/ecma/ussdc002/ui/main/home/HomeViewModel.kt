/*
 * Loads the operator list into LiveData and reloads it whenever an "update" local broadcast
 * arrives. The receiver is registered in init and removed in onCleared, so it lives as long as the
 * ViewModel. Choosing an operator by id stores it in the app-wide CurrentOperator and emits it on
 * renderView. Failed loads go to error.
 */
package uz.ecma.ussdc002.ui.main.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import uz.ecma.data.local.SimCards
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.Operator
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.domain.repository.OperatorRepository

class HomeViewModel @Inject constructor(
    private val operatorRepository: OperatorRepository,
    private val currentOperator: CurrentOperator,
    val simCards: SimCards,
    context: Context
) : ViewModel(), DataInfo<ArrayList<Operator>> {
    private val _operators = MutableLiveData<ArrayList<Operator>>()
    val operators: LiveData<ArrayList<Operator>> = _operators

    private val _renderView = MutableLiveData<Operator>()
    val renderView: LiveData<Operator> = _renderView

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    private val broadcastManager = LocalBroadcastManager.getInstance(context)

    // MessagingService sends "update" when the server's data has changed
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) = loadOperators()
    }

    init {
        // Loading starts on construction, so the first observer of operators gets the list once
        // the request ends.
        loadOperators()
        broadcastManager.registerReceiver(updateReceiver, IntentFilter("update"))
    }

    fun loadOperators() {
        // viewModelScope runs on the main thread, which the LiveData value assignments in the
        // callbacks need.
        viewModelScope.launch { operatorRepository.getOperators(this@HomeViewModel) }
    }

    fun setCurrentOperator(id: Int) {
        // Does nothing while the list is not loaded yet, or when it holds no operator with that
        // id.
        val operator = _operators.value?.find { it.id == id } ?: return
        currentOperator.operator = operator
        _renderView.value = operator
    }

    override suspend fun success(data: ArrayList<Operator>) {
        _operators.value = data
    }

    override suspend fun error(e: String) {
        _error.value = e
    }

    override suspend fun exception(e: Exception) {
        _error.value = e.message.toString()
    }

    override fun onCleared() = broadcastManager.unregisterReceiver(updateReceiver)
}
