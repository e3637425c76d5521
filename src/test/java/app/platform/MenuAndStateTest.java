/*
 * Drives CallRouter built around a cascading popup, an action-bar presenter, a window delegate or
 * no target, and checks the menu callbacks it makes and how it replaces its datastore state. The
 * recorder helper makes a dynamic proxy of any interface that appends each call, as its method
 * name followed by its arguments, to the shared calls list, so tests compare the whole list
 * against expected calls. watchedMenu attaches such a proxy as a menu presenter so that closing
 * that menu is logged. Tests clear calls after setup so only the router's calls are compared, and
 * delayed work is stepped with ShadowLooper on the main looper.
 */
package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import androidx.appcompat.widget.ActionMenuPresenter;
import com.android.internal.view.menu.MenuPresenter;
import datastore.DataState;
import datastore.FinalState;
import datastore.ReadErrorState;
import datastore.State;
import datastore.UninitializedState;
import delegate.WindowDelegate;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import menu.CascadingPopup;
import menu.MenuEntry;
import menu.MenuInfo;
import menu.MenuModel;
import menu.PresenterCallback;
import menu.SubMenuModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MenuAndStateTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared log that every recorder proxy in a test appends to, in call order.
     */
    private final List<List<Object>> calls = new ArrayList<>();
    private final List<Object> presenters = new ArrayList<>();

    /** Records each call as [method, args...]; boolean methods give answer. */
    private <T> T recorder(Class<T> type, boolean answer) {
        // Returns answer for boolean methods, 0 for int methods and null otherwise, so a method
        // with any other primitive return type would fail when null is unboxed. Object methods
        // such as equals and hashCode also reach this handler, so they are logged too and equals
        // answers answer.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            List<Object> call = new ArrayList<>(List.of(m.getName()));
            call.addAll(a == null ? List.of() : Arrays.asList(a));
            calls.add(call);
            return m.getReturnType() == boolean.class ? answer : m.getReturnType() == int.class ? 0 : null;
        }));
    }

    /** A menu whose close(boolean) is recorded as onCloseMenu. */
    private MenuModel watchedMenu() {
        MenuModel menu = new MenuModel(context);
        MenuPresenter presenter = recorder(MenuPresenter.class, false);
        presenters.add(presenter);
        menu.addMenuPresenter(presenter);
        return menu;
    }

    /**
     * Arrays.asList gives a List equal to the recorded ArrayList when the elements match, since
     * List equality compares contents.
     */
    private static List<Object> call(Object... parts) {
        return Arrays.asList(parts);
    }

    @Test
    public void hoverOpensSubmenuAfterDelay() {
        // Hovering an entry should do nothing until 200 ms pass on the main looper, then close the
        // next showing menu with false and open sub through root's presenter callback.
        CascadingPopup popup = new CascadingPopup(new Handler(Looper.getMainLooper()));
        MenuModel root = new MenuModel(context);
        root.presenterCallback = recorder(PresenterCallback.class, true);
        MenuEntry entry = new MenuEntry(5);
        SubMenuModel sub = new SubMenuModel(root, entry);
        MenuModel next = watchedMenu();
        popup.showingMenus.add(new MenuInfo(root));
        popup.showingMenus.add(new MenuInfo(next));
        calls.clear();
        CallRouter router = new CallRouter(popup, 22);

        router.onItemHoverEnter(root, entry);
        // 199 ms stops just short of the delay; one more millisecond reaches 200 and runs the
        // posted work.
        ShadowLooper.idleMainLooper(199, TimeUnit.MILLISECONDS);
        assertEquals(List.of(), calls);
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(List.of(call("onCloseMenu", next, false), call("onOpenSubMenu", sub)), calls);

        calls.clear();
        // A hover exit before the delay cancels the pending open, and hovering an entry of sub
        // itself opens nothing, so the log stays empty after a full second each time.
        router.onItemHoverEnter(root, entry);
        router.onItemHoverExit(root, entry);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        router.onItemHoverEnter(sub, entry);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(List.of(), calls);
    }

    @Test
    public void actionBarPresenterCallbacks() {
        MenuModel root = watchedMenu();
        MenuEntry entry = new MenuEntry(7);
        SubMenuModel sub = new SubMenuModel(root, entry);
        ActionMenuPresenter presenter = new ActionMenuPresenter();
        presenter.callback = recorder(PresenterCallback.class, true);
        presenter.menu = root;
        calls.clear();
        CallRouter router = new CallRouter(presenter, 18);

        // A change on a submenu is expected to close the root through its watched presenter with
        // false, then pass the change on to the presenter's callback.
        router.notifyMenuChanged(sub, true);
        assertEquals(List.of(call("onCloseMenu", root, false), call("notifyMenuChanged", sub, true)), calls);

        calls.clear();
        // Opening a submenu stores its item id 7 and returns the callback's answer, true; the root
        // menu is refused with false and never reaches the callback.
        assertTrue(router.onOpenSubMenu(sub));
        assertEquals(7, presenter.openSubMenuId);
        assertFalse(router.onOpenSubMenu(root));
        assertEquals(List.of(call("onOpenSubMenu", sub)), calls);
    }

    @Test
    public void windowPresenterCallbacks() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        window.setCallback(recorder(Window.Callback.class, false));
        MenuModel menu = new MenuModel(context);
        CallRouter router = new CallRouter(new WindowDelegate(window), 0);

        // Returns true even though the recorded Window.Callback answers false for its boolean
        // methods; opening and changing the menu reach the window callback as onMenuOpened and
        // onPanelClosed with panel number 108.
        assertTrue(router.onOpenSubMenu(menu));
        router.notifyMenuChanged(menu, false);
        assertEquals(List.of(call("onMenuOpened", 108, menu), call("onPanelClosed", 108, menu)), calls);
    }

    @Test
    public void stateFlowReplacesByRule() {
        // A router built with a single number starts in UninitializedState.
        CallRouter router = new CallRouter(0);
        assertSame(UninitializedState.instance, router.getState());
        State fin = new FinalState(new Exception());
        State data3 = new DataState("a", 3);
        State data4 = new DataState("c", 4);
        State readError = new ReadErrorState(new Exception(), 5);

        // The first state replaces the uninitialized one, and a DataState replaces the FinalState.
        // A DataState with the same second argument 3 is ignored, while 4 replaces it. The
        // ReadErrorState with 5 replaces data 4, and a later DataState with 6 does not replace the
        // read error.
        assertSame(fin, update(router, fin));
        assertSame(data3, update(router, data3));
        assertSame(data3, update(router, new DataState("b", 3)));
        assertSame(data4, update(router, data4));
        assertSame(readError, update(router, readError));
        assertSame(readError, update(router, new DataState("d", 6)));
    }

    /**
     * Returns the state after the update, so each assertSame shows whether the given state was
     * taken or the previous one kept.
     */
    private static State update(CallRouter router, State state) {
        router.updateState(state);
        return router.getState();
    }
}
