/*
 * Shows the about screen: the app name with the installed version, and three rows that each open
 * the shared web view screen on a fixed page. Each row builds an explicit intent that carries the
 * page address under "h5_url" and the page title under "h5_title", which are the two extras handed
 * to WebViewActivity here.
 */
package com.cydatia.module_me.view.aboutus

import android.content.Intent
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.cydatia.module_me.R
import com.yc.baselibrary.view.base.BaseActivity
import com.yc.baselibrary.view.webview.WebViewActivity
import com.yc.baselibrary.widget.UserPageItemWidget

class AboutUsActivity : BaseActivity<AboutUsVM>() {
    override fun getLayoutId(): Int {
        return R.layout.module_main_activity_about_us
    }

    /**
     * Left empty because this screen needs no setup beyond what initView does.
     */
    override fun ready() {
    }

    override fun initView() {
        // The version comes from the installed package, so the label always matches the running
        // build.
        findViewById<TextView>(R.id.tvAppName).text =
            "趣夜 v${AppUtils.getAppVersionName()}"
        findViewById<UserPageItemWidget>(R.id.user).setOnClickListener {
            val intent = Intent(this@AboutUsActivity, WebViewActivity::class.java)
            intent.putExtra("h5_url", "https://h5.example/user")
            intent.putExtra("h5_title", "用户协议")
            startActivity(intent)
        }
        findViewById<UserPageItemWidget>(R.id.userPrivacy).setOnClickListener {
            val intent = Intent(this@AboutUsActivity, WebViewActivity::class.java)
            intent.putExtra("h5_url", "https://h5.example/conceal")
            intent.putExtra("h5_title", "趣夜用户隐私协议")
            startActivity(intent)
        }
        findViewById<UserPageItemWidget>(R.id.anchorPrivacy).setOnClickListener {
            val intent = Intent(this@AboutUsActivity, WebViewActivity::class.java)
            intent.putExtra("h5_url", "https://h5.example/anchor")
            intent.putExtra("h5_title", "主播协议")
            startActivity(intent)
        }
    }
}
