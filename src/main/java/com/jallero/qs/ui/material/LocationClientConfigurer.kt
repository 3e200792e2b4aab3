/*
 * Builds the options applied to the AMapLocationClient handed to configure: Hight_Accuracy mode,
 * address lookup turned on, and a single one-time fix rather than continuous updates, so each
 * subscriber gets an address once.
 */
package com.jallero.qs.ui.material

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import com.jallero.qs.location.LocationObservables

class LocationClientConfigurer : LocationObservables.LocationCallback{
    override fun configure(client: AMapLocationClient) {
        val locationClientOption = AMapLocationClientOption()
        locationClientOption.locationMode = AMapLocationMode.Hight_Accuracy
        locationClientOption.setNeedAddress(true)
        locationClientOption.setOnceLocation(true)
        client.setLocationOption(locationClientOption)
    }
}
