/*
 * Vertical, centred pair of texts: a count that starts at "0" and below it a label from the
 * tlnv_label attribute.
 */
package com.yc.baselibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.yc.baselibrary.R

class TwoLineNewView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Added first so it sits above the label; no reference to it is kept, so it is reachable
        // only as child 0.
        addView(TextView(context).apply {
            text = "0"
            textSize = 16f
        })
        val a = context.obtainStyledAttributes(attrs, R.styleable.TwoLineNewView)
        addView(TextView(context).apply { text = a.getString(R.styleable.TwoLineNewView_tlnv_label) })
        a.recycle()
    }
}
