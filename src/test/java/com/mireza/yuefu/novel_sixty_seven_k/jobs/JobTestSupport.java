package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import com.mireza.yuefu.novel_sixty_seven_k.server.StubServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** What the job tests share: the in-process server, bounded waits on the main looper, and the events the models post. */
public final class JobTestSupport {

    private static final long WAIT_MILLIS = 10_000;

    private JobTestSupport() {
    }

    private static Events current;

    /**
     * The server replacement, running and back at its data files' state. The test gets a fresh
     * default EventBus too (see freshBus), with its Events recorder on it.
     */
    public static StubServer server() throws Exception {
        freshBus();
        if (current != null) {
            EventBus.getDefault().register(current);
        }
        StubServer server = StubServer.start();
        server.reset();
        return server;
    }

    /**
     * Replaces the process-wide default EventBus with a new one, so that screens an earlier test
     * left alive, and the sticky events it posted, no longer take part.
     */
    private static void freshBus() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper (where OkGo's callbacks arrive) until done holds, failing after a bounded wait. */
    public static void waitUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted waiting for " + what);
            }
        }
    }

    /**
     * Touches the laid-out screen at the view's centre, as a finger would: whatever is drawn there
     * takes the tap, so a control without size, or off the screen, takes none.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails unless the view is what the screen shows at its centre: children are drawn by Z, then
     * in order, and a group shows there only through its background.
     */
    public static void assertDrawnOnTop(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View top = drawnAt(view.getRootView(), at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
        if (top != view) {
            throw new AssertionError(view + " is covered by " + top);
        }
    }

    private static View drawnAt(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (!(view instanceof ViewGroup)) {
            return view;
        }
        List<View> children = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            children.add(((ViewGroup) view).getChildAt(i));
        }
        children.sort(Comparator.comparingDouble(View::getZ));
        for (int i = children.size() - 1; i >= 0; i--) {
            View top = drawnAt(children.get(i), x, y);
            if (top != null) {
                return top;
            }
        }
        return view.getBackground() == null ? null : view;
    }

    /**
     * Takes the screens a test opened off the window manager: an answer that arrives after the
     * test then lays out no window of it while the next test's app is being made.
     */
    public static void closeScreens() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
    }

    /**
     * Records every event posted on the default EventBus (sticky ones too) from its creation on,
     * on a fresh bus: what an earlier test left behind takes no part.
     */
    public static final class Events {

        private final List<Object> seen = new ArrayList<>();

        public Events() {
            freshBus();
            EventBus.getDefault().register(this);
            current = this;
        }

        @Subscribe(sticky = true)
        public synchronized void on(Object event) {
            seen.add(event);
        }

        /** Waits for the first event of type and hands it back. */
        public <T> T await(Class<T> type) {
            waitUntil(type.getSimpleName(), () -> first(type) != null);
            return first(type);
        }

        public synchronized <T> T first(Class<T> type) {
            for (Object event : seen) {
                if (type.isInstance(event)) {
                    return type.cast(event);
                }
            }
            return null;
        }

        public synchronized void clear() {
            seen.clear();
        }

        /** Ends the recording and closes the test's screens (see closeScreens). */
        public void close() {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            current = null;
            closeScreens();
        }
    }
}
