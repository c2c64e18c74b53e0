/*
 * Binds one strip cell, a cover image and a name, for any item type by taking two extractor
 * functions instead of knowing the model. The two delegate objects plug this holder into a
 * MutableAdapter: one reads a Banner's pic and title, the other a Game's icon and name, so one
 * layout serves both lists.
 */
package com.cydatia.module_find.view.cell

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydatia.module_find.R
import com.xueyu.kotlinextlibrary.inflate
import com.yc.baselibrary.adapter.observable.ObservableAdapterList
import com.yc.baselibrary.adapter.viewHolder.AlphaBaseViewHolder
import com.yc.baselibrary.adapter.viewHolder.MutableAdapter
import com.yc.baselibrary.ext.loadImage
import com.yc.module_base.model.Banner
import com.yc.module_base.model.Game

/**
 * pic and name run on every bind with the current item, so they should be cheap property reads.
 */
class FindStripItemVH<T : Any>(
    parent: ViewGroup,
    private val pic: (T) -> String?,
    private val name: (T) -> String?
) : AlphaBaseViewHolder<T>(parent.inflate(R.layout.module_find_item_strip)) {
    override fun setViewData(
        context: Context, item: T?, position: Int, viewType: Int, recyclerView: RecyclerView?,
        mutableAdapter: MutableAdapter, map: HashMap<String, Any>,
        observableList: ObservableAdapterList<Any>
    ) {
        super.setViewData(
            context, item, position, viewType, recyclerView, mutableAdapter, map, observableList
        )
        // A null item skips both views, leaving whatever a recycled holder showed before.
        item?.let {
            itemView.findViewById<ImageView>(R.id.ivCover).loadImage(pic(it))
            itemView.findViewById<TextView>(R.id.tvName).text = name(it)
        }
    }
}

/**
 * Stateless, so a single instance serves every banner row the adapter creates.
 */
object FindBannerListVHAdapterDelegate : (ViewGroup) -> AlphaBaseViewHolder<*> {
    override fun invoke(parent: ViewGroup): AlphaBaseViewHolder<*> =
        FindStripItemVH(parent, Banner::pic, Banner::title)
}

object FindGameListVHAdapterDelegate : (ViewGroup) -> AlphaBaseViewHolder<*> {
    override fun invoke(parent: ViewGroup): AlphaBaseViewHolder<*> =
        FindStripItemVH(parent, Game::icon, Game::name)
}
