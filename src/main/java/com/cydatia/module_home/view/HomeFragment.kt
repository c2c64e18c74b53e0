/*
 * Hosts the home screen: a MagicIndicator tab strip bound to a ViewPager whose pages are chosen by
 * tab id from the view model, plus buttons that open other screens by route or start a live room.
 * Tabs are requested through loadData → viewModel.getHomeTab. When isFetch fires, the indicator
 * titles and pager adapter are refreshed and the pager jumps to the hot tab index. A network
 * change sets isRefresh, so the next isFetch also reloads the visible page. Going live runs
 * isCanLiveSuccess → checkPermissions → gotoLive, asking for permissions first if any is missing,
 * and NetworkManager registration in initView is paired with unregistration in onDestroy.
 */
package com.cydatia.module_home.view

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.cydatia.module_home.R
import com.cydatia.module_home.view.live.HomeLiveAnchorListFragment
import com.cydatia.module_home.view.new_.HomeNewAnchorListFragment
import com.xueyu.kotlinextlibrary.color
import com.xueyu.kotlinextlibrary.getDp
import com.xueyu.kotlinextlibrary.toGone
import com.xueyu.kotlinextlibrary.toVisible
import com.yc.baselibrary.event.LiveBusEvent
import com.yc.baselibrary.ext.toast
import com.yc.baselibrary.view.base.BaseFragment
import com.yc.module_base.LiveSession
import com.yc.module_base.ext.isAnchor
import com.yc.module_base.ext.navigationTo
import com.yc.module_base.manager.GiftManager
import com.yc.module_base.model.Room
import com.yc.module_base.model.StarModel
import com.yc.module_base.utils.AesUtils
import com.yc.module_base.utils.RoomManager
import com.yc.networklibrary.annotation.NetworkListener
import com.yc.networklibrary.manager.NetworkManager

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.adapter.TabNormalNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.ext.getCurrentFragment

@Route(path = "/module_home/home_fragment")
class HomeFragment : BaseFragment<HomeViewModel>() {
    private val PERMISSION_REQ = 1

    /**
     * Set by netorkListen just before it reloads tabs; the isFetch observer clears it and reloads
     * the visible page, so one network change causes one page reload.
     */
    var isRefresh = false
    private val PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Stops at the first permission not granted, so the result is true only when every entry of
     * PERMISSIONS is granted.
     */
    private fun permissionArrayGranted(): Boolean {
        PERMISSIONS.forEach {
            if (!permissionGranted(it))
                return false
        }
        return true
    }

