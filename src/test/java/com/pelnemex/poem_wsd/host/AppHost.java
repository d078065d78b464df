/*
 * Runs the app headlessly from a script. main starts StubServerProcess, runs Run under JUnit,
 * prints failure traces, stops the stub and exits 0 only if the run passed. Run keeps its own
 * stack of activity controllers with the top last. settle steps the main looper, draws every
 * window, pushes activities the top one starts, pops those that finish and records requests meant
 * for the gallery, camera or crop. perform turns each step into touches, text or results, and
 * answer plays the other app, with Gallery serving the media row. Views are found in the windows
 * roots returns, searched topmost first.
 */
package com.pelnemex.poem_wsd.host;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host: starts one activity under Robolectric through MyApplication (the launcher unless
 * -Dactivity names another, as "am start -n" would), lets the main looper run, follows the
 * activities the app starts, pausing and stopping the one below, and destroys those that finish,
 * resuming the one below, as Android does. -Dextras="key=value;..." puts string extras on the
 * starting intent (as "am start --es"). It performs the user steps given in -Dsteps, then prints
 * the texts on screen and writes a PNG of the top window (-Dpng). Steps, separated by ";":
 * click:ID, tap:TEXT (the view showing that text), at:X,Y (a tap at that pixel of the top
 * window), type:ID=TEXT (TEXT @toast types the digits the last toast showed, as a user reads a
 * code off the screen), scroll:ID (a swipe up by half the view's height), item:ID:N (a tap on
 * the N-th tappable item inside that view), back, wait:MS, pick:FILE (the gallery, camera and
 * crop apps: the pending request is answered with that picture; back while one is pending
 * cancels it).
 */
public class AppHost {

