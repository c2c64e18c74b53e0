/*
 * Title bar that reads a centred title and a right-hand label from its XML attributes and exposes
 * a click hook for the right-hand label only, since the title view is not kept.
 */
package com.yc.baselibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.yc.baselibrary.R

class TitleBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val rightText = TextView(context)

    init {
        // Both strings are read before the typed array is recycled; any new attribute must also be
        // read before that call.
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        addView(TextView(context).apply {
            text = a.getString(R.styleable.TitleBar_tb_title)
            textSize = 18f
        }, LayoutParams(-2, -2, Gravity.CENTER))
        rightText.text = a.getString(R.styleable.TitleBar_tb_rightText)
        a.recycle()
        addView(rightText, LayoutParams(-2, -2, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setRightTextOnClickListener(listener: View.OnClickListener) = rightText.setOnClickListener(listener)
}
