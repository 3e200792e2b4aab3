/*
 * Shows a grid of up to five receipt images, with a trailing "add" cell while fewer than five are
 * present. addImage appends a path and refreshes the grid. A tap on the add cell is passed to
 * onImageAddClick, so the host supplies images. The inner ImagesAdapter reads the outer images
 * list and the editable flag directly. A long press on any image turns editable on, which rebinds
 * every cell.
 */
package com.jallero.qs.ui.material

import android.content.Context
import android.os.Build
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.jallero.image.ImageLoader.loadImage
import com.jallero.qs.widget.SpacingItemDecoration

class ReceiptImagesView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attributeSet, defStyleAttr) {
    /**
     * Holds the image paths in display order. Callers that change it directly, instead of calling
     * addImage, must refresh the grid themselves.
     */
    val images = ArrayList<String>()
    private val adapter = ImagesAdapter()
    var onImageAddClick: (() -> Unit)? = null

    /**
     * Every assignment rebinds all cells, even when the value does not change.
     */
    var editable = false
        set(value) {
            field = value
            adapter.notifyDataSetChanged()
        }

    init {
        // Inflates the layout into this FrameLayout, so the grid is looked up from this view.
        FrameLayout.inflate(context, com.jallero.qs.R.layout.widget_safe_grid_image_layout, this)
        val mGirdImageRv = findViewById<RecyclerView>(com.jallero.qs.R.id.gird_image_rv)
        mGirdImageRv.addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelOffset(com.jallero.qs.R.dimen.spacing_4dp)))
        mGirdImageRv.isNestedScrollingEnabled = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.isNestedScrollingEnabled = false
        }
        this.overScrollMode = View.OVER_SCROLL_NEVER
        mGirdImageRv.overScrollMode = View.OVER_SCROLL_NEVER
        mGirdImageRv.adapter = adapter
    }

    fun addImage(image: String) {
        images.add(image)
        adapter.notifyDataSetChanged()
    }

    inner class ImagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // View types are layout ids, so the id returned by getItemViewType selects the layout
            // to inflate.
            return if (viewType == com.jallero.qs.R.layout.widget_receipt_grid_image_layout_item) {
                ImageViewHolder(LayoutInflater.from(parent.context).inflate(com.jallero.qs.R.layout.widget_receipt_grid_image_layout_item, parent, false))
            } else {
                AddImageViewHolder(LayoutInflater.from(parent.context).inflate(com.jallero.qs.R.layout.widget_receipt_grid_image_layout_item_add, parent, false))
            }
        }

        // One extra cell for the "add" button, at most five cells in total
        override fun getItemCount(): Int = Math.min(images.size + 1, 5)

        override fun getItemViewType(position: Int): Int {
            // For example, with 2 images the count is 3 and position 2 is the add cell. With 5
            // images the count is 5 and every cell is an image. With 6 or more images, only the
            // first five are shown.
            return if (images.size != 5 && position == images.size) com.jallero.qs.R.layout.widget_receipt_grid_image_layout_item_add
            else com.jallero.qs.R.layout.widget_receipt_grid_image_layout_item
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ImageViewHolder) {
                // getOrNull yields null instead of throwing if the list shrank after the count was
                // taken.
                val filePath = images.getOrNull(position)
                loadImage(holder.imageView, filePath)
                // When the view is disabled, the image is shown but no long-press listener is set
                // on it.
                if (!isEnabled) return
                holder.imageView.setOnLongClickListener {
                    // The long press only ever switches editable on. Nothing in this class
                    // switches it off again.
                    if (!editable) {
                        editable = !editable
                        notifyDataSetChanged()
                    }
                    true
                }
            }

            if (holder is AddImageViewHolder) {
                holder.itemView.setOnClickListener { onImageAddClick?.invoke() }
            }
        }
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(com.jallero.qs.R.id.image_view)
    }

    class AddImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
