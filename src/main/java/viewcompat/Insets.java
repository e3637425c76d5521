/*
 * Thin value wrapper around a platform WindowInsets, with equality and hashing delegated to the
 * wrapped object so two wrappers over equal insets match. Impl exposes the operations, each
 * returning a new wrapper rather than changing this one.
 */
package viewcompat;

import android.view.WindowInsets;

import java.util.Objects;

/**
 * Window insets as the project passes them around: wraps the platform's WindowInsets. Equal when
 * the platform insets are equal.
 */
public final class Insets {
    public final Impl impl;

    public Insets(WindowInsets insets) {
        impl = new Impl(insets);
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals makes two wrappers over null insets equal rather than throwing.
        return o instanceof Insets && Objects.equals(impl.insets, ((Insets) o).impl.insets);
    }

    @Override
    public int hashCode() {
        // Hashes the same object equals compares, keeping the two consistent.
        return Objects.hashCode(impl.insets);
    }

    /** The operations over the wrapped platform insets. */
    public static final class Impl {
        public final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /** New Insets over the platform insets with the system window insets consumed. */
        public Insets consumeSystemWindowInsets() {
            // The receiver keeps its own insets; only the returned wrapper has the system window
            // insets consumed.
            return new Insets(insets.consumeSystemWindowInsets());
        }
    }
}
