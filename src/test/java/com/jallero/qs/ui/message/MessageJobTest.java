/*
 * Checks the drawer's message screen: one account records a hazard through a direct server call,
 * and another account logs in and opens its messages. Tapping the new message must start the web
 * view activity with a detail URL and store one id in that user's message state table.
 */
package com.jallero.qs.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.jallero.qs.AppTestSupport;
import com.jallero.qs.R;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.ui.browser.AFTWebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: server messages from the drawer; opening one marks it read and opens its page. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        // Runs before each test, while the server is started only once for the class.
        AppTestSupport.reset();
    }

    @Test
    public void openingAMessageMarksItReadAndOpensItsPage() throws Exception {
        // the project's safety officer records a hazard that xm02 has to correct
        AppTestSupport.call("xm01", "/Safe/Inspect", "{\"ProjectId\":11,\"ProblemId\":1101,\"ResponsibilityPeopleId\":4,\"ValidateUserId\":5,\"Remark\":\"东侧临边\"}");
        // Logs in as the second account and opens the message item from the drawer. Both the
        // hazard message and the welcome message must be listed.
        Activity screen = AppTestSupport.drawer(AppTestSupport.startAndLogin("xm02", "123456"), R.id.nav_message);
        String texts = AppTestSupport.texts(screen);
        assertTrue(texts, texts.contains("新的待整改隐患") && texts.contains("欢迎使用"));

        AppTestSupport.tap(screen, "新的待整改隐患");
        Intent web = AppTestSupport.nextStarted();
        assertEquals(AFTWebViewActivity.class.getName(), web.getComponent().getClassName());
        // Only the URL path is checked, because the id is the one the server gave the new record.
        assertTrue(web.getStringExtra("EXTRA_URL").contains("/Safe/Detail?id="));
        // Exactly one stored id means only the tapped message was marked as read.
        assertEquals(1, DbManager.getInstance(screen).getCurrentUser().getMessageStateDao().findAllIds().size());
    }
}
