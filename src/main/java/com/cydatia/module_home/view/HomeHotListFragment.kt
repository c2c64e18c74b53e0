/*
 * Shows one home tab as a two-column grid of rooms with full-width header rows. It loads the first
 * page lazily and appends pages when the user scrolls to the bottom. All data lives in
 * HomeHotListVM; the fragment only decides when to call getRoomList.
 */
package com.cydatia.module_home.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydatia.module_home.R
import com.yc.baselibrary.ext.bind
import com.yc.baselibrary.view.base.BaseFragment
import com.yc.module_base.model.Room
import com.yc.module_base.utils.RoomManager

open class HomeHotListFragment : BaseFragment<HomeHotListVM>() {
    companion object {
        fun newInstance(tabId: Int) = HomeHotListFragment().withTab(tabId)
    }

    /**
     * List size at the last load-more request; -1 means none since the last refresh.
     */
    private var requestedSize = -1

    override fun getLayoutId() = R.layout.module_home_fragment_hot_list

    override fun initView() {
        val rv = requireView().findViewById<RecyclerView>(R.id.rvRoom)
        rv.bind(HomeHotListAdapterFactory(this)(), GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Room rows take one of the two spans; banners, titles and other rows take both.
                override fun getSpanSize(position: Int) = if (viewModel.list[position] is Room) 1 else 2
            }
        })
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires once per list size: with 20 items the first bottom hit stores 20 and
                // requests; later hits at 20 are skipped until the list grows, and an empty page
                // keeps it at 20.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && requestedSize != viewModel.list.size) {
                    requestedSize = viewModel.list.size
                    loadData(true, false)
                }
            }
        })
    }

    override fun observe() {}

    override fun onLazyLoad() = loadData(true, true)

    override fun loadData(reqNet: Boolean, isRefresh: Boolean) {
        // Clearing the guard lets the bottom of the new list trigger load-more again.
        if (isRefresh) requestedSize = -1
        viewModel.getRoomList(reqNet, isRefresh)
    }

    override fun getRegisterLoading(): ViewGroup = requireView() as ViewGroup

    override fun onRequestReload(view: View) = loadData(true, true)

    fun openRoom(room: Room) = RoomManager.start(requireContext(), room, viewModel.roomList)
}

internal fun <T : HomeHotListFragment> T.withTab(tabId: Int): T = apply {
    arguments = Bundle().apply { putInt(HomeHotListVM.TAB_ID, tabId) }
}
