/*
 * Stateless transform operation shared as one instance; the private constructor allows no others.
 */
package mutation;

/**
 * Sets a field to the server's time.
 */
public final class ServerTimestampOp {
    public static final ServerTimestampOp instance = new ServerTimestampOp();

    private ServerTimestampOp() {
    }
}
