/*
 * Names the stages one project download moves through, including failure.
 */
package com.jallero.qs.ui.task.detail.item

enum class DownloadState {
    NONE, DOWNLOADING, COMPLETE, ERROR
}
