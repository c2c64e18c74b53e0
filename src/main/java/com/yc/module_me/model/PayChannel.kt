/*
 * Payment channel carrying its numeric type code, 1 for SDK and 2 for H5.
 */
package com.yc.module_me.model

enum class PayChannel(val type: Int) {
    SDK(1), H5(2)
}
