/*
 * Adapter delegates that create each home list cell. Room cells forward taps to the fragment's
 * openRoom and drop the position argument, which is why those delegates are classes holding the
 * fragment, while the stateless title and banner delegates are singletons.
 */
package com.cydatia.module_home.view

import android.view.ViewGroup
import com.cydatia.module_home.view.cell.BannerVH
import com.cydatia.module_home.view.cell.HomeRoomVH
import com.cydatia.module_home.view.cell.HomeTitleVH
import com.cydatia.module_home.view.cell.HotRoomVH
import com.cydatia.module_home.view.cell.PopularityRoomVH
import com.yc.baselibrary.adapter.viewHolder.AlphaBaseViewHolder

class PopularityRoomDelegate(private val fragment: HomeHotListFragment) : (ViewGroup) -> AlphaBaseViewHolder<*> {
    override fun invoke(parent: ViewGroup) = PopularityRoomVH(parent) { room, _ -> fragment.openRoom(room) }
}

object HomeTitleDelegate : (ViewGroup) -> AlphaBaseViewHolder<*> {
    override fun invoke(parent: ViewGroup) = HomeTitleVH(parent)
}

class HotRoomDelegate(private val fragment: HomeHotListFragment) : (ViewGroup) -> AlphaBaseViewHolder<*> {
    override fun invoke(parent: ViewGroup) = HotRoomVH(parent) { room, _ -> fragment.openRoom(room) }
}

object BannerDelegate : (ViewGroup) -> AlphaBaseViewHolder<*> {
    override fun invoke(parent: ViewGroup) = BannerVH(parent)
}

class RoomDelegate(private val fragment: HomeHotListFragment) : (ViewGroup) -> AlphaBaseViewHolder<*> {
    override fun invoke(parent: ViewGroup) = HomeRoomVH(parent) { room, _ -> fragment.openRoom(room) }
}
