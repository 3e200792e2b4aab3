/*
 * Binds a view's click to a GuardedAction; a null action makes clicks do nothing.
 */
package com.jallero.click;

import android.view.View;

import com.jallero.listener.GuardedAction;

public final class ClickBinder {
    public static void bindClick(View target, final GuardedAction action) {
        target.setOnClickListener(v -> {
            if (action != null) {
                action.run();
            }
        });
    }
}
