/*
 * Passes each bound value straight to ImageMarkingLayout: an ImageMark to setImageMark, where null
 * clears the drawing, and the new GuardedAction to setPlaceholderAction.
 */
package com.jallero.qs.widget.imagedots;

import com.jallero.listener.GuardedAction;
import com.jallero.qs.widget.imagedots.model.ImageMark;

/**
 * Binding setters of ImageMarkingLayout.
 */
public class ImageMarkingBindingAdapter {

    public static void setImage(ImageMarkingLayout layout, ImageMark mark) {
        layout.setImageMark(mark);
    }

    public static void setPlaceholderAction(ImageMarkingLayout layout, GuardedAction<?> oldAction, GuardedAction<?> newAction) {
        layout.setPlaceholderAction(newAction);
    }
}
