/*
 * Wallet API models: balance with recharge options, a created pay order, and past recharge records
 * whose status 0 shows as unpaid.
 */
package com.cydatia.module_me.model

class Wallet(val coin: Long?, val rechargeList: List<Recharge>?)

class Recharge(val id: Long, val coin: Long, val money: Long)

class PayOrder(
    val orderNo: String?,
    val payType: Int?,
    val payUrl: String?,
    val appId: String?,
    val prepayId: String?,
    val partnerId: String?,
    val nonceStr: String?,
    val timestamp: String?,
    val sign: String?
)

class RechargeRecord(val orderNo: String?, val coin: Long, val status: Int)
