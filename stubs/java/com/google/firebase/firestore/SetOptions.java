// Stand-in for Firebase Cloud Firestore (com.google.firebase:firebase-firestore): write options.
package com.google.firebase.firestore;

/**
 * Whether a write merges its fields into the document or replaces the document.
 */
public final class SetOptions {
    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    /**
     * This stub has no mergeFields options, unlike Firestore.
     */
    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
