/*
 * Connects a SwipeRefreshLayout's pull-to-refresh gesture to a GuardedAction; a null action makes
 * the gesture do nothing.
 */
package com.jallero.refresh;

import android.support.v4.widget.SwipeRefreshLayout;

import com.jallero.listener.GuardedAction;

public class RefreshBinder {
    public static void bindRefresh(SwipeRefreshLayout srl, final GuardedAction action) {
        srl.setOnRefreshListener(() -> {
            if (action != null) {
                action.run();
            }
        });
    }
}
