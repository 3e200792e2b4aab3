/*
 * Opens AFTWebViewActivity on a page of the test server and reads, through Robolectric's
 * ShadowWebView, the URL and extra headers of each load. The first load must carry "BasicAuth "
 * plus the stored token, and a link to another origin, passed through the page's WebViewClient,
 * must be loaded with no extra headers.
 */
package com.jallero.qs.ui.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.jallero.qs.AppTestSupport;
import com.jallero.qs.helper.UserSession;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Job 10: the in-app browser sends the user's token only to the page's own origin. */
@RunWith(RobolectricTestRunner.class)
public class WebViewJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    @Test
    public void authorizationGoesOnlyToTheOwnOrigin() throws Exception {
        Activity main = AppTestSupport.startAndLogin("xm01", "123456");
        // Built from the server's own url, so the page shares the origin the token is meant for.
        String page = AppTestSupport.server().url() + "/Safe/Detail?id=1";
        AFTWebViewActivity.start(main, page);
        Activity browser = AppTestSupport.open(AppTestSupport.nextStarted());
        // ShadowWebView records the last URL loaded and the header map passed with it.
        ShadowWebView web = shadowOf(AppTestSupport.view(browser.getWindow().getDecorView(), WebView.class));
        assertEquals(page, web.getLastLoadedUrl());
        assertEquals("BasicAuth " + UserSession.getInstance().getUser(main).getToken(),
                web.getLastAdditionalHttpHeaders().get("Authorization"));

        WebView view = AppTestSupport.view(browser.getWindow().getDecorView(), WebView.class);
        // Calls the client directly, as the WebView would when a link is followed, with a host on
        // another origin.
        web.getWebViewClient().shouldOverrideUrlLoading(view, "http://other.example/page");
        assertEquals("http://other.example/page", web.getLastLoadedUrl());
        // ShadowWebView reports null headers when a URL was loaded without a header map, so no
        // Authorization value can have been sent.
        assertNull(web.getLastAdditionalHttpHeaders());
    }
}
