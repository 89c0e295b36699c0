package com.tordador.socialsciencecloud;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import sscserver.SscServer;

/**
 * Robolectric runner that starts the server stand-in once per JVM and points the app's host
 * settings at it before any app class loads.
 */
public class SscTestRunner extends RobolectricTestRunner {

    public SscTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        SscServer.ensureStarted();
    }

    /** Runs the main looper at least once and until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        ShadowLooper.idleMainLooper();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
