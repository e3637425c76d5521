/*
 * Holds the handler that text input method calls reach; the handler's methods match the channel's
 * "TextInput." method names one for one.
 */
package systemchannels;

import android.os.Bundle;

/**
 * The text input channel; its calls go to the handler.
 */
public final class TextInputChannel {
    /**
     * Public and mutable; while it is null, calls routed through the channel get no reply at all,
     * not even notImplemented.
     */
    public Handler handler;

    /**
     * Carries out text input calls; supplied by the caller.
     */
    public interface Handler {
        void setPlatformViewClient(int id, boolean usesVirtualDisplay);

        void setEditingState(EditingState state);

        void setClient(int id, InputConfiguration configuration);

        void hide();

        void show();

        void sendAppPrivateCommand(String action, Bundle data);

        /**
         * The transform carries 16 values; a 15-value transform is answered with an error and
         * never reaches this method.
         */
        void setEditableSizeAndTransform(double width, double height, double[] transform);

        void finishAutofillContext(boolean shouldSave);

        void clearClient();

        void requestAutofill();
    }
}
