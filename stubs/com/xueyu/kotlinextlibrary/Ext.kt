// Stand-in for com.xueyu.kotlinextlibrary (Kotlin extensions for resources and views)
package com.xueyu.kotlinextlibrary

import android.app.Application
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

private val app: Application get() = Utils.getApp()

fun color(id: Int): Int = ContextCompat.getColor(app, id)

fun getDp(value: Int): Int = (value * app.resources.displayMetrics.density + 0.5f).toInt()

val Int.dp: Int
    @JvmName("dpOf") get() = getDp(this)

val deviceWidth: Int get() = app.resources.displayMetrics.widthPixels

fun drawable(id: Int): Drawable? = ContextCompat.getDrawable(app, id)

fun ViewGroup.inflate(layoutId: Int): View = LayoutInflater.from(context).inflate(layoutId, this, false)

fun View.toGone() {
    visibility = View.GONE
}

fun View.toVisible() {
    visibility = View.VISIBLE
}

fun View.widthAndHeight(width: Int, height: Int) {
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(width, height)).apply {
        this.width = width
        this.height = height
    }
}

fun visibleOrGone(visible: Boolean, vararg views: View) {
    views.forEach { it.visibility = if (visible) View.VISIBLE else View.GONE }
}
