/*
 * Pairs the menu list and the problem statistics fetched together, so both results travel as one
 * value.
 */
package com.jallero.qs.ui.main.safe

import com.jallero.qs.data.remote.gson.entity.SafeMenuEntity
import com.jallero.qs.data.remote.gson.response.safe.ProjectProblemStatistics

data class SafeData(val menus: List<SafeMenuEntity.SafeMenuBean>,
                     val projectProblemStatistics: ProjectProblemStatistics)
