/*
 * Holders for the non-room rows of the home hot list, each building its views in code rather than
 * from a layout. PopularityRoomVH nests a horizontal list with its own adapter and data list,
 * BannerVH lays banner images side by side in a horizontal scroll view, and HomeTitleVH is a bare
 * TextView.
 */
package com.cydatia.module_home.view.cell

import android.content.Context
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydatia.module_home.model.HomeTitleData
import com.xueyu.kotlinextlibrary.deviceWidth
import com.xueyu.kotlinextlibrary.dp
import com.yc.baselibrary.adapter.observable.ObservableAdapterList
import com.yc.baselibrary.adapter.viewHolder.AlphaBaseViewHolder
import com.yc.baselibrary.adapter.viewHolder.MutableAdapter
import com.yc.baselibrary.ext.bind
import com.yc.baselibrary.ext.loadImage
import com.yc.baselibrary.widget.HorizontalRecyclerview
import com.yc.module_base.model.BannerWrap
import com.yc.module_base.model.PopularityRoomWrap
import com.yc.module_base.model.Room

class PopularityRoomVH(parent: ViewGroup, onItemClick: (Room, Int) -> Unit) :
    AlphaBaseViewHolder<PopularityRoomWrap>(HorizontalRecyclerview(parent.context, null)) {
    /**
     * Owned by this holder; the nested adapter registers itself on it, so setNewData redraws the
     * inner list.
     */
    private val rooms = ObservableAdapterList<Any>()

    init {
        (itemView as HorizontalRecyclerview).bind<Room>(
            MutableAdapter(rooms).addVhDelegate(Room::class.java) { PopularityRoomItemVH(it, onItemClick) },
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        )
    }

    override fun setViewData(context: Context, item: PopularityRoomWrap?, position: Int, viewType: Int, recyclerView: RecyclerView?,
                             mutableAdapter: MutableAdapter, map: HashMap<String, Any>, observableList: ObservableAdapterList<Any>) {
        super.setViewData(context, item, position, viewType, recyclerView, mutableAdapter, map, observableList)
        // A null list clears the row rather than keeping rooms from a recycled holder.
        rooms.setNewData(item?.list)
    }
}

class HomeTitleVH(parent: ViewGroup) : AlphaBaseViewHolder<HomeTitleData>(TextView(parent.context).apply {
    /**
     * The float setter reads the size in sp.
     */
    textSize = 16f
    setPadding(12.dp, 12.dp, 12.dp, 4.dp)
}) {
    override fun setViewData(context: Context, item: HomeTitleData?, position: Int, viewType: Int, recyclerView: RecyclerView?,
                             mutableAdapter: MutableAdapter, map: HashMap<String, Any>, observableList: ObservableAdapterList<Any>) {
        super.setViewData(context, item, position, viewType, recyclerView, mutableAdapter, map, observableList)
        (itemView as TextView).text = item?.title
    }
}

class BannerVH(parent: ViewGroup) : AlphaBaseViewHolder<BannerWrap>(HorizontalScrollView(parent.context)) {
    /**
     * A HorizontalScrollView accepts only one direct child, so the strip is added once here and
     * its children are rebuilt on every bind.
     */
    private val strip = LinearLayout(context).also { (itemView as ViewGroup).addView(it) }

    override fun setViewData(context: Context, item: BannerWrap?, position: Int, viewType: Int, recyclerView: RecyclerView?,
                             mutableAdapter: MutableAdapter, map: HashMap<String, Any>, observableList: ObservableAdapterList<Any>) {
        super.setViewData(context, item, position, viewType, recyclerView, mutableAdapter, map, observableList)
        // Needed because holders are recycled; without it images from earlier binds would stay in
        // the row.
        strip.removeAllViews()
        item?.bannerList?.forEach {
            // Each banner is 32dp narrower than the screen and 100dp tall; on a 360dp wide screen
            // that is 328dp.
            strip.addView(ImageView(context).apply { loadImage(it.pic) }, deviceWidth - 32.dp, 100.dp)
        }
    }
}
