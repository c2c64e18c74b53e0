/*
 * Generic one-line holder: a caller-supplied function turns the item into the row text.
 */
package com.cydatia.module_me.view.wallet

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydatia.module_me.R
import com.xueyu.kotlinextlibrary.inflate
import com.yc.baselibrary.adapter.observable.ObservableAdapterList
import com.yc.baselibrary.adapter.viewHolder.AlphaBaseViewHolder
import com.yc.baselibrary.adapter.viewHolder.MutableAdapter

/**
 * The inflated layout's root must be a TextView, since binding casts itemView to it.
 */
class WalletTextVH<T : Any>(parent: ViewGroup, private val text: (T) -> String) :
    AlphaBaseViewHolder<T>(parent.inflate(R.layout.module_me_item_wallet_text)) {
    override fun setViewData(
        context: Context, item: T?, position: Int, viewType: Int, recyclerView: RecyclerView?,
        mutableAdapter: MutableAdapter, map: HashMap<String, Any>,
        observableList: ObservableAdapterList<Any>
    ) {
        super.setViewData(
            context, item, position, viewType, recyclerView, mutableAdapter, map, observableList
        )
        // A null item leaves the previous text from a recycled row.
        item?.let { (itemView as TextView).text = text(it) }
    }
}
