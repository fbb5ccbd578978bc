package com.flurry.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Flurry analytics service: it sends nothing anywhere and only logs each call.
 */
public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";

    /**
     * Only logs and ignores apiKey, whereas real Flurry starts an analytics session.
     */
    public static void onStartSession(Context context, String apiKey) {
        Log.i(TAG, "session started by " + context.getClass().getSimpleName());
    }

    public static void onEndSession(Context context) {
        Log.i(TAG, "session ended by " + context.getClass().getSimpleName());
    }

    public static void onPageView() {
        Log.i(TAG, "page view");
    }
}
