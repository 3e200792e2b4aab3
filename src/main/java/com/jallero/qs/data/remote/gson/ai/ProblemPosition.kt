package com.jallero.qs.data.remote.gson.ai

import com.google.gson.annotations.SerializedName

/**
 * 问题位置
 * @property building Any
 * @property level Any
 */
data class ProblemPosition(
        //巡检对象
        @SerializedName("building")
        val building: Any,
        //位置
        @SerializedName("level")
        val level: Any
)
