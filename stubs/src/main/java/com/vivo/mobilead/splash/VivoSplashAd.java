// Stand-in for vivo's ad SDK, an ad service that is not rebuilt: there is no ad network here, so
// each request answers onNoAD on the main thread, as a network answer would come.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashADListener;

public class VivoSplashAd {
	/**
	 * All arguments but listener are ignored here, unlike vivo's SDK.
	 */
	public VivoSplashAd(Activity activity, String posId, final SplashADListener listener, SplashAdParams params) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onNoAD(new AdError(40218, "no ad network"));
			}
		});
	}
}
