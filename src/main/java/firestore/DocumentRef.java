/*
 * Holds a document's path string and the Firestore instance it belongs to, both fixed at
 * construction.
 */
package firestore;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * A reference to a document: its slash-separated path and its Firestore instance (may be null).
 */
public final class DocumentRef {
    public final FirebaseFirestore firestore;
    private final String path;

    public DocumentRef(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /**
     * The path is returned exactly as passed to the constructor, without splitting or checks.
     */
    public String getPath() {
        return path;
    }
}
