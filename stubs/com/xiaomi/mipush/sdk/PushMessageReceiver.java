/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk.PushMessageReceiver), which no registry
 * serves. A broadcast whose intent carries a MiPushMessage (with its kind) or a
 * MiPushCommandMessage under EXTRA_MESSAGE is handed to the matching callback; this is the only
 * way messages reach the app, since the stand-in has no push service.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String EXTRA_MESSAGE = "key_message";
    public static final String EXTRA_MESSAGE_KIND = "key_message_kind";
    public static final int KIND_PASS_THROUGH = 0;
    public static final int KIND_NOTIFICATION_CLICKED = 1;
    public static final int KIND_NOTIFICATION_ARRIVED = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message instanceof MiPushCommandMessage) {
            MiPushCommandMessage command = (MiPushCommandMessage) message;
            if ("register".equals(command.getCommand())) onReceiveRegisterResult(context, command);
            onCommandResult(context, command);
        } else if (message instanceof MiPushMessage) {
            switch (intent.getIntExtra(EXTRA_MESSAGE_KIND, KIND_PASS_THROUGH)) {
                case KIND_NOTIFICATION_CLICKED:
                    onNotificationMessageClicked(context, (MiPushMessage) message);
                    break;
                case KIND_NOTIFICATION_ARRIVED:
                    onNotificationMessageArrived(context, (MiPushMessage) message);
                    break;
                default:
                    onReceivePassThroughMessage(context, (MiPushMessage) message);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
