// Stand-in for vivo's ad SDK: one loaded native ad.
package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.view.View;

public interface NativeResponse {
	int getAdType();

	String getTitle();

	String getDesc();

	String getIconUrl();

	String getImgUrl();

	Bitmap getAdLogo();

	int getAPPStatus();

	void onExposured(View view);

	void onClicked(View view);
}
