/*
 * Shows counts of 10000 or more in w units with one truncated decimal: 12345 gives 1.2w.
 */
package com.yc.baselibrary.utils

object NumString {
    fun convertInt2(num: Long): String = if (num < 10000) num.toString() else "${num / 1000 / 10.0}w"
}
