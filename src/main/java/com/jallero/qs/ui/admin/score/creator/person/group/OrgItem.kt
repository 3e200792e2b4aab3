/*
 * Holds an organisation's id and display name for the organisation list.
 */
package com.jallero.qs.ui.admin.score.creator.person.group

data class OrgItem(val orgId: Long, val name: String)