    private fun permissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
                requireContext(),
                permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    //校验权限以及开启直播
    fun checkPermissions() {
        // gotoLive runs straight away only when all three permissions are already granted;
        // otherwise the request goes through the host activity with PERMISSION_REQ, and gotoLive
        // is not called from here after the user answers.
        if (permissionArrayGranted()) {
            gotoLive()
        } else {
            ActivityCompat.requestPermissions(requireActivity(), PERMISSIONS, PERMISSION_REQ);
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.module_home_fragment_home
    }

    //直播
    fun gotoLive() {
        // The Room is built from viewModel.roomId alone.
        RoomManager.start(requireContext(), Room(roomId = viewModel.roomId), true)
    }

    fun gotoRoomNew(roomId: Long) {
        // Takes the last room in roomList whose non-null roomId equals the argument; if none
        // matches, null is passed along with the whole list.
        RoomManager.start(requireContext(), viewModel.roomList.lastOrNull {
            it.roomId != null && it.roomId == roomId
        }, viewModel.roomList)
    }

    private fun initIndicator() {
        val magicIndicator = requireView().findViewById<MagicIndicator>(R.id.magicIndicator)
        val commonNavigator = CommonNavigator(requireContext())
        // With adjust mode off, tabs keep their own width instead of sharing the strip's width
        // evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = indicatorAdapter
        commonNavigator.leftPadding = getDp(16)
        commonNavigator.rightPadding = getDp(16)
        magicIndicator.navigator = commonNavigator
    }

    private fun initViewPager() {
        // The adapter's count reads viewModel.tabStrings, so the pager has no pages until tabs
        // have been fetched; bind keeps the indicator in step with page scrolling and selection.
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = Adapter()
        ViewPagerHelper.bind(
                requireView().findViewById<MagicIndicator>(R.id.magicIndicator),
                requireView().findViewById<ViewPager>(R.id.viewPager)
        )
    }


    override fun initView() {
        NetworkManager.getDefault().registerObserver(this)
        // Only anchors get the new-users button and its click handler; for everyone else it is
        // hidden.
        if (isAnchor()) {
            requireView().findViewById<ImageView>(R.id.ivUsers).toVisible()
            requireView().findViewById<ImageView>(R.id.ivUsers).setOnClickListener {
                requireContext().navigationTo("/module_home/new_users_activity")
            }
        } else {
            requireView().findViewById<ImageView>(R.id.ivUsers).toGone()
        }
        initIndicator()
        initViewPager()
        //搜索
        requireView().findViewById<ImageView>(R.id.ivSearch).setOnClickListener {
            requireContext().navigationTo("/module_home/search_activity")
        }
        //排行榜
        requireView().findViewById<ImageView>(R.id.ivRank).setOnClickListener {
            requireContext().navigationTo("/module_home/rank_activity")
        }
        //足迹
        requireView().findViewById<ImageView>(R.id.ivFootprint).setOnClickListener {
            requireContext().navigationTo("/module_home/footprint_activity")
        }

        //创建工具枪
        requireView().findViewById<ImageView>(R.id.ivCrateOpen).setOnClickListener {
            // The open button and the create panel toggle each other: opening shows clCreateView
            // and hides ivCrateOpen, and closing does the reverse.
            requireView().findViewById<ConstraintLayout>(R.id.clCreateView).toVisible()
            requireView().findViewById<ImageView>(R.id.ivCrateOpen).toGone()
        }
        requireView().findViewById<ImageView>(R.id.ivCreateClose).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.clCreateView).toGone()
            requireView().findViewById<ImageView>(R.id.ivCrateOpen).toVisible()
        }

        //语音
        requireView().findViewById<LinearLayout>(R.id.llVoice).setOnClickListener {
            if (LiveSession.user?.starModel != StarModel.LIVE.type) {
                viewModel.getAuthState()
            } else {
                toast("非语音主播身份")
            }
        }
        //视频
        requireView().findViewById<LinearLayout>(R.id.llVideo).setOnClickListener {
            if (LiveSession.user?.starModel != StarModel.LIVE.type) {
                toast("非视频主播身份")
            } else {
                viewModel.checkLiveState()
            }
        }

        //发现
        requireView().findViewById<LinearLayout>(R.id.ll_find).setOnClickListener {
            requireContext().navigationTo("/module_home/search_activity")
        }

