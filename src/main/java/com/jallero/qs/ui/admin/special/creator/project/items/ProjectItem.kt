/*
 * Pairs an org project with a mutable selection flag.
 */
package com.jallero.qs.ui.admin.special.creator.project.items

import com.jallero.qs.data.db.basic.BasicOrgProjectTable

data class ProjectItem(var checked: Boolean, val project: BasicOrgProjectTable)
