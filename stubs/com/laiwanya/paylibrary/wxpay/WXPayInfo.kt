// Stand-in for com.laiwanya.paylibrary's WeChat Pay order info
package com.laiwanya.paylibrary.wxpay

import com.laiwanya.paylibrary.core.PayInfo

class WXPayInfo : PayInfo() {
    var appId: String? = null
    var prepayId: String? = null
    var partnerId: String? = null
    var nonceStr: String? = null
    var timeStamp: String? = null
    var packageValue: String? = null
    var sign: String? = null
}
