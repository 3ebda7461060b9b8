/*
 * Small string helpers for showing durations and encoding URL parts.
 */
package com.mitetia.loveasmr.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtils {
    /**
     * Takes milliseconds and gives m:ss with minutes not capped, so 125000 gives 2:05 and 3600000
     * gives 60:00.
     */
    public static String formatDuration(int duration) {
        int seconds = duration / 1000 % 60;
        int minutes = duration / (1000 * 60);
        return minutes + ":" + (seconds < 10 ? "0" + seconds : seconds);
    }

    /**
     * Uses form encoding, so spaces become +; if UTF-8 were unavailable the input is returned
     * unchanged.
     */
    public static String urlEncode(String originalString) {
        try {
            originalString = URLEncoder.encode(originalString, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Notifier.logWarning("Error encoding \"" + originalString + "\"");
        }
        return originalString;
    }
}
