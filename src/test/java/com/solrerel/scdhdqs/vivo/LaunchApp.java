/*
 * Drives a hand-kept stack of activity controllers: each loop turn pauses and stops the top screen
 * and builds one for any newly started intent, tears down finished screens and brings the new top
 * back, prints the top screen's content when it changes, then lets 100 ms of real time pass. The
 * loop ends when the stack empties, when the game screen has shown the same content for over 2 s,
 * or after 60 s with an error.
 */
package com.solrerel.scdhdqs.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android's launcher does (mvn test -Dtest=LaunchApp): the manifest's MAIN/LAUNCHER
 * activity, then each activity that the app starts, with real time passing, printing each screen and
 * what it shows, until the app rests on the game screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
	@Test
	public void launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		List<ActivityController<? extends Activity>> screens = new ArrayList<>();
		String shown = "";
		// Reset whenever the printed content changes, so the game screen counts as at rest only
		// after 2000 ms with no change.
		long quietSince = System.currentTimeMillis();
		long end = quietSince + 60000;
		while (System.currentTimeMillis() < end) {
			if (intent != null) {
				if (!screens.isEmpty()) {
					screens.get(screens.size() - 1).pause().stop();
				}
				Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
				screens.add(Robolectric.buildActivity(screen, intent).setup());
			}
			ActivityController<? extends Activity> top = screens.get(screens.size() - 1);
			// destroy returns its controller, so the condition only adds the teardown of each
			// finished screen to the filter.
			screens.removeIf(c -> c.get().isFinishing() && c.pause().stop().destroy() != null);
			if (screens.isEmpty()) {
				System.out.println("The app closed.");
				return;
			}
			// A finished top was removed, so the screen beneath comes back through restart and
			// resume.
			if (top != screens.get(screens.size() - 1)) {
				top = screens.get(screens.size() - 1).restart().resume();
			}
			String now = top.get().getClass().getSimpleName() + " shows " + describe(top.get().getWindow().getDecorView());
			if (!now.equals(shown)) {
				// end minus 60000 is the start time, so this prints the ms since launch.
				System.out.println((System.currentTimeMillis() - end + 60000) + " ms: " + now);
				shown = now;
				quietSince = System.currentTimeMillis();
			} else if (top.get() instanceof MainActivity && System.currentTimeMillis() - quietSince > 2000) {
				System.out.println("The app rests on the game screen.");
				return;
			}
			RealTime.run(100);
			intent = shadowOf(app).getNextStartedActivity();
		}
		throw new AssertionError("the app did not come to rest on the game screen");
	}

	/**
	 * Flattens the view tree depth-first into one string: hidden views and all their children add
	 * nothing, non-empty text views give their text, and image views holding a bitmap give its
	 * size and the colour of its centre pixel with alpha masked off, so a pixel 0xFF1565C0 prints
	 * as #1565C0.
	 */
	private static String describe(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof ViewGroup) {
			StringBuilder all = new StringBuilder();
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				all.append(describe(((ViewGroup) view).getChildAt(i)));
			}
			return all.toString();
		}
		if (view instanceof TextView && ((TextView) view).length() > 0) {
			return "[text " + ((TextView) view).getText() + "]";
		}
		Drawable image = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
		if (image instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
			return String.format("[image %dx%d #%06X]", bitmap.getWidth(), bitmap.getHeight(),
					bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xFFFFFF);
		}
		return "";
	}
}
