/*
 * Plain holder for one language's update title, feature text and download URL.
 */
package com.jallero.qs.data.remote.gson.response.version

class InfoBean {
    var downloadUrl: String? = null
    var title: String? = null
    var updateFeature: String? = null
}
