/*
 * Builds paired request and result lambdas that the home view models hand to their network helper.
 * Request lambdas run as suspend blocks on one lazily created repository; result lambdas rewrite
 * the view model's lists and raise LiveData flags, which the two observer classes turn into
 * navigation or toasts. The auth callback must store applyState before raising isStateSuccess,
 * because StateSuccessObserver reads it.
 */
package com.cydatia.module_home.view

import androidx.lifecycle.Observer
import com.cydatia.module_home.model.HomeRecommendRoom
import com.cydatia.module_home.model.HomeTab
import com.cydatia.module_home.model.LiveState
import com.yc.baselibrary.ext.toast
import com.yc.baselibrary.net.BaseResponse
import com.yc.module_base.ext.navigationTo
import com.yc.module_base.model.AuthState
import com.yc.module_base.model.Banner
import com.yc.module_base.model.Room

/**
 * Created on first use, after the application has initialised HttpClient.
 */
private val repository by lazy { homeRepositoryInit() }

fun getHomeTabCallback(vm: HomeViewModel, isNormal: Boolean): (BaseResponse<List<HomeTab>>) -> Unit = {
    vm.homeTabList.clear()
    vm.tabStrings.clear()
    vm.tabFilterTab.clear()
    vm.homeTabList.addAll(it.data.orEmpty())
    vm.getTabString()
    vm.isFetch.value = isNormal
}

fun getRoomListRequest(vm: HomeViewModel, page: Int, isRefresh: Boolean): suspend () -> BaseResponse<List<Room>> =
    { repository.getRoomList(101, page) }

fun getRoomListResult(vm: HomeViewModel, isRefresh: Boolean, isNormal: Boolean): (BaseResponse<List<Room>>) -> Unit = {
    vm.roomList.clear()
    vm.roomList.addAll(it.data.orEmpty())
    vm.getPkgRoom()
}

/**
 * On refresh the rooms, recommend and banner calls run one after another in the same block, so the
 * result gets all three; on load-more only rooms are fetched and the other two are null.
 */
fun getRoomListRequest(vm: HomeHotListVM, page: Int, isRefresh: Boolean): suspend () -> Triple<HomeRecommendRoom?, List<Banner>?, List<Room>> = {
    val rooms = repository.getRoomList(vm.tabId, page).data.orEmpty()
    if (isRefresh) Triple(repository.getRecommendRoom(vm.tabId).data, repository.getBanners().data, rooms)
    else Triple(null, null, rooms)
}

/**
 * vm.page is stored only on refresh or when rooms came back, so an empty page leaves it unchanged
 * and the same page is asked for next time.
 */
fun getRoomListResult(vm: HomeHotListVM, isRefresh: Boolean, isNormal: Boolean, page: Int): (Triple<HomeRecommendRoom?, List<Banner>?, List<Room>>) -> Unit = { (recommend, banners, rooms) ->
    if (isRefresh) {
        vm.roomList.clear()
        vm.bannerList.clear()
        vm.bannerList.addAll(banners.orEmpty())
        vm.list.setNewData(vm.resetFirstData(recommend ?: HomeRecommendRoom(null, null), rooms))
    } else {
        vm.roomList.addAll(rooms)
        vm.list.addAll(vm.resetData(rooms))
    }
    if (isRefresh || rooms.isNotEmpty()) vm.page = page
}

/**
 * A missing or false realAuth goes to real-name verification; only a verified user's state is
 * stored and acted on.
 */
fun getAuthStateCallback(vm: HomeViewModel): (BaseResponse<AuthState>) -> Unit = {
    if (it.data?.realAuth != true) {
        vm.isNoRealAuthSuccess.value = true
    } else {
        vm.applyState = it.data
        vm.isStateSuccess.value = true
    }
}

/**
 * A missing room id is stored as 0.
 */
fun checkLiveStateCallback(vm: HomeViewModel): (BaseResponse<LiveState>) -> Unit = {
    vm.roomId = it.data?.roomId ?: 0L
    vm.isCanLiveSuccess.value = true
}

/**
 * A null id leaves isGetPkgRoom untouched, so observers are not woken.
 */
fun getPkgRoomCallback(vm: HomeViewModel): (BaseResponse<Long>) -> Unit = {
    it.data?.let { id -> vm.isGetPkgRoom.value = id }
}

class StateSuccessObserver(private val fragment: HomeFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        // State 0 opens the anchor application, 1 and 3 show a toast, 2 asks the view model to
        // check live state; any other value does nothing.
        when (fragment.viewModel.applyState?.state) {
            0 -> fragment.requireContext().navigationTo("/module_home/apply_anchor_activity")
            1 -> toast("主播申请审核中")
            2 -> fragment.viewModel.checkLiveState()
            3 -> toast("主播申请未通过")
        }
    }
}

class NoRealAuthSuccessObserver(private val fragment: HomeFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        toast("请先完成实名认证")
        fragment.requireContext().navigationTo("/module_me/real_name_activity")
    }
}
