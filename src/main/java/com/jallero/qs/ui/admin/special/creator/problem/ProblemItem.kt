/*
 * Pairs a problem with a mutable checked flag; equality compares both fields.
 */
package com.jallero.qs.ui.admin.special.creator.problem

import com.jallero.qs.data.db.basic.BasicProblemTable

data class ProblemItem(val problem: BasicProblemTable, var checked: Boolean)
