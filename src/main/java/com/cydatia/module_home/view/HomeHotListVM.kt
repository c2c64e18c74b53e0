/*
 * Holds the data for one home list tab: a tab id taken from the construction map, an observable
 * list, banners and a room list. getRoomList works out which page to load and passes a request and
 * a result handler, both built from this view model, to requestMix. resetFirstData builds the
 * mixed first-page item list and adds every room it places to roomList. resetData only copies
 * later pages.
 */
package com.cydatia.module_home.view

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.cydatia.module_home.model.HomeRecommendRoom
import com.cydatia.module_home.model.HomeTitleData
import com.yc.baselibrary.adapter.observable.ObservableAdapterList
import com.yc.baselibrary.view.base.BaseVm
import com.yc.module_base.model.Banner
import com.yc.module_base.model.BannerWrap
import com.yc.module_base.model.HotRoomWrap
import com.yc.module_base.model.PopularityRoomWrap
import com.yc.module_base.model.Room

class HomeHotListVM(app: Application, map: Map<String, Any>, savedStateHandle: SavedStateHandle) :
    BaseVm(app, map, savedStateHandle) {
    companion object {
        const val TAB_ID = "tab_id"
    }

    /**
     * Falls back to 0 when the map has no entry for the key or holds a value that is not an Int.
     */
    val tabId = map[TAB_ID] as? Int ?: 0
    val list = ObservableAdapterList<Any>()
    val bannerList = ArrayList<Banner>()

    /** 房间列表*/
    val roomList = ArrayList<Room>()

    fun getRoomList(isNormal: Boolean, isRefresh: Boolean) {
        // 处理分页
        val nextPage = if (isRefresh) 1 else page + 1
        requestMix(
            getRoomListRequest(this, nextPage, isRefresh),
            getRoomListResult(this, isRefresh, isNormal, nextPage)
        )
    }

    /**
     * Builds a new list each call, so an empty input gives an empty list; unlike resetFirstData it
     * leaves roomList unchanged.
     */
    fun resetData(list: List<Room>): ArrayList<Any> = ArrayList<Any>().apply {
        if(list.isNotEmpty()) addAll(list)
    }

    /**
     * Sections come in this order: popularity wrap, banner wrap, "热门房间" title with one recommend
     * wrap, then "全部房间" title with each room as its own item. A section with null or empty data is
     * skipped together with its title. roomList is only appended to here.
     */
    fun resetFirstData(roomData: HomeRecommendRoom, rooms: List<Room>?): ArrayList<Any> {
        val list = ArrayList<Any>()
        // 热门房间
        val hotList = roomData.hotList
        if(!hotList.isNullOrEmpty()){
            roomList.addAll(hotList)
            list.add(PopularityRoomWrap(hotList))
        }
        // banner
        if(bannerList.size > 0) list.add(BannerWrap(bannerList))
        // 推荐房间
        val recommendList = roomData.recommendList
        if(!recommendList.isNullOrEmpty()) {
            list.add(HomeTitleData("热门房间"))
            roomList.addAll(recommendList)
            list.add(HotRoomWrap(recommendList))
        }
        // 全部房间
        if(!rooms.isNullOrEmpty()){
            list.add(HomeTitleData("全部房间"))
            roomList.addAll(rooms)
            list.addAll(rooms)
        }
        return list
    }

    private val homeRepository by lazy {
        homeRepositoryInit()
    }
}
