/*
 * Robolectric tests of the launch screens LogoAct and FlashActivity. The logo screen fills the
 * display and after 3 s opens the image slideshow on the first launch and the game screen
 * afterwards. The slideshow steps through flash images on a thread of its own and opens the game
 * once an image is missing, unless Back has stopped it. Looper time is advanced directly where
 * only timers matter and through RealTime where the slideshow thread must run too.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrerel.scdhdqs.vivo.MainActivity;
import com.solrerel.scdhdqs.vivo.RealTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchScreensTest {
	/**
	 * The bitmap of the first view in the content area, where both screens put their image.
	 */
	private static Bitmap shown(Activity activity) {
		ImageView view = (ImageView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	private static String next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void logoOpensSlideshowOnFirstLaunchOnlyThenGame() {
		LogoAct first = Robolectric.buildActivity(LogoAct.class).setup().get();
		Bitmap logo = shown(first);
		// The logo is scaled to the display size.
		assertEquals(first.getWindowManager().getDefaultDisplay().getWidth(), logo.getWidth());
		assertEquals(first.getWindowManager().getDefaultDisplay().getHeight(), logo.getHeight());
		assertEquals(0xFF1565C0, logo.getPixel(logo.getWidth() / 2, logo.getHeight() / 2));
		// At 2900 ms nothing has started; the next 100 ms reach 3000 ms, when the slideshow is
		// opened and the logo screen finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(first).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(FlashActivity.class.getName(), next(first));
		assertTrue(first.isFinishing());
		// The count stored under "FlashActivity" in preferences "Name" is what sends later
		// launches straight to the game.
		assertEquals(1, first.getSharedPreferences("Name", Context.MODE_PRIVATE).getInt("FlashActivity", 0));

		LogoAct later = Robolectric.buildActivity(LogoAct.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(MainActivity.class.getName(), next(later));
		assertTrue(later.isFinishing());
	}

	@Test
	public void slideshowStepsThroughFlashImagesThenOpensGameAndStops() throws InterruptedException {
		FlashActivity.flag = true;
		FlashActivity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
		assertEquals(0xFF2E7D32, shown(flash).getPixel(1, 1));
		// At index 2 the second image shows; at 3 the missing third image has been found, and the
		// game opens within the next 1.5 s.
		assertTrue(RealTime.until(() -> flash.index == 2, 4000));
		assertEquals(0xFFC62828, shown(flash).getPixel(1, 1));
		// No flash3.png: the next tick opens the game 1 s later.
		assertTrue(RealTime.until(() -> flash.index == 3, 4000));
		assertNull(shadowOf(flash).getNextStartedActivity());
		assertTrue(RealTime.until(flash::isFinishing, 1500));
		assertEquals(MainActivity.class.getName(), next(flash));
		// The thread must end by itself and must not step index past 3.
		assertTrue(RealTime.until(() -> !flash.MyThread.isAlive(), 4000));
		assertEquals(3, flash.index);
	}

	@Test
	public void backDuringSlideshowStopsItAndOpensNothing() throws InterruptedException {
		FlashActivity.flag = true;
		FlashActivity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
		KeyEvent.DispatcherState keys = new KeyEvent.DispatcherState();
		new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK).dispatch(flash, keys, flash);
		new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK).dispatch(flash, keys, flash);
		// Back finishes the slideshow at once; its thread then ends with index still at 1.
		assertTrue(flash.isFinishing());
		assertTrue(RealTime.until(() -> !flash.MyThread.isAlive(), 3500));
		assertEquals(1, flash.index);

		// Back in the last second, once the next image is found missing.
		FlashActivity.flag = true;
		FlashActivity last = Robolectric.buildActivity(FlashActivity.class).setup().get();
		assertTrue(RealTime.until(() -> last.index == 3, 7000));
		new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK).dispatch(last, keys, last);
		new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK).dispatch(last, keys, last);
		RealTime.run(1500);
		// Neither slideshow may have started the game, even after the last one's final second ran
		// out.
		assertNull(shadowOf(flash).getNextStartedActivity());
		assertNull(shadowOf(last).getNextStartedActivity());
	}
}
