/*
 * Base for the Robolectric tests: it starts a local backend on the port of the app's base_url
 * before each test and stops it afterwards, clearing the session user, the registration flag and
 * ARouter so tests share no state. The helpers pump the main looper until a condition holds,
 * capture started activities and toasts, and collect the visible texts of a view tree.
 */
package com.cydatia.module_main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.yc.module_base.LiveSession
import com.yc.module_base.utils.AesUtils
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URI

@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: MainApplication get() = RuntimeEnvironment.getApplication() as MainApplication

    @Before
    fun startBackend() {
        // In debug mode ARouter shows a toast containing the path of a route it cannot match,
        // which is what toastFor checks for route paths.
        ARouter.openDebug()
        Backend.start(URI(app.getString(R.string.base_url)).port)
    }

    @After
    fun stopBackend() {
        Backend.stop()
        LiveSession.user = null
        AesUtils.isRegister = false
        // ARouter only allows destroy in debug mode, so debug is opened again before destroy
        // clears its state for the next test.
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    /**
     * Polls the condition for up to 10 seconds, idling the main looper between checks so posted
     * work and LiveData updates run, and sleeping 10 ms so background work can finish; throws
     * IllegalStateException on timeout.
     */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Gives the live room route (outside this app) a stand-in screen, so its intent can be read. */
    fun catchRoute(path: String) = ARouter.getInstance().addRouteGroup {
        // Index 1 is the first path segment after the leading slash, e.g. module_live for
        // /module_live/room_activity, which becomes the route group.
        it[path] = RouteMeta.build(RouteType.ACTIVITY, Activity::class.java, path, path.split('/')[1], null, -1, Int.MIN_VALUE)
    }

    fun nextStarted(): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call consumes one started
        // activity.
        waitUntil { shadowOf(app).nextStartedActivity.also { intent = it } != null }
        return intent!!
    }

    /**
     * Substring match on the latest toast only, so an older toast with the text no longer counts
     * once a newer one appears.
     */
    fun toastFor(text: String) = waitUntil { ShadowToast.getTextOfLatestToast()?.contains(text) == true }

    /**
     * Depth-first in child order; a view that is not visible hides its whole subtree, and views
     * that are neither TextView nor ViewGroup add nothing.
     */
    fun texts(view: View): List<String> = if (view.visibility != View.VISIBLE) emptyList() else when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
