/*
 * Groups a list of Material records with a list of Content records.
 */
package com.jallero.qs.data.remote.gson.response

data class MaterialType(
        val Material: List<Material>,
        val Content: List<Content>)
