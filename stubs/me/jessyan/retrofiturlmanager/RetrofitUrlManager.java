/*
 * Stand-in for me.jessyan:retrofit-url-manager, which no registry serves.
 * Written from the app's callers: requests that carry a "Domain-Name: <name>" header are sent to
 * the base URL registered for that name (scheme, host, port and path prefix replaced); the header
 * itself is removed. Requests without a registered name go out unchanged.
 */
package me.jessyan.retrofiturlmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    private RetrofitUrlManager() {
    }

    /** Adds the rewriting interceptor to the builder and returns the builder. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(processRequest(chain.request())));
    }

    public void putDomain(String domainName, String domainUrl) {
        HttpUrl url = HttpUrl.parse(domainUrl);
        if (url == null) throw new IllegalArgumentException("Not an http(s) URL: " + domainUrl);
        domains.put(domainName, url);
    }

    public void clearAllDomain() {
        domains.clear();
    }

    private Request processRequest(Request request) {
        String name = request.header(DOMAIN_NAME);
        if (name == null) return request;
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = domains.get(name);
        if (domain != null) {
            HttpUrl old = request.url();
            HttpUrl.Builder url = old.newBuilder().scheme(domain.scheme()).host(domain.host()).port(domain.port());
            StringBuilder path = new StringBuilder();
            for (String segment : domain.pathSegments()) if (!segment.isEmpty()) path.append('/').append(segment);
            path.append(old.encodedPath());
            url.encodedPath(path.toString());
            builder.url(url.build());
        }
        return builder.build();
    }
}
