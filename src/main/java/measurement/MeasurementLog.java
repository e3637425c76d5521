/*
 * Writes verbose Logcat lines under one tag through the nested Verbose writer, reached via the
 * verbose field.
 */
package measurement;

import android.util.Log;

/**
 * The measurement log, written to Logcat under the tag "Measurement".
 */
public final class MeasurementLog {
    public final Verbose verbose = new Verbose();

    /** Writes messages at verbose level. */
    public static final class Verbose {
        public void log(String message) {
            Log.v("Measurement", message);
        }

        /** Writes the message followed by ": " and the value. */
        public void logValue(String message, Object value) {
            // String concatenation turns a null value into the text "null", so logging null does
            // not throw.
            Log.v("Measurement", message + ": " + value);
        }
    }
}
