/*
 * Reuses the hot-list screen unchanged; withTab keeps the subclass type while setting the tab id
 * argument.
 */
package com.cydatia.module_home.view.new_

import com.cydatia.module_home.view.HomeHotListFragment
import com.cydatia.module_home.view.withTab

class HomeNewAnchorListFragment : HomeHotListFragment() {
    companion object {
        fun newInstance(tabId: Int) = HomeNewAnchorListFragment().withTab(tabId)
    }
}
