/*
 * Checks that a "yyyy-MM-dd HH:mm:ss" string parsed by DateUtils formats back to the same date,
 * month/day and full timestamp, and that text in another pattern throws ParseException. It also
 * checks that the app's string resources load under Robolectric.
 */
package com.jallero.qs.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.jallero.qs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.ParseException;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {
    @Test
    public void timestampsAreSecondsAndRoundTrip() throws ParseException {
        long seconds = DateUtils.parseDateTime("2024-03-05 08:09:10");
        assertEquals("2024-03-05", DateUtils.formatDate(seconds));
        assertEquals("03/05", DateUtils.formatMonthDay(seconds));
        assertEquals("2024-03-05 08:09:10", DateUtils.formatTimestamp(seconds, "yyyy-MM-dd HH:mm:ss"));
        Context context = RuntimeEnvironment.getApplication();
        // Shows only that the app's resources are present: app_name is not empty.
        assertFalse(context.getString(R.string.app_name).isEmpty());
    }

    @Test(expected = ParseException.class)
    public void parseRefusesAnotherPattern() throws ParseException {
        // Slashes don't match the dashed pattern, so the parse throws, and the expected exception
        // makes the test pass.
        DateUtils.parseDateTime("2024/03/05");
    }
}
