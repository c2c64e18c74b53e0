/*
 * Reuses the hot-list screen unchanged; withTab keeps the subclass type while setting the tab id
 * argument.
 */
package com.cydatia.module_home.view.live

import com.cydatia.module_home.view.HomeHotListFragment
import com.cydatia.module_home.view.withTab

class HomeLiveAnchorListFragment : HomeHotListFragment() {
    companion object {
        fun newInstance(tabId: Int) = HomeLiveAnchorListFragment().withTab(tabId)
    }
}
