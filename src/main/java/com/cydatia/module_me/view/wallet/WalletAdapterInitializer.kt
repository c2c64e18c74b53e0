/*
 * Builds the wallet adapter: each recharge row shows coin and price, and a tap opens a pay-method
 * dialog whose choice places an order.
 */
package com.cydatia.module_me.view.wallet

import android.app.AlertDialog
import com.cydatia.module_me.model.PayType
import com.cydatia.module_me.model.Recharge
import com.yc.baselibrary.adapter.viewHolder.MutableAdapter

class WalletAdapterInitializer(private val activity: WalletActivity) : () -> MutableAdapter {
    override fun invoke(): MutableAdapter =
        MutableAdapter(activity.viewModel.list).addVhDelegate(Recharge::class.java) { parent ->
            WalletTextVH<Recharge>(parent) { "${it.coin}金币  ¥${it.money}" }.apply {
                // item is read at tap time, so it is the recharge last bound to this recycled
                // holder; dialog index 0 maps to ALI_PAY code 1, index 1 to WECHAT_PAY code 2.
                itemView.setOnClickListener {
                    AlertDialog.Builder(activity)
                        .setItems(arrayOf("支付宝", "微信")) { _, which ->
                            activity.viewModel.order(item, PayType.values()[which].type)
                        }
                        .show()
                }
            }
        }
}
