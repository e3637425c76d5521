package app.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import channel.Call;
import embedding.FlutterHostView;
import io.flutter.plugin.platform.PlatformViewsHandler;
import io.flutter.plugin.platform.PlatformViewsController;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import systemchannels.ChannelResult;
import systemchannels.EditingState;
import systemchannels.InputConfiguration;
import systemchannels.TextInputChannel;

/**
 * Robolectric tests that feed method calls through CallRouter.onMethodCall and check both the
 * replies and what reaches the collaborators: a host view's pointer icon, a platform views handler
 * and controller, and a text input handler. Recording fakes log each reply or handler call as a
 * string, so whole sequences compare with one assertEquals.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    /** Records each reply: the success value, "error <message>" or "notImplemented". */
    static class Replies implements ChannelResult {
        final List<Object> log = new ArrayList<>();

        public void success(Object result) {
            log.add(result);
        }

        public void error(String code, String message, Object details) {
            // Details are dropped; assertError matches only on code and message text.
            log.add(code + " " + message);
        }

        public void notImplemented() {
            log.add("notImplemented");
        }
    }

    /**
     * Fake text input handler that logs each call as one line with its key arguments.
     */
    static class Input implements TextInputChannel.Handler {
        final List<String> log = new ArrayList<>();

        public void setPlatformViewClient(int id, boolean usesVirtualDisplay) {
            log.add("platformView " + id + " " + usesVirtualDisplay);
        }

        public void setEditingState(EditingState s) {
            // composingExtent is left out of the line.
            log.add("state " + s.text + " " + s.selectionBase + " " + s.selectionExtent + " " + s.composingBase);
        }

        public void setClient(int id, InputConfiguration c) {
            log.add("client " + id + " " + c.inputType + " " + c.obscureText + " " + c.inputAction);
        }

        public void hide() {
            log.add("hide");
        }

        public void show() {
            log.add("show");
        }

        public void sendAppPrivateCommand(String action, Bundle data) {
            // Logs "null" both for a missing bundle and for one without a "data" string.
            log.add("command " + action + " " + (data == null ? null : data.getString("data")));
        }

        public void setEditableSizeAndTransform(double width, double height, double[] transform) {
            log.add("size " + width + " " + height + " " + Arrays.toString(transform));
        }

        public void finishAutofillContext(boolean shouldSave) {
            log.add("finishAutofill " + shouldSave);
        }

        public void clearClient() {
            log.add("clearClient");
        }

        public void requestAutofill() {
            log.add("requestAutofill");
        }
    }

    /**
     * Builds a map from alternating keys and values; an odd count throws
     * ArrayIndexOutOfBoundsException and a non-String key throws ClassCastException.
     */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Replies call(CallRouter router, String method, Object args) {
        // A fresh recorder per call, so each returned log holds only that call's replies.
        Replies r = new Replies();
        router.onMethodCall(new Call(method, args), r);
        return r;
    }

    static void assertError(Object reply, String part) {
        // The reply itself is the failure message, so a mismatch shows what came back.
        assertTrue(reply + "", reply instanceof String && ((String) reply).startsWith("error ") && ((String) reply).contains(part));
    }

    static FlutterHostView view() {
        return new FlutterHostView(RuntimeEnvironment.getApplication());
    }

    @Test
    public void activateSystemCursorSetsThePointerIconOnTheView() {
        FlutterHostView view = view();
        CallRouter router = new CallRouter(new ChannelHost(view, null), 0);
        // Known cursor names map to distinct pointer icon types, checked by number here.
        router.activateSystemCursor("click");
        assertEquals(1002, view.getPointerIcon().getType());
        router.activateSystemCursor("resizeDownLeft");
        assertEquals(1016, view.getPointerIcon().getType());
        // An unknown name does not throw; the icon falls back to type 1000.
        router.activateSystemCursor("noSuchCursor");
        assertEquals(1000, view.getPointerIcon().getType());
    }

    static PlatformViewsController controller() {
        PlatformViewsController controller = new PlatformViewsController();
        // Registers two view types with different flags; every create below names one of them.
        controller.registerViewType("texture", true);
        controller.registerViewType("hybridOnly", false);
        return controller;
    }

    @Test
    public void platformViewCallsReachTheViews() {
        PlatformViewsController controller = controller();
        PlatformViewsHandler views = new PlatformViewsHandler(controller);
        CallRouter router = new CallRouter(new ChannelHost(view(), views), 13);
        List<Object> replies = new ArrayList<>();
        // Creating view 1 of type "texture" with a size replies 0L.
        replies.addAll(call(router, "create", map("id", 1, "viewType", "texture", "top", 2.0, "left", 3.0,
                "width", 10.0, "height", 20.0, "direction", 0)).log);
        // Views 2 and 3 exercise the "hybrid" and "hybridFallback" arguments; the controller
        // records display modes 3 and 2 for them.
        replies.addAll(call(router, "create", map("id", 2, "viewType", "texture", "hybrid", true, "direction", 1)).log);
        replies.addAll(call(router, "create", map("id", 3, "viewType", "hybridOnly", "width", 1.0, "height", 1.0,
                "direction", 0, "hybridFallback", true)).log);
        replies.addAll(call(router, "offset", map("id", 1, "top", 5.0, "left", 6.0)).log);
        replies.addAll(call(router, "resize", map("id", 1, "width", 30.0, "height", 40.0)).log);
        // Positional touch arguments in TouchEvent field order, from viewId 1 to motionEventId 77;
        // the two times come as Longs.
        replies.addAll(call(router, "touch", Arrays.asList(1, 100L, 200L, 0, 1, null, null, 0, 0, 1.0, 1.0,
                4, 0, 2, 0, 77)).log);
        replies.addAll(call(router, "setDirection", map("id", 1, "direction", 1)).log);
        replies.addAll(call(router, "clearFocus", 1).log);
        replies.addAll(call(router, "synchronizeToNativeViewHierarchy", true).log);
        replies.addAll(call(router, "dispose", map("id", 1)).log);

        // One reply per call: 0L for the first create, the new size for resize, null for all the
        // rest.
        assertEquals(Arrays.asList(0L, null, null, null, map("width", 30.0, "height", 40.0), null, null, null,
                null, null), replies);
        assertEquals(3, controller.views.get(2).displayMode);
        assertEquals(2, controller.views.get(3).displayMode);
        // Offset, size, touch, direction, focus and dispose each land on view 1 in the handler's
        // records.
        assertArrayEquals(new double[] {5.0, 6.0}, views.offsets.get(1), 0);
        assertArrayEquals(new double[] {30.0, 40.0}, views.sizes.get(1), 0);
        assertEquals(77L, views.touches.get(1).get(0).motionEventId);
        assertEquals(1, (int) views.directions.get(1));
        assertTrue(views.focusCleared.contains(1));
        assertTrue(controller.synchronizeToNativeViewHierarchy);
        assertTrue(views.disposed.contains(1));
        // Disposing also removes view 1 from the controller.
        assertFalse(controller.views.containsKey(1));
    }

    @Test
    public void platformViewUnknownIdIsAnErrorAndUnknownMethodNotImplemented() {
        CallRouter router = new CallRouter(new ChannelHost(view(), new PlatformViewsHandler(controller())), 13);
        // Offsetting an unknown id gives exactly one reply, an error naming the id.
        List<Object> offset = call(router, "offset", map("id", 9, "top", 0.0, "left", 0.0)).log;
        assertEquals(1, offset.size());
        assertError(offset.get(0), "No platform view with id 9");
        // An unknown method name is answered with notImplemented.
        assertEquals(Arrays.asList("notImplemented"), call(router, "nope", null).log);
    }

    static CallRouter textInput(TextInputChannel.Handler handler) {
        TextInputChannel channel = new TextInputChannel();
        // The router reaches the handler through the channel's public field.
        channel.handler = handler;
        return new CallRouter(channel, 0);
    }

    @Test
    public void textInputCallsReachTheHandler() throws Exception {
        Input input = new Input();
        CallRouter router = textInput(input);
        JSONArray transform = new JSONArray();
        for (int i = 0; i < 16; i++) {
            transform.put(i);
        }
        List<Object> replies = new ArrayList<>();
        // setClient takes a two-item array, id then configuration; autocorrect is absent, so its
        // default applies.
        replies.addAll(call(router, "TextInput.setClient", new JSONArray().put(4).put(new JSONObject()
                .put("inputType", new JSONObject().put("name", "TextInputType.number"))
                .put("inputAction", "TextInputAction.done").put("obscureText", true))).log);
        // The logged state line shows composingBase -1 passed through unchanged.
        replies.addAll(call(router, "TextInput.setEditingState", new JSONObject().put("text", "hi")
                .put("selectionBase", 1).put("selectionExtent", 2).put("composingBase", -1)
                .put("composingExtent", -1)).log);
        replies.addAll(call(router, "TextInput.setPlatformViewClient", new JSONObject().put("platformViewId", 7)
                .put("usesVirtualDisplay", true)).log);
        replies.addAll(call(router, "TextInput.show", null).log);
        replies.addAll(call(router, "TextInput.hide", null).log);
        replies.addAll(call(router, "TextInput.sendAppPrivateCommand", new JSONObject().put("action", "a")
                .put("data", "d")).log);
        replies.addAll(call(router, "TextInput.sendAppPrivateCommand", new JSONObject().put("action", "b")
                .put("data", "")).log);
        // Width and height arrive as ints and reach the handler as doubles, along with all 16
        // transform values.
        replies.addAll(call(router, "TextInput.setEditableSizeAndTransform", new JSONObject().put("width", 3)
                .put("height", 4).put("transform", transform)).log);
        replies.addAll(call(router, "TextInput.finishAutofillContext", true).log);
        replies.addAll(call(router, "TextInput.clearClient", null).log);
        replies.addAll(call(router, "TextInput.requestAutofill", null).log);

        assertEquals(Arrays.asList("client 4 TextInputType.number true TextInputAction.done", "state hi 1 2 -1",
                "platformView 7 true", "show", "hide", "command a d", "command b null",
                "size 3.0 4.0 [0.0, 1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0, 8.0, 9.0, 10.0, 11.0, 12.0, 13.0, 14.0, 15.0]",
                "finishAutofill true", "clearClient", "requestAutofill"), input.log);
        // Every one of the 11 calls succeeds with a null result.
        assertEquals(Collections.nCopies(11, null), replies);
    }

    @Test
    public void textInputBadArgumentsAreErrorsAndWithoutHandlerNoReply() throws Exception {
        Input input = new Input();
        CallRouter router = textInput(input);
        JSONArray shortTransform = new JSONArray();
        for (int i = 0; i < 15; i++) {
            shortTransform.put(i);
        }
        List<Object> replies = new ArrayList<>();
        // Without platformViewId the call is an error naming the missing key.
        replies.addAll(call(router, "TextInput.setPlatformViewClient", new JSONObject()).log);
        // An unlisted input type fails configuration parsing, and the error names it.
        replies.addAll(call(router, "TextInput.setClient", new JSONArray().put(1).put(new JSONObject()
                .put("inputType", new JSONObject().put("name", "TextInputType.hologram"))
                .put("inputAction", "TextInputAction.done"))).log);
        // 15 transform values are one short of 16, and the error mentions 15.
        replies.addAll(call(router, "TextInput.setEditableSizeAndTransform", new JSONObject().put("width", 1)
                .put("height", 1).put("transform", shortTransform)).log);
        replies.addAll(call(router, "TextInput.nope", null).log);

        assertEquals(4, replies.size());
        assertError(replies.get(0), "platformViewId");
        assertError(replies.get(1), "hologram");
        assertError(replies.get(2), "15");
        assertEquals("notImplemented", replies.get(3));
        // No rejected call reaches the handler, not even in part.
        assertTrue(input.log.isEmpty());

        // With no handler set, the call gets no reply at all.
        assertTrue(call(textInput(null), "TextInput.show", null).log.isEmpty());
    }
}
