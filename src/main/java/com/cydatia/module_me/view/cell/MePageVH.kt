/*
 * Binds one menu entry of the me page list to its row widget. After the base class binding, the
 * row gets the entry's name. The entry's type then picks a built-in icon and a shared click
 * listener for the real name, service, setting and friend list entries. Any other type loads its
 * icon from the entry and gets a listener built from this holder and the entry. Finally, the arrow
 * flag decides whether the row stays clickable at all.
 */
package com.cydatia.module_me.view.cell

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydatia.module_me.R
import com.xueyu.kotlinextlibrary.inflate
import com.yc.baselibrary.adapter.observable.ObservableAdapterList
import com.yc.baselibrary.adapter.viewHolder.AlphaBaseViewHolder
import com.yc.baselibrary.adapter.viewHolder.MutableAdapter
import com.yc.baselibrary.widget.UserPageItemWidgetNew
import com.yc.module_base.model.H5Menu
import com.yc.module_base.model.MePageType

class MePageVH(parent: ViewGroup) :
    AlphaBaseViewHolder<H5Menu>(parent.inflate(R.layout.module_me_page_cell)) {
    override fun setViewData(
        context: Context,
        item: H5Menu?,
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
        // A null item skips all binding, so a recycled row keeps whatever it showed for its last
        // item.
        item?.let {
            // A null name is shown as an empty label rather than leaving the previous row's text.
            itemView.findViewById<UserPageItemWidgetNew>(R.id.pageItem)
                .setContent(it.name ?: "")
            when (it.type) {
                MePageType.MePageRealName -> {
                    itemView.findViewById<UserPageItemWidgetNew>(R.id.pageItem)
                        .setLeftImageResource(R.drawable.icon_real_name)
                    itemView.findViewById<UserPageItemWidgetNew>(R.id.pageItem)
                        .setRightTextImageGone()
                    itemView.setOnClickListener(RealNameClickListener)
                }
                MePageType.MePageService -> {
                    itemView.findViewById<UserPageItemWidgetNew>(R.id.pageItem)
                        .setLeftImageResource(R.drawable.icon_me_service)
                    itemView.findViewById<UserPageItemWidgetNew>(R.id.pageItem)
                        .setRightTextImageGone()
                    itemView.setOnClickListener(ServiceClickListener)
                }
                MePageType.MePageSetting -> {
                    itemView.findViewById<UserPageItemWidgetNew>(R.id.pageItem)
                        .setLeftImageResource(R.drawable.icon_me_setting)
                    itemView.findViewById<UserPageItemWidgetNew>(R.id.pageItem)
                        .setRightTextImageGone()
                    itemView.setOnClickListener(SettingClickListener)
                }
                MePageType.FRIEND_LIST -> {
                    itemView.findViewById<UserPageItemWidgetNew>(R.id.pageItem)
                        .setLeftImageResource(R.drawable.icon_me_friend)
                    itemView.findViewById<UserPageItemWidgetNew>(R.id.pageItem)
                        .setRightTextImageGone()
                    itemView.setOnClickListener(FriendClickListener)
                }
                else -> {
                    itemView.findViewById<UserPageItemWidgetNew>(R.id.pageItem)
                        .setLeftImage(it.icon ?: "")
                    itemView.findViewById<UserPageItemWidgetNew>(R.id.pageItem)
                        .setRightTextImageGone()
                    // Unlike the shared listeners above, this listener is built on every bind
                    // because it needs this holder and the current item.
                    itemView.setOnClickListener(MePageClickListener(this, it))
                }
            }
            // This check runs after the type branch on purpose. Without an arrow, the listener
            // just set is removed, so, for example, a setting entry with isShowArrow false shows
            // its icon but does nothing when tapped. Because rows are recycled, both branches must
            // set the arrow's visibility.
            if (it.isShowArrow) {
                itemView.findViewById<UserPageItemWidgetNew>(R.id.pageItem).setRightImageVis()
            } else {
                itemView.setOnClickListener(null)
                itemView.findViewById<UserPageItemWidgetNew>(R.id.pageItem).setRightImageGone()
            }
        }
    }
}
