/*
 * Robolectric tests for the home screen, driven through MainActivity against the local backend
 * that AppTest starts. launch sets the session user first, because anchor-only controls read it
 * during setup, registers the live room route so its intent can be captured, and waits for the
 * home tabs to load. The tests cover tab paging and opening a room, the hot list's sections and
 * paging, room cell texts, top bar routes, the create panel, anchor checks for voice and video
 * live, opening a room after registration, network changes and retrying a failed load.
 */
package com.cydatia.module_home

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cydatia.module_home.model.HomeTitleData
import com.cydatia.module_home.view.HomeFragment
import com.cydatia.module_home.view.HomeHotListFragment
import com.cydatia.module_home.view.HomeHotListVM
import com.cydatia.module_home.view.cell.HomeRoomVH
import com.cydatia.module_home.view.cell.HotRoomVH
import com.cydatia.module_home.view.cell.PopularityRoomItemVH
import com.cydatia.module_home.view.getAuthStateCallback
import com.cydatia.module_home.view.live.HomeLiveAnchorListFragment
import com.cydatia.module_home.view.new_.HomeNewAnchorListFragment
import com.cydatia.module_main.AppTest
import com.cydatia.module_main.MainActivity
import com.yc.baselibrary.adapter.observable.ObservableAdapterList
import com.yc.baselibrary.adapter.viewHolder.MutableAdapter
import com.yc.baselibrary.net.BaseResponse
import com.yc.module_base.LiveSession
import com.yc.module_base.manager.GiftManager
import com.yc.module_base.model.AuthState
import com.yc.module_base.model.BannerWrap
import com.yc.module_base.model.HotRoomWrap
import com.yc.module_base.model.PopularityRoomWrap
import com.yc.module_base.model.Room
import com.yc.module_base.model.StarModel
import com.yc.module_base.model.User
import com.yc.module_base.utils.AesUtils
import backend.Backend
import net.lucode.hackware.magicindicator.ext.getCurrentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.net.URI

class HomeTest : AppTest() {
    /**
     * Route RoomManager opens; catching it makes the started intent available with room_id,
     * room_list and is_anchor for assertions.
     */
    private val room = "/module_live/room_activity"
    private lateinit var activity: MainActivity
    /**
     * Read anew on each access because launch replaces activity; single fails unless exactly one
     * fragment is attached.
     */
    private val home get() = activity.supportFragmentManager.fragments.single() as HomeFragment