    /**
     * stop runs before System.exit, because System.exit ends the JVM and nothing after it would
     * run.
     */
    public static void main(String[] args) {
        StubServerProcess.start();
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        StubServerProcess.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** A tap as a finger gives it: down and up at the view's centre, through its window. */
    public static void tap(View v) {
        // Example: a view at (40, 100) in its window, 200 by 50, is tapped at (140, 125).
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // If no view took the touch but this one is clickable, its click is fired directly so the
        // step still acts.
        if (!tapAt(v.getRootView(), at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f) && v.isClickable()) {
            v.performClick();
        }
    }

    /** A tap at that point of the window; true if a view took it. */
    public static boolean tapAt(View root, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        // The non-short-circuit & always sends the up, so no down is left open, and gives true
        // only if both events were taken; the up comes 50 ms after the down.
        return root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
                & root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The media store as the gallery leaves it: the picked picture's row, with its file path. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance; answer sets this before the
         * result is delivered.
         */
        static String picked;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One row with only the DATA column, whatever uri, projection or selection is asked
            // for.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picked});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/*";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Runs as a single test on a 360 by 640 dp screen at xhdpi, with native graphics so the drawn
     * frames and the PNG hold actual pixels.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Run {
        /**
         * Actions that no activity of the app handles here; a started intent with one of them
         * becomes the pending request instead of a new activity.
         */
        private static final List<String> OTHER_APPS = Arrays.asList(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT,
                MediaStore.ACTION_IMAGE_CAPTURE, "com.android.camera.action.CROP");

        /**
         * The last entry is the top activity; settle never pops the only one left.
         */
        private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        /** A request that another app (gallery, camera, crop) answers, and the activity that made it. */
        private Intent pending;
        /**
         * Results go back to this activity even if other activities were started since the
         * request.
         */
        private Activity pendingFrom;

        @Test
        @SuppressWarnings("unchecked")
        public void run() throws Exception {
            // Without -Dactivity the launcher activity is used; the class must exist on the test
            // classpath, or forName throws.
            String name = System.getProperty("activity", "com.pelnemex.poem_wsd.time.ui.activity.updata_main.MainNewActivity");
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            Intent intent = new Intent().setClassName("com.pelnemex.poem_wsd.time", name);
            // The key is what comes before the first "=", so "a=b=c" gives key a with value b=c;
            // entries with no "=" are skipped.
            for (String extra : System.getProperty("extras", "").split(";")) {
                if (extra.contains("=")) {
                    intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
                }
            }
            // Registered under the media store's authority, so the app's media queries reach
            // Gallery.
            Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
            // setup takes the activity through create, start and resume to a visible window.
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            settle(2000);
            // After each step the looper gets another two seconds to settle before the next one.
            for (String step : System.getProperty("steps", "").split(";")) {
                if (!step.trim().isEmpty()) {
                    System.out.println("> " + step.trim());
                    perform(step.trim());
                    settle(2000);
                }
            }
            System.out.println("== " + top().getClass().getName());
            List<View> roots = roots();
            for (View root : roots) {
                printTexts(root);
            }
            // Only the latest toast is printed, and nothing if no toast was shown.
            for (Object toast : ShadowToast.shownToastCount() > 0 ? new Object[]{ShadowToast.getTextOfLatestToast()} : new Object[0]) {
                System.out.println("toast: " + toast);
            }
            // The last root, the window added most recently, is the one written.
            writePng(roots.get(roots.size() - 1), System.getProperty("png", "target/screen.png"));
        }

        private Activity top() {
            return stack.get(stack.size() - 1).get();
        }

        /**
         * Steps in 100 ms slices: settle(2000) idles the looper 20 times, sleeping 20 ms of real
         * time between slices so background threads can progress.
         */
        private void settle(long millis) throws Exception {
            for (long t = 0; t < millis; t += 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                // A frame as a display draws it: scrollers and drawers move on while drawn.
                for (View root : roots()) {
                    // Windows not yet laid out are skipped, since createBitmap rejects a zero
                    // size.
                    if (root.getWidth() > 0 && root.getHeight() > 0) {
                        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
                    }
                }
                // Only the top activity's started intents are looked at, one per slice; reading
                // one takes it off the queue, so intents that match neither branch are dropped.
                Intent next = shadowOf(top()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    stack.get(stack.size() - 1).pause().stop();
                    stack.add(Robolectric.buildActivity(cls, next).setup());
                } else if (next != null && OTHER_APPS.contains(next.getAction())) {
                    pending = next;
                    pendingFrom = top();
                }
                // Scans from the top down and keeps at least one activity, so a finishing launcher
                // stays on the stack.
                for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
                    if (stack.get(i).get().isFinishing()) {
                        // A finishing top is paused and stopped before destroy, and the one below
                        // is restarted and resumed; a finishing one lower down is already stopped,
                        // so it is only destroyed.
                        boolean wasTop = i == stack.size() - 1;
                        (wasTop ? stack.get(i).pause().stop() : stack.get(i)).destroy();
                        stack.remove(i);
                        if (wasTop) {
                            stack.get(stack.size() - 1).restart().resume();
                        }
                    }
                }
            }
        }

        private void perform(String step) throws Exception {
            // The argument is everything after the first colon, so "item:list:2" gives "list:2";
            // steps with no colon, such as back, get an empty argument.
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            if (step.startsWith("click:")) {
                tap(byId(arg));
            } else if (step.startsWith("at:")) {
                List<View> roots = roots();
                // X and Y are pixels in the top window, split on the comma, as in "at:100,200".
                tapAt(roots.get(roots.size() - 1), Float.parseFloat(arg.split(",")[0]), Float.parseFloat(arg.split(",")[1]));
            } else if (step.startsWith("tap:")) {
                tap(byText(arg));
            } else if (step.startsWith("type:")) {
                // The id is what comes before the first "=" and the text what comes after it; the
                // text is set directly, with no key events.
                String value = arg.substring(arg.indexOf('=') + 1);
                // A last toast of "Code: 4821" types 4821; with no toast the value becomes "null",
                // which has no digits, so an empty string is typed.
                if (value.equals("@toast")) {
                    // What the user reads off the last toast: its digits (a code the app was sent).
                    value = String.valueOf(ShadowToast.getTextOfLatestToast()).replaceAll("\\D", "");
                }
                ((EditText) byId(arg.substring(0, arg.indexOf('=')))).setText(value);
            } else if (step.startsWith("item:")) {
                List<View> clickable = new ArrayList<>();
                // N counts from 0, in tree order, over the clickable views collectClickable finds;
                // an index past the end throws IndexOutOfBoundsException.
                collectClickable(byId(arg.substring(0, arg.indexOf(':'))), clickable);
                tap(clickable.get(Integer.parseInt(arg.substring(arg.indexOf(':') + 1))));
            } else if (step.startsWith("scroll:")) {
                View v = byId(arg);
                // A view 800 px high scrolls 400 px; scrollBy moves the content directly, with no
                // touch or fling.
                v.scrollBy(0, v.getHeight() / 2);
            } else if (step.startsWith("pick:")) {
                // With nothing pending, this step does nothing.
                File picture = new File(arg).getAbsoluteFile();
                // The same picture answers each request in turn (the gallery or camera, then the
                // crop the app asks for next), with the moments a user spends in each app between.
                while (pending != null) {
                    answer(picture);
                    settle(2000);
                }
            } else if (step.equals("back") && pending != null) {
                shadowOf(pendingFrom).receiveResult(pending, Activity.RESULT_CANCELED, null);
                pending = null;
            } else if (step.equals("back")) {
                top().onBackPressed();
            } else if (step.startsWith("wait:")) {
                // Only idles the looper; drawing and stack changes wait for the settle that
                // follows every step.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg)));
            } else {
                // An unknown step fails the run.
                throw new IllegalArgumentException("unknown step " + step);
            }
        }

        /** The other app answers the pending request with the picture: the gallery with its media row, camera and crop by writing it to EXTRA_OUTPUT. */
        private void answer(File picture) throws Exception {
            // Cleared before the result goes out, so pick's loop ends unless settle records a new
            // request.
            Intent request = pending;
            pending = null;
            Intent data = new Intent();
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (output != null) {
                // Camera and crop: the picture is written to the output URI through the app's
                // content resolver, and the result carries an empty intent.
                try (OutputStream out = top().getContentResolver().openOutputStream(output)) {
                    Files.copy(picture.toPath(), out);
                }
            } else {
                // The gallery's pictures are on the device's storage, each a row in the media store.
                File onDevice = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/" + picture.getName());
                onDevice.getParentFile().mkdirs();
                Files.copy(picture.toPath(), onDevice.toPath(), StandardCopyOption.REPLACE_EXISTING);
                Gallery.picked = onDevice.getPath();
                // Gallery answers every URI with its one row, so the id is never looked up.
                data.setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1));
            }
            // Delivered to the requesting activity, which may not be the top one.
            shadowOf(pendingFrom).receiveResult(request, Activity.RESULT_OK, data);
        }

