/*
 * Retrofit service interfaces for the home screen and shared anchor calls; each method is a
 * suspend call returning the BaseResponse envelope. The init functions build implementations from
 * HttpClient, so HttpClient.init must have run first.
 */
package com.cydatia.module_home.view

import com.cydatia.module_home.model.HomeRecommendRoom
import com.cydatia.module_home.model.HomeTab
import com.cydatia.module_home.model.LiveState
import com.yc.baselibrary.net.BaseResponse
import com.yc.baselibrary.net.HttpClient
import com.yc.module_base.model.AuthState
import com.yc.module_base.model.Banner
import com.yc.module_base.model.Room
import retrofit2.http.GET
import retrofit2.http.Query

interface HomeRepository {
    @GET("home/tabs")
    suspend fun getHomeTab(): BaseResponse<List<HomeTab>>

    @GET("home/rooms")
    suspend fun getRoomList(@Query("tabId") tabId: Int, @Query("page") page: Int): BaseResponse<List<Room>>

    @GET("home/recommend")
    suspend fun getRecommendRoom(@Query("tabId") tabId: Int): BaseResponse<HomeRecommendRoom>

    @GET("home/banners")
    suspend fun getBanners(): BaseResponse<List<Banner>>
}

interface CommonRepository {
    @GET("anchor/status")
    suspend fun getAnchorStatus(): BaseResponse<AuthState>

    @GET("live/check")
    suspend fun checkLiveState(): BaseResponse<LiveState>

    @GET("room/pkg")
    suspend fun getPkgRoom(): BaseResponse<Long>
}

/**
 * Each call builds a new proxy, so callers keep the instance.
 */
fun homeRepositoryInit(): HomeRepository = HttpClient.create(HomeRepository::class.java)

fun commonRepositoryInit(): CommonRepository = HttpClient.create(CommonRepository::class.java)
