// Stand-in for com.laiwanya.paylibrary's Alipay order info
package com.laiwanya.paylibrary.alipay

import com.laiwanya.paylibrary.core.PayInfo

class AliPayInfo : PayInfo() {
    var payParam: String? = null
}
