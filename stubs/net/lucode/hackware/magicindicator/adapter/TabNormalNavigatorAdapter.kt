// Stand-in for MagicIndicator's TabNormalNavigatorAdapter (styled tab titles with an underline indicator)
package net.lucode.hackware.magicindicator.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class TabNormalNavigatorAdapter private constructor(private var tabs: List<String>) {
    private var selectColor = Color.BLACK
    private var normalColor = Color.GRAY
    private var margin = 0
    private var indicatorColor = Color.BLACK
    private var indicatorWidth = 0
    private var bold = false
    private var selectTextSize = 16
    private var textSize = 16
    private var boldNormal = false
    private var listener: ((Int) -> Unit)? = null
    var navigator: CommonNavigator? = null
    val count get() = tabs.size

    fun setData(tabs: List<String>) {
        this.tabs = ArrayList(tabs)
        navigator?.refresh()
    }

    fun getTitleView(context: Context, index: Int) = TextView(context).apply {
        val density = context.resources.displayMetrics.density
        text = tabs[index]
        gravity = Gravity.CENTER
        setPadding((margin * density).toInt(), 0, (margin * density).toInt(), 0)
        setCompoundDrawables(null, null, null, GradientDrawable().apply {
            setBounds(0, 0, (indicatorWidth * density).toInt(), (3 * density).toInt())
        })
        setOnClickListener {
            navigator?.onPageSelected(index)
            listener?.invoke(index)
        }
    }

    fun style(view: TextView, selected: Boolean) {
        view.setTextColor(if (selected) selectColor else normalColor)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, (if (selected) selectTextSize else textSize).toFloat())
        view.typeface = if (if (selected) bold else boldNormal) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        (view.compoundDrawables[3] as GradientDrawable).setColor(if (selected) indicatorColor else Color.TRANSPARENT)
    }

    class Builder(tabs: List<String>) {
        private val adapter = TabNormalNavigatorAdapter(ArrayList(tabs))

        fun selectColor(color: Int) = apply { adapter.selectColor = color }
        fun normalColor(color: Int) = apply { adapter.normalColor = color }
        fun marginLeftAndRight(margin: Int) = apply { adapter.margin = margin }
        fun indicatorColor(color: Int) = apply { adapter.indicatorColor = color }
        fun indicatorWidth(width: Int) = apply { adapter.indicatorWidth = width }
        fun bold(bold: Boolean) = apply { adapter.bold = bold }
        fun selectTextSize(size: Int) = apply { adapter.selectTextSize = size }
        fun textSize(size: Int) = apply { adapter.textSize = size }
        fun boldNormal(bold: Boolean) = apply { adapter.boldNormal = bold }
        fun TabSelectListener(listener: (Int) -> Unit) = apply { adapter.listener = listener }
        fun build() = adapter
    }
}
