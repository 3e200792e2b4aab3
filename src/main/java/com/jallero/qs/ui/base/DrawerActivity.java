/*
 * Base for activities with a navigation drawer: it routes each drawer item to its screen or
 * action, handles sign-out, and fills user text views from the stored session. Every selection,
 * handled or not, closes the drawer found at drawer_layout and reports the item as consumed.
 */
package com.jallero.qs.ui.base;

import android.content.Context;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.jallero.qs.ForegroundTracker;
import com.jallero.qs.R;
import com.jallero.qs.data.db.AppDataBase;
import com.jallero.qs.data.remote.gson.entity.LoginEntity;
import com.jallero.qs.helper.UserSession;
import com.jallero.qs.ui.gallery.list.LocalImagesActivity;
import com.jallero.qs.ui.login.LoginActivity;
import com.jallero.qs.ui.login.password.PasswordUpdateActivity;
import com.jallero.qs.ui.message.MessageActivity;
import com.jallero.qs.ui.score.list.ScoreTaskListActivity;
import com.jallero.qs.ui.settings.about.AboutActivity;
import com.jallero.qs.ui.settings.feedback.FeedBackActivity;
import com.jallero.qs.ui.task.list.TaskListActivity;
import com.jallero.qs.util.PushManager;
import com.jallero.qs.util.UiUtils;
import com.jallero.qs.version_upgrade.sync.DataSync;

import guide.view.core.store.GuideStore;

public abstract class DrawerActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_exit) {
            // Sign-out runs in order: push is re-enabled, the session end is recorded and the user
            // cleared only when one exists, then login opens and this activity finishes.
            PushManager.enablePush(this);

            UserSession session = UserSession.getInstance();
            LoginEntity.UserBean user = session.getUser(this);
            if (user != null) {
                // Uses the database set by DrawerActivityInjector, which must have run before
                // sign-out is chosen.
                ForegroundTracker.recordSession(user.getId(), false, database);
                session.clearUser(this);
            }
            LoginActivity.start(this);
            finish();
        } else if (id == R.id.nav_feed_back) {
            FeedBackActivity.FeedBackLauncher.start(this);
        } else if (id == R.id.nav_info) {
            AboutActivity.launch(this);
        } else if (id == R.id.nav_gallery) {
            LocalImagesActivity.start(this);
        } else if (id == R.id.nav_update_password) {
            PasswordUpdateActivity.start(this);
        } else if (id == R.id.nav_guide_clear) {
            // Guide records are cleared only after the user confirms in the dialog.
            UiUtils.showConfirmDialog(this, "清除引导记录", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new GuideStore(DrawerActivity.this).clear();
                }
            });
        } else if (id == R.id.nav_task) {
            TaskListActivity.start(this);
        } else if (id == R.id.nav_inspect_score) {
            ScoreTaskListActivity.start(this);
        } else if (id == R.id.nav_upgrade_basic_data) {
            DataSync.INSTANCE.sync();
        } else if (id == R.id.nav_message) {
            MessageActivity.start(this);
        } else {
            // Any id not matched above only shows a still-in-development toast.
            UiUtils.showToast((Context) this, R.string.tip_developing);
        }

        // The layout must contain drawer_layout, or this lookup returns null and closing the
        // drawer fails.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Expects a stored user, since the user is used without a null check. An empty name or org
     * leaves that view's current text in place.
     */
    protected void fillUserInfo(TextView tvUserName, TextView tvRole, TextView tvOrgName) {
        UserSession session = UserSession.getInstance();
        LoginEntity.UserBean user = session.getUser(this);
        if (!TextUtils.isEmpty(user.getRealName())) {
            tvUserName.setText(user.getRealName());
        }
        if (!TextUtils.isEmpty(user.getOrgName())) {
            tvOrgName.setText(user.getOrgName());
        }
    }

    /**
     * Set through {@link DrawerActivityInjector}.
     */
    AppDataBase database;
}
