/*
 * Holds the newest client release: Chinese and English texts, package size, force-upgrade flag and
 * version numbers.
 */
package com.jallero.qs.data.remote.gson.response.version

/**
 * 最新客户端信息响应
 */
class RemoteVersionInfo {
    var ZH_CN: InfoBean? = null
    var EN: InfoBean? = null
    var packageSize: String? = null
    /**
     * Stays false unless set, so an upgrade is optional by default.
     */
    var forceUpgrade: Boolean = false
    var updateTime: String? = null
    var versionCode: Int = 0
    var versionName: String? = null
}
