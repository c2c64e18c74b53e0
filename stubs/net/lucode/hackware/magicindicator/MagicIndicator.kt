// Stand-in for MagicIndicator's MagicIndicator and ViewPagerHelper (tab strip container bound to a ViewPager)
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var navigator: CommonNavigator? = null
        set(value) {
            field = value
            removeAllViews()
            value?.let {
                addView(it)
                it.refresh()
            }
        }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }
}

object ViewPagerHelper {
    fun bind(indicator: MagicIndicator, viewPager: ViewPager) {
        indicator.onPageSelected(viewPager.currentItem)
        // Only page selection is forwarded here. The library's bind also passes scroll offsets and
        // scroll-state changes to the indicator.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = indicator.onPageSelected(position)
        })
    }
}
