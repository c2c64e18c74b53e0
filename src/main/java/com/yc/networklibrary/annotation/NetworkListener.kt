/*
 * Marks a method NetworkManager calls on connectivity change; AUTO receives every change,
 * otherwise the type must equal NONE, WIFI, CMWAP or CMNET, and runtime retention lets reflection
 * see it.
 */
package com.yc.networklibrary.annotation

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NetworkListener(val type: String = "AUTO")
