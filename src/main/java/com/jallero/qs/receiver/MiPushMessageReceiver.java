/*
 * Turns Mi Push callbacks into app state. Pass-through messages and arrived notification messages
 * are URL-decoded, parsed from JSON into PushMessageContent and saved as unread MessageRecord rows
 * through DbManager, then a SyncEvent goes out on the shared event bus. A type-2 notification
 * instead clears the signed-in user and posts a LogoutEvent. Clicking a notification opens screens
 * chosen both by the msg_type extra and by the content's type. Command results update the
 * receiver's cached registration id, alias, account, topic and accept-time window, and a
 * successful registration also binds the stored user's name as the push account and posts the id
 * in a NoticeEvent.
 */
package com.jallero.qs.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.db.entity.MessageRecord;
import com.jallero.qs.data.remote.gson.entity.LoginEntity;
import com.jallero.qs.data.remote.gson.entity.PushMessageContent;
import com.jallero.qs.event.AppEvents;
import com.jallero.qs.event.EventBusHolder;
import com.jallero.qs.helper.UserSession;
import com.jallero.qs.ui.login.LoginActivity;
import com.jallero.qs.ui.message.PushMessageActivity;
import com.jallero.qs.ui.score.list.ScoreTaskListActivity;
import com.jallero.qs.ui.task.list.TaskListActivity;
import com.jallero.qs.util.PushManager;
import timber.log.Timber;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

/**
 * 可以接收到小米推送服务发送的各种消息和命令.
 */
public class MiPushMessageReceiver extends PushMessageReceiver {

  /**
   * Values from the last successful command result of each kind, held on this receiver instance.
   */
  private String account;
  private String regId;
  private String topic;
  private String alias;
  private String acceptStart;
  private String acceptEnd;

