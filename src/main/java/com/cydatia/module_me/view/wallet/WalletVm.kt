/*
 * Holds the wallet screen state. loadData fills the balance and recharge options, order creates a
 * pay order, and each raises its own LiveData flag for the activity to act on; the flags are
 * mutable only inside this class.
 */
package com.cydatia.module_me.view.wallet

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.cydatia.module_me.model.PayOrder
import com.cydatia.module_me.model.PayType
import com.cydatia.module_me.model.Recharge
import com.yc.baselibrary.adapter.observable.ObservableAdapterList
import com.yc.baselibrary.net.HttpClient
import com.yc.baselibrary.net.exception.check
import com.yc.baselibrary.view.base.BaseVm

class WalletVm(app: Application, map: Map<String, Any>, savedStateHandle: SavedStateHandle) :
    BaseVm(app, map, savedStateHandle) {
    private val repository = HttpClient.create(WalletRepository::class.java)
    private val fetch = MutableLiveData<Boolean>()
    private val orderSuccess = MutableLiveData<Boolean>()
    val list = ObservableAdapterList<Any>()
    var coin: Long? = null
    var payType: Int? = null
    /**
     * Only one of the two is updated per order; payType tells which slot holds the latest result.
     */
    var aliPayResult: PayOrder? = null
    var weChatPayResult: PayOrder? = null

    fun isFetch(): LiveData<Boolean> = fetch

    fun isOrderSuccess(): LiveData<Boolean> = orderSuccess

    fun loadData() {
        requestMix({ repository.info().check().data }) {
            coin = it?.coin
            list.setNewData(it?.rechargeList)
            fetch.value = true
        }
    }

    fun order(recharge: Recharge, payType: Int) {
        requestMix({ repository.order(recharge.id, payType).check().data }) {
            // payType and the result are stored before orderSuccess fires, so an observer reads
            // the new values; any code other than ALI_PAY's goes into weChatPayResult.
            this.payType = payType
            if (payType == PayType.ALI_PAY.type) aliPayResult = it else weChatPayResult = it
            orderSuccess.value = true
        }
    }
}
