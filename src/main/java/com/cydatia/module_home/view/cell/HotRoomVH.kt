/*
 * Binds one home-feed cell that shows up to two room cards side by side from a HotRoomWrap.
 * setViewData picks the layout from the size of hotRoomList and hands each Room to setFirstData or
 * setSecondData. Those methods fill the matching card with its cover, live badge, titles, hot
 * count and union name. The click listeners are set once in init and read the bound item when a
 * card is tapped, so they index the list of whichever item is bound at that moment. Both cards
 * report taps with type 0.
 */
package com.cydatia.module_home.view.cell

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.xueyu.kotlinextlibrary.deviceWidth
import com.xueyu.kotlinextlibrary.dp
import com.xueyu.kotlinextlibrary.drawable
import com.xueyu.kotlinextlibrary.inflate
import com.xueyu.kotlinextlibrary.toGone
import com.xueyu.kotlinextlibrary.toVisible
import com.yc.baselibrary.adapter.observable.ObservableAdapterList
import com.yc.baselibrary.adapter.viewHolder.AlphaBaseViewHolder
import com.yc.baselibrary.adapter.viewHolder.MutableAdapter
import com.yc.baselibrary.ext.loadImage
import com.yc.baselibrary.utils.NumString
import com.yc.module_base.model.HotRoomWrap
import com.yc.module_base.model.Room
import com.cydatia.module_home.R
import kotlinx.android.synthetic.main.module_home_hot_room.view.*

import java.util.HashMap

/**
 *
 * @Description:     房间信息
 */
class HotRoomVH(
    parent: ViewGroup,
    private val onItemClick: ((data: Room, type: Int) -> Unit)
) : AlphaBaseViewHolder<HotRoomWrap>(parent.inflate(R.layout.module_home_hot_room)) {


    private val imageWidth = (deviceWidth - 36.dp) / 2.8f

    override fun setViewData(
        context: Context,
        item: HotRoomWrap?,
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
        item?.apply {
            // Only sizes 1 and 2 are handled: one room hides the second card, and two rooms show
            // both. Any other size, 0 included, touches no view, so a recycled holder keeps
            // whatever its previous binding displayed.
            when (hotRoomList.size) {
                1 -> {
                    setFirstData(hotRoomList[0])
                    itemView.clSecond.toGone()
                }
                2 -> {
                    // The card is made visible again because a recycled holder may have hidden it
                    // in the one-room case.
                    itemView.clSecond.toVisible()
                    setFirstData(hotRoomList[0])
                    setSecondData(hotRoomList[1])
                }
            }
        }
    }

    init {
        // item is read when the card is tapped, not when the row is bound, so this single listener
        // serves every rebinding of the recycled holder.
        itemView.clFirst.setOnClickListener {
            item.hotRoomList[0].also { data ->
                onItemClick.invoke(data, 0)
            }

        }
        // Index 1 is read only when the second card is tapped, and that card is shown only after a
        // two-room binding.
        itemView.clSecond.setOnClickListener {
            item.hotRoomList[1].also { data ->
                onItemClick.invoke(data, 0)
            }

        }

    }

    /**
     * Fills the first card; setSecondData does the same for the second card's views, so a change
     * here usually needs the same change there. The cover loads at 90dp square with corner radius
     * 10, using the app's default icon as placeholder.
     */
    fun setFirstData(data: Room) {
        itemView.ivFirstOwnerAvater.loadImage(data.roomPic,
            drawable(R.drawable.icon_app_def),
            width = 90.dp, height = 90.dp, radius = 10)
        // circle crop applied to both static images and animated WebP frames
        val circleCrop = CircleCrop()
        // Sets the default live badge; the theme-name check below may replace it.
        Glide.with(itemView.ivLive)
            .load(drawable(R.drawable.soha_live_w))
            .placeholder(drawable(R.drawable.icon_empty_image))
            .optionalTransform(circleCrop)
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(circleCrop))
            .into(itemView.ivLive)

        itemView.tvFirstName.text = data.roomTitle
        itemView.tvFirstTitle.text = data.themeName
        itemView.tvFirstDes.text = data.themeTitle

        // With no theme name, the title falls back to fixed text and a second request on the same
        // ImageView swaps the badge for the play icon. This block must run after the load above:
        // Glide clears the earlier request into this view, so the later request wins.
        if (data.themeName.isNullOrEmpty()) {
            val playCrop = CircleCrop()
            itemView.tvFirstTitle.text = "直播"
            Glide.with(itemView.ivLive)
                .load(drawable(R.drawable.icm_play_icon))
                .placeholder(drawable(R.drawable.icon_empty_image))
                .optionalTransform(playCrop)
                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(playCrop))
                .into(itemView.ivLive)
        }

        // Only an exact 0 hides the hot count, and null still shows it. For example, hotNum = null
        // shows convertInt2(0), hotNum = 0L hides the view, and hotNum = 5L shows convertInt2(5).
        if (data.hotNum==null||data.hotNum != 0L) {
            itemView.tvFirstHot.toVisible()
            itemView.tvFirstHot.text = NumString.convertInt2(data.hotNum ?: 0)
        } else {
            itemView.tvFirstHot.toGone()
        }

        // Both branches set visibility, so a recycled card never keeps a union name from an
        // earlier room.
        if (!data.unionName.isNullOrEmpty()) {
            itemView.tvFirstFamilyName.toVisible()
            itemView.tvFirstFamilyName.text = data.unionName
        } else {
            itemView.tvFirstFamilyName.toGone()
        }
    }

    /**
     * Mirrors setFirstData for the second card's views, with the same theme-name fallback,
     * hot-count rule and union-name toggle.
     */
    fun setSecondData(data: Room) {
        itemView.ivSecondOwnerAvater.loadImage(data.roomPic,
            drawable(R.drawable.icon_app_def),
            width = 90.dp, height = 90.dp, radius = 10)


        val circleCrop = CircleCrop()
        Glide.with(itemView.ivLive2)
            .load(drawable(R.drawable.soha_live_w))
            .placeholder(drawable(R.drawable.icon_empty_image))
            .optionalTransform(circleCrop)
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(circleCrop))
            .into(itemView.ivLive2)

        itemView.tvSecondName.text = data.roomTitle
        itemView.tvSecondTitle.text = data.themeName
        itemView.tvSecondDes.text = data.themeTitle

        if (data.themeName.isNullOrEmpty()) {
            val playCrop = CircleCrop()
            itemView.tvSecondTitle.text = "直播"
            Glide.with(itemView.ivLive2)
                .load(drawable(R.drawable.icm_play_icon))
                .placeholder(drawable(R.drawable.icon_empty_image))
                .optionalTransform(playCrop)
                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(playCrop))
                .into(itemView.ivLive2)
        }
        if (data.hotNum==null||data.hotNum != 0L) {
            itemView.tvSecondHot.toVisible()
            itemView.tvSecondHot.text = NumString.convertInt2(data.hotNum ?: 0)
        } else itemView.tvSecondHot.toGone()

        if (!data.unionName.isNullOrEmpty()) {
            itemView.tvSecondFamilyName.toVisible()
            itemView.tvSecondFamilyName.text = data.unionName
        } else itemView.tvSecondFamilyName.toGone()
    }
}
