/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient), which no registry serves.
 * Plain stand-in: there is no AMap service; startLocation reports the device's last known fix from
 * Android's LocationManager (GPS, else network; with its address from the Geocoder when asked),
 * and later fixes too unless the option asks for one only. Without a fix (or without the
 * location permission) it reports nothing.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private final Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private LocationListener updates;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return;
        try {
            for (String provider : PROVIDERS) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    report(last);
                    if (option.isOnceLocation()) return;
                    break;
                }
            }
            if (!option.isOnceLocation() && updates == null) {
                updates = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        report(location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };
                // Updates here come from GPS every 2000 ms with no distance filter. The AMap
                // client takes its interval from AMapLocationClientOption.setInterval, which this
                // stub neither has nor reads.
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000L, 0f, updates, Looper.getMainLooper());
            }
        } catch (SecurityException | IllegalArgumentException noPermissionOrProvider) {
            // no fix to report
        }
    }

    private void report(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        if (option.isNeedAddress() && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
                    location.setAddress(found.get(0).getAddressLine(0));
                }
            } catch (IOException | IllegalArgumentException e) {
                // the address stays empty
            }
        }
        if (listener != null) listener.onLocationChanged(location);
    }

    /**
     * This method is private here, while the AMap client offers stopLocation publicly; in this
     * stub only onDestroy stops the updates.
     */
    private void stopLocation() {
        if (updates != null) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) manager.removeUpdates(updates);
            updates = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
