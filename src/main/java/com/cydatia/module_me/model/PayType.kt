/*
 * Pay methods with their payType codes; declaration order matches the wallet pay dialog.
 */
package com.cydatia.module_me.model

enum class PayType(val type: Int) {
    ALI_PAY(1), WECHAT_PAY(2)
}
