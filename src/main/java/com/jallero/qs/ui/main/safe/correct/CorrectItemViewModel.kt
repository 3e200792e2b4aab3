/*
 * Turns one InspectScoreItem row into bindable fields for a list entry and handles its edit, share
 * and select clicks. The constructor fills every ObservableField once through loadData, so the
 * fields show the row as it was when the model was built, and a changed row needs a new model. The
 * row's type picks the branch throughout: type 2 is handled as a verify task and other types as a
 * correction task. That choice decides the label, the responsible-person text, the photo source
 * and the edit screen. Photo paths come from looking up the first name of a comma-separated list
 * through DbManager.
 */
package com.jallero.qs.ui.main.safe.correct

import android.app.Activity
import android.databinding.ObservableField
import android.text.TextUtils
import android.view.View
import com.jallero.listener.Action
import com.jallero.listener.GuardedAction
import com.jallero.qs.R
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.InspectScoreItem
import com.jallero.qs.helper.WxShareHelper
import com.jallero.qs.ui.main.safe.validate.EditVerifyActivity
import com.jallero.qs.util.DateUtils
import com.jallero.qs.util.UiUtils

class CorrectItemViewModel(context: Activity, table: InspectScoreItem, daoSingleton: DbManager, private val callback: CorrectItemListener?) {
    private val activity = context
    private val trouble = table
    private val database = daoSingleton
    val name = ObservableField<String>()
    val title = ObservableField<String>()
    val status = ObservableField<Int>()
    val date = ObservableField<String>()
    val pictures = ObservableField<String>()
    val note = ObservableField<String>()
    val count = ObservableField<String>()
    val icon = ObservableField<Int>()

    /**
     * This block must stay below the field declarations, because Kotlin runs property initializers
     * and init blocks in textual order; moved higher, it would call set on fields that are still
     * null.
     */
    init {
        loadData()
    }

    val onEditClick: GuardedAction<Action> = GuardedAction(object : Action {
        override fun run() {
            // Type 2 opens the verify editor and any other type opens the correction editor, both
            // keyed by the row id.
            if (trouble.type == 2) {
                EditVerifyActivity.startWithId(activity, trouble.id)
            } else {
                EditCorrectActivity.start(activity, trouble.id)
            }
        }
    })

    val onShareClick: GuardedAction<Action> = GuardedAction(object : Action {
        override fun run() {
            // Nothing is built or shared until the user confirms the dialog.
            UiUtils.showConfirmDialog(activity, R.string.confirm_send_wechat_message, object : View.OnClickListener {
                override fun onClick(view: View) {
                    val title = StringBuilder()
                    // Types 1 and 5 share one suffix, type 4 gets the overdue suffix and type 2
                    // uses tag instead of attachment; any other type leaves the title empty.
                    when (trouble.type) {
                        1, 5 -> {
                            title.append(trouble.attachment)
                            title.append("的待整改任务")
                        }
                        4 -> {
                            title.append(trouble.attachment)
                            title.append("的已逾期整改任务")
                        }
                        2 -> {
                            title.append(trouble.tag)
                            title.append("的待验收任务")
                        }
                    }
                    val description = StringBuilder().append(trouble.problemName)
                    // extra is the page URL passed to shareWebpage; when it is empty a toast is
                    // shown and nothing is shared.
                    if (TextUtils.isEmpty(trouble.extra)) {
                        val text = R.string.tip_no_detail_url_for_sharing
                        UiUtils.showToast(activity, text)
                        return
                    }
                    WxShareHelper.getInstance(activity).shareWebpage(trouble.extra, title.toString(), description.toString())
                }
            })

        }
    })

    val onSelectClick: GuardedAction<Action> = GuardedAction(object : Action {
        override fun run() {
            // With no listener the click does nothing.
            if (callback != null) {
                callback.onSelect(trouble.id)
            }
        }
    })

    private fun loadData() {
        //标题
        name.set(activity.getString(R.string.hidden_trouble, trouble.creator))
        //描述
        title.set(trouble.problemName)

        val timestamp = trouble.startTime
        val dateText = DateUtils.formatDate(timestamp)
        note.set(activity.getString(R.string.deadline_time, dateText))

        //级别
        val levelId = when (trouble.status) {
            // Status 1 and 2 have their own icons; every other value, including 0, falls to the
            // urgent icon.
            1 -> R.drawable.ic_level_light
            2 -> R.drawable.ic_level_import
            else -> R.drawable.ic_level_urgent
        }
        status.set(levelId)

        val hiddenFlag = trouble.type
        // Both branches end with resolveFirstPhoto, so parseId is the local file path that goes
        // into pictures; for type 2, ownerName must be non-null or the !! throws.
        val parseId = when (hiddenFlag) {
            2 -> {
                val text = "拍照验收"
                date.set(text)
                //责任人
                count.set(activity.getString(R.string.correct_man, trouble.ownerName!!))
                //图片
                resolveFirstPhoto(trouble.code ?: "")
            }
            else -> {
                val text = "拍照整改"
                date.set(text)
                //责任人
                count.set(activity.getString(R.string.person_liable, trouble.attachment))
                //判断是否过期
                if (timestamp < DateUtils.getCurrentTimestamp()) {
                    icon.set(3) //已过期
                }
                //图片
                resolveFirstPhoto(trouble.imageUrl ?: "")
            }
        }
        pictures.set(parseId)
    }

    private fun resolveFirstPhoto(imageUrl: String): String {
        // Trailing empty pieces are dropped, so "" becomes an empty array and "a.jpg,b.jpg,"
        // becomes [a.jpg, b.jpg], of which only a.jpg is looked up.
        val parts = imageUrl.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (parts.isEmpty()) {
            return ""
        }
        val firstImageName = parts[0]
        val file = database.queryByName(firstImageName)
        // A name with no matching record also yields an empty path.
        return file?.filePath ?: ""
    }

    interface CorrectItemListener {
        fun onSelect(id: Long)
    }
}
