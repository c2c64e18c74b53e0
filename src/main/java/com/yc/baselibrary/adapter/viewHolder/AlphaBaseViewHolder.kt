/*
 * Base holder that every adapter cell extends; the adapter calls setViewData on each bind.
 */
package com.yc.baselibrary.adapter.viewHolder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yc.baselibrary.adapter.observable.ObservableAdapterList

open class AlphaBaseViewHolder<T : Any>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Taken from the item view at construction, so subclasses can use it in their own
     * initialisers.
     */
    val context: Context = itemView.context
    /**
     * Set only by a bind with a non-null item; reading it earlier throws.
     */
    lateinit var item: T
    var itemPosition = 0

    open fun setViewData(
        context: Context,
        item: T?,
        position: Int,
        viewType: Int,
        recyclerView: RecyclerView?,
        mutableAdapter: MutableAdapter,
        map: HashMap<String, Any>,
        observableList: ObservableAdapterList<Any>
    ) {
        if (item != null) this.item = item
        itemPosition = position
    }
}
