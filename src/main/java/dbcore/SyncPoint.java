/*
 * Holds a location's query views in a mutable list and splits them by whether their query has a
 * limit.
 */
package dbcore;

import dbview.QueryView;
import java.util.ArrayList;

/** The views kept at one location of the sync tree. */
public final class SyncPoint {
    public final ArrayList<QueryView> views = new ArrayList<>();

    /** True when a view loads all data. */
    public boolean hasCompleteView() {
        return getCompleteView() != null;
    }

    /** The first view that loads all data, or null. */
    public QueryView getCompleteView() {
        // Views are searched in insertion order, so when several load all data only the earliest
        // is returned: for limits 0, 5 and -1, the limit-0 view.
        for (QueryView view : views) {
            if (view.query.loadsAllData()) {
                return view;
            }
        }
        return null;
    }

    /** The views that don't load all data. */
    public ArrayList<QueryView> getQueryViews() {
        // A new list is built on each call, so changing it leaves views untouched; for limits 0, 5
        // and -1 it holds only the limit-5 view.
        ArrayList<QueryView> result = new ArrayList<>();
        for (QueryView view : views) {
            if (!view.query.loadsAllData()) {
                result.add(view);
            }
        }
        return result;
    }
}
