package com.jallero.qs.location

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.d_2
import d.a.b.c_2
import d.a.j_2
import d.a.m

class LocationObservable(private val client: AMapLocationClient) : j_2<AMapLocation>() {

    /**
     * Order matters: the emitter is registered with the client and handed to the observer before
     * client.a() runs, so anything delivered right away has a receiver.
     */
    override fun a(observer: m<in AMapLocation>) {
        val emitter = LocationEmitter(client, observer)
        client.a(emitter)
        observer.a(emitter)
        client.a()
    }

    private class LocationEmitter(private val client: AMapLocationClient, private val observer: m<in AMapLocation>) : d_2, c_2 {

        private var disposed = false

        override fun a(aMapLocation: AMapLocation?) {
            // Null results are dropped and never reach the observer.
            if (aMapLocation == null) {
                return
            }
            try {
                // A status of 0 from o() is passed on as a value. Any other status becomes a
                // LocationException built from o() and p().
                if (aMapLocation.o() == 0) {
                    observer.b_(aMapLocation)
                    // Once a() has set the disposed flag, a delivered value is followed by u_().
                    if (disposed) {
                        observer.u_()
                    }
                } else {
                    try {
                        observer.a(LocationException(aMapLocation.o(), aMapLocation.p()))
                    } catch (t: Throwable) {
                        // If the observer throws while taking the error, both throwables are
                        // combined and handed to d.a.g.a_2.a, so nothing propagates back into the
                        // client.
                        d.a.c.b_2.b(t)
                        d.a.g.a_2.a(d.a.c.a_2(LocationException(aMapLocation.o(), aMapLocation.p()), t))
                    }

                }
            } catch (t: Throwable) {
                // After disposal, failures go to d.a.g.a_2.a instead of the observer.
                if (disposed) {
                    d.a.g.a_2.a(t)
                } else {
                    try {
                        observer.a(t)
                    } catch (inner: Throwable) {
                        d.a.c.b_2.b(inner)
                        d.a.g.a_2.a(d.a.c.a_2(t, inner))
                    }

                }
            }

        }

        override fun a() {
            // client.c() runs before the flag is set, so b() reports true only after that call has
            // returned.
            client.c()
            disposed = true
        }

        override fun b(): Boolean {
            return disposed
        }
    }
}
