/*
 * Checks under Robolectric that the interceptor built by AppModule turns a CACHE_PARAM_KEY query
 * parameter into a cache-only request and strips that parameter while keeping projectId. A second
 * interceptor records the rewritten request and answers with an empty 200 response, so no network
 * is used.
 */
package com.jallero.qs.di.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jallero.qs.AppTestSupport;
import com.jallero.qs.QCApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** ApiService marks cached calls and uploads with query parameters; the interceptor reads and strips them. */
@RunWith(RobolectricTestRunner.class)
public class InterceptorFlagsTest {

    @Test
    public void cacheFlagFromQueryForcesCacheAndLeavesTheUrl() throws Exception {
        QCApplication app = AppTestSupport.app();
        // A one-element array lets the lambda hand back the request it saw, and each call
        // overwrites it.
        Request[] sent = new Request[1];
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AppModule(app).provideInterceptor(app))
                .addInterceptor(chain -> {
                    sent[0] = chain.request();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, "")).build();
                })
                .build();

        client.newCall(new Request.Builder()
                .url("http://127.0.0.1/Report?projectId=11&com.jallero.qs.CACHE_PARAM_KEY=true").build()).execute();
        assertTrue(sent[0].cacheControl().onlyIfCached());
        assertNull(sent[0].url().queryParameter("com.jallero.qs.CACHE_PARAM_KEY"));
        assertTrue(sent[0].url().toString().contains("projectId=11"));

        // With the flag set to false, the request must not be forced to the cache.
        client.newCall(new Request.Builder()
                .url("http://127.0.0.1/Report?projectId=11&com.jallero.qs.CACHE_PARAM_KEY=false").build()).execute();
        assertFalse(sent[0].cacheControl().onlyIfCached());
    }
}
