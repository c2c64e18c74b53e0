/*
 * Opens the live room route through ARouter with the room id plus either an anchor flag or the
 * list of rooms.
 */
package com.yc.module_base.utils

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.yc.module_base.model.Room

object RoomManager {
    fun start(context: Context, room: Room?, isAnchor: Boolean) {
        build(room).withBoolean("is_anchor", isAnchor).navigation(context)
    }

    fun start(context: Context, room: Room?, roomList: List<Room>) {
        // Copied into an ArrayList because withSerializable needs a Serializable value and the
        // List type is not declared as one.
        build(room).withSerializable("room_list", ArrayList(roomList)).navigation(context)
    }

    /**
     * A null room or a null roomId sends 0 as room_id.
     */
    private fun build(room: Room?) =
        ARouter.getInstance().build("/module_live/room_activity").withLong("room_id", room?.roomId ?: 0L)
}
