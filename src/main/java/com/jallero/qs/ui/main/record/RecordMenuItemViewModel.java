/*
 * Turns one report menu entry into a bindable row. The constructor copies the entry's image and
 * name into observable fields and keeps its url. On click, url either picks one of four native
 * record screens, shows a toast for any other action-prefixed value, or is opened in the in-app
 * web view.
 */
package com.jallero.qs.ui.main.record;

import android.app.Activity;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.widget.Toast;

import com.jallero.qs.data.remote.gson.entity.ProjectReportEntity;
import com.jallero.qs.ui.browser.AFTWebViewActivity;
import com.jallero.qs.ui.main.record.diary.SafeDiaryActivity;
import com.jallero.qs.ui.main.record.material.SafeMaterialActivity;
import com.jallero.qs.ui.main.record.safe.SafeRecordActivity;
import com.jallero.qs.ui.main.record.supervise.SafeSuperviseActivity;

public class RecordMenuItemViewModel {


    public final ObservableField<String> image = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    private Activity activity;
    private String url;

    /**
     * 执行打开页面命令
     */
    public final com.jallero.listener.GuardedAction clickCommand = new com.jallero.listener.GuardedAction<>(() -> {
        // A null or empty url makes the click do nothing.
        if (!TextUtils.isEmpty(url)) {
            if (TextUtils.equals(url, "action:SafeInspect")) {
                SafeRecordActivity.start(activity);
            } else if (TextUtils.equals(url, "action:SafeDiary")) {
                SafeDiaryActivity.start(activity);
            } else if (TextUtils.equals(url, "action:SafeSupervise")) {
                SafeSuperviseActivity.start(activity);
            } else if (TextUtils.equals(url, "action:MaterialAccept")) {
                SafeMaterialActivity.start(activity);
            } else {
                // Checked only after the four exact matches. For example, action:Other shows the
                // toast, while Action:Other does not start with the lowercase prefix and goes to
                // AFTWebViewActivity like a web address.
                if (url.startsWith("action")) {
                    Toast.makeText(activity, "功能正在完善中", Toast.LENGTH_SHORT).show();
                } else {
                    AFTWebViewActivity.start(activity, url);
                }
            }
        }
    });

    /**
     * url is read once here, so the click handler always uses the value the entry had at
     * construction.
     */
    public RecordMenuItemViewModel(Activity activity, ProjectReportEntity.DataMenuEntity.DataEntity data) {
        this.activity = activity;
        this.url = data.getUrl();
        image.set(data.getImage());
        name.set(data.getName());
    }
}
