// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Remote values kept by the project's stand-in server (GET /remote-config, base URL from the
 * "tornera.server.port" setting). fetchAndActivate makes the fetched values the active ones; the
 * getters read the active values, and a key without one reads as "", false or 0.
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Active values live only in memory and start empty on each launch. The library keeps
     * activated values on disk across launches and supports in-app defaults.
     */
    private volatile Map<String, String> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** The task's result is true when the fetched values differ from the active ones. */
    public Task<Boolean> fetchAndActivate() {
        // This stub fetches on every call. The library reuses a fetch younger than the minimum
        // fetch interval, which is twelve hours by default.
        return Tasks.call(executor, () -> {
            Map<String, String> fetched = fetch();
            boolean changed = !fetched.equals(active);
            active = fetched;
            return changed;
        });
    }

    public String getString(String key) {
        String value = active.get(key);
        return value != null ? value : "";
    }

    public boolean getBoolean(String key) {
        String value = active.get(key);
        return value != null && TRUE.matcher(value).matches();
    }

    public double getDouble(String key) {
        String value = active.get(key);
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> fetch() throws Exception {
        URL url = new URL("http://127.0.0.1:" + Integer.getInteger("tornera.server.port", 8787) + "/remote-config");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            int status = connection.getResponseCode();
            if (status >= 300) {
                throw new IOException("GET " + url + ": HTTP " + status);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.isNull(key) ? null : json.get(key).toString());
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }
}
