/*
 * Delivers connectivity changes to registered objects by reflection. init registers one receiver
 * for the connectivity action; each broadcast is reduced to a type string, then every public
 * method of every observer that carries NetworkListener with a matching type is invoked with that
 * string. Observers are held until unRegisterObserver is called, and nothing is delivered before
 * init has run.
 */
package com.yc.networklibrary.manager

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.yc.networklibrary.annotation.NetworkListener

class NetworkManager {
    /**
     * A linked set keeps registration order for delivery and ignores duplicate registrations.
     */
    private val observers = LinkedHashSet<Any>()

    companion object {
        private val default = NetworkManager()

        fun getDefault() = default
    }

    @Suppress("DEPRECATION")
    fun init(app: Application) {
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val info = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                // No network or a disconnected one is NONE before the type is checked; e.g. a
                // connected mobile network whose extra info contains "wap" is CMWAP, without it
                // CMNET.
                val type = when {
                    info == null || !info.isConnected -> "NONE"
                    info.type == ConnectivityManager.TYPE_WIFI -> "WIFI"
                    info.extraInfo?.contains("wap") == true -> "CMWAP"
                    else -> "CMNET"
                }
                // Iterating a copy lets an observer register or unregister from inside its
                // callback without breaking the loop.
                observers.toList().forEach { observer ->
                    observer.javaClass.methods.forEach {
                        val listener = it.getAnnotation(NetworkListener::class.java)
                        if (listener != null && (listener.type == "AUTO" || listener.type == type)) it.invoke(observer, type)
                    }
                }
            }
        }, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    fun registerObserver(obj: Any) {
        observers.add(obj)
    }

    fun unRegisterObserver(obj: Any) {
        observers.remove(obj)
    }
}
