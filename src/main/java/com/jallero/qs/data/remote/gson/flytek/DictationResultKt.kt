/*
 * Flattens a DictationResult into one string by appending each Cw.w in order.
 */
package com.jallero.qs.data.remote.gson.flytek

//用于获取接收到的数据
fun DictationResult.getText(): String {
    val builder = StringBuilder()
    if (this.ws.isNotEmpty()) {
        this.ws.forEach {
            if (it.cw.isNotEmpty()) {
                it.cw.forEach { cw ->
                    builder.append(cw.w)
                }
            }
        }
    }
    // Example: ws [["a","b"],["c"]] gives "abc"; empty lists give "".
    return builder.toString()
}
