/*
 * Row built entirely in code: a fixed-size left icon, a text that fills the remaining width, a
 * badge image and an arrow, in that order. Nothing comes from XML attributes, so callers fill the
 * text and icon through the setters after inflation and hide the badge or toggle the arrow as
 * needed. Both right-hand images are visible by default.
 */
package com.yc.baselibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yc.baselibrary.R
import com.yc.baselibrary.ext.loadImage

class UserPageItemWidgetNew(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val leftImage = ImageView(context)
    private val content = TextView(context)
    private val rightTextImage = ImageView(context)
    private val rightImage = ImageView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        // 24dp converted to pixels and truncated by toInt, e.g. 72 px at density 3.0; used for
        // both icon width and height.
        val size = (24 * resources.displayMetrics.density).toInt()
        addView(leftImage, size, size)
        addView(content, LayoutParams(0, -2, 1f))
        rightTextImage.setImageResource(R.drawable.base_badge)
        addView(rightTextImage)
        rightImage.setImageResource(R.drawable.base_arrow)
        addView(rightImage)
    }

    fun setContent(text: String) {
        content.text = text
    }

    fun setLeftImageResource(id: Int) = leftImage.setImageResource(id)

    /**
     * Loads the icon from a URL through loadImage, as an alternative to setLeftImageResource.
     */
    fun setLeftImage(url: String) = leftImage.loadImage(url)

    fun setRightTextImageGone() {
        rightTextImage.visibility = GONE
    }

    /**
     * The arrow starts visible, so this only has an effect after setRightImageGone.
     */
    fun setRightImageVis() {
        rightImage.visibility = VISIBLE
    }

    fun setRightImageGone() {
        rightImage.visibility = GONE
    }
}
