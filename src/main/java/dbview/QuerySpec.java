/*
 * Describes a query by path, optional order key and limit. Equality and hashing over all three
 * fields let specs act as HashMap keys, as SyncTree's tag map uses them.
 */
package dbview;

import java.util.Objects;

/** A query at a path: an order (null for none) and a limit (0 or less for none). */
public final class QuerySpec {
    public final dbcore.Path path;
    public final String orderBy;
    public final int limit;

    public QuerySpec(dbcore.Path path, String orderBy, int limit) {
        this.path = path;
        this.orderBy = orderBy;
        this.limit = limit;
    }

    /** The query with no order and no limit at the path. */
    public static QuerySpec defaultQueryAtPath(dbcore.Path path) {
        return new QuerySpec(path, null, 0);
    }

    /** True when there is no limit. */
    public boolean loadsAllData() {
        // Zero and any negative limit both mean no limit.
        return limit <= 0;
    }

    /** True when there is neither a limit nor an order. */
    public boolean isDefault() {
        return loadsAllData() && orderBy == null;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof QuerySpec)) {
            return false;
        }
        QuerySpec that = (QuerySpec) other;
        // Limits are compared exactly, so specs with limit 0 and -1 differ even though both load
        // all data.
        return path.equals(that.path) && Objects.equals(orderBy, that.orderBy) && limit == that.limit;
    }

    @Override
    public int hashCode() {
        // Matches equals field for field; Objects.hash accepts a null orderBy.
        return Objects.hash(path, orderBy, limit);
    }
}
