/*
 * Binds one live room tile: a square cover image, a round badge, the room name, a theme title and
 * an optional heat count. The tile side is computed once per holder from the device width. The
 * click handler set in init passes the bound room and position to the onItemClick callback
 * supplied by the caller. When the room has no theme, the title and the badge fall back to fixed
 * content.
 */
package com.cydatia.module_find.view.cell

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.cydatia.module_find.R
import com.xueyu.kotlinextlibrary.deviceWidth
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

/**
 * 直播间 VH
 */
class FindRoomVH(parent: ViewGroup, private val onItemClick: (Room, Int) -> Unit) :
    AlphaBaseViewHolder<Room>(parent.inflate(R.layout.module_find_item_room)) {

    /**
     * 图片宽高
     */
    private val imageWidth = (deviceWidth - 20) / 2

    init {
        // Item and itemPosition are read when the click happens, not when the listener is set, so
        // the callback gets whatever this holder last bound.
        itemView.setOnClickListener { onItemClick.invoke(item, itemPosition) }
    }

    override fun setViewData(
        context: Context, item: Room?, position: Int, viewType: Int, recyclerView: RecyclerView?,
        mutableAdapter: MutableAdapter, map: HashMap<String, Any>,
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
            // Makes the whole tile square at imageWidth, which is deviceWidth minus 20, halved
            // with integer division. For example, a deviceWidth of 1080 gives 530 per side.
            itemView.widthAndHeight(imageWidth, imageWidth)

            itemView.findViewById<ImageView>(R.id.ivCover).loadImage(
                url = roomPic,
                placeholderId = drawable(R.drawable.icon_app_def),
                width = imageWidth,
                height = imageWidth,
                cornersRadius = 10
            )
            // 圆形裁剪，同时作用于 WebP 动图
            val crop = CircleCrop()
            // Glide applies the circle crop to static images and, through the WebP transformation,
            // to animated WebP frames as well.
            Glide.with(itemView.findViewById<ImageView>(R.id.ivLive))
                .load(drawable(R.drawable.soha_live_w))
                .placeholder(drawable(R.drawable.icon_empty_image))
                .optionalTransform(crop)
                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(crop))
                .into(itemView.findViewById(R.id.ivLive))

            itemView.findViewById<TextView>(R.id.tvName).text = roomTitle

            itemView.findViewById<TextView>(R.id.tvTitle).text = this.themeName
            // A null or empty theme shows the fixed fallback text and loads the play icon into the
            // same badge view. Glide replaces the earlier request on that target.
            if (themeName.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tvTitle).text = "直播"
                Glide.with(itemView.findViewById<ImageView>(R.id.ivLive))
                    .load(drawable(R.drawable.icm_play_icon))
                    .placeholder(drawable(R.drawable.icon_empty_image))
                    .optionalTransform(crop)
                    .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(crop))
                    .into(itemView.findViewById(R.id.ivLive))
            }
            // A null hotNum also differs from 0L, so the count is shown and is formatted as 0
            // through the elvis fallback.
            if (hotNum != 0L) {
                itemView.findViewById<TextView>(R.id.tvHot).toVisible()
                itemView.findViewById<TextView>(R.id.tvHot).text = NumString.convertInt2(hotNum ?: 0L)
            } else {
                itemView.findViewById<TextView>(R.id.tvHot).toGone()
            }
        }
    }


}
