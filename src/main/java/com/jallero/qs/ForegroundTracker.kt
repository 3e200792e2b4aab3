/*
 * Tracks whether the app is in the foreground by counting started activities, and stores a
 * TaskRecord of start time, end time and user id in the usage table when the last one stops.
 * install registers the lifecycle callbacks that do this automatically, while recordSession lets
 * callers open or close a session by hand. Both paths share userId and startTime: a session is
 * open while startTime is above zero, and saving it resets the value to -1.
 */
package com.jallero.qs

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.jallero.qs.data.db.AppDataBase
import com.jallero.qs.data.db.entity.TaskRecord
import com.jallero.qs.helper.UserSession
import com.jallero.qs.util.DateUtils
import timber.log.Timber

object ForegroundTracker {
    /**
     * Started activities not yet stopped, with configuration-change restarts left out; zero means
     * the app is in the background.
     */
    private var activityCount: Int = 0
    /**
     * -1 means no user is known.
     */
    private var userId: Long = -1
    /**
     * -1 means no session is open.
     */
    private var startTime: Long=-1
    // Set when an activity stops for a configuration change, so its restart is not counted again
    private var configChangePending: Boolean = false


    @JvmStatic
    fun recordSession(userId: Long, opening: Boolean, appDataBase: AppDataBase) {
        this.userId = userId

        // Opening overwrites any earlier start time without saving it. Closing writes only if a
        // session is open, so a second close does nothing.
        if (opening) {
            startTime = DateUtils.getCurrentTimestamp()
            Timber.d("开始记录${userId}的打开时间${startTime}")
        } else if (startTime > 0) {
            val endTime = DateUtils.getCurrentTimestamp()
            appDataBase.usageDao.insert(TaskRecord(startTime, endTime, userId))
            startTime = -1
        }
    }

    @JvmStatic
    fun install(application: Application, appDataBase: AppDataBase) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
                // The check comes before the increment, so only the first activity to start (count
                // 0 to 1) opens a session.
                if (activityCount == 0) {
                    Timber.e("switch to foreground")
                    // With no logged-in user no session opens, and the later move to the
                    // background writes nothing.
                    val userBean = UserSession.getInstance().getUser(application)
                    if (userBean != null) {
                        userId = (userBean.id).toLong()
                        startTime = DateUtils.getCurrentTimestamp()
                        Timber.d("开始记录${userId}的打开时间${startTime}")
                    }
                }
                // A rotating single activity leaves the count at 1 when it stops and still 1 when
                // it restarts, so no background or foreground switch is seen.
                if (configChangePending) {
                    configChangePending = false
                } else {
                    activityCount++
                }
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                if (activity.isChangingConfigurations) {
                    configChangePending = true
                } else {
                    activityCount--
                    if (activityCount == 0) {
                        Timber.e("switch to background")
                        // Both user and start time must be set. Both are reset after the insert so
                        // the same session is never stored twice.
                        if (userId > 0 && startTime > 0) {
                            Timber.d("开始记录${userId}的关闭时间${startTime}")
                            val endTime = DateUtils.getCurrentTimestamp()
                            appDataBase.usageDao.insert(TaskRecord(startTime, endTime, userId))
                            userId = -1
                            startTime = -1
                        }
                    }
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle?) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }
}
