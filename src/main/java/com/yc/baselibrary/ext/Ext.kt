/*
 * Shared helpers: app-wide toasts, Glide image loading with optional size, rounding and thumbnail,
 * and RecyclerView binding.
 */
package com.yc.baselibrary.ext

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.yc.baselibrary.adapter.viewHolder.MutableAdapter
import com.yc.baselibrary.widget.HorizontalRecyclerview

fun toast(text: String?) {
    // Uses the application context, so it can be called without an activity.
    Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show()
}

fun ImageView.loadImage(
    url: String?,
    placeholderId: Drawable? = null,
    width: Int = 0,
    height: Int = 0,
    radius: Int = 0,
    cornersRadius: Int = 0,
    imageThumbWidth: Int = 0,
    imageThumbHeight: Int = 0,
    errorImage: Drawable? = null
) {
    var request = Glide.with(this).load(url).placeholder(placeholderId).error(errorImage)
    if (width > 0) request = request.override(width, height)
    // The larger radius is used: radius 8 with cornersRadius 12 gives 12 px corners after a center
    // crop.
    val corners = maxOf(radius, cornersRadius)
    if (corners > 0) request = request.transform(CenterCrop(), RoundedCorners(corners))
    if (imageThumbWidth > 0) {
        // The thumbnail loads the same url at a smaller size and shows until the full image is
        // ready.
        request = request.thumbnail(Glide.with(this).load(url).override(imageThumbWidth, imageThumbHeight))
    }
    request.into(this)
}

fun RecyclerView.bind(adapter: MutableAdapter, layoutManager: RecyclerView.LayoutManager) {
    this.layoutManager = layoutManager
    this.adapter = adapter
}

fun <T> HorizontalRecyclerview.bind(adapter: MutableAdapter, layoutManager: RecyclerView.LayoutManager) =
    (this as RecyclerView).bind(adapter, layoutManager)
