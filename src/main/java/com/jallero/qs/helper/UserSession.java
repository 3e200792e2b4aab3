/*
 * Holds the logged-in user in one eagerly created instance, caching it in memory and keeping a
 * JSON copy in preferences.
 */
package com.jallero.qs.helper;

import android.content.Context;

import com.jallero.qs.data.remote.gson.GsonBean;
import com.jallero.qs.data.remote.gson.entity.LoginEntity;
import com.jallero.qs.util.PreferencesHelper;

public class UserSession {

    private LoginEntity.UserBean user;

    private static final UserSession INSTANCE = new UserSession();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    private UserSession() {

    }

    public void clearUser(Context context) {
        user = null;
        // Clears all preferences, not just the stored user.
        PreferencesHelper.clearPrefs(context);
    }

    public LoginEntity.UserBean getUser(Context context) {

        // Loads the saved JSON only while nothing is cached, so after clearUser the next call
        // reads preferences again.
        if (user == null) {
            String temp = PreferencesHelper.getCurrentUserBean(context);
            user = GsonBean.getInstance().fromJson(temp, LoginEntity.UserBean.class);
        }

        return user;
    }

    public void saveUser(Context context, LoginEntity.UserBean user) {

        this.user = user;
        PreferencesHelper.saveCurrentUserBean(context,
            GsonBean.getInstance().toJson(user));
    }
}
