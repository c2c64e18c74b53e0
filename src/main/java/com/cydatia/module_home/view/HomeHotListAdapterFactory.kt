/*
 * Supplies the hot list's MutableAdapter as a function object, so each invoke builds a new adapter
 * over fragment.viewModel.list. Rows are drawn by the delegate registered for their item class.
 */
package com.cydatia.module_home.view

import com.cydatia.module_home.model.HomeTitleData
import com.yc.baselibrary.adapter.viewHolder.MutableAdapter
import com.yc.module_base.model.BannerWrap
import com.yc.module_base.model.HotRoomWrap
import com.yc.module_base.model.PopularityRoomWrap
import com.yc.module_base.model.Room

/**
 * Builds the hot list's adapter on the fragment view model's list.
 */
class HomeHotListAdapterFactory(val fragment: HomeHotListFragment) :
        () -> MutableAdapter {
    override fun invoke(): MutableAdapter {
        return MutableAdapter(fragment.viewModel.list)
                .apply {
                    // Delegates are keyed by item class; the popularity, hot-room and plain-room
                    // delegates receive the fragment, while the title and banner delegates are
                    // passed without it.
                    addVhDelegate(PopularityRoomWrap::class.java,
                            PopularityRoomDelegate(fragment))
                    addVhDelegate(HomeTitleData::class.java, HomeTitleDelegate)
                    addVhDelegate(HotRoomWrap::class.java,
                            HotRoomDelegate(fragment))
                    addVhDelegate(BannerWrap::class.java, BannerDelegate)
                    addVhDelegate(Room::class.java, RoomDelegate(fragment))
                }
    }
}
