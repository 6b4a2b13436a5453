/*
 * Subclasses call load from onViewCreate with a repository request that passes this screen as the
 * DataInfo. The result then goes to showList, or to a toast on failure, and the progress is hidden
 * at the end.
 */
package uz.ecma.ussdc002.ui.base

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kotlinx.coroutines.launch
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.ussdc002.R
import uz.ecma.ussdc002.ui.main.MainActivity
import uz.ecma.ussdc002.ui.www.HideProgress
import uz.ecma.ussdc002.ui.www.ShowError
import uz.ecma.ussdc002.ui.www.ShowList
import uz.ecma.ussdc002.ui.www.ShowProgress

/**
 * A screen that loads one list of the current operator and shows it, with a progress while it loads.
 */
abstract class ListScreen<T>(layoutId: Int = R.layout.screen_list) : BaseScreen(layoutId), DataInfo<List<T>>,
    ShowError<String>, ShowList<T>, ShowProgress<Unit>, HideProgress<Unit> {
    @Inject
    lateinit var currentOperator: CurrentOperator

    @Inject
    lateinit var language: Language

    /**
     * Throws if no operator has been chosen yet or the chosen one has no id.
     */
    val operatorId get() = currentOperator.operator!!.id!!

    /**
     * The cast fails unless the screen is hosted by MainActivity.
     */
    val color get() = (activity as MainActivity).color

    fun load(request: suspend () -> Unit) {
        showProgress(Unit)
        // Runs in the view's lifecycle scope, so leaving the screen cancels the request.
        viewLifecycleOwner.lifecycleScope.launch { request() }
    }

    fun show(adapter: SuperAdapter<T>, list: List<T>) {
        // A new adapter is set on each call, so submitList starts from an empty list and inserts
        // every row.
        requireView().findViewById<RecyclerView>(R.id.list).adapter = adapter
        adapter.submitList(list)
    }

    override suspend fun success(data: List<T>) = showList(data)

    override suspend fun error(e: String) = showError(e)

    /**
     * An exception without a message shows the text null.
     */
    override suspend fun exception(e: Exception) = showError(e.message.toString())

    override suspend fun `finally`() = hideProgress(Unit)

    override fun showError(t: String) = Toast.makeText(context, t, Toast.LENGTH_SHORT).show()

    override fun showProgress(t: Unit) {
        requireView().findViewById<View>(R.id.progress).visibility = View.VISIBLE
    }

    /**
     * Also reached when the screen is left while it loads, so it asks for the view, not requires it.
     */
    override fun hideProgress(t: Unit) {
        view?.findViewById<View>(R.id.progress)?.visibility = View.GONE
    }
}
