/*
 * Rebuilds a FlowLayout with one MediaItemView per file path, keeping the layout's existing last
 * child as an add button that is re-appended after the items. Video paths show a generated
 * thumbnail and other paths show a bitmap decoded to the item size. Optional listeners handle item
 * clicks, deletes and a long click that switches the layout into edit mode. The add button is
 * hidden when the item count reaches the layout's maxSize.
 */
package com.jallero.qs.widget.flowlayout;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.jallero.listener.BiAction;
import com.jallero.listener.GuardedAction;
import com.jallero.qs.R;
import com.jallero.qs.util.BitmapUtils;
import com.jallero.qs.widget.MediaItemView;

import java.util.List;

/**
 * 【文件】流式布局填充工具
 *
 */

public final class FlowLayoutHelper {
    public static void populate(FlowLayout flowLayout, List<String> imgs, BiAction<List<String>, String> clickListener, GuardedAction<String> deleteListener) {
        if (imgs == null) return;
        // The current last child is taken to be the add button. It must be captured before
        // removeAllViews, or it would be lost.
        View addImg = null;
        int c = flowLayout.getChildCount();
        if (c > 0) {
            addImg = flowLayout.getChildAt(c - 1);
        }
        flowLayout.removeAllViews();
        Context context = flowLayout.getContext();
        // One pixel size serves both as the item's layout size and as the decode target.
        int size = context.getResources().getDimensionPixelSize(R.dimen.add_file_size);
        // A single LayoutParams instance is shared by every item view.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(size, size);

        for (String img : imgs) {
            MediaItemView itemView = new MediaItemView(context);
            itemView.setLayoutParams(params);

            // The extension check is case-insensitive, so ".MP4" also gets a video thumbnail.
            if (img.toLowerCase().endsWith(".mp4")) {
                itemView.setVideoThumb(ThumbnailUtils.createVideoThumbnail(img, MediaStore.Video.Thumbnails.MINI_KIND));
            } else {
                itemView.setImage(BitmapUtils.decodeSampledBitmap(img, size, size), img);
            }

            if (clickListener != null)
                itemView.setOnClickListener(view -> clickListener.accept(imgs, img));
            if (deleteListener != null) {
                // An effectively final copy, so the delete lambda can capture the add button.
                View finalAddImg = addImg;
                // Deleting removes the view and notifies the listener, then shows the add button
                // again because the count has dropped. The imgs list itself is not changed here.
                itemView.setClickDeleteListener(view -> {
                    flowLayout.removeView(itemView);
                    deleteListener.accept(img);
                    if (finalAddImg != null)
                        finalAddImg.setVisibility(View.VISIBLE);
                });
                // A long click turns on edit mode for the whole layout, and the invalidate makes
                // drawChild push that flag to every item.
                itemView.setOnLongClickListener(view -> {
                    flowLayout.setEditable(true);
                    flowLayout.invalidate();
                    return true;
                });
            }
            flowLayout.addView(itemView);
        }

        // 如果达到最大，则隐藏添加按钮。
        if (addImg != null) {
            flowLayout.addView(addImg);
            // Only an exact match with maxSize hides the button; a longer list leaves it visible.
            if (imgs.size() == flowLayout.getMaxSize()) {
                addImg.setVisibility(View.GONE);
            } else {
                addImg.setVisibility(View.VISIBLE);
            }
        }
    }
}
