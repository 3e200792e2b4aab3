/*
 * Holds a Service instance given at construction.
 */
package com.jallero.qs.di.app

import android.app.Service

class ServiceHolder(private val service: Service)
