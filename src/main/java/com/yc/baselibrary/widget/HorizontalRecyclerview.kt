/*
 * RecyclerView subclass with the two-argument constructor layout inflation needs; it adds no
 * behaviour.
 */
package com.yc.baselibrary.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class HorizontalRecyclerview(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
