/*
 * Click listeners for the me page. Fixed routes share RouteClickListener and use the clicked
 * view's context, while the service and menu listeners open WebViewActivity. MePageClickListener
 * passes the menu item's url and name under the h5_url and h5_title extras.
 */
package com.cydatia.module_me.view.cell

import android.content.Intent
import android.view.View
import com.yc.baselibrary.view.webview.WebViewActivity
import com.yc.module_base.ext.navigationTo
import com.yc.module_base.model.H5Menu

open class RouteClickListener(private val path: String) : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.navigationTo(path)
    }
}

/**
 * Singletons, since the path is their only state.
 */
object RealNameClickListener : RouteClickListener("/module_me/real_name_activity")

object SettingClickListener : RouteClickListener("/module_me/setting_activity")

object FriendClickListener : RouteClickListener("/module_me/friend_list_activity")

object ServiceClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.startActivity(
            Intent(v.context, WebViewActivity::class.java).also(ContactServiceIntent)
        )
    }
}

class MePageClickListener(private val vh: MePageVH, private val item: H5Menu) :
    View.OnClickListener {
    override fun onClick(v: View) {
        vh.context.startActivity(
            Intent(vh.context, WebViewActivity::class.java)
                .putExtra("h5_url", item.url)
                .putExtra("h5_title", item.name)
        )
    }
}
