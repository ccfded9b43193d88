// Stand-in for vivo's ad SDK, an ad service that is not rebuilt: there is no ad network here, so
// each load answers onNoAD on the main thread, as a network answer would come. Only a test's own
// call to setAds hands it ads to deliver through onADLoaded instead.
package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;

import java.util.List;

public class VivoNativeAd {
	private static List<NativeResponse> ads = null;
	private final NativeAdListener listener;

	/**
	 * activity and posId go unused here, while vivo's SDK requests ads for that position.
	 */
	public VivoNativeAd(Activity activity, String posId, NativeAdListener listener) {
		this.listener = listener;
	}

	public static void setAds(List<NativeResponse> testAds) {
		ads = testAds;
	}

	public void loadAd() {
		final List<NativeResponse> loaded = ads;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (loaded == null) {
					listener.onNoAD(new AdError(40218, "no ad network"));
				} else {
					listener.onADLoaded(loaded);
				}
			}
		});
	}
}
