/*
 * Callback given the FormError when a consent form fails to load.
 */
package consent;

/** Told when a consent form fails to load. */
public interface FormLoadFailureListener {
    void onConsentFormLoadFailure(FormError formError);
}
