/*
 * Game screen that, once created, at once starts the native splash-ad screen in front of itself.
 */
package com.solrerel.scdhdqs.vivo;

import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, SplashNativeActivity.class));
	}
}
