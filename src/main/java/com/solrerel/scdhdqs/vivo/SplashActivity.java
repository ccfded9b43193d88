/*
 * Shows a full-screen splash ad through the vivo ad SDK and finishes the activity when the ad is
 * over or cannot be shown. onCreate builds the request with a 5000 ms fetch timeout, a title and a
 * description, and the SDK then reports back through this class's SplashADListener methods. An
 * exception while building the request, or onNoAD, finishes at once. Dismissal goes through
 * next(), which shares the canJump flag with onPause and onResume so the activity finishes only
 * while it is in the foreground.
 */
package com.solrerel.scdhdqs.vivo;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.gamesdk.common.utils.DebugUtil;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashADListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

public class SplashActivity extends Activity implements SplashADListener {
	private static final String LOG_TAG = SplashActivity.class.getSimpleName();
	/**
	 * onResume sets this flag, onPause clears it, and next() reads it to decide whether to finish
	 * now or to wait for the next onResume.
	 */
	public boolean canJump = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fetchSplashAD(this, "YOUR_AD_POSITION_ID", this);
	}

	/**
	 * Returns false at the first PERMISSION_DENIED entry; an empty array yields true.
	 */
	private boolean hasAllPermissionsGranted(int[] grantResults) {
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}


    /**
     * 拉取开屏广告。
     *
     * @param activity  展示广告的activity
     * @param posId 广告位ID
     * @param listener 广告状态监听器
     */
    private void fetchSplashAD(Activity activity, String posId, SplashADListener listener) {
        try {
            SplashAdParams.Builder builder = new SplashAdParams.Builder();
            builder.setFetchTimeout(5000);
            builder.setTitle("生存岛");
            builder.setDesc("生存岛荒岛求生");

            // The VivoSplashAd object is not kept, so results arrive only through the listener
            // passed in.
            new VivoSplashAd(activity, posId, listener, builder.build());

        } catch (Exception e) {
            DebugUtil.e(LOG_TAG, e.getMessage());
            e.printStackTrace();
            toNextActivity();
        }
    }

	@Override
	public void onADDismissed() {
		DebugUtil.e(LOG_TAG, "onADDismissed");
		next();
	}

	@Override
	public void onNoAD(AdError adError) {
		DebugUtil.e(LOG_TAG, "onNoAD:" +adError.getErrorMsg());
		toNextActivity();
	}

	@Override
	public void onADPresent() {
		DebugUtil.e(LOG_TAG, "onADPresent");
	}

	@Override
	public void onADClicked() {
		DebugUtil.e(LOG_TAG, "onADClicked");
	}

	/**
	 * 用canJump控制当前开屏页面是否可以跳转：页面不在前台时（例如点击广告后离开）不跳转，回到前台后再跳转。
	 */
	private void next() {
		// Example: a dismissal while in the foreground, with canJump set by onResume, finishes at
		// once. After an ad click that left the page, onPause has cleared canJump, so this call
		// only sets it and the later onResume finishes.
		if (canJump) {
			toNextActivity();
		} else {
			canJump = true;
		}
	}


	private void toNextActivity() {
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		canJump = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (canJump) {
			next();
		}
		// This is set after the check, so the first resume, when canJump is still false, does not
		// finish the activity.
		canJump = true;
	}

	/**
	 * 开屏页一定要禁止用户对返回按钮的使用
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key-down event for these two codes, so the default handling
		// never sees it.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	private void showTip(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
}
