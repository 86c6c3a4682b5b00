// Stand-in for Firebase Cloud Firestore (com.google.firebase:firebase-firestore): a document.
package com.google.firebase.firestore;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One document: get reads it (GET), set writes it (PUT, merged or replacing). The tasks run off
 * the main thread; their listeners are called on it.
 */
public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    /**
     * Reads always go to the server, with no local cache, so a network failure fails the task.
     * Firestore's default get can fall back to cached data when offline.
     */
    public Task<DocumentSnapshot> get() {
        return Tasks.call(firestore.executor, () -> {
            HttpURLConnection connection = open("");
            try {
                int status = connection.getResponseCode();
                if (status == HttpURLConnection.HTTP_NOT_FOUND) {
                    return new DocumentSnapshot(null);
                }
                String body = read(connection, status);
                return new DocumentSnapshot(toMap(new JSONObject(body)));
            } finally {
                connection.disconnect();
            }
        });
    }

    public Task<Void> set(Object data) {
        return write(data, false);
    }

    public Task<Void> set(Object data, SetOptions options) {
        return write(data, options.merge);
    }

    private Task<Void> write(Object data, boolean merge) {
        // Only a Map is accepted here. Any other object throws ClassCastException at once on the
        // calling thread, while Firestore also turns plain objects into fields.
        String body = new JSONObject((Map<?, ?>) data).toString();
        return Tasks.call(firestore.executor, () -> {
            // Without options this stub sends merge=false and with them it sends options.merge.
            // Either way a failed request fails the task; Firestore would first apply the write to
            // its local cache.
            HttpURLConnection connection = open("?merge=" + merge);
            try {
                connection.setRequestMethod("PUT");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                read(connection, connection.getResponseCode());
                return null;
            } finally {
                connection.disconnect();
            }
        });
    }

    private HttpURLConnection open(String query) throws IOException {
        String url = firestore.baseUrl() + "/" + Uri.encode(collection) + "/" + Uri.encode(id) + query;
        return (HttpURLConnection) new URL(url).openConnection();
    }

    private static String read(HttpURLConnection connection, int status) throws IOException {
        InputStream in = status < 300 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream input = in) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = input.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        }
        String body = out.toString("UTF-8");
        if (status >= 300) {
            throw new IOException("Firestore " + connection.getRequestMethod() + " " + connection.getURL() + ": HTTP " + status + " " + body);
        }
        return body;
    }

    /** JSON to Firestore values: integers become Long, other numbers Double. */
    private static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toValue(json.opt(key)));
        }
        return map;
    }

    private static Object toValue(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.opt(i)));
            }
            return list;
        }
        if (value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return value == JSONObject.NULL ? null : value;
    }
}
