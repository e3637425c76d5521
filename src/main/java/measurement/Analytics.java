/*
 * Records user properties and logged events in memory as immutable records. Each call appends to a
 * public list, so the order of calls is kept and can be read back.
 */
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for the analytics upload service: keeps the user properties and events it is given, in order.
 */
public final class Analytics {
    public final List<UserProperty> userProperties = new ArrayList<>();
    public final List<Event> events = new ArrayList<>();

    /**
     * Note the argument order: time comes first here but last in logEvent.
     */
    public void setUserProperty(long time, Object value, String origin, String name) {
        userProperties.add(new UserProperty(time, value, origin, name));
    }

    public void logEvent(String origin, String name, Bundle params, long time) {
        events.add(new Event(origin, name, params, time));
    }

    public record UserProperty(long time, Object value, String origin, String name) {
    }

    public record Event(String origin, String name, Bundle params, long time) {
    }
}
