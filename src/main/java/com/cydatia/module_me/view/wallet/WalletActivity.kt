/*
 * Wallet screen, opened by route, that lists wallet content through an adapter, shows the coin
 * balance and starts payments. On ready the view model loads data. When its fetch flag fires, the
 * balance text is refreshed. When an order succeeds, the view model's payType picks Alipay or
 * WeChat. The WeChat path copies the view model's result into an SDK request. The Alipay path
 * either hands the pay URL to the SDK or, for the H5 channel, opens it in an external viewer.
 * fromType, injected from the route extras in getData, decides whether leaving also routes to the
 * live room.
 */
package com.cydatia.module_me.view.wallet

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.laiwanya.paylibrary.alipay.AliPayInfo
import com.laiwanya.paylibrary.core.PAY_TYPE
import com.laiwanya.paylibrary.core.PayAPI
import com.laiwanya.paylibrary.core.PayInfo
import com.laiwanya.paylibrary.wxpay.WXPayInfo
import com.cydatia.module_me.R
import com.cydatia.module_me.model.PayType
import com.cydatia.module_me.view.rechargerecord.RechargeRecordActivity
import com.yc.baselibrary.adapter.viewHolder.MutableAdapter
import com.yc.baselibrary.ext.bind
import com.yc.baselibrary.view.base.BaseActivity
import com.yc.baselibrary.widget.TitleBar
import com.yc.module_base.ext.inject
import com.yc.module_base.ext.navigationTo
import com.yc.module_me.model.PayChannel

@Route(path = "/module_me/wallet_activity")
class WalletActivity : BaseActivity<WalletVm>() {
    /**
     * Filled by route injection in getData. Only the value 1 changes back navigation.
     */
    @Autowired(name = "from_type")
    @JvmField
    var fromType = 0

    override fun getData(intent: Intent?) {
        inject(this)
    }

    /**
     * Lazy, so the adapter is built on its first use in initView, once the activity exists.
     */
    private val adapter: MutableAdapter by lazy(WalletAdapterInitializer(this))

    override fun getLayoutId(): Int {
        return R.layout.module_me_activity_wallet
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.recyclerView).bind(adapter,
            LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        findViewById<TitleBar>(R.id.titleBar).setRightTextOnClickListener {
            val intent = Intent(this@WalletActivity, RechargeRecordActivity::class.java)
            WalletRechargeIntentAction(intent)
            startActivity(intent)
        }
    }

    override fun ready() {
        viewModel.loadData()
    }

    override fun onBackPressed() {
        // The default back handling runs first. For fromType 1, the room route is then opened with
        // a slide-in-from-bottom transition and this screen is finished.
        super.onBackPressed()
        if (fromType == 1) {
            navigationTo(
                "/module_live/room_activity",
                navigationCallback = WalletOnBackPressedCallback
            )
            overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.no_anim)
            finish()
        }
    }

    override fun observe() {
        viewModel.isFetch().observe(this, Observer {
            // A null coin sets the text to null, which clears the balance label.
            findViewById<TextView>(R.id.tvMoney).text = viewModel.coin?.toString()
        })
        viewModel.isOrderSuccess().observe(this, Observer {
            // A pay type that matches neither channel starts no payment.
            when (viewModel.payType) {
                PayType.ALI_PAY.type -> {
                    alipay()
                }
                PayType.WECHAT_PAY.type -> {
                    wechat()
                }
            }
        })
    }

    fun paySdk(payInfo: PayInfo?,
               payType: PAY_TYPE?) {
        PayAPI.get(this, payType).pay(payInfo, WalletPaySdkCallback(this))
    }

    fun wechat() {
        viewModel.weChatPayResult?.run {
            paySdk(WXPayInfo().apply {
                appId = this@run.appId
                prepayId = this@run.prepayId
                partnerId = this@run.partnerId
                nonceStr = this@run.nonceStr
                timeStamp = this@run.timestamp
                // Fixed package value that the WeChat pay SDK expects in every request.
                packageValue = "Sign=WXPay"
                sign = this@run.sign
            }, PAY_TYPE.WXPAY)
        }
    }

    fun alipay() {
        viewModel.aliPayResult?.run {
            // A null payType or any channel other than H5 goes through the Alipay SDK with payUrl
            // as its parameter string. Only the H5 channel opens the URL with ACTION_VIEW.
            if (payType == null || payType != PayChannel.H5.type) {
                paySdk(AliPayInfo().apply {
                    payParam = payUrl
                }, PAY_TYPE.ALIPAY)
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(payUrl)
                startActivity(intent)
            }
        }
    }
}
