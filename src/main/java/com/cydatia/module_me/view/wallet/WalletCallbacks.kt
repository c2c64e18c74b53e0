/*
 * Callbacks the wallet screen hands to routing and the pay library.
 */
package com.cydatia.module_me.view.wallet

import android.content.Intent
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.laiwanya.paylibrary.core.PayCallback
import com.yc.baselibrary.ext.toast

val WalletRechargeIntentAction: (Intent) -> Unit = {}

object WalletOnBackPressedCallback : NavigationCallback {
    override fun onFound(postcard: Postcard?) {}

    /**
     * Only a missing route is reported; found, arrival and interrupt stay silent.
     */
    override fun onLost(postcard: Postcard?) {
        toast("页面暂不可用")
    }

    override fun onArrival(postcard: Postcard?) {}

    override fun onInterrupt(postcard: Postcard?) {}
}

class WalletPaySdkCallback(private val activity: WalletActivity) : PayCallback {
    /**
     * Reloads the wallet so the balance and recharge list reflect the payment.
     */
    override fun onSuccess() {
        toast("支付成功")
        activity.viewModel.loadData()
    }

    override fun onFailed(message: String?) {
        // Falls back to a fixed text when the library gives no message.
        toast(message ?: "支付未完成")
    }
}
