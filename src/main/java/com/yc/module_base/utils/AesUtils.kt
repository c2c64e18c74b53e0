/*
 * One process-wide flag; the registration test expects launching the home screen to clear it.
 */
package com.yc.module_base.utils

object AesUtils {
    var isRegister = false
}
