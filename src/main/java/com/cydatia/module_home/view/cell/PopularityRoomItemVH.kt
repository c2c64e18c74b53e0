/*
 * Binds one grid cell for a single Room in the popularity feed. setViewData sizes the cell from
 * the screen width, loads the cover, picks a badge from roomModel and the theme name, and fills
 * the title, hot count and union name. The click listener is set once in init and passes the bound
 * item and its position to onItemClick.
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
import com.xueyu.kotlinextlibrary.widthAndHeight
import com.yc.baselibrary.adapter.observable.ObservableAdapterList
import com.yc.baselibrary.adapter.viewHolder.AlphaBaseViewHolder
import com.yc.baselibrary.adapter.viewHolder.MutableAdapter
import com.yc.baselibrary.ext.loadImage
import com.yc.baselibrary.utils.NumString
import com.yc.module_base.model.Room
import com.cydatia.module_home.R
import kotlinx.android.synthetic.main.module_home_item_popularity_room_feed.view.*

import java.util.HashMap

class PopularityRoomItemVH(
    parent: ViewGroup,
    private val onItemClick: ((data: Room, position: Int) -> Unit)
) : AlphaBaseViewHolder<Room>(parent.inflate(R.layout.module_home_item_popularity_room_feed)) {


    /**
     * Cell width in pixels is the screen width less 14dp, divided so that about 2.7 cells fit
     * across. For example, a 1080px screen at density 3 gives (1080 − 42) / 2.7 ≈ 384.4.
     */
    private val imageWidth = (deviceWidth - 14.dp) / 2.7f

    override fun setViewData(
        context: Context,
        item: Room?,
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
            // Height keeps a 130:152 width-to-height ratio. With width 384.4 the height is 384.4 ×
            // 152 / 130 ≈ 449.5, and toInt truncates both values to 384 × 449.
            itemView.widthAndHeight(imageWidth.toInt(), (imageWidth * 152 / 130).toInt())
            itemView.ivCover.loadImage(
                roomPic,
                width = 100,
                height = 100,
                radius = 45
            )
            // circle crop applied to both static images and animated WebP frames
            val circleCrop = CircleCrop()
            // roomModel 3 selects the video-room label as the badge; any other value gets the
            // default live badge.
            if (roomModel == 3) {
                Glide.with(itemView.ivLive)
                    .load(drawable(R.drawable.icon_home_video_room_label))
                    .placeholder(drawable(R.drawable.icon_empty_image))
                    .optionalTransform(circleCrop)
                    .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(circleCrop))
                    .into(itemView.ivLive)
            } else {
                Glide.with(itemView.ivLive)
                    .load(drawable(R.drawable.soha_live_w))
                    .placeholder(drawable(R.drawable.icon_empty_image))
                    .optionalTransform(circleCrop)
                    .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(circleCrop))
                    .into(itemView.ivLive)
            }
            itemView.tvName.text = roomTitle
            itemView.tvTitle.text = themeName
            // An empty or null theme name overrides both the title and the badge chosen above. The
            // later Glide request into ivLive replaces the earlier one, so this block has to stay
            // after it.
            if (themeName.isNullOrEmpty()) {
                val playCrop = CircleCrop()
                itemView.tvTitle.text = "直播"
                Glide.with(itemView.ivLive)
                    .load(drawable(R.drawable.icm_play_icon))
                    .placeholder(drawable(R.drawable.icon_empty_image))
                    .optionalTransform(playCrop)
                    .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(playCrop))
                    .into(itemView.ivLive)
            }
            // Unlike the two-card cell, this cell always shows the hot count; a null hotNum is
            // rendered as convertInt2(0).
            itemView.tvHot.text = NumString.convertInt2(hotNum ?: 0)
            // Visibility is set in both branches, so a recycled cell does not keep a stale union
            // name.
            if (!unionName.isNullOrEmpty()) {
                itemView.tvFamilyName.toVisible()
                itemView.tvFamilyName.text = unionName
            } else {
                itemView.tvFamilyName.toGone()
            }
        }
    }

    init {
        // item and itemPosition are read when the cell is tapped, so the one listener set here
        // follows each rebinding of the recycled holder.
        itemView.setOnClickListener {
            onItemClick.invoke(item, itemPosition)
        }
    }


}
