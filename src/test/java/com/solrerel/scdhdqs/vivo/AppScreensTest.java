/*
 * Robolectric checks of how the game screen hands over to the ad screens and how the splash-ad
 * screen closes: it finishes when the ad service answers "no ad", it finishes on dismissal only
 * while it is in the foreground, and Back and Home never close it.
 */
package com.solrerel.scdhdqs.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {
	@Test
	public void gameScreenOpensNativeAdSplash() {
		MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(SplashNativeActivity.class.getName(),
				shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void splashAdClosesOnNoAdAndOnDismissalInTheForeground() {
		// The stand-in ad service answers "no ad" on the main looper, which setup runs.
		assertTrue(Robolectric.buildActivity(SplashActivity.class).setup().get().isFinishing());

		ActivityController<SplashActivity> resumed = Robolectric.buildActivity(SplashActivity.class).create().start().resume();
		// A dismissal while resumed finishes the screen at once.
		resumed.get().onADDismissed();
		assertTrue(resumed.get().isFinishing());

		ActivityController<SplashActivity> paused = Robolectric.buildActivity(SplashActivity.class).create().start().resume().pause();
		// A dismissal that arrives while paused must wait: the screen stays open until the next
		// resume, then finishes.
		paused.get().onADDismissed();
		assertFalse(paused.get().isFinishing());
		paused.resume();
		assertTrue(paused.get().isFinishing());
	}

	@Test
	public void splashAdSwallowsBackAndHome() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().start().resume().get();
		KeyEvent.DispatcherState keys = new KeyEvent.DispatcherState();
		// Back is sent as a full down-and-up pair, the sequence that makes an activity act on
		// Back.
		new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK).dispatch(splash, keys, splash);
		new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK).dispatch(splash, keys, splash);
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
		assertFalse(splash.isFinishing());
	}
}
