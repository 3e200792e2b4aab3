/*
 * One problem row: its id, its title and the subtitle shown below it.
 */
package com.jallero.qs.ui.task.problem

data class ProblemItem(val id: Long, val title: String, val subTitle: String)
