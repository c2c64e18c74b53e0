/*
 * Row with a title from the upi_title attribute and a trailing arrow image, centred vertically.
 */
package com.yc.baselibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yc.baselibrary.R

class UserPageItemWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        gravity = Gravity.CENTER_VERTICAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.UserPageItemWidget)
        // Width 0 with weight 1 gives the title all space the arrow leaves, which pushes the arrow
        // to the end.
        addView(TextView(context).apply { text = a.getString(R.styleable.UserPageItemWidget_upi_title) }, LayoutParams(0, -2, 1f))
        a.recycle()
        addView(ImageView(context).apply { setImageResource(R.drawable.base_arrow) })
    }
}
