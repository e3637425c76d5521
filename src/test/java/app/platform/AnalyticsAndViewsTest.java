/*
 * Robolectric tests of CallRouter, each built over a different collaborator: a measurement host
 * for session starts on resume and the foreground check, an app for a package version check, a
 * collapsing toolbar for window insets, and clip data for building a ContentInfo. Session state is
 * checked both in the analytics recorder and in the "measurement" shared preferences.
 */
package app.platform;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.view.ContentInfo;
import android.view.WindowInsets;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

import measurement.Analytics;
import measurement.MeasurementApp;
import measurement.ServiceHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAndViewsTest {
    /**
     * Resume time in milliseconds; session ids are in seconds, so the first session's id is T /
     * 1000 = 3,600,000.
     */
    static final long T = 3_600_000_000L;
    final Context ctx = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = ctx.getSharedPreferences("measurement", Context.MODE_PRIVATE);

    /**
     * Joins event names with single spaces and trims the trailing one, so an empty list gives "".
     */
    static String names(List<Analytics.Event> events) {
        StringBuilder sb = new StringBuilder();
        for (Analytics.Event e : events) sb.append(e.name()).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void handleResumeAfterTimeoutStartsSession() {
        ServiceHost host = new ServiceHost(new MeasurementApp(ctx));
        Analytics a = host.tracker.analytics();
        CallRouter r = new CallRouter(host);
        // The first resume starts a session: a _sid user property and the stored sessionId both
        // equal T / 1000, and one _s event carries that id and time T.
        r.handleResume(T, false);
        Analytics.UserProperty sid = a.userProperties.get(0);
        assertEquals("_sid", sid.name());
        assertEquals(T / 1000, sid.value());
        assertEquals(T / 1000, prefs.getLong("sessionId", 0));
        assertEquals("_s", names(a.events));
        assertEquals(T / 1000, a.events.get(0).params().getLong("_sid"));
        assertEquals(T, a.events.get(0).time());

        // 1,800,000 ms after the first resume the session is still live, so no event is added.
        r.handleResume(T + 1_800_000, false);
        assertEquals(1, a.events.size());

        // A stored referrer makes the next session start log _ssr, carrying it as _ffr, right
        // after its _s event.
        prefs.edit().putString("firebaseReferrer", "ref").commit();
        // 3,600,001 ms after the first resume is past the timeout, so a new session starts with id
        // t3 / 1000.
        long t3 = T + 3_600_001;
        r.handleResume(t3, false);
        assertEquals("_s _s _ssr", names(a.events));
        assertEquals("ref", a.events.get(2).params().getString("_ffr"));
        assertEquals(t3 / 1000, prefs.getLong("sessionId", 0));
    }

    @Test
    public void disabledAppOrOtherThreadStartsNothing() throws Exception {
        MeasurementApp app = new MeasurementApp(ctx);
        ServiceHost host = new ServiceHost(app);
        CallRouter r = new CallRouter(host);
        // An exception thrown on another thread would not fail the test, so the worker stores it
        // here for the assertion after join.
        Throwable[] err = new Throwable[1];
        Thread t = new Thread(() -> {
            try {
                r.handleResume(T, false);
            } catch (Throwable e) {
                err[0] = e;
            }
        });
        t.start();
        t.join();
        // handleResume refuses to run off the test's thread, throwing IllegalStateException.
        assertTrue(err[0] instanceof IllegalStateException);

        // With the app disabled, even a resume on the right thread records no events or user
        // properties.
        app.setEnabled(false);
        r.handleResume(T, false);
        assertTrue(host.tracker.analytics().events.isEmpty());
        assertTrue(host.tracker.analytics().userProperties.isEmpty());
    }

    @Test
    public void checkForegroundOnTimeoutMarksStartPending() {
        ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo();
        p.pid = Process.myPid();
        // The process reports itself as cached, so checkForeground treats the app as not in the
        // foreground.
        p.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(p));
        ServiceHost host = new ServiceHost(new MeasurementApp(ctx));
        new CallRouter(host).checkForeground();
        // Instead of starting a session it only flags startPending in preferences.
        assertTrue(prefs.getBoolean("startPending", false));
        assertTrue(host.tracker.analytics().events.isEmpty());
    }

    @Test
    public void playStoreVersionSupported() {
        CallRouter r = new CallRouter(new MeasurementApp(ctx), 3);
        // With no such package installed the check is false.
        assertFalse(r.isPlayStoreVersionSupported());
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.android.vending";
        // Version 80837300 passes and 80837299 fails, so the bound is inclusive at 80837300;
        // installing again replaces the package.
        pi.versionCode = 80837300;
        shadowOf(ctx.getPackageManager()).installPackage(pi);
        assertTrue(r.isPlayStoreVersionSupported());
        pi.versionCode = 80837299;
        shadowOf(ctx.getPackageManager()).installPackage(pi);
        assertFalse(r.isPlayStoreVersionSupported());
    }

    @Test
    public void applyWindowInsetsKeepsOnlyWhenFitting() {
        CollapsingToolbarLayout v = new CollapsingToolbarLayout(ctx);
        v.setFitsSystemWindows(true);
        // Nonzero system window insets (1, 2, 3, 4), so their consumption shows in the result.
        WindowInsets w = new WindowInsets.Builder()
                .setSystemWindowInsets(android.graphics.Insets.of(1, 2, 3, 4)).build();
        viewcompat.Insets in = new viewcompat.Insets(w);
        assertTrue(w.hasSystemWindowInsets());
        CallRouter r = new CallRouter(v, 0);
        settle(v);
        viewcompat.Insets out = r.onApplyWindowInsets(v, in);
        // With fitsSystemWindows on, the view keeps the very insets object it was given, asks for
        // a layout, and the returned insets have the system part consumed.
        assertSame(in, v.lastInsets);
        assertTrue(v.isLayoutRequested());
        assertFalse(out.impl.insets.hasSystemWindowInsets());

        // With fitsSystemWindows off, the view forgets its insets but still requests layout and
        // still returns them consumed.
        v.setFitsSystemWindows(false);
        settle(v);
        out = r.onApplyWindowInsets(v, in);
        assertNull(v.lastInsets);
        assertTrue(v.isLayoutRequested());
        assertFalse(out.impl.insets.hasSystemWindowInsets());
    }

    /**
     * Measures and lays the view out so no layout is pending; a later isLayoutRequested then
     * proves the insets call asked for one.
     */
    static void settle(CollapsingToolbarLayout v) {
        v.measure(0, 0);
        v.layout(0, 0, 10, 10);
        assertFalse(v.isLayoutRequested());
    }


    @Test
    public void contentInfoCarriesWhatWasSet() {
        ClipData clip = ClipData.newPlainText("l", "text");
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        Uri uri = Uri.parse("https://example.com/a");
        // Here CallRouter acts as a content builder over the clip and its source.
        CallRouter r = new CallRouter(clip, ContentInfo.SOURCE_CLIPBOARD);
        r.applyExtras(extras);
        r.setContentFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        r.setUri(uri);
        // The payload's holder holds the ContentInfo, which carries the same clip object, the
        // source, the extras, the flags and the link URI.
        ContentInfo info = (ContentInfo) r.build().holder.value;
        assertSame(clip, info.getClip());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, info.getSource());
        assertEquals("v", info.getExtras().getString("k"));
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.getFlags());
        assertEquals(uri, info.getLinkUri());
    }
}
