/*
 * Subclasses supply the row layout, two comparison functions and bind. ListAdapter diffs each
 * submitted list with the comparisons and calls bind for each row it shows.
 */
package uz.ecma.ussdc002.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are inflated from one layout and bound by the subclass.
 */
abstract class SuperAdapter<T>(
    private val layoutId: Int,
    itemsTheSame: (T, T) -> Boolean,
    contentsTheSame: (T, T) -> Boolean
) : ListAdapter<T, SuperAdapter.Holder>(object : DiffUtil.ItemCallback<T>() {
    /**
     * ListAdapter runs these comparisons off the main thread, so the functions should only read
     * the items.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T) = itemsTheSame(oldItem, newItem)

    override fun areContentsTheSame(oldItem: T, newItem: T) = contentsTheSame(oldItem, newItem)
}) {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    // attachToRoot is false because RecyclerView adds the row itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) =
        bind(getItem(position), holder.itemView, holder.adapterPosition)

    abstract fun bind(t: T, view: View, adapterPosition: Int)
}
