/*
 * Robolectric test that puts each find-page cell type into one observable adapter list and checks
 * the texts each cell shows. It also checks that tapping a room cell reports that room to the
 * callback and that a title cell's more control is hidden without a route and opens the route when
 * one is given.
 */
package com.cydatia.module_find

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydatia.module_find.model.TitleItem
import com.cydatia.module_find.view.cell.FindBannerListVH
import com.cydatia.module_find.view.cell.FindGameListVH
import com.cydatia.module_find.view.cell.FindRoomVH
import com.cydatia.module_find.view.cell.FindTitleVH
import com.cydatia.module_main.AppTest
import com.yc.baselibrary.adapter.observable.ObservableAdapterList
import com.yc.baselibrary.adapter.viewHolder.MutableAdapter
import com.yc.module_base.model.Banner
import com.yc.module_base.model.BannerWrap
import com.yc.module_base.model.Game
import com.yc.module_base.model.GameWrap
import com.yc.module_base.model.Room
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class FindTest : AppTest() {
    @Test
    fun cellsShowTheirItemsInAMutableAdapterList() {
        var tapped: Room? = null
        val list = ObservableAdapterList<Any>()
        // Each addVhDelegate maps an item class to its view holder, so the five items set below
        // become five cells in the same order.
        val adapter = MutableAdapter(list)
            .addVhDelegate(BannerWrap::class.java) { FindBannerListVH(it) }
            .addVhDelegate(GameWrap::class.java) { FindGameListVH(it) }
            .addVhDelegate(Room::class.java) { FindRoomVH(it) { room, _ -> tapped = room } }
            .addVhDelegate(TitleItem::class.java) { FindTitleVH(it) }
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val recycler = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // A 10,000 px tall container lets all five cells lay out at once, so childCount can reach
        // 5.
        activity.setContentView(recycler, FrameLayout.LayoutParams(-1, 10_000))
        recycler.adapter = adapter
        list.setNewData(listOf(
            BannerWrap(listOf(Banner(title = "新人福利"), Banner(title = "充值返利"))),
            GameWrap(listOf(Game(name = "狼人杀"))),
            Room(roomId = 7, roomTitle = "深夜电台", hotNum = 25800),
            TitleItem("推荐", true, "/module_find/game_activity"),
            TitleItem("热门", false, null)))
        waitUntil { recycler.childCount == 5 }
        // Empty strings are dropped so blank labels do not change the expected lists; texts
        // already skips views that are not visible.
        val cells = (0 until 5).map { texts(recycler.getChildAt(it)).filter(String::isNotEmpty) }
        // The room cell shows hotNum 25800 as 2.5w, so the value is divided by 10,000 and cut, not
        // rounded, to one decimal; the more label is removed so title cells compare on their title
        // alone.
        assertEquals(listOf(listOf("新人福利", "充值返利"), listOf("狼人杀"), listOf("直播", "2.5w", "深夜电台"), listOf("推荐"), listOf("热门")),
            cells.map { it.filter { text -> text != "更多" } })
        recycler.getChildAt(2).performClick()
        assertEquals(7L, tapped?.roomId)
        assertEquals(View.GONE, recycler.getChildAt(4).findViewById<View>(R.id.llMore).visibility)
        // Only the title with a route has a visible more control, and tapping it is expected to
        // produce a toast containing that route path.
        recycler.getChildAt(3).findViewById<View>(R.id.llMore).performClick()
        toastFor("/module_find/game_activity")
    }
}
