/*
 * Image helpers built on Glide: loading a path or URL into an ImageView, setting a resource
 * directly, and handing a decoded bitmap to a Consumer callback. Each Glide call starts an
 * asynchronous request and returns at once. An empty or null source skips the load in both
 * ImageView methods.
 */
package com.jallero.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jallero.listener.Consumer;

/**
 * 图片加载工具
 */

public final class ImageLoader {

    public static void loadImage(ImageView target, String source) {
        if (!TextUtils.isEmpty(source)) {
            String url = source;
            if (!source.startsWith("http") && !source.startsWith("file:")) {
                url = "file://" + url;
            }
            Glide.with(target)
                    .load(url)
                    .into(target);
        }
    }

    public static void setImageRes(AppCompatImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    public static void loadImageWithPlaceholders(ImageView target, String source, int placeHolder, int error, int fallBack) {
        if (!TextUtils.isEmpty(source)) {
            // Unlike loadImage, the source goes to Glide exactly as given, with no file prefix
            // added.
            Glide.with(target)
                    .load(source)
                    .into(target);
        }
    }

    /**
     * Loads a local file or a server address as a bitmap and hands it to onLoaded once it arrives.
     */
    public static void loadBitmap(Context context, String source, Consumer<Bitmap> onLoaded) {
        // onLoaded is called only from onResourceReady, so a load that never delivers a bitmap
        // never calls it.
        Glide.with(context).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                onLoaded.accept(bitmap);
            }
        });
    }
}
