/*
 * Lists the user's recharge records. The activity binds a one-type adapter to the view model's
 * list, and ready asks the view model to fetch; the result replaces that list and so redraws it.
 */
package com.cydatia.module_me.view.rechargerecord

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydatia.module_me.R
import com.cydatia.module_me.model.RechargeRecord
import com.cydatia.module_me.view.wallet.WalletRepository
import com.cydatia.module_me.view.wallet.WalletTextVH
import com.yc.baselibrary.adapter.observable.ObservableAdapterList
import com.yc.baselibrary.adapter.viewHolder.MutableAdapter
import com.yc.baselibrary.ext.bind
import com.yc.baselibrary.net.HttpClient
import com.yc.baselibrary.net.exception.check
import com.yc.baselibrary.view.base.BaseActivity
import com.yc.baselibrary.view.base.BaseVm

class RechargeRecordVm(app: Application, map: Map<String, Any>, savedStateHandle: SavedStateHandle) :
    BaseVm(app, map, savedStateHandle) {
    val list = ObservableAdapterList<Any>()

    fun loadData() {
        // check throws on any code other than 200 before data is read; null data clears the list
        // through setNewData.
        requestMix({ HttpClient.create(WalletRepository::class.java).records().check().data }) {
            list.setNewData(it)
        }
    }
}

class RechargeRecordActivity : BaseActivity<RechargeRecordVm>() {
    override fun getLayoutId(): Int {
        return R.layout.module_me_activity_recharge_record
    }

    override fun initView() {
        // BaseActivity creates the view model and sets the layout before initView, so
        // viewModel.list and the RecyclerView both exist here.
        findViewById<RecyclerView>(R.id.recyclerView).bind(
            MutableAdapter(viewModel.list).addVhDelegate(RechargeRecord::class.java) { parent ->
                WalletTextVH<RechargeRecord>(parent) {
                    "${it.orderNo}  ${it.coin}金币  ${if (it.status == 0) "未支付" else "已支付"}"
                }
            },
            LinearLayoutManager(this)
        )
    }

    override fun ready() {
        viewModel.loadData()
    }
}