        // AesUtils.isRegister is used as a one-shot flag: it is cleared before fetching, so the
        // room list is requested only on the first initView after the flag was set.
        if (AesUtils.isRegister) {
            AesUtils.isRegister = false
            viewModel.getRoomList(false, false)
        }
    }

    /**
     * The first lazy load always requests tabs from the network.
     */
    override fun onLazyLoad() {
        loadData(true, true)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Only reqNet is passed on; the isRefresh parameter is ignored here and hides the field of the
     * same name.
     */
    override fun loadData(reqNet: Boolean, isRefresh: Boolean) {
        viewModel.getHomeTab(reqNet)
    }


    /**
     * Opts in to LiveBus delivery; onReceiveLiveEvent below is empty, so received events have no
     * effect.
     */
    override fun isSupportLiveBus(): Boolean =
            true

    override fun onReceiveLiveEvent(liveBusEvent: LiveBusEvent) {

    }

    override fun getRegisterLoading(): ViewGroup = requireView().findViewById<ConstraintLayout>(R.id.main)

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed while the others
     * stay started.
     */
    inner class Adapter : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            // The count comes from tabStrings but getItem indexes tabFilterTab, so both lists must
            // have the same length and order.
            return viewModel.tabStrings.size
        }

        override fun getItem(position: Int): Fragment {
            // Tab id 101 gives the hot list, 206 the live-anchor list and any other id the
            // new-anchor list, each given its tab id; for tab ids [101, 300] the pages are
            // HomeHotListFragment then HomeNewAnchorListFragment.
            return when (viewModel.tabFilterTab[position].tabId) {
                101 -> {
                    HomeHotListFragment.newInstance(viewModel.tabFilterTab[position].tabId)
                }
                206 -> {
                    HomeLiveAnchorListFragment.newInstance(viewModel.tabFilterTab[position].tabId)
                }
                else -> {
                    HomeNewAnchorListFragment.newInstance(viewModel.tabFilterTab[position].tabId)
                }
            }
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the pager remove and re-add every page whenever
            // notifyDataSetChanged is called in observe.
            return POSITION_NONE
        }
    }

    /**
     * The selected tab and the indicator share the primary colour; selecting a tab switches pages
     * without smooth scrolling.
     */
    private fun createIndicatorAdapter(tabs: List<String>): TabNormalNavigatorAdapter {
        return TabNormalNavigatorAdapter.Builder(tabs)
                .selectColor(color(R.color.colorYeHuaGuPrimary))
                .normalColor(color(R.color.colorGray))
                .marginLeftAndRight(10)
                .indicatorColor(color(R.color.colorYeHuaGuPrimary))
                .indicatorWidth(22)
                .bold(true)
                .selectTextSize(18)
                .textSize(16)
                .boldNormal(true)
                .TabSelectListener {
                    requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(it, false)
                }
                .build()
    }

    /**
     * Built on first use in initIndicator from the titles present then; later title changes reach
     * it through setData in observe.
     */
    private val indicatorAdapter by lazy { createIndicatorAdapter(viewModel.tabStrings) }

    fun refreshCurFragment() {
        // The visible page is reloaded only when currentItem is inside the tab list and the page
        // is a BaseFragment; any other page is skipped by the safe cast.
        if (requireView().findViewById<ViewPager>(R.id.viewPager).currentItem < viewModel.tabStrings.size)
            (requireView().findViewById<ViewPager>(R.id.viewPager).getCurrentFragment() as? BaseFragment<*>)?.loadData(true,true)
    }

    override fun observe() {
        // Each fetch pushes the new titles to the indicator, refreshes the pager, selects the hot
        // tab index and, if a network change asked for it, reloads the visible page once.
        viewModel.isFetch.observe(this, Observer {
            indicatorAdapter.setData(viewModel.tabStrings)

            requireView().findViewById<ViewPager>(R.id.viewPager).adapter?.notifyDataSetChanged()
            requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = viewModel.getHotTabIndex()

            if (isRefresh) {
                isRefresh = false
                refreshCurFragment()

            }

        })
        viewModel.isStateSuccess.observe(this, StateSuccessObserver(this))
        viewModel.isCanLiveSuccess.observe(this, Observer {
            checkPermissions()
        })
        viewModel.isNoRealAuthSuccess.observe(this, NoRealAuthSuccessObserver(this))
        viewModel.isGetPkgRoom.observe(this, Observer {
            gotoRoomNew(it)
        })
    }

    @NetworkListener(type = "AUTO")
    fun netorkListen(type: String?) {
        // WIFI, CMNET, CMWAP and AUTO all reload the gift list and the tabs, with isRefresh set so
        // the visible page reloads after isFetch; NONE only shows a toast, and null or any other
        // value does nothing.
        when (type) {
            "WIFI",
            "CMNET",
            "CMWAP",
            "AUTO" -> {
                GiftManager.initGiftList(requireContext())
                isRefresh = true
                loadData(true, true)
            }
            "NONE" -> {
                toast("请确认网络状态")
            }
            else -> {
            }
        }
    }

    override fun onRequestReload(view: View) {
        loadData(true, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkManager.getDefault().unRegisterObserver(this);
    }
}
