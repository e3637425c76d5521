/*
 * Keeps the listen provider and a query-to-tag map, and normalizes queries before they are
 * listened to.
 */
package dbcore;

import dbview.QuerySpec;
import java.util.HashMap;

/** Tracks the listened queries: their listen provider and the tags of tagged queries. */
public final class SyncTree {
    public final ListenProvider listenProvider;
    public final HashMap<QuerySpec, Long> tags = new HashMap<>();

    public SyncTree(ListenProvider listenProvider) {
        this.listenProvider = listenProvider;
    }

    /** A query that loads all data but isn't the default is listened to as the default query at its path. */
    public static QuerySpec queryForListening(QuerySpec query) {
        // A query at /a ordered by "name" with limit 0 becomes the default query at /a, dropping
        // the order; limit 10 or an already default query stays as is.
        return query.loadsAllData() && !query.isDefault() ? QuerySpec.defaultQueryAtPath(query.path) : query;
    }

    /** The query's tag, or null when it has none. */
    public Long tagForQuery(QuerySpec query) {
        // QuerySpec compares by value, so an equal but separate spec finds the same tag.
        return tags.get(query);
    }
}
