// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics; it cannot start without the Crashlytics Gradle plugin's build id and Firebase's merged manifest).
package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Crash-report context without a Crashlytics backend: the breadcrumb log, user id and custom keys
 * go to the device log.
 */
public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void setUserId(String identifier) {
        Log.i(TAG, "user id: " + identifier);
    }

    /**
     * This stub takes only String values. Crashlytics also has setCustomKey overloads for boolean,
     * int, long, float and double.
     */
    public void setCustomKey(String key, String value) {
        Log.i(TAG, key + ": " + value);
    }
}
