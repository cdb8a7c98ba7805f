package com.video.superpower.classlib;

import java.io.File;

public class Util {
    private static long lastNameTime = 0;

    /**
     * Makes the folder and any missing parents; an existing folder is left as it is.
     */
    public static void createDirIfNotExistsFullPaht(String path) {
        new File(path).mkdirs();
    }

    /**
     * A file name from the current time in milliseconds, never the same as an earlier call's.
     */
    public static synchronized String createNameTime() {
        lastNameTime = Math.max(lastNameTime + 1, System.currentTimeMillis());
        return String.valueOf(lastNameTime);
    }
}
