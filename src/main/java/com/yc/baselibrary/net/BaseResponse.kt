/*
 * Envelope of every API reply; check treats only code 200 as success.
 */
package com.yc.baselibrary.net

class BaseResponse<T>(val code: Int, val message: String?, val data: T?)
