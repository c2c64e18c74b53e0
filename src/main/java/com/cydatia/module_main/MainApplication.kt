/*
 * Sets up routing, the HTTP client and network monitoring once per process, before any activity
 * can create a repository.
 */
package com.cydatia.module_main

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.yc.baselibrary.net.HttpClient
import com.yc.networklibrary.manager.NetworkManager

class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
        HttpClient.init(this)
        NetworkManager.getDefault().init(this)
    }
}
