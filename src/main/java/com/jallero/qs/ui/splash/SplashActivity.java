/*
 * Shows a full-screen splash layout, then after 1.5 seconds routes by the stored user session. A
 * user with a project id above zero opens the project main screen; otherwise a positive org id
 * opens statistics. Anything else, including no stored user or session data that fails to parse as
 * JSON, opens login. Every route finishes the splash, so it leaves the back stack.
 */
package com.jallero.qs.ui.splash;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.JsonSyntaxException;
import com.jallero.qs.R;
import com.jallero.qs.data.remote.gson.entity.LoginEntity;
import com.jallero.qs.helper.UserSession;
import com.jallero.qs.ui.admin.statistics.StatisticsActivity;
import com.jallero.qs.ui.login.LoginActivity;
import com.jallero.qs.ui.main.MainActivity;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so these two calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // The handler posts to this thread's looper, so the routing and the activity starts run on
        // the main thread after the 1500 ms delay.
        new Handler().postDelayed(() -> {
            try {
                LoginEntity.UserBean user = UserSession.getInstance().getUser(SplashActivity.this);
                if (user != null) {
                    if (user.getProjectId() > 0) {
                        MainActivity.Companion.startProject(SplashActivity.this, user.getOrgName());
                    } else if (user.getOrg_Id() > 0) {
                        StatisticsActivity.Companion.start(SplashActivity.this);
                    } else {
                        LoginActivity.start(SplashActivity.this);
                    }
                    finish();
                } else {
                    LoginActivity.start(SplashActivity.this);
                    finish();
                }
            }catch (JsonSyntaxException gsonException){
                LoginActivity.start(SplashActivity.this);
                finish();
            }
        }, 1500);
    }
}
