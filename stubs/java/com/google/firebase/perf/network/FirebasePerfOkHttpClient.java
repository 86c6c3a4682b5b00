// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf): OkHttp wrapper.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Runs the OkHttp call; the stand-in records no network trace.
 */
public class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    /**
     * This stub wraps only execute. The library also wraps enqueue.
     */
    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
