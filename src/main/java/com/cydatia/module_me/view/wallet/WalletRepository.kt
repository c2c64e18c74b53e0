/*
 * Retrofit service for wallet info, creating a pay order and listing recharge records.
 */
package com.cydatia.module_me.view.wallet

import com.cydatia.module_me.model.PayOrder
import com.cydatia.module_me.model.RechargeRecord
import com.cydatia.module_me.model.Wallet
import com.yc.baselibrary.net.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface WalletRepository {
    @GET("wallet/info")
    suspend fun info(): BaseResponse<Wallet>

    /**
     * Sent as a form body with the recharge id and the PayType code.
     */
    @FormUrlEncoded
    @POST("wallet/order")
    suspend fun order(
        @Field("rechargeId") rechargeId: Long,
        @Field("payType") payType: Int
    ): BaseResponse<PayOrder>

    @GET("wallet/records")
    suspend fun records(): BaseResponse<List<RechargeRecord>>
}
