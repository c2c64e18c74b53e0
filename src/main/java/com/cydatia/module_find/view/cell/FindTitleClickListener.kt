/*
 * Routes a title's more click to the item's path; titles without a path ignore clicks.
 */
package com.cydatia.module_find.view.cell

import android.content.Context
import android.view.View
import com.cydatia.module_find.model.TitleItem
import com.yc.module_base.ext.navigationTo

class FindTitleClickListener(private val item: TitleItem, private val context: Context) :
    View.OnClickListener {
    override fun onClick(v: View) {
        item.path?.let { context.navigationTo(it) }
    }
}
