package com.cydatia.module_main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URI

@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: MainApplication get() = RuntimeEnvironment.getApplication() as MainApplication

    @Before
    fun startBackend() = Backend.start(URI(app.getString(R.string.base_url)).port)

    @After
    fun stopBackend() {
        Backend.stop()
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
