/*
 * Loads the gift catalogue on an IO coroutine and keeps it in a shared list that readers use
 * directly.
 */
package com.yc.module_base.manager

import android.content.Context
import com.yc.baselibrary.net.BaseResponse
import com.yc.baselibrary.net.HttpClient
import com.yc.baselibrary.net.exception.check
import com.yc.module_base.model.Gift
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.http.GET

interface GiftApi {
    @GET("gift/list")
    suspend fun giftList(): BaseResponse<List<Gift>>
}

object GiftManager {
    val giftList = ArrayList<Gift>()

    fun initGiftList(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            // Any failure, including a response rejected by check, becomes null and leaves the
            // previous list untouched; only a successful load replaces it.
            runCatching { HttpClient.create(GiftApi::class.java).giftList().check().data }.getOrNull()?.let {
                // Clearing first means repeated calls replace the list instead of appending
                // duplicates.
                giftList.clear()
                giftList.addAll(it)
            }
        }
    }
}
