package com.cydatia.module_home.view

import com.cydatia.module_home.model.HomeTitleData
import com.yc.baselibrary.adapter.viewHolder.MutableAdapter
import com.yc.module_base.model.BannerWrap
import com.yc.module_base.model.HotRoomWrap
import com.yc.module_base.model.PopularityRoomWrap
import com.yc.module_base.model.Room

import kotlin.jvm.functions.Function0

/**
 * A Function0 so it can be passed wherever a () -> MutableAdapter is expected.
 */
class HomeHotListAdapterFactory(val fragment: HomeHotListFragment) :
        Function0<MutableAdapter> {
    override fun invoke(): MutableAdapter {
        // The cast requires the fragment's viewModel to be a HomeHotListVM; the adapter uses that
        // list object directly.
        return MutableAdapter((fragment.viewModel as HomeHotListVM).list)
                .apply {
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
