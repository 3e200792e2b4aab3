/*
 * Integer codes 0 to 4 for inspection categories, with a marker annotation kept only in source,
 * never checked at runtime.
 */
package com.jallero.qs.data.remote.gson.response

object InspectTypes{
    const val RED_LINE_OVERDUE = 0
    const val RED_LINE_PROBLEM = 1
    const val NORMAL_OVERDUE = 2
    const val NORMAL_PROBLEM = 3
    const val CLOSURE_PROBLEM_TOTAL = 4

    @Retention(AnnotationRetention.SOURCE)
    annotation class InspectType
}
