// Stand-in for the Firestore client instance (com.google.firebase.firestore).
package com.google.firebase.firestore;

/**
 * A Firestore instance and the database it works on.
 */
public class FirebaseFirestore {
    public final model.DatabaseId databaseId;

    public FirebaseFirestore(model.DatabaseId databaseId) {
        this.databaseId = databaseId;
    }
}
