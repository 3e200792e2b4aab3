/*
 * Shows one media item as a picture filling the frame, with a play mark centred over it for videos
 * and a delete button in the top-end corner. setImage and setVideoThumb change the picture and the
 * mark, setEditable shows or hides the delete button, and setClickDeleteListener passes that
 * button's taps to the caller.
 */
package com.jallero.qs.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallero.qs.R;

/**
 * One picture or video of a FlowLayout: the image fills the item, a video gets a play mark, and
 * the delete button in the top-right corner shows only while the item is editable.
 */
public class MediaItemView extends FrameLayout {
    private final ImageView imageView;
    private final ImageView deleteView;
    private final TextView videoMark;

    public MediaItemView(Context context) {
        super(context);
        // Children are added as picture, then mark, then button, so the button is drawn last and
        // on top, and a tap on it reaches the button rather than the frame.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoMark = new TextView(context);
        videoMark.setText("▶");
        videoMark.setTextColor(Color.WHITE);
        videoMark.setVisibility(GONE);
        addView(videoMark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        deleteView = new ImageView(context);
        deleteView.setImageResource(R.drawable.ic_delete_white);
        deleteView.setVisibility(GONE);
        addView(deleteView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /**
     * Stores path as the view's tag; setVideoThumb leaves the tag as an earlier setImage set it.
     */
    public void setImage(Bitmap bitmap, String path) {
        imageView.setImageBitmap(bitmap);
        videoMark.setVisibility(GONE);
        setTag(path);
    }

    public void setVideoThumb(Bitmap thumb) {
        imageView.setImageBitmap(thumb);
        videoMark.setVisibility(VISIBLE);
    }

    public void setClickDeleteListener(OnClickListener listener) {
        deleteView.setOnClickListener(listener);
    }

    public void setEditable(boolean editable) {
        deleteView.setVisibility(editable ? VISIBLE : GONE);
    }
}
