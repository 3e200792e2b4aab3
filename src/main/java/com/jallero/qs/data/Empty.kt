/*
 * Result state holding no value, used as the initial and cleared state.
 */
package com.jallero.qs.data

object Empty : Result<Nothing>()
