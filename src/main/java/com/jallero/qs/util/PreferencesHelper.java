/*
 * Reads and writes app settings in Android SharedPreferences, split between one shared file and
 * one file per logged-in user. The shared file from getAppPrefs holds the current user record, the
 * API base URL and the ignored version code. getUserPrefs chooses a file from the session user's
 * name and holds the show-all-status flag. Writes go through apply, so later reads see them at
 * once while the disk write finishes in the background.
 */
package com.jallero.qs.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jallero.qs.helper.UserSession;
import com.jallero.qs.data.remote.gson.entity.LoginEntity;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class PreferencesHelper {

    private final static String TAG = PreferencesHelper.class.getSimpleName();
    private final static String APP_NAME = "QUALITY_SAFE_APP";
    private final static String CURRENT_USER_BEAN = "CURRENT_USER_BEAN";
    private final static String CURRENT_BASE_URL = "CURRENT_BASE_URL";
    private final static String IS_SHOW_ALL_STATUS = "IS_SHOW_ALL_STATUS";
    private final static String IGNORE_VERSION_CODE = "IGNORE_VERSION_CODE";
    
    public static SharedPreferences getAppPrefs(Context context) {
        SharedPreferences pref = context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE);
        return pref;
    }

    /**
     * With no session user the suffix is empty, so this returns the same file as getAppPrefs. A
     * user whose name is null gets a file ending in null through string concatenation, and two
     * users with the same name share one file.
     */
    public static SharedPreferences getUserPrefs(Context context) {
        LoginEntity.UserBean user = UserSession.getInstance().getUser(context);
        String userInfo = "";
        if (user != null) {
            userInfo = user.getName();
        }
        SharedPreferences pref = context.getSharedPreferences(APP_NAME + userInfo, Context.MODE_PRIVATE);
        return pref;
    }

    /**
     * Clears only the shared file, which removes the stored user, the base URL and the ignored
     * version code. Per-user files, such as the one holding the show-all flag, are kept.
     */
    public static void clearPrefs(Context context) {
        SharedPreferences pref = getAppPrefs(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * 保存当前用户信息
     */
    public static void saveCurrentUserBean(Context context, String info) {
        SharedPreferences prefs = getAppPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(CURRENT_USER_BEAN, info);
        editor.apply();
    }

    /**
     * 获取当前用户信息
     */
    public static String getCurrentUserBean(Context context) {
        SharedPreferences prefs = getAppPrefs(context);
        // Returns an empty string, not null, when nothing was saved; getBaseUrl behaves the same
        // way.
        return prefs.getString(CURRENT_USER_BEAN, "");
    }

    /**
     * 保存当前的BaseUrl
     */
    public static void saveBaseUrl(Context context, String url) {
        // Besides storing the URL, registers it in RetrofitUrlManager under the domain name
        // qcapplication. getBaseUrl only reads the stored value and does not register it again.
        SharedPreferences prefs = getAppPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(CURRENT_BASE_URL, url);
        editor.apply();

        //保存到RetrofitUrlManager的map中以动态管理API基础地址
        RetrofitUrlManager.getInstance().putDomain("qcapplication", url);
    }

    /**
     * 从本地获取BaseUrl
     */
    public static String getBaseUrl(Context context) {
        SharedPreferences prefs = getAppPrefs(context);
        return prefs.getString(CURRENT_BASE_URL, "");
    }

    /**
     * 从本地获取是否显示全部状态类型状态
     */
    public static boolean isShowAllStatus(Context context) {
        SharedPreferences prefs = getUserPrefs(context);
        // Defaults to true when the current user has never saved a choice.
        return prefs.getBoolean(IS_SHOW_ALL_STATUS, true);
    }

    /**
     * 保存是否显示全部状态类型状态
     */
    public static void setShowAllStatus(Context context, boolean isShow) {
        SharedPreferences prefs = getUserPrefs(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(IS_SHOW_ALL_STATUS, isShow);
        edit.apply();
    }

    public static int getIgnoreVersionCode(Context context) {
        // Returns -1 when no version code has been saved.
        return getAppPrefs(context).getInt(IGNORE_VERSION_CODE, -1);
    }

    public static void setIgnoreVersionCode(Context context, int versionCode) {
        SharedPreferences prefs = getAppPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(IGNORE_VERSION_CODE, versionCode);
        editor.apply();
    }
}
