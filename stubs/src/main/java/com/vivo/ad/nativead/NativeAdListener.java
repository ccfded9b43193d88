// Stand-in for vivo's ad SDK: what a native ad request reports.
package com.vivo.ad.nativead;

import com.vivo.ad.model.AdError;

import java.util.List;

public interface NativeAdListener {
	void onNoAD(AdError adError);

	void onADLoaded(List<NativeResponse> nativeResponses);
}
