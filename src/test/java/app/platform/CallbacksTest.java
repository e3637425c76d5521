/*
 * Robolectric tests of CallRouter acting as assorted callbacks: consent form failures, a sync tree
 * visitor, a value hand-off, merging grouped JSON values, a privacy dashboard response, a typeface
 * setter and Reed-Solomon error correction. Each test builds the router over the object whose
 * state it then checks.
 */
package app.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;
import com.google.android.gms.internal.ads.zzapk;
import com.google.android.gms.internal.ads.zzbzf;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** Records error replies; throws after recording when asked to. */
    static class RecordingResult implements systemchannels.ChannelResult {
        final List<Object> errors = new ArrayList<>();
        /**
         * Set after the first failure so the second error() throws, checking that the router
         * contains the exception.
         */
        boolean fail;

        public void success(Object result) {
        }

        public void error(String code, String message, Object details) {
            errors.add(Arrays.asList(code, message, details));
            if (fail) {
                throw new IllegalStateException("result gone");
            }
        }

        public void notImplemented() {
        }
    }

    @Test
    public void consentFormLoadFailureRepliesErrorAndSwallowsExceptions() {
        consentplugin.ConsentPlugin plugin = new consentplugin.ConsentPlugin();
        RecordingResult result = new RecordingResult();
        plugin.result = result;
        CallRouter router = new CallRouter(plugin, 0);
        // A load failure becomes an error reply with the numeric code as a string, the message,
        // and "" as details.
        router.onConsentFormLoadFailure(new consent.FormError(3, "no form"));
        result.fail = true;
        // Although this error() throws, the reply is recorded first and the exception never
        // reaches the test, so both failures are in the list.
        router.onConsentFormLoadFailure(new consent.FormError(7, "timeout"));
        assertEquals(List.of(List.of("3", "no form", ""), List.of("7", "timeout", "")), result.errors);
    }

    @Test
    public void treeVisitorStopsListens() {
        List<dbview.QuerySpec> stopped = new ArrayList<>();
        // The sync tree reports each query it stops listening to through this list.
        CallRouter router = new CallRouter(new dbcore.SyncTree(stopped::add), 0);
        dbcore.Path path = new dbcore.Path("/users/ann");
        dbview.QuerySpec complete = new dbview.QuerySpec(path, "age", 0);
        dbview.QuerySpec first = new dbview.QuerySpec(path, "age", 5);
        dbview.QuerySpec second = new dbview.QuerySpec(path, null, 2);
        dbcore.SyncPoint point = new dbcore.SyncPoint();
        for (dbview.QuerySpec query : List.of(complete, first, second)) {
            point.views.add(new dbview.QueryView(query));
        }

        // At the root path the visitor returns null and stops the views whose specs were built
        // with 5 and with a null key, in that order, but not the one built with 0.
        assertNull(router.onNodeValue(new dbcore.Path(""), point, null));
        assertEquals(List.of(first, second), stopped);

        stopped.clear();
        router.onNodeValue(path, point, null);
        // At the views' own path only one listen stops, for the default query at that path.
        assertEquals(List.of(dbview.QuerySpec.defaultQueryAtPath(path)), stopped);
    }

    @Test
    public void zzaHandsValueToTarget() {
        zzbzf target = new zzbzf();
        zzapk value = new zzapk();
        new CallRouter(target, 0).zza(value);
        // zza passes the very same object on to the target.
        assertSame(value, target.value);
    }

    @Test
    public void collectValuesMergesGroups() throws Exception {
        File file = temp.newFile("values.json");
        // Group "a" appears in both sections with a clashing "y"; group "b" only in secondary.
        Files.writeString(file.toPath(), "{\"primary\": {\"a\": {\"x\": 1, \"y\": \"p\"}},"
                + " \"secondary\": {\"a\": {\"y\": \"s\", \"z\": true}, \"b\": {\"w\": 2}}}");
        IndexSource source = new IndexSource(file);
        CallRouter router = new CallRouter(source, 0);

        // For "a" the groups merge with primary winning the clash: y stays "p", x comes from
        // primary and z from secondary.
        assertEquals(Map.of("x", 1, "y", "p", "z", true), router.collectValues(new GroupKey("a")));
        // The file is gone from here on, yet later results still hold its contents, so they
        // outlive the file.
        assertTrue(file.delete());
        // A null key merges every group of both sections, adding w from "b".
        assertEquals(Map.of("x", 1, "y", "p", "z", true, "w", 2), router.collectValues(null));
        // An unknown group gives an empty map, not null.
        assertEquals(new HashMap<>(), router.collectValues(new GroupKey("c")));
    }

    @Test
    public void privacyDashboardOpensOnlyForSuccess() {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyListener listener = new PrivacyListener() {
        };
        CallRouter router = new CallRouter(new DashboardRequest(new PrivacyClient(new support.PrivacyCallback(app, listener))), 0);

        // A 200 response with a device_session_id opens the dashboard page with that id
        // URL-encoded, so "dev 1" becomes "dev%201".
        router.onPrivacyDashboardResult(new HttpRequest(200), "{\"device_session_id\": \"dev 1\", \"expires_in\": 60}");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(PrivacyDashboard.PAGE_URL + "dev%201", intent.getDataString());
        // The activity is started from the application context, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A 500 status, or a 200 without device_session_id, opens nothing.
        router.onPrivacyDashboardResult(new HttpRequest(500), "{\"device_session_id\": \"dev\", \"expires_in\": 60}");
        router.onPrivacyDashboardResult(new HttpRequest(200), "{\"expires_in\": 60}");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void setTypefaceCancelsPendingFontAndApplies() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        textstyle.TextStyle style = new textstyle.TextStyle(view);
        CallRouter router = new CallRouter(style, 0);
        fonts.CancelableCallback pending = new fonts.CancelableCallback(router);
        style.fontCallback = pending;

        // setTypeface applies the font at once and cancels the callback stored in the style, so
        // the later SERIF arrival leaves MONOSPACE in place.
        router.setTypeface(Typeface.MONOSPACE);
        assertSame(Typeface.MONOSPACE, view.getTypeface());
        pending.onFontRetrieved(Typeface.SERIF);
        assertSame(Typeface.MONOSPACE, view.getTypeface());
    }

    /** The generator polynomial of ecCount check symbols, padded in front with zeros to total. */
    static int[] codeword(int total, int ecCount) {
        reedsolomon.GaloisField field = reedsolomon.GaloisField.decoderField;
        // Starts from g(x) = 1 and multiplies by (x + expTable[i]) for i = 1..ecCount;
        // coefficients run from highest degree down, and addition in this field is XOR.
        int[] g = {1};
        for (int i = 1; i <= ecCount; i++) {
            // Copying with one extra trailing zero multiplies g by x; the loop then adds
            // expTable[i] times g shifted down one place.
            int[] next = Arrays.copyOf(g, g.length + 1);
            for (int j = 1; j < next.length; j++) {
                next[j] ^= field.multiply(g[j - 1], field.expTable[i]);
            }
            g = next;
        }
        int[] block = new int[total];
        // g is a multiple of itself and so a codeword, and leading zeros keep it one; total 18
        // with 8 checks puts its 9 coefficients at indices 9..17.
        System.arraycopy(g, 0, block, total - g.length, g.length);
        return block;
    }

    /**
     * Each value keeps only its low 8 bits.
     */
    static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void reedSolomonRepairsUpToHalfTheCheckSymbols() throws Exception {
        CallRouter router = new CallRouter(24);
        // 10 data plus 8 check symbols make the 18-symbol word, placed at offset 2 of a 20-byte
        // block so the offset is exercised.
        int[] word = codeword(18, 8);
        byte[] valid = bytes(word);
        byte[] block = new byte[20];
        System.arraycopy(valid, 0, block, 2, 18);
        byte[] expected = block.clone();
        // Four corrupted symbols, the most that 8 check symbols can repair (8 / 2 = 4).
        block[2] ^= 0x11;
        block[5] ^= 0x3f;
        block[9] ^= 0x01;
        block[11] ^= 0x20;
        // Offset 2 and 10 + 8 symbols match where the word sits and how long it is; the block is
        // repaired in place.
        router.correctErrors(block, 2, 10, 8, 0);
        assertArrayEquals(expected, block);

        // Correcting a word with no errors changes nothing.
        router.correctErrors(block, 2, 10, 8, 0);
        assertArrayEquals(expected, block);

        // The all-zero word is a codeword, so five nonzero symbols at even positions are five
        // errors, one more than can be repaired.
        byte[] zeros = new byte[18];
        for (int i = 0; i < 5; i++) {
            zeros[i * 2] = (byte) (i + 1);
        }
        byte[] tooMany = zeros.clone();
        assertThrows(barcode.ChecksumError.class, () -> router.correctErrors(tooMany, 0, 10, 8, 0));
        // The failed correction throws ChecksumError and leaves the block exactly as it was.
        assertArrayEquals(zeros, tooMany);
    }

    @Test
    public void reedSolomonInterleavedModesReadOnlyTheirHalf() throws Exception {
        CallRouter router = new CallRouter(24);
        // A 9-symbol word with 4 checks can repair 2 errors.
        int[] half = codeword(9, 4);
        for (int mode = 1; mode <= 2; mode++) {
            int[] mixed = new int[18];
            for (int i = 0; i < 9; i++) {
                // Mode 1 puts the word at even indices and filler 40 + i at odd ones; mode 2 swaps
                // them.
                mixed[2 * i + mode - 1] = half[i];
                mixed[2 * i + 2 - mode] = 40 + i;
            }
            byte[] expected = bytes(mixed);
            byte[] block = expected.clone();
            // Errors go to indices 0 and 6 for mode 1, or 1 and 7 for mode 2, always within the
            // word's half; the unchanged filler shows the other half is left alone.
            block[mode - 1] ^= 0x15;
            block[mode + 5] ^= 0x2a;
            router.correctErrors(block, 0, 10, 8, mode);
            assertArrayEquals(expected, block);
        }
    }
}