  /**
   * 解析推送内容并保存为消息记录
   * @param context context
   * @param message MiPushMessage
   */
  @Override
  public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    String content = message.getContent();
    try {
      // Decoded as UTF-8 URL-encoded text before JSON parsing; if decoding throws, the undecoded
      // string goes on to Gson as it is.
      content = URLDecoder.decode(content, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    String messageId = message.getMessageId();
    PushMessageContent msgContent = new Gson().fromJson(content, PushMessageContent.class);
    // The record is keyed by the push message id, and the other fields are copied from the parsed
    // content; the (long) casts widen or truncate the content's numeric send time and record id.
    MessageRecord messageRecord = new MessageRecord(messageId);
    messageRecord.setId((long) msgContent.getSendTime());
    messageRecord.setEndTime(msgContent.getDeadline());
    messageRecord.setTitle(msgContent.getProblem());
    messageRecord.setLevel(msgContent.getProblemLevel());
    messageRecord.setRead(false);
    messageRecord.setTime((long) msgContent.getRecordId());
    messageRecord.setType(msgContent.getStage());
    messageRecord.setRemark(msgContent.getSender());
    messageRecord.setSender(msgContent.getDetailLink());
    // The record is saved with read set to false, and the SyncEvent is posted only after the save
    // call returns.
    DbManager.getInstance(context).saveFlag(messageRecord);
    EventBusHolder.getDefaultBus().post(new AppEvents.SyncEvent());
  }

  /**
   * 点击通知栏消息后，按消息类型打开对应页面
   * @param context context
   * @param message MiPushMessage
   */
  @Override
  public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    String content = message.getContent();
    Timber.d(content);
    Map<String, String> extra = message.getExtra();
    // The msg_type extra picks a list screen: "3" opens ScoreTaskListActivity, "4" opens
    // TaskListActivity, and any other value or a missing extra opens none.
    String type = extra.get("msg_type");
    if (type != null) {
      if ("3".equals(type)) {
        Intent intent = new Intent(context, ScoreTaskListActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because Android requires it when an activity is started
        // from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      } else if ("4".equals(type)) {
        Intent intent = new Intent(context, TaskListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      }
    }
    // The content is parsed separately from the extra and without URL decoding, so one click can
    // start two screens. For example, msg_type "3" together with content type 1 opens both the
    // score list and PushMessageActivity.
    PushMessageContent msgContent = new Gson().fromJson(content, PushMessageContent.class);
    if (msgContent.getMsgType() == 1) {
      Intent intent = new Intent(context, PushMessageActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    } else if (msgContent.getMsgType() == 2) {
      // Type 2 turns push back on before sending the user to the login screen.
      PushManager.enablePush(context);
      LoginActivity.start(context);
    }
  }

  /**
   * 通知栏消息：类型 2 清除当前用户，类型 1 保存为消息记录
   * @param context context
   * @param message MiPushMessage
   */
  @Override
  public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    String content = message.getContent();
    try {
      content = URLDecoder.decode(content, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    String messageId = message.getMessageId();
    Timber.d(content);
    PushMessageContent msgContent = new Gson().fromJson(content, PushMessageContent.class);
    // Type 2 logs the user out as soon as the notification arrives, and type 1 is stored exactly
    // as in onReceivePassThroughMessage. Any other type is only logged.
    if (msgContent.getMsgType() == 2) {
      UserSession.getInstance().clearUser(context);
      EventBusHolder.getDefaultBus().post(new AppEvents.LogoutEvent());
    } else if (msgContent.getMsgType() == 1) {
      MessageRecord messageRecord = new MessageRecord(messageId);
      messageRecord.setId((long) msgContent.getSendTime());
      messageRecord.setEndTime(msgContent.getDeadline());
      messageRecord.setTitle(msgContent.getProblem());
      messageRecord.setLevel(msgContent.getProblemLevel());
      messageRecord.setRead(false);
      messageRecord.setTime((long) msgContent.getRecordId());
      messageRecord.setType(msgContent.getStage());
      messageRecord.setRemark(msgContent.getSender());
      messageRecord.setSender(msgContent.getDetailLink());
      DbManager.getInstance(context).saveFlag(messageRecord);
      EventBusHolder.getDefaultBus().post(new AppEvents.SyncEvent());
    }

  }

  /**
   * 接收客户端向服务器发送命令后的响应结果
   * @param context context
   * @param message MiPushCommandMessage
   */
  @Override
  public void onCommandResult(Context context, MiPushCommandMessage message) {
    String command = message.getCommand();
    List<String> arguments = message.getCommandArguments();
    // A missing or short argument list gives null for each absent argument, so the fields below
    // can be set to null.
    String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
    String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
    // 结果码 0 表示命令执行成功
    if ("register".equals(command)) {
      if (message.getResultCode() == 0L) {
        regId = cmdArg1;
        // After a successful registration, the stored user's name is bound as the push account. If
        // there is no user or the name is empty, this step is skipped.
        LoginEntity.UserBean user = UserSession.getInstance().getUser(context);
        if (user != null) {
          String name = user.getName();
          if (!TextUtils.isEmpty(name)) {
            MiPushClient.setUserAccount(context, name, null);
          }
        }
        Timber.d("COMMAND_REGISTER 1  : " + regId);
        // Subscribers receive the new registration id; a failed registration posts nothing.
        AppEvents.NoticeEvent noticeEvent = new AppEvents.NoticeEvent();
        noticeEvent.setValue(regId);
        EventBusHolder.getDefaultBus().post(noticeEvent);
      } else {
        Timber.d("COMMAND_REGISTER failed ");
      }
    } else if ("set-alias".equals(command)) {
      if (message.getResultCode() == 0L) {
        alias = cmdArg1;
      }
    } else if ("unset-alias".equals(command)) {
      if (message.getResultCode() == 0L) {
        alias = cmdArg1;
      }
    } else if ("set-account".equals(command)) {
      if (message.getResultCode() == 0L) {
        account = cmdArg1;
        Timber.d("COMMAND_SET_ACCOUNT " + account);
      }
    } else if ("unset-account".equals(command)) {
      if (message.getResultCode() == 0L) {
        account = cmdArg1;
      }
    } else if ("subscribe-topic".equals(command)) {
      if (message.getResultCode() == 0L) {
        topic = cmdArg1;
      }
    } else if ("unsubscibe-topic".equals(command)) {
      if (message.getResultCode() == 0L) {
        topic = cmdArg1;
      }
    } else if ("accept-time".equals(command)) {
      // accept-time carries two arguments, the start and the end of the window.
      if (message.getResultCode() == 0L) {
        acceptStart = cmdArg1;
        acceptEnd = cmdArg2;
      }
    }
  }

  /**
   * 接收注册命令的结果
   * @param context context
   * @param message MiPushCommandMessage
   */
  @Override
  public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    // On success this only records and logs the registration id. Unlike onCommandResult, it
    // neither binds the account nor posts a NoticeEvent.
    String command = message.getCommand();
    List<String> arguments = message.getCommandArguments();
    String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
    if ("register".equals(command)) {
      if (message.getResultCode() == 0L) {
        regId = cmdArg1;
        Timber.d("COMMAND_REGISTER :" + regId);
      }
    }
  }

}
