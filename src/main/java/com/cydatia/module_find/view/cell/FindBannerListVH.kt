/*
 * Shows a horizontally scrolling row of banners as one cell of an outer list. The holder owns its
 * own observable list, which feeds an inner adapter that draws each Banner through
 * FindBannerListVHAdapterDelegate. The init block attaches that adapter to the inner RecyclerView
 * once, and each later binding only replaces the list contents with the wrap's bannerList.
 */
package com.cydatia.module_find.view.cell

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydatia.module_find.R
import com.xueyu.kotlinextlibrary.inflate
import com.yc.baselibrary.adapter.observable.ObservableAdapterList
import com.yc.baselibrary.adapter.viewHolder.AlphaBaseViewHolder
import com.yc.baselibrary.adapter.viewHolder.MutableAdapter
import com.yc.baselibrary.ext.bind
import com.yc.baselibrary.widget.HorizontalRecyclerview
import com.yc.module_base.model.Banner
import com.yc.module_base.model.BannerWrap

/**
 * 首页 - Banner列表ItemVH
 */
class FindBannerListVH(parent: ViewGroup) :
    AlphaBaseViewHolder<BannerWrap>(parent.inflate(R.layout.module_find_banner_list_cell)) {

    // 列表数据源
    val list: ObservableAdapterList<Any> = ObservableAdapterList<Any>()

    // 适配器
    private val adapter: MutableAdapter by lazy {
        // Built lazily on first use, which happens in the init block below. The list property is
        // declared above that block, so it is already set when this runs.
        val adapter = MutableAdapter(list)
        adapter.addVhDelegate(Banner::class.java, FindBannerListVHAdapterDelegate)
        adapter

    }

    init {
        itemView.findViewById<HorizontalRecyclerview>(R.id.recyclerView).bind<Banner>(
            adapter, LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        )
    }

    override fun setViewData(
        context: Context,
        item: BannerWrap?,
        position: Int,
        viewType: Int,
        recyclerView: RecyclerView?,
        mutableAdapter: MutableAdapter,
        map: HashMap<String, Any>,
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


        // A null item skips the update, so the row keeps the banners from this holder's previous
        // binding.
        item?.let {
            list.setNewData(it.bannerList)
        }

    }


}
