/*
 * Shows a fixed grid of five image slots, filled from images by setImages and redrawn whenever the
 * list or editable changes. Each slot binds the path at its position, or null past the end of the
 * list. Taps on a filled slot go to onImageClick. When the view is enabled, a long press turns on
 * editable, which reveals delete icons that report their path through onImageRemove. The view
 * never changes images itself on a remove tap.
 */
package com.jallero.qs.ui.main.safe.inspect

import android.content.Context
import android.os.Build
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.jallero.qs.R
import com.jallero.image.ImageLoader.loadImage
import com.jallero.qs.util.ext.setVisible
import com.jallero.qs.widget.SpacingItemDecoration

class InspectImagesView : FrameLayout {

    private val adapter = ImageAdapter()

    val images = ArrayList<String>()

    var onImageClick: ((String) -> Unit)? = null

    var onImageRemove: ((String) -> Unit)? = null

    /**
     * Setting this rebinds every slot so delete icons appear or hide; the long-press handler sets
     * it as well as callers.
     */
    var editable = false
        set(value) {
            field = value
            adapter.notifyDataSetChanged()
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // The inflated layout must contain a RecyclerView with id gird_image_rv, which gets the
        // spacing decoration and this view's adapter.
        View.inflate(context, R.layout.widget_safe_grid_image_layout, this)
        findViewById<RecyclerView>(R.id.gird_image_rv).run {
            addItemDecoration(SpacingItemDecoration(this@InspectImagesView.resources.getDimensionPixelOffset(R.dimen.spacing_4dp)))
            isNestedScrollingEnabled = false
            if (Build.VERSION.SDK_INT >= 21) {
                this@InspectImagesView.isNestedScrollingEnabled = false
            }
            this@InspectImagesView.overScrollMode = OVER_SCROLL_NEVER
            overScrollMode = OVER_SCROLL_NEVER
            adapter = this@InspectImagesView.adapter
        }
    }

    /**
     * Replaces the contents but keeps the same list object; passing images itself would clear it
     * before the copy and leave it empty.
     */
    fun setImages(images: List<String>) {
        this.images.clear()
        this.images.addAll(images)
        this.adapter.notifyDataSetChanged()
    }

    inner class ImageAdapter : RecyclerView.Adapter<ImageViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.widget_safe_grid_image_layout_item, parent, false)
            return ImageViewHolder(view)
        }

        override fun getItemCount(): Int {
            //预留5个
            return 5
        }

        /**
         * With two images, positions 0 and 1 bind their paths while 2 to 4 bind null, so those
         * slots show no delete icon and ignore taps; images beyond the fifth are never shown.
         */
        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            val path = images.getOrNull(position)
            holder.deleteView.setVisible(editable && path != null)
            loadImage(holder.imageView, path)
            holder.imageView.setOnClickListener {
                path?.let { onImageClick?.invoke(it) }
            }
            // isEnabled is the outer view's; when it is false, this bind sets no long-press or
            // delete listener.
            if (isEnabled) {
                holder.imageView.setOnLongClickListener {
                    if (!editable) {
                        editable = !editable
                        notifyDataSetChanged()
                    }
                    true
                }
                holder.deleteView.setOnClickListener {
                    path?.let { onImageRemove?.invoke(it) }
                }
            }
        }
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val imageView = itemView.findViewById<ImageView>(R.id.image_view)
        val deleteView = itemView.findViewById<ImageView>(R.id.delete)

    }

}
