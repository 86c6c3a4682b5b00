// Stand-in for Firebase Cloud Firestore (com.google.firebase:firebase-firestore): a collection.
package com.google.firebase.firestore;

/**
 * A named collection of documents.
 */
public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String id;

    CollectionReference(FirebaseFirestore firestore, String id) {
        this.firestore = firestore;
        this.id = id;
    }

    /**
     * Here the whole path is encoded as one id, slashes included. Firestore reads slashes as
     * nested path segments.
     */
    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, id, documentPath);
    }
}
