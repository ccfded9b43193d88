/*
 * Tests the native splash-ad screen with VivoNativeAd, which delivers only ads handed over through
 * setAds and otherwise answers onNoAD. A local HTTP server answers every image URL with one PNG
 * and counts the requests, so a test can tell which images the screen downloaded. Tests wait
 * through RealTime because the countdown and image loads run on real time, and they set the static
 * countdown length before building the screen.
 */
package com.solrerel.scdhdqs.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SplashNativeActivityTest {
	/** A loaded ad as the ad SDK hands it over, counting what the screen reports to it. */
	static class Ad implements NativeResponse {
		/**
		 * type and status come back from getAdType and getAPPStatus; type 1 ads fill the web
		 * container and type 2 ads the app layout, as the tests below check.
		 */
		final int type, status;
		final String imgUrl;
		/**
		 * A fixed bitmap, so a test can check with assertSame that the screen shows this very
		 * logo.
		 */
		final Bitmap logo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		/**
		 * Counts of the onExposured and onClicked calls the screen makes.
		 */
		int exposed, clicked;

		Ad(int type, String imgUrl, int status) {
			this.type = type;
			this.imgUrl = imgUrl;
			this.status = status;
		}

		public int getAdType() { return type; }
		public String getTitle() { return "Ad title"; }
		public String getDesc() { return "Ad desc"; }
		public String getIconUrl() { return url + "/icon.png"; }
		public String getImgUrl() { return imgUrl; }
		public Bitmap getAdLogo() { return logo; }
		public int getAPPStatus() { return status; }
		public void onExposured(View view) { exposed++; }
		public void onClicked(View view) { clicked++; }
	}

	static String url;
	private HttpServer server;
	/**
	 * Requests the server has answered, so a test can tell whether the screen fetched an image.
	 */
	private final AtomicInteger served = new AtomicInteger();

	@Before
	public void serveImages() throws Exception {
		// A real image from the app's assets, served for every path, so any image URL decodes to a
		// bitmap.
		byte[] png = Files.readAllBytes(Paths.get("src/main/assets/flash1.png"));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			served.incrementAndGet();
			exchange.getResponseHeaders().add("Content-Type", "image/png");
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		// Back to null so a later test that sets no ads gets the "no ad" answer.
		VivoNativeAd.setAds(null);
		server.stop(0);
	}

	private static SplashNativeActivity show(Ad... ads) {
		VivoNativeAd.setAds(Arrays.<NativeResponse>asList(ads));
		return Robolectric.buildActivity(SplashNativeActivity.class).setup().get();
	}

	@Test
	public void noAdRetriesOnceAfterASecondThenCloses() throws InterruptedException {
		// No setAds, so each load answers onNoAD; the screen must still be open at 700 ms and must
		// close within 1.5 s after.
		SplashNativeActivity splash = Robolectric.buildActivity(SplashNativeActivity.class).setup().get();
		RealTime.run(700);
		assertFalse(splash.isFinishing());
		assertTrue(RealTime.until(splash::isFinishing, 1500));
	}

	@Test
	public void emptyAdListCloses() {
		// An empty list is a load with no ads and must close the screen during setup, with no
		// wait.
		VivoNativeAd.setAds(Collections.<NativeResponse>emptyList());
		assertTrue(Robolectric.buildActivity(SplashNativeActivity.class).setup().get().isFinishing());
	}

	@Test
	public void webAdShowsItsImageTakesClicksAndCountsDownToClose() throws InterruptedException {
		SplashNativeActivity.setMaxTimeDown(2);
		Ad ad = new Ad(1, url + "/large.png", 0);
		SplashNativeActivity splash = show(ad);
		FrameLayout web = splash.findViewById(R.id.adwebViewContainer);
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(View.GONE, splash.findViewById(R.id.app_layout).getVisibility());
		assertEquals(1, ad.exposed);
		assertSame(ad.logo, ((BitmapDrawable) ((ImageView) splash.findViewById(R.id.web_ad_logo)).getDrawable()).getBitmap());
		// The large image is the last child added to the web container; it is filled once its
		// download ends.
		ImageView large = (ImageView) web.getChildAt(web.getChildCount() - 1);
		assertTrue(RealTime.until(() -> large.getDrawable() != null, 5000));
		// Only the large image was fetched; the icon URL was never requested for this ad.
		assertEquals(1, served.get());

		// Three different views each report a click to the ad: the web container, the ad container
		// and the root of the content view.
		web.performClick();
		splash.findViewById(R.id.native_ad_container).performClick();
		((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertEquals(3, ad.clicked);

		TextView time = splash.findViewById(R.id.timeTv);
		// With setMaxTimeDown(2) the label starts at 2s, shows 1s about a second later, and the
		// screen closes about a second after that.
		assertEquals("2s", time.getText().toString());
		assertTrue(RealTime.until(() -> "1s".equals(time.getText().toString()), 1500));
		assertFalse(splash.isFinishing());
		assertTrue(RealTime.until(splash::isFinishing, 1500));
	}

	@Test
	public void appAdShowsItsOwnIconTitleAndInstallButton() throws InterruptedException {
		SplashNativeActivity.setMaxTimeDown(1);
		// No large image: the screen shows the app layout with the ad's own icon, title and
		// description.
		Ad ad = new Ad(2, null, 0);
		SplashNativeActivity splash = show(ad);
		assertEquals(View.GONE, splash.findViewById(R.id.adwebViewContainer).getVisibility());
		assertEquals(View.VISIBLE, splash.findViewById(R.id.app_layout).getVisibility());
		assertEquals("Ad title", ((TextView) splash.findViewById(R.id.app_title_view)).getText().toString());
		assertEquals("Ad desc", ((TextView) splash.findViewById(R.id.app_desc_view)).getText().toString());
		ImageView icon = splash.findViewById(R.id.app_icon_view);
		assertTrue(RealTime.until(() -> icon.getDrawable() != null, 5000));
		// With status 0 the button shows the install image.
		assertEquals(R.mipmap.install_bn_normal_bg_img,
				shadowOf(((ImageView) splash.findViewById(R.id.install_btn)).getDrawable()).getCreatedFromResId());
		assertEquals(1, ad.exposed);

		splash.findViewById(R.id.install_btn).performClick();
		splash.findViewById(R.id.app_layout).performClick();
		assertEquals(2, ad.clicked);
		// Countdown of 1 s, so the screen must close within 2.5 s.
		assertTrue(RealTime.until(splash::isFinishing, 2500));
	}

	@Test
	public void appAdWithLargeImageShowsTheGameAndDetailButtonAndClosesAtOnce() throws InterruptedException {
		SplashNativeActivity.setMaxTimeDown(1);
		// Type 2 with a large image and status 1: the screen shows the app's launcher icon and a
		// fixed title instead of the ad's, hides the description and shows the detail button.
		SplashNativeActivity splash = show(new Ad(2, url + "/large.png", 1));
		assertEquals(R.drawable.ic_launcher,
				shadowOf(((ImageView) splash.findViewById(R.id.app_icon_view)).getDrawable()).getCreatedFromResId());
		assertEquals("生存岛", ((TextView) splash.findViewById(R.id.app_title_view)).getText().toString());
		assertEquals(View.GONE, splash.findViewById(R.id.app_desc_view).getVisibility());
		assertEquals(R.mipmap.vivo_module_biz_ui_interstitial_detail_bn_normal,
				shadowOf(((ImageView) splash.findViewById(R.id.install_btn)).getDrawable()).getCreatedFromResId());

		splash.findViewById(R.id.close_iv).performClick();
		assertTrue(splash.isFinishing());
		// None of the ad's images was downloaded.
		assertEquals(0, served.get());
		// Lets the countdown's timer, still running, end before the next test.
		RealTime.run(1500);
	}

	@Test
	public void aPageOpenedAgainCountsDownInFull() throws InterruptedException {
		SplashNativeActivity.setMaxTimeDown(2);
		VivoNativeAd.setAds(Collections.<NativeResponse>singletonList(new Ad(2, url + "/large.png", 1)));
		ActivityController<SplashNativeActivity> first = Robolectric.buildActivity(SplashNativeActivity.class).setup();
		TextView firstTime = first.get().findViewById(R.id.timeTv);
		// Waits for the first tick so the first page's timer is surely running before the page is
		// closed.
		assertTrue(RealTime.until(() -> "2s".equals(firstTime.getText().toString()), 1000));
		first.get().findViewById(R.id.close_iv).performClick();
		first.pause().stop().destroy();
		// If the first page's timer still ran, its next tick would come between the second page's.
		RealTime.run(300);

		SplashNativeActivity second = show(new Ad(2, url + "/large.png", 1));
		TextView time = second.findViewById(R.id.timeTv);
		assertTrue(RealTime.until(() -> "2s".equals(time.getText().toString()), 1000));
		assertTrue(RealTime.until(() -> "1s".equals(time.getText().toString()), 1500));
		assertFalse(second.isFinishing());
		assertTrue(RealTime.until(second::isFinishing, 1500));
	}
}
