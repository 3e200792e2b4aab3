/*
 * Builds an Observable of AMapLocation updates. The client is created once, when create() runs. On
 * each subscription flatMap passes that client to the optional callback for configuration and then
 * wraps it in a LocationObservable.
 */
package com.jallero.qs.location

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import io.reactivex.Observable
import io.reactivex.functions.Function

object LocationObservables {
    @JvmStatic
    fun create(context: Context, callback: LocationCallback?): Observable<AMapLocation> {
        return Observable.just(AMapLocationClient(context)).flatMap(Function { client: AMapLocationClient ->
            callback?.configure(client)
            LocationObservable(client)
        })
    }

    interface LocationCallback {
        fun configure(client: AMapLocationClient)
    }
}
