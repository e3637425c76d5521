/*
 * Pairs a view with its QuerySpec, which SyncPoint reads to classify it.
 */
package dbview;

/** A view of the data one query selects. */
public final class QueryView {
    public final QuerySpec query;

    public QueryView(QuerySpec query) {
        this.query = query;
    }
}
