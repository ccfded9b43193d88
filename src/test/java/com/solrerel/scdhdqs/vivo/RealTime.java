/*
 * Polling helpers for tests in which both real threads and main-looper callbacks must advance.
 */
package com.solrerel.scdhdqs.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Lets real time pass for the app's threads and timers while the main looper runs what they post, in step. */
public final class RealTime {
	/**
	 * Checks done before every 50 ms step; returns true once it holds, false once ms have passed
	 * without it.
	 */
	public static boolean until(BooleanSupplier done, long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		return true;
	}

	public static void run(long ms) throws InterruptedException {
		until(() -> false, ms);
	}
}
