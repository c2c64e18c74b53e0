/*
 * One adapter for mixed lists: each item's class picks a holder factory, and the adapter links
 * itself to its ObservableAdapterList so list changes redraw it.
 */
package com.yc.baselibrary.adapter.viewHolder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yc.baselibrary.adapter.observable.ObservableAdapterList

class MutableAdapter(val list: ObservableAdapterList<Any>) : RecyclerView.Adapter<AlphaBaseViewHolder<Any>>() {
    val map = HashMap<String, Any>()
    private val delegates = ArrayList<Pair<Class<*>, (ViewGroup) -> AlphaBaseViewHolder<*>>>()
    private var recyclerView: RecyclerView? = null

    init {
        // The list keeps one adapter reference, so the last adapter built on a list receives its
        // notifications.
        list.adapter = this
    }

    fun addVhDelegate(clazz: Class<*>, delegate: (ViewGroup) -> AlphaBaseViewHolder<*>): MutableAdapter {
        delegates.add(clazz to delegate)
        return this
    }

    override fun getItemCount() = list.size

    /**
     * The first registered class the item is an instance of wins, so register subclasses before
     * their parents; an item with no match gets -1, which onCreateViewHolder cannot index.
     */
    override fun getItemViewType(position: Int) = delegates.indexOfFirst { it.first.isInstance(list[position]) }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        delegates[viewType].second(parent) as AlphaBaseViewHolder<Any>

    override fun onBindViewHolder(holder: AlphaBaseViewHolder<Any>, position: Int) = holder.setViewData(
        holder.context, list[position], position, getItemViewType(position), recyclerView, this, map, list
    )

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }
}
