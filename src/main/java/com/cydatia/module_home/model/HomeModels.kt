/*
 * Plain data carried by home API replies and home list rows, compared by value.
 */
package com.cydatia.module_home.model

import com.yc.module_base.model.Room

data class HomeTab(val tabId: Int, val showType: Int?, val name: String?)

data class HomeRecommendRoom(val hotList: List<Room>?, val recommendList: List<Room>?)

data class HomeTitleData(val title: String)

data class LiveState(val roomId: Long?)
