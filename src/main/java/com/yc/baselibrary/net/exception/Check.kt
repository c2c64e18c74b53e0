/*
 * Turns a non-200 reply into an ApiException carrying its code and message.
 */
package com.yc.baselibrary.net.exception

import com.yc.baselibrary.net.BaseResponse

class ApiException(val code: Int, message: String?) : RuntimeException(message)

fun <T> BaseResponse<T>.check(): BaseResponse<T> {
    if (code != 200) throw ApiException(code, message)
    return this
}
