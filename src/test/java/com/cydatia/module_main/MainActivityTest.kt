/*
 * Launch test for MainActivity against the local backend. It waits for the hot list's rooms,
 * checks the three tab labels and that the pager starts on the first tab, reloads home through
 * loadData and checks the tab ids, then taps the third tab label and expects the pager to move to
 * it.
 */
package com.cydatia.module_main

import androidx.viewpager.widget.ViewPager
import com.cydatia.module_home.view.HomeFragment
import com.cydatia.module_home.view.HomeHotListFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ext.getCurrentFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class MainActivityTest : AppTest() {
    @Test
    fun launcherShowsHomeTabsAndRooms() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.fragments.single() as HomeFragment
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        waitUntil { (pager.getCurrentFragment() as? HomeHotListFragment)?.viewModel?.roomList?.isNotEmpty() == true }
        val tabs = texts(activity.findViewById<MagicIndicator>(R.id.magicIndicator))
        println("tabs: $tabs")
        println("page ${pager.currentItem}: ${texts(pager.getCurrentFragment()!!.requireView())}")
        assertEquals(listOf("直播", "热门", "新人"), tabs)
        assertEquals(0, pager.currentItem)
        var fetched = 0
        home.viewModel.isFetch.observeForever { fetched++ }
        home.loadData(true, true)
        // As in HomeTest, a count of 2 includes any value delivered on observe, so this waits for
        // one reload.
        waitUntil { fetched == 2 }
        assertEquals(listOf("直播", "热门", "新人"), home.viewModel.tabStrings)
        // Tab ids follow tab order; 101 is the hot tab's id that HomeTest expects its list page to
        // receive.
        assertEquals(listOf(206, 101, 300), home.viewModel.tabFilterTab.map { it.tabId })
        // Flag 1 is FIND_VIEWS_WITH_TEXT, which matches text as a case-insensitive substring;
        // single then requires the label to match exactly one view.
        val tab = ArrayList<android.view.View>().also { activity.window.decorView.findViewsWithText(it, "新人", 1) }
        tab.single().performClick()
        assertEquals(2, pager.currentItem)
    }
}
