/*
 * Turns a past epoch-seconds timestamp into a short relative label that grows coarser the older it
 * is.
 */
package com.mitetia.loveasmr.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {

    // timestamp is in seconds since the epoch
    public static String formatTimeAgo(long timestamp) {
        String str;
        // Whole seconds elapsed; a timestamp in the future gives a negative value and a label like
        // -5s.
        double time = (System.currentTimeMillis() / 1000) - timestamp;
        Date dateObj = new Date(timestamp * 1000);
        // Patterns use the default locale and time zone.
        SimpleDateFormat hourFormat = new SimpleDateFormat("h:mma");
        SimpleDateFormat dFormat = new SimpleDateFormat("EEE");
        SimpleDateFormat mdFormat = new SimpleDateFormat("MMM d");
        SimpleDateFormat mdyFormat = new SimpleDateFormat("MMM yy");

        if (time < 60) {
            str = (int) time + "s";
        } else if (time < 2 * 60) {
            str = "1 min";
        } else if (time < 60 * 60) {
            str = (int) (time / 60) + " mins";
        } else if (time < 2 * 60 * 60) {
            str = "1 hr";
        } else if (time < 12 * 60 * 60) {
            str = (int) (time / (60 * 60)) + " hrs";
        } else if (time < 24 * 60 * 60) {
            str = hourFormat.format(dateObj);
        } else if (time < 3 * 24 * 60 * 60) {
            str = dFormat.format(dateObj);
        } else if (time < 364 * 24 * 60 * 60) {
            str = mdFormat.format(dateObj);
        } else {
            str = mdyFormat.format(dateObj);
        }
        return str;
    }
}
