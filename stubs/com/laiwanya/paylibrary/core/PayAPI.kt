// Stand-in for com.laiwanya.paylibrary (Alipay/WeChat Pay SDK wrapper): no billing, answers unpaid
package com.laiwanya.paylibrary.core

import android.app.Activity
import android.os.Handler
import android.os.Looper

enum class PAY_TYPE { ALIPAY, WXPAY }

open class PayInfo

interface PayCallback {
    fun onSuccess()
    fun onFailed(message: String?)
}

class PayAPI private constructor() {
    fun pay(payInfo: PayInfo?, callback: PayCallback) {
        Handler(Looper.getMainLooper()).post {
            if (answerPaid) callback.onSuccess() else callback.onFailed("未支付")
        }
    }

    companion object {
        var answerPaid = false

        fun get(activity: Activity, payType: PAY_TYPE?) = PayAPI()
    }
}
