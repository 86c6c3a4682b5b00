// Stand-in for Firebase Cloud Firestore (com.google.firebase:firebase-firestore): the database.
package com.google.firebase.firestore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Documents kept by the project's stand-in server (base URL from the "tornera.server.port"
 * setting) under /firestore/{collection}/{document}.
 */
public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    final ExecutorService executor = Executors.newCachedThreadPool();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /**
     * A path with slashes is encoded as one collection id here. Firestore reads it as nested
     * segments.
     */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    String baseUrl() {
        return "http://127.0.0.1:" + Integer.getInteger("tornera.server.port", 8787) + "/firestore";
    }
}
