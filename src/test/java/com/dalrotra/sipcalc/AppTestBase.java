package com.dalrotra.sipcalc;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.RequestInterceptor;
import replacement.ReplacementServer;

/**
 * Base of every Robolectric test: starts the replacement server (stubs/server) once per JVM and
 * points the app at it through the setting sipcalc.server, and makes Retrofit deliver its callbacks
 * on the main looper, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static boolean retrofitOnMainLooper;

    @BeforeClass
    public static void startServer() throws Exception {
        synchronized (System.class) {
            if (System.getProperty(RequestInterceptor.SERVER_SETTING) == null) {
                System.setProperty(RequestInterceptor.SERVER_SETTING, ReplacementServer.start().address());
            }
        }
    }

    /**
     * Retrofit picks its Android callback executor (the main looper, which exists from here on) only
     * when java.vm.name is "Dalvik" as its Platform class loads, once per Robolectric sandbox.
     */
    @Before
    public void deliverRetrofitCallbacksOnMainLooper() throws Exception {
        if (!retrofitOnMainLooper) {
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            try {
                Class.forName("retrofit2.Platform");
            } finally {
                System.setProperty("java.vm.name", vm);
            }
            retrofitOnMainLooper = true;
        }
    }

    /**
     * FileProvider keeps each authority's roots in a static cache, which would point a later test
     * at the first test's files folder.
     */
    @Before
    public void forgetFileProviderRoots() {
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
    }

    /** EventBus's default bus is static: screens of an earlier test would still receive events. */
    @Before
    public void newEventBus() {
        org.robolectric.util.ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
    }

    /** Robolectric has no ANDROID_ID; MainActivity reads it (AppUtils.getAndroidDeviceId). */
    @Before
    public void setAndroidId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5c1e2a9d7b3f4e60");
    }

    /**
     * Runs the main looper, its clock going with real time, until the condition holds (e.g. a
     * network answer has reached the screen); fails after 10 s.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
