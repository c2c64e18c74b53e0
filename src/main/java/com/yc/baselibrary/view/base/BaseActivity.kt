/*
 * Base activity that creates its view model from the launch extras, then runs setup in a fixed
 * order.
 */
package com.yc.baselibrary.view.base

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

abstract class BaseActivity<VM : BaseVm> : FragmentActivity() {
    lateinit var viewModel: VM

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun ready()

    open fun observe() {}

    open fun getData(intent: Intent?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model comes first and the layout before initView, so subclasses can find views
        // and read viewModel there.
        viewModel = createVm(application, intent.extras)
        getData(intent)
        setContentView(getLayoutId())
        initView()
        observe()
        ready()
    }
}
