// Stand-in for Firebase Cloud Firestore (com.google.firebase:firebase-firestore): a read document.
package com.google.firebase.firestore;

import java.util.Map;

/**
 * The fields of a document as read; data is null when the document does not exist.
 */
public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public Long getLong(String field) {
        Object value = data == null ? null : data.get(field);
        return value == null ? null : ((Number) value).longValue();
    }
}
