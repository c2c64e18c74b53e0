/*
 * Binds one Room to a recycler list row and reports taps on that row to the callback passed into
 * the constructor. On each bind it sizes and loads a square cover image, then sets the
 * certification badge and the circular live or video indicator from isAuth and roomModel. It then
 * fills in the title, theme, hot count and union name. The click listener is registered once, but
 * it reads the holder's item and position only when a tap happens.
 */
package com.cydatia.module_home.view.cell

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.cydatia.module_home.R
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
import kotlinx.android.synthetic.main.module_home_item_room.view.*
import java.util.HashMap

/**
 * 房间列表 item
 */
class HomeRoomVH(parent: ViewGroup, private val onItemClick: (item: Room, pos: Int) -> Unit) :
    AlphaBaseViewHolder<Room>(parent.inflate(R.layout.module_home_item_room)) {

    /**
     * Side length of the square cover, shared by the view size and the thumbnail request. For
     * example, a deviceWidth of 1080 gives (1080 - 32) / 2 = 524.
     */
    private val imageWidth = (deviceWidth - 32) / 2

    init {
        // Registered once per holder rather than on every bind. Because item and itemPosition are
        // read at tap time, a recycled holder reports the row it currently shows.
        itemView.setOnClickListener {
            onItemClick.invoke(item, itemPosition)
        }
    }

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
        // The base class runs first with the same arguments. The rest of this method uses only its
        // own item parameter.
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

        // When item is null, nothing below runs, so a recycled holder keeps the views from its
        // previous row.
        item?.let {
            itemView.ivCover.widthAndHeight(imageWidth, imageWidth)
            itemView.ivCover.loadImage(
                it.roomPic,
                imageThumbWidth = imageWidth,
                imageThumbHeight = imageWidth,
                errorImage = drawable(R.drawable.icon_app_def)
            )

            //已认证
            if (item.isAuth == true && item.roomModel != null && item.roomModel == 2) {
                // The branches are checked in order: roomModel 2, then 3, then any other
                // authenticated room. Each branch, the unauthenticated one included, ends with the
                // badge gone.
                itemView.ivCertified.setImageResource(R.drawable.icon_home_one_people_room)
                itemView.ivCertified.toGone()
                itemView.tvType.text = ""
            } else if (item.isAuth == true && item.roomModel != null && item.roomModel == 3) {
                itemView.ivCertified.setImageResource(R.drawable.icon_home_video_room)
                itemView.ivCertified.toGone()
                itemView.tvType.text = ""
            } else if (item.isAuth == true) {
                itemView.ivCertified.setImageResource(R.drawable.icon_home_multiple_people_room)
                itemView.ivCertified.toGone()
                itemView.tvType.text = ""
            } else {
                itemView.ivCertified.toGone()
            }
            // A null roomModel or any value other than 3 gets the live icon, and only 3 gets the
            // video label. Both optionalTransform calls are needed so that static images and
            // animated WebP drawables are cropped to a circle.
            if (item.roomModel == null || item.roomModel != 3) {
                val crop = CircleCrop()
                Glide.with(itemView.ivLive)
                    .load(drawable(R.drawable.soha_live_w))
                    .placeholder(drawable(R.drawable.icon_empty_image))
                    .optionalTransform(crop)
                    .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(crop))
                    .into(itemView.ivLive)
            } else {
                val crop = CircleCrop()
                Glide.with(itemView.ivLive)
                    .load(drawable(R.drawable.icon_home_video_room_label))
                    .placeholder(drawable(R.drawable.icon_empty_image))
                    .optionalTransform(crop)
                    .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(crop))
                    .into(itemView.ivLive)
            }
            itemView.tvName.text = item.roomTitle
            itemView.tvTitle.text = item.themeName
            // A null or empty theme replaces the title with a fixed label and loads another icon
            // into ivLive. Glide cancels the earlier request on that same view, so the play icon
            // wins.
            if (item.themeName.isNullOrEmpty()) {
                val crop = CircleCrop()
                itemView.tvTitle.text = "直播"
                Glide.with(itemView.ivLive)
                    .load(drawable(R.drawable.icm_play_icon))
                    .placeholder(drawable(R.drawable.icon_empty_image))
                    .optionalTransform(crop)
                    .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(crop))
                    .into(itemView.ivLive)
            }
            // A missing hot count is shown as 0.
            itemView.tvHot.text = NumString.convertInt2(item.hotNum ?: 0L)
            if (!item.unionName.isNullOrEmpty()) {
                itemView.tvFamilyName.toVisible()
                itemView.tvFamilyName.text = item.unionName
            } else {
                // The union name is hidden explicitly so that a recycled row does not keep the
                // previous room's name.
                itemView.tvFamilyName.toGone()
            }
        }
    }
}
