/*
 * Two TextView subclasses with only the inflation constructor, used as distinct view types in
 * layouts and adding no behaviour.
 */
package com.yc.module_base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class LiveUsePrettyView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)

class MeUserLevelView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
