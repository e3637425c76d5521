package app.platform;

/** Hears of the privacy dashboard request's outcome (the caller's). */
public interface PrivacyListener {
}
