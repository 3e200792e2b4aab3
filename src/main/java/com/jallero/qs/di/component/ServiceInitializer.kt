/*
 * Contract for code that sets up an InitializeService instance.
 */
package com.jallero.qs.di.component

import com.jallero.qs.InitializeService

interface ServiceInitializer {
    fun initialize(application: InitializeService)
}
