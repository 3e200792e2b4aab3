/*
 * Extension functions that turn the remote BasicData person response into Room rows, mapping each
 * OrgUser to one table row that carries its persons as entities.
 */
package com.jallero.qs.data.db.basic

import com.jallero.qs.data.remote.gson.response.basic.BasicData

fun BasicData.PersonData.OrgUser.toOrgPersonTable(): BasicOrgPersonTable {
    return BasicOrgPersonTable(
        this.ordId,
        this.orgName,
        persons.toPersonEntities()
    )
}

/**
 * A null userName becomes an empty string.
 */
fun BasicData.PersonData.OrgUser.Person.toPersonEntity(): BasicPersonEntity {
    return BasicPersonEntity(
        this.orgId,
        this.personsId,
        this.realName,
        this.post,
        this.userName ?: ""
    )
}

fun List<BasicData.PersonData.OrgUser.Person>.toPersonEntities(): List<BasicPersonEntity> {
    return map { it.toPersonEntity() }
}
