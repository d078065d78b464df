/*
 * Test helpers shared by the three test classes. They advance Robolectric's main looper in step
 * with real time so that background server responses arrive. They also take started activities off
 * a shadow's queue and launch them, and find fragments and tap views.
 */
package com.pelnemex.poem_wsd.time;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.pelnemex.poem_wsd.host.AppHost;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers: let the main looper run while the app's requests to the server stand-in return. */
final class Ui {
    private Ui() {
    }

    /**
     * Each poll first moves the looper clock 50 ms, then sleeps 25 ms of real time so that other
     * threads can deliver responses. After 200 failed polls, which is 10 s of looper time, it
     * throws.
     */
    static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    /**
     * Shared by every call in the test process, so the count carries over between waits.
     */
    private static int polls;

    /** True once the main looper has run for about two seconds of waiting: time enough for a request. */
    static boolean requestsDone() {
        // True on every 40th call; at waitUntil's 50 ms per poll, that is 40 × 50 = 2000 ms of
        // looper time.
        return ++polls % 40 == 0;
    }

    /** The next activity the given one asked to start, skipping permission requests. */
    static Intent nextOrNull(Activity from) {
        Intent intent;
        do {
            // Intents without a component, such as permission requests, are taken and dropped
            // until a real activity start or an empty queue is reached.
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Waits for the next activity the given one starts and starts it, as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        final Intent[] started = new Intent[1];
        try {
            waitUntil(() -> (started[0] = nextOrNull(from)) != null);
        } catch (AssertionError e) {
            // Replaces the timeout's message with the expected class name.
            throw new AssertionError("expected " + expected.getName() + " to start");
        }
        Intent intent = started[0];
        // Compares the fully qualified class name; any other activity fails the test and its
        // intent is shown.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " to start, got " + intent);
        }
        // Builds the activity from the real intent so its extras reach it, and takes it through
        // setup as a started activity would go.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Lets a second of frames pass as a display draws them, so that scrollers and drawers move. */
    static void frames(View root) {
        // At least 1 by 1, because createBitmap throws for a zero width or height on a view that
        // has not been laid out.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()),
                Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        // Twenty steps of 50 ms give one second of frames, each drawn so that animations advance.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(new android.graphics.Canvas(bitmap));
        }
    }

    static void tap(View v) {
        AppHost.tap(v);
        // Runs what the tap posted to the main thread before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Only top-level fragments are searched, not child fragment managers; the first instance
        // found is returned.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
