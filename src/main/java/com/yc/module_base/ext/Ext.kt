/*
 * Helpers over the session user and ARouter navigation.
 */
package com.yc.module_base.ext

import android.content.Context
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.yc.module_base.LiveSession
import com.yc.module_base.model.StarModel

/**
 * True only when starModel equals the VOICE or LIVE type; a null user or null starModel gives
 * false.
 */
fun isAnchor(): Boolean = LiveSession.user?.starModel.let { it == StarModel.VOICE.type || it == StarModel.LIVE.type }

/**
 * With the default null callback, route results are not reported back to the caller.
 */
fun Context.navigationTo(path: String, navigationCallback: NavigationCallback? = null) {
    ARouter.getInstance().build(path).navigation(this, navigationCallback)
}

fun inject(target: Any) {
    ARouter.getInstance().inject(target)
}
