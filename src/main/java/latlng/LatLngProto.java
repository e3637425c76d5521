/*
 * A plain mutable pair of doubles, with static setters and a factory for a MessageBuilder seeded
 * with an empty instance.
 */
package latlng;

import com.google.protobuf.MessageBuilder;

/**
 * A latitude/longitude pair in degrees.
 */
public class LatLngProto {
    public double latitude;
    public double longitude;

    /**
     * A builder of a new pair.
     */
    public static MessageBuilder newBuilder() {
        // The copy function copies both fields into a fresh instance, so a copy shares no state
        // with its source.
        return new MessageBuilder(new LatLngProto(), m -> {
            LatLngProto from = (LatLngProto) m, copy = new LatLngProto();
            copy.latitude = from.latitude;
            copy.longitude = from.longitude;
            return copy;
        });
    }

    public static void setLatitude(LatLngProto latLng, double latitude) {
        latLng.latitude = latitude;
    }

    public static void setLongitude(LatLngProto latLng, double longitude) {
        latLng.longitude = longitude;
    }
}
