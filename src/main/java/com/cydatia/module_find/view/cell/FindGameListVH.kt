/*
 * Renders one outer-list cell that holds a horizontal row of games. Each holder keeps its own
 * observable list, which feeds an inner adapter whose Game rows go through
 * FindGameListVHAdapterDelegate. The inner RecyclerView is wired once at construction, and every
 * bind after that just replaces the list contents with gameList.
 */
package com.cydatia.module_find.view.cell

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydatia.module_find.R
import com.xueyu.kotlinextlibrary.inflate
import com.yc.baselibrary.adapter.observable.ObservableAdapterList
import com.yc.baselibrary.adapter.viewHolder.AlphaBaseViewHolder
import com.yc.baselibrary.adapter.viewHolder.MutableAdapter
import com.yc.baselibrary.ext.bind
import com.yc.baselibrary.widget.HorizontalRecyclerview
import com.yc.module_base.model.Game
import com.yc.module_base.model.GameWrap

/**
 * 首页 - 游戏列表ItemVH
 */
class FindGameListVH(parent: ViewGroup) :
    AlphaBaseViewHolder<GameWrap>(parent.inflate(R.layout.module_find_game_list_cell)) {

    // 列表数据源
    val list: ObservableAdapterList<Any> = ObservableAdapterList<Any>()

    // 适配器
    private val adapter: MutableAdapter by lazy {
        val adapter = MutableAdapter(list)
        adapter.addVhDelegate(Game::class.java, FindGameListVHAdapterDelegate)
        adapter

    }

    /**
     * Runs after the list property is initialized, so reading adapter here creates it lazily with
     * a ready list. The layout manager scrolls horizontally and is not reversed.
     */
    init {
        itemView.findViewById<HorizontalRecyclerview>(R.id.recyclerView).bind<Game>(
            adapter, LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        )
    }

    override fun setViewData(
        context: Context,
        item: GameWrap?,
        position: Int,
        viewType: Int,
        recyclerView: RecyclerView?,
        mutableAdapter: MutableAdapter,
        map: HashMap<String, Any>,
        observableList: ObservableAdapterList<Any>
    ) {

        super.setViewData(
            context,
            item,
            position,
            viewType,
            recyclerView,
            mutableAdapter,
            map,
            observableList
        )


       // A null item leaves the previous games on screen, because the holder's list keeps its old
       // contents.
       item?.let {
           list.setNewData(it.gameList)
       }

    }


}
