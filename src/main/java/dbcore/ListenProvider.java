/*
 * Callback that stops the server listen for a given query.
 */
package dbcore;

/** Starts and stops the server listens of queries (the caller's). */
public interface ListenProvider {
    void stopListening(dbview.QuerySpec query);
}
