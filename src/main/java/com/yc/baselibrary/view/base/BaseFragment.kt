/*
 * Base fragment that builds its view model from the fragment's generic type argument, turns load
 * failures into a full-size error overlay and runs a one-time lazy load on first resume. onCreate
 * creates the model through createVm and starts observing loadError before any view exists, so the
 * overlay can only go into the container that getRegisterLoading returns. onCreateView inflates
 * getLayoutId, then onViewCreated calls initView before observe, so observers can rely on views
 * that initView prepared. Subclasses receive LiveBus events only when isSupportLiveBus returns
 * true.
 */
package com.yc.baselibrary.view.base

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.yc.baselibrary.event.LiveBus
import com.yc.baselibrary.event.LiveBusEvent

abstract class BaseFragment<VM : BaseVm> : Fragment() {
    lateinit var viewModel: VM
    private var lazyLoaded = false
    /**
     * Created lazily when the first failure arrives; requireContext throws if this is first
     * touched while the fragment is detached.
     */
    private val errorView by lazy {
        TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            setBackgroundColor(Color.WHITE)
            // A tap removes the overlay from its current parent and hands it to onRequestReload,
            // so the subclass decides how to retry.
            setOnClickListener {
                (parent as ViewGroup).removeView(this)
                onRequestReload(this)
            }
        }
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun observe()

    open fun onLazyLoad() {}

    open fun loadData(reqNet: Boolean, isRefresh: Boolean) {}

    open fun getRegisterLoading(): ViewGroup? = null

    open fun onRequestReload(view: View) {}

    open fun isSupportLiveBus(): Boolean = false

    open fun onReceiveLiveEvent(liveBusEvent: LiveBusEvent) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createVm(requireActivity().application, arguments)
        viewModel.loadError.observe(this) {
            errorView.text = "$it\n点击重试"
            (errorView.parent as? ViewGroup)?.removeView(errorView)
            // -1 and -1 are MATCH_PARENT for width and height; when getRegisterLoading returns
            // null nothing is added here.
            getRegisterLoading()?.addView(errorView, -1, -1)
        }
        if (isSupportLiveBus()) LiveBus.events.observe(this) { onReceiveLiveEvent(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        observe()
    }

    override fun onResume() {
        super.onResume()
        // lazyLoaded is per instance and never reset, so onLazyLoad runs once even across later
        // pause and resume cycles.
        if (!lazyLoaded) {
            lazyLoaded = true
            onLazyLoad()
        }
    }
}
