/*
 * An ArrayList that redraws its attached adapter after each change, so view models mutate data and
 * lists refresh with no extra call.
 */
package com.yc.baselibrary.adapter.observable

import androidx.recyclerview.widget.RecyclerView

class ObservableAdapterList<T> : ArrayList<T>() {
    var adapter: RecyclerView.Adapter<*>? = null

    fun setNewData(list: List<T>?) {
        // super.clear avoids a second notify from the overridden clear.
        super.clear()
        if (list != null) super.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    override fun add(element: T) = super.add(element).also { adapter?.notifyDataSetChanged() }

    override fun addAll(elements: Collection<T>) = super.addAll(elements).also { adapter?.notifyDataSetChanged() }

    override fun remove(element: T) = super.remove(element).also { adapter?.notifyDataSetChanged() }

    override fun clear() {
        super.clear()
        adapter?.notifyDataSetChanged()
    }
}
