/*
 * Plain data types for users, rooms, banners, games, gifts and profile menu entries; most fields
 * are nullable with null defaults, so any of them may be absent.
 */
package com.yc.module_base.model

import java.io.Serializable

data class User(val starModel: Int? = null)

/**
 * type is the number compared against User.starModel; isAnchor treats VOICE and LIVE as anchors.
 */
enum class StarModel(val type: Int) { NONE(0), VOICE(1), LIVE(2) }

/**
 * Serializable so a list of rooms can travel in an intent extra, as RoomManager does.
 */
data class Room(
    val roomId: Long? = null,
    val roomPic: String? = null,
    val roomTitle: String? = null,
    val themeName: String? = null,
    val themeTitle: String? = null,
    val hotNum: Long? = null,
    val unionName: String? = null,
    val isAuth: Boolean? = null,
    val roomModel: Int? = null
) : Serializable

data class AuthState(val state: Int? = null, val realAuth: Boolean? = null)

data class Banner(val pic: String? = null, val title: String? = null)

/**
 * Each Wrap type holds a whole list as one item, so a mixed adapter list can show that list as a
 * single cell.
 */
data class BannerWrap(val bannerList: List<Banner>)

data class HotRoomWrap(val hotRoomList: List<Room>)

data class PopularityRoomWrap(val list: List<Room>)

data class Game(val name: String? = null, val icon: String? = null)

data class GameWrap(val gameList: List<Game>)

data class Gift(val id: Long? = null, val name: String? = null)

enum class MePageType { MePageRealName, MePageService, MePageSetting, FRIEND_LIST, MePageH5 }

/**
 * isShowArrow defaults to true, so an entry shows its arrow unless it sets false.
 */
data class H5Menu(
    val name: String? = null,
    val icon: String? = null,
    val type: MePageType? = null,
    val isShowArrow: Boolean = true,
    val url: String? = null
)
