package com.jallero.qs.location

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import d.a.d.f_2
import d.a.j_2

object LocationObservables {
    @JvmStatic
    fun create(context: Context, callback: LocationCallback?): j_2<AMapLocation> {
        // A new AMapLocationClient is built on every call. The callback gets it before it is
        // wrapped, so it can set up the client first.
        return j_2.a(AMapLocationClient(context)).a(f_2 { client: AMapLocationClient ->
            callback?.onClientCreated(client)
            LocationObservable(client)
        })
    }

    interface LocationCallback {
        fun onClientCreated(client: AMapLocationClient)
    }
}