        private View byId(String idName) {
            // An unknown name resolves to 0, and the search below then fails unless some shown
            // view has id 0.
            int id = top().getResources().getIdentifier(idName, "id", "com.pelnemex.poem_wsd.time");
            List<View> roots = roots();
            // Searched from the last root back, so a dialog's view wins over a view with the same
            // id in the activity under it.
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = findId(roots.get(i), id);
                if (v != null) {
                    return v;
                }
            }
            throw new IllegalArgumentException("no view shown with id " + idName);
        }

        private View findId(View v, int id) {
            // Subtrees that are hidden or wholly off screen are skipped, so a matching view
            // scrolled out of sight is not found.
            if (!onScreen(v)) {
                return null;
            }
            if (v.getId() == id) {
                return v;
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    View found = findId(((ViewGroup) v).getChildAt(i), id);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        private View byText(String text) {
            List<View> roots = roots();
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = findText(roots.get(i), text);
                if (v != null) {
                    return v;
                }
            }
            throw new IllegalArgumentException("no view shows " + text);
        }

        private boolean onScreen(View v) {
            // isShown checks that the view and all its ancestors are visible; getGlobalVisibleRect
            // is false when no part of the view is visible in the window.
            return v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect());
        }

        private View findText(View v, String text) {
            if (!onScreen(v)) {
                return null;
            }
            // The whole text must match exactly, without trimming.
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return v;
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    View found = findText(((ViewGroup) v).getChildAt(i), text);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        private void collectClickable(View v, List<View> out) {
            // Uses isShown only, so items scrolled out of view still count; a clickable view's
            // children are not searched.
            if (v.isClickable() && v.isShown()) {
                out.add(v);
            } else if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    collectClickable(((ViewGroup) v).getChildAt(i), out);
                }
            }
        }

        @SuppressWarnings("unchecked")
        private List<View> roots() {
            try {
                // WindowManagerGlobal's private mViews lists every window root of the process,
                // dialogs and popups included, in the order they were added.
                Class<?> global = Class.forName("android.view.WindowManagerGlobal");
                Object instance = global.getMethod("getInstance").invoke(null);
                Field views = global.getDeclaredField("mViews");
                views.setAccessible(true);
                List<View> list = new ArrayList<>();
                List<View> hidden = new ArrayList<>();
                for (ActivityController<? extends Activity> a : stack) {
                    // Decor views of activities below the top are left out, even though they are
                    // still attached.
                    if (a.get() != top()) {
                        hidden.add(a.get().getWindow().getDecorView());
                    }
                }
                for (View v : (List<View>) views.get(instance)) {
                    Object owner = unwrap(v);
                    // A root is kept if it is shown and owned by the top activity or by a
                    // non-activity context; windows owned by lower activities are dropped.
                    if (v.isShown() && !hidden.contains(v) && (owner == top() || !(owner instanceof Activity))) {
                        list.add(v);
                    }
                }
                // Never returns an empty list, since the at: step in perform and writePng take the
                // last entry.
                if (list.isEmpty()) {
                    list.add(top().getWindow().getDecorView());
                }
                return list;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        private Object unwrap(View v) {
            android.content.Context c = v.getContext();
            // Unwraps ContextWrappers, such as a dialog's theme wrapper, until an Activity or a
            // non-wrapper base is reached.
            while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
                c = ((android.content.ContextWrapper) c).getBaseContext();
            }
            return c;
        }

        private void printTexts(View v) {
            if (!onScreen(v)) {
                return;
            }
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                String text = tv.getText().toString().trim();
                // An empty field prints its hint in brackets, as in "[Search]".
                if (text.isEmpty() && tv.getHint() != null) {
                    text = "[" + tv.getHint() + "]";
                }
                if (!text.isEmpty()) {
                    // Newlines become spaces so each view prints on one line.
                    System.out.println(text.replace('\n', ' '));
                }
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    printTexts(((ViewGroup) v).getChildAt(i));
                }
            }
        }

        private void writePng(View root, String path) throws Exception {
            // The root must be laid out, since createBitmap rejects a zero width or height.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(path)) {
                // The quality 100 is ignored for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("png: " + path);
        }
    }
}
