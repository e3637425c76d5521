/*
 * Holds a mutable ChannelResult slot, which is null until assigned.
 */
package consentplugin;

/** The consent plugin; holds the channel result waiting for the form. */
public final class ConsentPlugin {
    public systemchannels.ChannelResult result;
}
