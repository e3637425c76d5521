// Stand-in for the Firestore client instance (com.google.firebase.firestore).
package com.google.firebase.firestore;

/**
 * A Firestore instance; c is the database it works on.
 */
public class FirebaseFirestore {
    public final model.DatabaseId c;

    public FirebaseFirestore(model.DatabaseId c) {
        this.c = c;
    }
}
