/*
 * Checks formatFriendly against timestamps a set number of seconds in the past, plus an old date
 * and an unparseable string.
 */
package com.veldavo.activity;

import com.veldavo.activity.utils.AppDateMgr;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The friendly times of the news rows.
 */
public class AppDateMgrTest {

    private static String friendly(long secondsAgo) {
        // Goes through both helpers as the news rows do: current seconds minus the offset,
        // formatted, then made friendly.
        return AppDateMgr.formatFriendly(AppDateMgr.timeStampToDateTime(System.currentTimeMillis() / 1000 - secondsAgo));
    }

    @Test
    public void friendlyTimeByAge() {
        assertEquals("刚刚", friendly(20));
        // The extra 10 seconds keep each case clear of a unit boundary; 310 seconds is 5 whole
        // minutes.
        assertEquals("5分钟前", friendly(5 * 60 + 10));
        assertEquals("3小时前", friendly(3 * 3600 + 10));
        assertEquals("2天前", friendly(2 * 86400 + 10));
        assertEquals("2026-01-02", AppDateMgr.formatFriendly("2026-01-02 08:00:00"));
        // A string that fails to parse comes back unchanged.
        assertEquals("not a date", AppDateMgr.formatFriendly("not a date"));
    }
}
