/*
 * Robolectric tests of the me module's about page, me-page rows, wallet order and record flows,
 * and a few view bindings. Each test builds a real activity or adapter, clicks views, and checks
 * the next started intent, the toasts or the displayed texts. opensPage is the shared check that a
 * click reached a web page with the right URL and title. The wallet test drives the backend and
 * pay stubs through their shared statics. It always resets answerPaid afterwards, but it leaves
 * aliPayChannel changed.
 */
package com.cydatia.module_me

import android.app.AlertDialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
import com.cydatia.module_main.AppTest
import com.laiwanya.paylibrary.core.PayAPI
import com.cydatia.module_main.databinding.ModuleMainActivityLoginHomeBinding
import com.cydatia.module_me.databinding.ModuleMeLayoutTewLineImageItemNewBinding
import com.cydatia.module_me.databinding.ModuleMeLayoutUserInfoBinding
import com.cydatia.module_me.databinding.ModuleMePageCellBinding
import com.cydatia.module_me.view.aboutus.AboutUsActivity
import com.cydatia.module_me.view.cell.MePageVH
import com.cydatia.module_me.view.rechargerecord.RechargeRecordActivity
import com.cydatia.module_me.view.wallet.WalletActivity
import com.yc.baselibrary.adapter.observable.ObservableAdapterList
import com.yc.baselibrary.adapter.viewHolder.MutableAdapter
import com.yc.baselibrary.view.webview.WebViewActivity
import com.yc.module_base.model.H5Menu
import com.yc.module_base.model.MePageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class MeTest : AppTest() {
    /**
     * Checks in two steps. First the intent must target WebViewActivity and carry the URL under
     * h5_url. Then that intent is used to build the activity, so the shown title and the WebView's
     * load can be checked too. The title only has to end a displayed text, so any prefix passes.
     */
    private fun opensPage(intent: Intent, url: String, title: String) {
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
        assertEquals(url, intent.getStringExtra("h5_url"))
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertTrue(texts(page.window.decorView).any { it.endsWith(title) })
        // Robolectric's WebView shadow records the URL passed to loadUrl without fetching it, so
        // this proves which page was asked for.
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.baseWebView)).lastLoadedUrl)
    }

    @Test
    fun aboutUsShowsTheVersionAndOpensEachAgreement() {
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // Only the " v1.0.0" suffix is checked, so whatever app name comes before it passes.
        assertTrue(activity.findViewById<TextView>(R.id.tvAppName).text.endsWith(" v1.0.0"))
        // Each view id is paired with its expected URL and title. Every click must start exactly
        // that page before the next pair is tried.
        mapOf(R.id.user to ("https://h5.example/user" to "用户协议"),
            R.id.userPrivacy to ("https://h5.example/conceal" to "用户隐私协议"),
            R.id.anchorPrivacy to ("https://h5.example/anchor" to "主播协议")).forEach { (id, page) ->
            activity.findViewById<View>(id).performClick()
            opensPage(nextStarted(), page.first, page.second)
        }
    }

    @Test
    fun mePageRowsShowTheirIconAndOpenTheirPage() {
        // This RecyclerView is never given the adapter. It only serves as the parent that
        // onCreateViewHolder needs.
        val list = RecyclerView(app).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(app) }
        val adapter = MutableAdapter(ObservableAdapterList()).addVhDelegate(H5Menu::class.java) { MePageVH(it) }
        val rows = listOf(
            H5Menu("实名认证", type = MePageType.MePageRealName), H5Menu("客服", type = MePageType.MePageService),
            H5Menu("设置", type = MePageType.MePageSetting), H5Menu("好友", type = MePageType.FRIEND_LIST),
            H5Menu("活动", "http://127.0.0.1/i.png", MePageType.MePageH5, url = "https://h5.example/act"),
            H5Menu("隐藏", type = MePageType.MePageSetting, isShowArrow = false))
        // Each call creates and binds a fresh holder for that index, so clicks below act on a
        // newly bound row rather than a recycled one.
        fun row(index: Int) = adapter.onCreateViewHolder(list, adapter.getItemViewType(index)).also { adapter.onBindViewHolder(it, index) }
        // The icon is the first child of the pageItem group. Its drawable's shadow reports the
        // resource id it was loaded from, which is compared with the drawable constants.
        fun icon(index: Int) = shadowOf((row(index).itemView.findViewById<ViewGroup>(R.id.pageItem).getChildAt(0) as ImageView).drawable).createdFromResId
        // Must run before row or icon, which read positions from this data.
        adapter.list.setNewData(rows)
        // Only rows 0 to 3 are checked for fixed icons. Row 4 carries an image URL instead.
        assertEquals(listOf(R.drawable.icon_real_name, R.drawable.icon_me_service, R.drawable.icon_me_setting, R.drawable.icon_me_friend),
            (0..3).map { icon(it) })
        // These rows are expected to surface their /module_me route path in a toast, which is
        // polled for rather than read at once.
        listOf(0 to "real_name_activity", 2 to "setting_activity", 3 to "friend_list_activity").forEach { (index, route) ->
            row(index).itemView.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast()?.contains("/module_me/$route") == true }
        }
        row(1).itemView.performClick()
        // The service row's H5Menu has no url, so the contactService URL is not taken from the
        // item.
        opensPage(nextStarted(), "https://h5.example/contactService", "客服")
        row(4).itemView.performClick()
        opensPage(nextStarted(), "https://h5.example/act", "活动")
        // Same type as row 2, but with isShowArrow false the row must get no click listener at
        // all.
        assertFalse(row(5).itemView.hasOnClickListeners())
    }

    @Test
    fun walletShowsCoinOrdersThroughThePayStandInAndListsRecords() {
        // Goes through ARouter with from_type 1. The wallet is then built from the intent that
        // navigation started, so it receives the extra as it would in the app.
        ARouter.getInstance().build("/module_me/wallet_activity").withInt("from_type", 1).navigation(app)
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, nextStarted()).setup().get()
        waitUntil { wallet.findViewById<TextView>(R.id.tvMoney).text == "520" }
        val choices = wallet.findViewById<RecyclerView>(R.id.recyclerView)
        fun order(way: Int) {
            // Waits until the first recharge choice is bound, since it cannot be clicked before
            // then.
            waitUntil { choices.findViewHolderForAdapterPosition(0) != null }
            choices.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // Judging by the channel-2 case below, dialog item 0 leads to the Alipay order and
            // item 1 to the other payment way.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).clickOnItem(way)
        }
        order(0)
        toastFor("未支付")
        // Clears recorded toasts so the next check can't pass on the first order's toast.
        ShadowToast.reset()
        order(1)
        toastFor("未支付")
        PayAPI.answerPaid = true
        try {
            order(1)
            toastFor("支付成功")
        } finally {
            // answerPaid is a shared static of the pay stub, so it is reset even if the check
            // fails, keeping later orders unpaid.
            PayAPI.answerPaid = false
        }
        // With channel 2 the backend's Alipay order returns a payUrl at the pay/h5 address with
        // the order number. The wallet is expected to open it as an intent's data.
        Backend.aliPayChannel = 2
        order(0)
        assertTrue(nextStarted().dataString!!.startsWith("http://127.0.0.1/pay/h5?orderNo="))
        // The title bar's second child is the entry to the recharge records page.
        wallet.findViewById<ViewGroup>(R.id.titleBar).getChildAt(1).performClick()
        val records = Robolectric.buildActivity(RechargeRecordActivity::class.java, nextStarted()).setup().get()
        // Four orders were placed above, and the backend stores each one with status 0, even the
        // one the pay stub reported paid. So all four rows read 60 coins unpaid, 60 being the coin
        // count of the first choice.
        waitUntil { texts(records.window.decorView).count { it.endsWith("60金币  未支付") } == 4 }
        wallet.onBackPressed()
        toastFor("页面暂不可用")
    }

    /**
     * Passes if these generated bindings inflate or bind without throwing. bind throws when the
     * dress-up child lacks any view the two-line item binding requires.
     */
    @Test
    fun bindingsInflateTheirLayouts() {
        val inflater = LayoutInflater.from(app)
        ModuleMainActivityLoginHomeBinding.inflate(inflater)
        ModuleMePageCellBinding.inflate(inflater)
        val info = ModuleMeLayoutUserInfoBinding.inflate(inflater, FrameLayout(app), true)
        // Equal only when the layout's top view carries the id main.
        assertEquals(info.main, info.root)
        ModuleMeLayoutTewLineImageItemNewBinding.bind(info.dressUp.getChildAt(0))
    }
}
