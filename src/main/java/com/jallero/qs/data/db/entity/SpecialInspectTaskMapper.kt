/*
 * Converts a SpecialInspectTask into its table row, turning the createTime text into epoch
 * milliseconds.
 */
package com.jallero.qs.data.db.entity

import android.annotation.SuppressLint
import com.jallero.qs.data.remote.gson.response.task.SpecialInspectTask
import java.text.SimpleDateFormat

/**
 * SimpleDateFormat is not thread-safe, so each parse on this shared instance runs under
 * synchronized.
 */
@SuppressLint("SimpleDateFormat")
private val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

fun SpecialInspectTask.toTable() = SpecialInspectTaskTable(
    id,
    title,
    synchronized(dateFormatter) { dateFormatter.parse(createTime) }.time,
    createUser,
    orgName,
    canToEnded
)