    /**
     * user defaults to null, which gives a session that is not an anchor.
     */
    private fun launch(user: User? = null) {
        LiveSession.user = user
        catchRoute(room)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting for tabStrings means the tab request has returned before a test touches the
        // pager or the top bar.
        waitUntil { home.viewModel.tabStrings.isNotEmpty() }
    }

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * Checks which fragment each tab position holds, that the hot list pages on scroll and that
     * tapping a room opens the room route with the whole room list.
     */
    @Test
    fun pagesByTabListTheirRoomsPageOnAndOpenARoom() {
        launch()
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        val adapter = pager.adapter as FragmentPagerAdapter
        // Positions map to fragments: 0 live anchors, 1 hot list, 2 new anchors; position 1 is
        // checked by exact class.
        assertTrue(adapter.getItem(0) is HomeLiveAnchorListFragment)
        assertEquals(HomeHotListFragment::class.java, adapter.getItem(1).javaClass)
        assertTrue(adapter.getItem(2) is HomeNewAnchorListFragment)
        pager.currentItem = 1
        // More than 10 items means the first page has arrived with its section items around the
        // room items.
        waitUntil { (pager.getCurrentFragment() as HomeHotListFragment).viewModel.list.size > 10 }
        val page = pager.getCurrentFragment() as HomeHotListFragment
        // 101 is the hot tab's id, the second entry of tabFilterTab that MainActivityTest checks,
        // handed to the page through its arguments.
        assertEquals(101, page.viewModel.tabId)
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvRoom)
        // Scrolling far past the end triggers the next-page request; page becomes 2 once that page
        // has been appended.
        list.scrollBy(0, 100_000)
        waitUntil { page.viewModel.page == 2 }
        // roomList keeps first-page and second-page rooms together, ending with the second page's
        // 1011 and 1012.
        assertEquals(listOf(1011L, 1012L), page.viewModel.roomList.takeLast(2).map { it.roomId })
        // list mixes section items with rooms, so the first room's adapter position is looked up
        // rather than assumed.
        val firstRoom = page.viewModel.list.indexOfFirst { it is Room }
        list.scrollToPosition(firstRoom)
        // The view holder exists only after the scroll has been laid out.
        waitUntil { list.findViewHolderForAdapterPosition(firstRoom) != null }
        list.findViewHolderForAdapterPosition(firstRoom)!!.itemView.performClick()
        val intent = nextStarted()
        // The tapped room is 1001, and the full roomList goes along so the room screen can move
        // through the same rooms.
        assertEquals(1001L, intent.getLongExtra("room_id", 0))
        assertEquals(page.viewModel.roomList, intent.getSerializableExtra("room_list"))
    }

    /**
     * Drives HomeHotListVM directly to check the first page's section order, that the next page
     * appends and that a refresh resets to page 1.
     */
    @Test
    fun hotListFirstPageHasItsSectionsAndNextPagesAppend() {
        // Built with TAB_ID 101 in the argument map and a fresh SavedStateHandle, bypassing
        // createVm.
        val vm = HomeHotListVM(app, mapOf(HomeHotListVM.TAB_ID to 101), SavedStateHandle())
        // (true, true) loads the first page as a refresh; (true, false) below loads the next page.
        vm.getRoomList(true, true)
        waitUntil { vm.list.isNotEmpty() }
        // A refreshed first page starts with popularity rooms, banners, the first title, the hot
        // rooms and the second title, ahead of the room items.
        assertEquals(
            listOf(PopularityRoomWrap::class, BannerWrap::class, HomeTitleData::class, HotRoomWrap::class, HomeTitleData::class),
            vm.list.take(5).map { it::class })
        assertEquals(listOf("热门房间", "全部房间"), vm.list.filterIsInstance<HomeTitleData>().map { it.title })
        // Only top-level Room items are counted, not the rooms inside the wrap items.
        assertEquals(10, vm.list.count { it is Room })
        assertEquals(2, vm.bannerList.size)
        vm.getRoomList(true, false)
        waitUntil { vm.page == 2 }
        // The next page adds 2 rooms, taking the count from 10 to 12.
        assertEquals(12, vm.list.count { it is Room })
        // A next-page load followed at once by a refresh must settle on page 1 with the refresh's
        // 10 rooms, so the paging result must not end up after the refreshed page.
        vm.getRoomList(true, false)
        vm.getRoomList(true, true)
        waitUntil { vm.page == 1 && vm.list.count { it is Room } == 10 }
        // roomList ends at 15 while list holds 10 room items, so the two collections are counted
        // differently.
        assertEquals(15, vm.roomList.size)
    }

    /**
     * Binds each room view holder directly and checks the texts it shows, the hidden views and
     * which room a tap reports.
     */
    @Test
    fun roomCellsShowTheRoom() {
        val parent = FrameLayout(app)
        val adapter = MutableAdapter(ObservableAdapterList())
        var tapped: Room? = null
        // plain has a union name and no theme; themed has a theme and a zero hot count.
        val plain = Room(roomId = 1, roomTitle = "深夜电台", hotNum = 12345, unionName = "星光公会")
        val themed = Room(roomId = 2, roomTitle = "健身", themeName = "运动", hotNum = 0)
        // Sets drop order and duplicates, so the checks only need each text to appear.
        fun texts(vh: RecyclerView.ViewHolder) = texts(vh.itemView).filter { it.isNotEmpty() }.toSet()
        fun shown(vh: RecyclerView.ViewHolder, id: Int) = vh.itemView.findViewById<TextView>(id).visibility == View.VISIBLE

        val roomVH = HomeRoomVH(parent) { r, _ -> tapped = r }
        // The same holder is bound again below with themed, so the second bind must replace every
        // text from the first.
        roomVH.setViewData(app, plain, 0, 0, null, adapter, HashMap(), adapter.list)
        // 12345 shows as 1.2w; with no themeName the default label shows where a theme name would.
        assertEquals(setOf("深夜电台", "直播", "1.2w", "星光公会"), texts(roomVH))
        roomVH.setViewData(app, themed, 1, 0, null, adapter, HashMap(), adapter.list)
        // hotNum 0 shows as a bare 0, and with no unionName the union view is hidden.
        assertEquals(setOf("健身", "运动", "0"), texts(roomVH))
        assertFalse(shown(roomVH, R.id.tvFamilyName))
        roomVH.itemView.performClick()
        assertEquals(themed, tapped)

        val hotVH = HotRoomVH(parent) { r, _ -> tapped = r }
        // One cell shows up to two rooms; with two, the second slot's hot text tvSecondHot is
        // still expected to be hidden.
        hotVH.setViewData(app, HotRoomWrap(listOf(plain, themed)), 0, 0, null, adapter, HashMap(), adapter.list)
        assertFalse(shown(hotVH, R.id.tvSecondHot))
        assertTrue(texts(hotVH).containsAll(listOf("深夜电台", "直播", "1.2w", "健身", "运动")))
        hotVH.itemView.findViewById<View>(R.id.clSecond).performClick()
        assertEquals(themed, tapped)
        // With a single room the second slot clSecond is GONE.
        hotVH.setViewData(app, HotRoomWrap(listOf(themed)), 0, 0, null, adapter, HashMap(), adapter.list)
        assertEquals(View.GONE, hotVH.itemView.findViewById<View>(R.id.clSecond).visibility)

        val popularVH = PopularityRoomItemVH(parent) { r, _ -> tapped = r }
        // The popularity cell follows the same text rules as HomeRoomVH for the themed room.
        popularVH.setViewData(app, themed, 0, 0, null, adapter, HashMap(), adapter.list)
        assertEquals(setOf("健身", "运动", "0"), texts(popularVH))
    }

    /**
     * Checks that each top bar control opens its route and that the new users button shows only
     * for an anchor.
     */
    @Test
    fun topBarOpensEachRouteAndNewUsersOnlyForAnchors() {
        launch()
        // Without an anchor user the new users button is GONE.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ivUsers).visibility)
        // ll_find opens the same search route as ivSearch.
        mapOf(R.id.ivSearch to "search_activity", R.id.ivRank to "rank_activity",
            R.id.ivFootprint to "footprint_activity", R.id.ll_find to "search_activity").forEach { (id, route) ->
            click(id)
            toastFor("/module_home/$route")
        }
        // Relaunching builds a new activity for a voice anchor, on which the new users button is
        // visible.
        launch(User(starModel = StarModel.VOICE.type))
        click(R.id.ivUsers)
        toastFor("/module_home/new_users_activity")
    }

    /**
     * Opening shows the panel and hides the open button; closing reverses both.
     */
    @Test
    fun createPanelOpensAndCloses() {
        launch()
        click(R.id.ivCrateOpen)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.clCreateView).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ivCrateOpen).visibility)
        click(R.id.ivCreateClose)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.clCreateView).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ivCrateOpen).visibility)
    }

    /**
     * Checks that a voice anchor opens their own room as host, that each auth state leads to its
     * own result and that a video anchor is refused.
     */
    @Test
    fun voiceLiveChecksTheAnchorStateThenOpensTheUsersRoom() {
        // Permissions are granted before launch, so the voice tap goes straight to the room.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        launch(User(starModel = StarModel.VOICE.type))
        click(R.id.llVoice)
        // The started room intent carries room 8001 with is_anchor true.
        val intent = nextStarted()
        assertEquals(8001L, intent.getLongExtra("room_id", 0))
        assertTrue(intent.getBooleanExtra("is_anchor", false))
        // Each AuthState is expected to end in a different toast: a fixed message for state 1, the
        // apply-anchor route for state 0 with realAuth true, the real-name route when realAuth is
        // false.
        getAuthStateCallback(home.viewModel)(BaseResponse(200, null, AuthState(1, true)))
        toastFor("主播申请审核中")
        getAuthStateCallback(home.viewModel)(BaseResponse(200, null, AuthState(0, true)))
        toastFor("/module_home/apply_anchor_activity")
        getAuthStateCallback(home.viewModel)(BaseResponse(200, null, AuthState(2, false)))
        toastFor("/module_me/real_name_activity")
        // A LIVE anchor tapping voice gets a refusal toast instead of a room.
        LiveSession.user = User(starModel = StarModel.LIVE.type)
        click(R.id.llVoice)
        toastFor("非语音主播身份")
    }

    /**
     * Checks that video live asks for permissions first, opens the user's room once they are
     * granted and refuses a user who is not a video anchor.
     */
    @Test
    fun videoLiveAsksPermissionsThenOpensTheUsersRoom() {
        launch(User(starModel = StarModel.LIVE.type))
        click(R.id.llVideo)
        // Without granted permissions the tap requests them, CAMERA among them.
        waitUntil { shadowOf(activity).lastRequestedPermission != null }
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.CAMERA))
        // Clearing started activities makes nextStarted read the intent from the second tap.
        shadowOf(app).clearNextStartedActivities()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(R.id.llVideo)
        assertEquals(8001L, nextStarted().getLongExtra("room_id", 0))
        // A null user is not a video anchor, so the tap only produces a toast.
        LiveSession.user = null
        click(R.id.llVideo)
        toastFor("非视频主播身份")
    }

    /**
     * Checks that a set registration flag makes the home screen open a room with the room list and
     * then clear the flag.
     */
    @Test
    fun afterRegistrationTheServersRoomOpensWithTheRoomList() {
        // Set before launch because the home screen reads it while starting; AppTest resets it
        // after each test as well.
        AesUtils.isRegister = true
        launch()
        val intent = nextStarted()
        assertEquals(1003L, intent.getLongExtra("room_id", 0))
        assertEquals(10, (intent.getSerializableExtra("room_list") as List<*>).size)
        assertFalse(AesUtils.isRegister)
    }

    /**
     * Checks that losing the network warns and that regaining it reloads the home data and the
     * gift list.
     */
    @Test
    fun networkChangesReloadOrWarn() {
        launch()
        var fetched = 0
        // If isFetch already holds a value, observeForever delivers it at once, so a count of 2
        // means one further emission.
        home.viewModel.isFetch.observeForever { fetched++ }
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // No active network makes NetworkManager report NONE, which home answers with a warning
        // toast.
        connectivity.setActiveNetworkInfo(null)
        app.sendBroadcast(android.content.Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        toastFor("请确认网络状态")
        // A connected Wi-Fi network reports WIFI, which must reload home data and the gift list,
        // expected to hold 3 gifts.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        app.sendBroadcast(android.content.Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitUntil { fetched == 2 && GiftManager.giftList.size == 3 }
        assertEquals(listOf("直播", "热门", "新人"), home.viewModel.tabStrings)
    }

    /**
     * Checks that a failed first load shows the error overlay and that tapping it reloads once the
     * backend is back.
     */
    @Test
    fun aFailedLoadShowsTheErrorAndItsRetryReloads() {
        // Stopping the backend before launch makes the first load fail, so the overlay is expected
        // as the last child of R.id.main.
        Backend.stop()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = activity.findViewById<android.view.ViewGroup>(R.id.main)
        waitUntil { texts(main).any { it.endsWith("点击重试") } }
        // Restarting on the base_url port lets the retry reach the backend again.
        Backend.start(URI(app.getString(R.string.base_url)).port)
        // The overlay's tap removes it and calls onRequestReload.
        main.getChildAt(main.childCount - 1).performClick()
        waitUntil { home.viewModel.tabStrings.size == 3 }
        // After the reload the error text must be gone from the container.
        assertFalse(texts(main).any { it.endsWith("点击重试") })
    }
}
