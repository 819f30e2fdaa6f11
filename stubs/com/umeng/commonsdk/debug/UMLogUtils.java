package com.umeng.commonsdk.debug;

/** Stand-in for the analytics SDK's log helper: the url is kept as it is. */
public final class UMLogUtils {

    private UMLogUtils() {
    }

    public static String makeUrl(String url) {
        return url;
    }
}
