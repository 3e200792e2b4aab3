package com.jallero.qs.data.remote.gson.response.safe

import com.google.gson.annotations.SerializedName

/**
 * 《安全动态》统计数据
 *   @Property RedTotal 重大问题统计
 *   @Property OverdueRed 过期重大问题统计
 *   @Property OrdinaryTotal 一般问题统计
 *   @Property OverdueOrdinary 过期一般问题统计
 *   @Property ClosureTotal 关闭统计
 */
data class ProjectProblemStatistics(
    @SerializedName("RedTotal")
    var redTotal: Int,
    @SerializedName("OverdueRed")
    var overdueRed: Int,
    @SerializedName("OrdinaryTotal")
    var ordinaryTotal: Int,
    @SerializedName("OverdueOrdinary")
    var overdueOrdinary: Int,
    @SerializedName("ClosureTotal")
    var closureTotal: Int
)
