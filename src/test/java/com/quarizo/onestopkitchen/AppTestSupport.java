/*
 * Prepares each Robolectric test and gives it ways to wait. startApp must run first in a test: it
 * fixes Retrofit's platform, then resets ButterKnife's click gate and FileProvider's root cache
 * through reflection. It also stores a device id and the English language, then starts the
 * ShopServer. idle and waitFor drive the main looper, which is where server answers land.
 * visibleTexts and print walk a view tree to list the texts a screen shows.
 */
package com.quarizo.onestopkitchen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.ShopServer;
import unnamed.PreferenceService;

/**
 * What the app's tests share: the shop server stand-in, Retrofit answering on the main thread as
 * on a device, and waiting for server answers.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Starts (or resets) the shop server stand-in. Retrofit picks its platform from
     * java.vm.name when first used; on a device that is "Dalvik", which makes callbacks arrive on
     * the main thread, as the app expects. A device also always has an ANDROID_ID, which the
     * app sends as its device id.
     */
    public static ShopServer startApp() {
        // Saved so the finally block can put the real name back; only Retrofit's platform choice
        // should see "Dalvik".
        String vm = System.getProperty("java.vm.name");
        try {
            System.setProperty("java.vm.name", "Dalvik");
            // Passing true runs the class's static setup now, while the property still reads
            // "Dalvik", instead of at the app's first Retrofit call.
            Class.forName("retrofit2.Platform", true, AppTestSupport.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        try {
            // ButterKnife blocks clicks until a message it posts on the main thread has run; a
            // test that ends right after a click drops that message, so each test starts with
            // clicks allowed.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // FileProvider keeps each folder it serves as first asked, and each test has its own
            // files folder.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        // The township screen stores a language before the app goes on; the tests' customer reads English.
        PreferenceService.getInstance().putString(PreferenceService.LANGUAGE, "en");
        return ShopServer.start();
    }

    /**
     * Runs the main looper's tasks that are due at the current clock. Tasks posted with a delay
     * stay queued until the clock is moved, as the tests do with idleFor.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds: server answers arrive on it. */
    public static void waitFor(BooleanSupplier condition) {
        // Twenty seconds of real time, not looper time; once it passes with the condition still
        // false, the loop fails with "timed out".
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each pass runs the due main-thread tasks, then sleeps 20 ms so answers from server
            // threads can reach the looper.
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more pass after the condition holds, so work posted by the answer that made it true
        // also runs.
        idle();
    }

    /**
     * Debug output: the screen name as a header, then each visible text indented by two spaces.
     */
    public static void print(String screen, View root) {
        System.out.println("== " + screen + " ==");
        for (String text : visibleTexts(root)) {
            System.out.println("  " + text);
        }
    }

    /** The texts of the visible TextViews under root, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so its children are not visited even
        // when they are marked visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so a label with no text adds no blank entry.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children in index order, depth first, which gives the layout order the list
            // promises.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
