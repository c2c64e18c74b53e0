/*
 * Compound view that inflates an icon-and-text layout into itself and fills both from its XML
 * attributes.
 */
package com.cydatia.module_me.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cydatia.module_me.R
import com.cydatia.module_me.databinding.ModuleMeLayoutTewLineImageItemNewBinding

class TwoLineImageNewView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        val binding =
            ModuleMeLayoutTewLineImageItemNewBinding.inflate(LayoutInflater.from(context), this, true)
        val a = context.obtainStyledAttributes(attrs, R.styleable.TwoLineImageNewView)
        // An attribute left out of the XML yields null, leaving that image or text empty.
        binding.ivIcon.setImageDrawable(a.getDrawable(R.styleable.TwoLineImageNewView_tlinv_icon))
        binding.tvText.text = a.getString(R.styleable.TwoLineImageNewView_tlinv_text)
        // The TypedArray has to be recycled once read.
        a.recycle()
    }
}
