// Stand-in for MagicIndicator's CommonNavigator (horizontally scrolling strip of tab titles)
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import net.lucode.hackware.magicindicator.adapter.TabNormalNavigatorAdapter

/**
 * Titles sit straight in this scroll view with no indicator layer. The library's CommonNavigator,
 * by contrast, is a FrameLayout holding a title container and a separate indicator container.
 */
class CommonNavigator(context: Context) : HorizontalScrollView(context) {
    var isAdjustMode = false
    var leftPadding = 0
    var rightPadding = 0
    var adapter: TabNormalNavigatorAdapter? = null
        set(value) {
            field = value
            value?.navigator = this
            refresh()
        }
    private val strip = LinearLayout(context)
    private var current = 0

    init {
        isHorizontalScrollBarEnabled = false
        addView(strip)
    }

    fun refresh() {
        isFillViewport = isAdjustMode
        strip.setPadding(leftPadding, 0, rightPadding, 0)
        strip.removeAllViews()
        val a = adapter ?: return
        for (i in 0 until a.count) {
            strip.addView(a.getTitleView(context, i),
                LinearLayout.LayoutParams(if (isAdjustMode) 0 else WRAP_CONTENT, MATCH_PARENT, if (isAdjustMode) 1f else 0f))
        }
        onPageSelected(current)
    }

    fun onPageSelected(position: Int) {
        current = position
        for (i in 0 until strip.childCount) adapter?.style(strip.getChildAt(i) as TextView, i == position)
        strip.getChildAt(position)?.let { smoothScrollTo(it.left + (it.width - width) / 2, 0) }
    }
}
