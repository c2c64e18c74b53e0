/*
 * View model for the home screen that loads tabs, a room list, anchor status, a live check and a
 * room id, each through requestMix with a callback built from this instance. The LiveData fields
 * carry results back to observers. getTabString reads homeTabList, so it must run after that list
 * has been filled. It appends to tabStrings and tabFilterTab without clearing them, and
 * getHotTabIndex depends on tabFilterTab being built first.
 */
package com.cydatia.module_home.view

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.cydatia.module_home.model.HomeTab
import com.yc.baselibrary.net.exception.check
import com.yc.baselibrary.view.base.BaseVm
import com.yc.module_base.model.AuthState
import com.yc.module_base.model.Room

class HomeViewModel(app: Application, map: Map<String, Any>, savedStateHandle: SavedStateHandle) : BaseVm(app, map, savedStateHandle) {
    private val commonRepository by lazy { commonRepositoryInit() }
    private val homeRepository by lazy { homeRepositoryInit() }
    val homeTabList = mutableListOf<HomeTab>() //tab 列表
    var isFetch = MutableLiveData<Boolean>()
    var tabStrings = ArrayList<String>()
    var tabFilterTab = ArrayList<HomeTab>()
    val isStateSuccess = MutableLiveData<Boolean>() // 申请主播
    var isNoRealAuthSuccess = MutableLiveData<Boolean>() // 认证
    var isCanLiveSuccess = MutableLiveData<Boolean>() // 开播
    var applyState: AuthState? = null
    val isGetPkgRoom = MutableLiveData<Long>() // 获取房间id
    var roomId: Long = 0 // 房间id
    val roomList = ArrayList<Room>()

    /**
     * 获取tabs
     */
    fun getHomeTab(isNormal: Boolean) {
        requestMix(
            { homeRepository.getHomeTab() },
            getHomeTabCallback(this, isNormal)
        )
    }

    fun getRoomList(isNormal: Boolean, isRefresh: Boolean) {
        // Always asks for page 1, whatever isRefresh is.
        requestMix(
            getRoomListRequest(this, 1, isRefresh),
            getRoomListResult(this, isRefresh, isNormal)
        )
    }

    /**
     * 获取主播状态
     */
    fun getAuthState() {
        requestMix({ commonRepository.getAnchorStatus() }, getAuthStateCallback(this))
    }

    /**
     * 校验开播状态
     */
    fun checkLiveState() {
        // check() runs on the response inside the request block, before the callback receives it.
        requestMix({ commonRepository.checkLiveState().check() }, checkLiveStateCallback(this))
    }

    /**
     * 获取房间id
     */
    fun getPkgRoom() {
        requestMix({ commonRepository.getPkgRoom() }, getPkgRoomCallback(this))
    }

    internal fun getTabString() {
        // 去掉104，206排在最前
        val orderedTabs = arrayListOf<HomeTab>().apply {
            // Inside the inner apply, filter runs on the list without 104, while addAll goes to
            // the outer ArrayList, because a read-only List has no addAll. For tab ids [101, 104,
            // 206, 300] the result is [206, 101, 300], and each group keeps its order.
            homeTabList.filterNot { it.tabId == 104  }.apply {
                addAll(filter { it.tabId == 206  })
                addAll(filter { it.tabId != 206  })
            }
        }
        orderedTabs.forEach {
            // Only tabs with showType 1 and a non-null name get a label, and tab 206 is labelled
            // "直播". tabFilterTab drops only showType 0, so a tab with another showType is in
            // tabFilterTab without a label.
            if(it.showType == 1)it.name?.apply {
                if(it.tabId == 206){
                    tabStrings.add("直播")
                }else tabStrings.add(this)
            }
        }
        tabFilterTab.addAll(orderedTabs.filterNot { it.showType == 0 })
    }

    /**
     * Gives the position of the first 206 tab in tabFilterTab, or 0 when there is none; both cases
     * return 0 when 206 is already first.
     */
    fun getHotTabIndex(): Int = tabFilterTab.filter { it.tabId == 206 }.firstOrNull()?.let { tabFilterTab.indexOf(it) } ?: 0
}
