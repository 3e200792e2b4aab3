/*
 * Presents one menu tile built from a LocalProjectInfoTable row: the row's image and name go into
 * observable fields, and its uuid is kept as the click target. On click, the uuid is compared with
 * seven fixed action strings, each of which starts its own screen with the held activity. Other
 * values starting with "action" show a toast, and anything else opens in the web view activity.
 */
package com.jallero.qs.ui.main.safe

import android.app.Activity
import android.databinding.ObservableField
import android.widget.Toast
import com.jallero.listener.Action
import com.jallero.listener.GuardedAction
import com.jallero.qs.data.db.entity.LocalProjectInfoTable
import com.jallero.qs.ui.browser.AFTWebViewActivity
import com.jallero.qs.ui.main.safe.confirm.list.SafeConfirmListActivity
import com.jallero.qs.ui.main.safe.correct.NeedCorrectProblemListActivity
import com.jallero.qs.ui.main.safe.diary.list.DiaryListActivity
import com.jallero.qs.ui.main.safe.inspect.LocalSafeInspectActivity
import com.jallero.qs.ui.main.safe.supervise.LocalSuperviseRecordActivity
import com.jallero.qs.ui.main.safe.validate.NeedValidateProblemListActivity
import com.jallero.qs.ui.material.MaterialRecordListActivity

/**
 * One tile of the safety menu: "action:" urls open the on-site screens, other urls a web page.
 */
class SafeViewModel(private val activity: Activity, entity: LocalProjectInfoTable) {

    val image = ObservableField<String>(entity.image)
    val name = ObservableField<String>(entity.name)
    private val url: String? = entity.uuid

    val clickCommand = GuardedAction<Any>(Action {
        when (url) {
            // A missing or empty uuid makes the click do nothing.
            null, "" -> {
            }
            "action:LocalSafeInspect" -> LocalSafeInspectActivity.start(activity)
            "action:NeedCorrect" -> NeedCorrectProblemListActivity.start(activity)
            "action:NeedValidate" -> NeedValidateProblemListActivity.start(activity)
            "action:SafeConfirm" -> SafeConfirmListActivity.start(activity)
            "action:SafeDiaryEdit" -> DiaryListActivity.start(activity)
            "action:SafeSuperviseEdit" -> LocalSuperviseRecordActivity.start(activity)
            "action:MaterialAcceptEdit" -> MaterialRecordListActivity.launch(activity)
            else -> if (url.startsWith("action")) {
                // Reached by any other uuid starting with "action", even without the colon, such
                // as "action:Unknown"; it only shows a toast.
                Toast.makeText(activity, "功能正在完善中", Toast.LENGTH_SHORT).show()
            } else {
                // Every remaining non-empty value, already narrowed from null by the first branch,
                // is passed unchanged to the web view screen.
                AFTWebViewActivity.start(activity, url)
            }
        }
    })
}
