/*
 * Holds the class mapper's options, offered only as the single shared defaults instance.
 */
package mapping;

/**
 * Options of the class mapper; only the defaults exist.
 */
public final class MapperConfig {
    public static final MapperConfig defaults = new MapperConfig();

    private MapperConfig() {
    }
}
