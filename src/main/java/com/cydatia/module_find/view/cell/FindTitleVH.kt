/*
 * Binds a section header cell: it sets the title text and shows or hides a "more" area per item,
 * sending clicks on that area to FindTitleClickListener.
 */
package com.cydatia.module_find.view.cell

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydatia.module_find.R
import com.cydatia.module_find.model.TitleItem
import com.xueyu.kotlinextlibrary.inflate
import com.xueyu.kotlinextlibrary.visibleOrGone
import com.yc.baselibrary.adapter.observable.ObservableAdapterList
import com.yc.baselibrary.adapter.viewHolder.AlphaBaseViewHolder
import com.yc.baselibrary.adapter.viewHolder.MutableAdapter

class FindTitleVH(parent: ViewGroup) :
    AlphaBaseViewHolder<TitleItem>(parent.inflate(R.layout.module_find_item_title)) {
    override fun setViewData(
        context: Context, item: TitleItem?, position: Int, viewType: Int,
        recyclerView: RecyclerView?, mutableAdapter: MutableAdapter, map: HashMap<String, Any>,
        observableList: ObservableAdapterList<Any>
    ) {
        super.setViewData(
            context,
            item,
            position,
            viewType,
            recyclerView,
            mutableAdapter,
            map,
            observableList
        )
        // A null item leaves the header as it was last bound.
        item?.apply {
            // The same llMore view gets its visibility here and its listener below, and the
            // listener is attached even when the area is hidden.
            visibleOrGone(isShowMore, itemView.findViewById<LinearLayout>(R.id.llMore))
            itemView.findViewById<TextView>(R.id.tvTitle).text = title
            // A new listener is built on each bind with the current item and context and replaces
            // the previous one, so clicks act on the most recently bound title.
            itemView.findViewById<LinearLayout>(R.id.llMore)
                .setOnClickListener(FindTitleClickListener(this, context))
        }
    }
}
