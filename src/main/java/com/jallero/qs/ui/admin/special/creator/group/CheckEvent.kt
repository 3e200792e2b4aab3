/*
 * Carries an adapter position and the check state to show for that row.
 */
package com.jallero.qs.ui.admin.special.creator.group

data class CheckEvent(
        val position: Int,
        val checked: Boolean
)
