/*
 * Loads one native ad through the vivo SDK, draws it into a custom splash layout, and finishes
 * after a countdown or when the close view is tapped. onCreate inflates the layout, hides the
 * web-ad container and starts a request whose result goes to mNativeAdListener. The first failure
 * schedules one retry after 1 second. A second failure, or a load that returns no responses,
 * finishes the activity. showAD fills either the web-style or the app-style panel from the first
 * response, reports the exposure, sends taps back to the ad and starts timeDown. The countdown
 * value and its maximum are static, so setMaxTimeDown takes effect at the next onCreate.
 */
package com.solrerel.scdhdqs.vivo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.gamesdk.common.utils.DebugUtil;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SplashNativeActivity extends Activity {
	private static final String LOG_TAG = SplashNativeActivity.class.getSimpleName();

    /**
     * Holds the most recently created activity; the timer tasks and toNextActivity finish through
     * this reference.
     */
    private static SplashNativeActivity instance = null;
	
	protected Activity mActivity;
	protected Context mContext;
	
	private ViewGroup mAppDownloadAdView;// 自定义布局的应用下载类广告
	private ViewGroup mWebSiteAdView;// 自定义的网页跳转类广告
	private TextView mTimeCount;

    protected AQuery mAQuery;
    /**
     * With the default of 6, the text shows 6s down to 1s on ticks one second apart, and the next
     * tick sees 0 and finishes, about 6 seconds after the countdown starts.
     */
    private static int maxTimeDown = 6;
	/**
	 * Both fields are static; onCreate resets current_time to maxTimeDown, so each instance
	 * counts down in full.
	 */
	private static int current_time = maxTimeDown;
	private Timer timer;// 倒计时, cancelled in onDestroy

    //设置最大等待时间
    public static void setMaxTimeDown(int MAX_TIME_DOWN) {
        maxTimeDown = MAX_TIME_DOWN;
        current_time = maxTimeDown;
    }
    /**
     * The retry task clears this flag, so a second onNoAD finishes instead of retrying again.
     */
    boolean isFirstEnter = true;//默认 第一次进入

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mActivity = this;
		instance = this;
		current_time = maxTimeDown;
		setContentView(R.layout.activity_native_splash);
		
		mAppDownloadAdView = this.findViewById(R.id.app_layout);
		mWebSiteAdView = this.findViewById(R.id.adwebViewContainer);
        mWebSiteAdView.setVisibility(View.GONE);


		mTimeCount = findViewById(R.id.timeTv);
        mAQuery = new AQuery(this);
        //联网请求广告
        fetchYuanShengAD(mActivity, "YOUR_AD_POSITION_ID", mNativeAdListener);
    }


	protected NativeAdListener mNativeAdListener = new NativeAdListener() {
		@Override
		public void onNoAD(AdError adError) {

            if (!isFirstEnter)
            {
                toNextActivity();
            }
            else
            {
                TimerTask task = new TimerTask()
                {
                    public void run()
                    {
                        isFirstEnter = false;
                        fetchYuanShengAD(mActivity, "YOUR_AD_POSITION_ID", mNativeAdListener);
                    }
                };
                // Runs the retry once on its own background thread after a 1000 ms delay, and the
                // retry uses the same listener.
                Timer timer = new Timer();
                //延迟1秒重新请求
                timer.schedule(task, 1000);
            }
			DebugUtil.e(LOG_TAG, "onNoAD:"+adError);
		}

		@Override
		public void onADLoaded(List<NativeResponse> nativeResponses) {
			// Only the first response is shown; a null or empty list finishes the activity.
			if (nativeResponses != null && nativeResponses.size() > 0) {
				adItem = nativeResponses.get(0);
				showAD();
			} else {
				DebugUtil.e(LOG_TAG, "没有广告资源返回");
				toNextActivity();
			}
		}

	};
	private NativeResponse adItem;
	private VivoNativeAd mVivoNativeAd;

    /**
     * Delegates to loadAD, which builds the request from mActivity and its own position ID.
     */
    private void fetchYuanShengAD(Activity activity, String posId, NativeAdListener listener)
    {
        loadAD(listener);
    }

	/**
	 * 请求原生广告
	 */
	public void loadAD(NativeAdListener mNativeAdListener) {
		// Each call replaces mVivoNativeAd, so a retry drops the reference to the earlier request.
		this.mVivoNativeAd = new VivoNativeAd(mActivity, "YOUR_AD_POSITION_ID", mNativeAdListener);
		mVivoNativeAd.loadAd();
	}
	
	/**
	 * 展示广告
	 */
	private void showAD() {
		if (adItem != null) {
			DebugUtil.e(LOG_TAG, "展示原生广告: AdType=" + adItem.getAdType() + ", Desc=" + adItem.getDesc());
			// A type other than 1 or 2 shows neither panel and starts no countdown; only the close
			// handler below is wired.
			if (adItem.getAdType() == 1) {// 网页跳转类广告
				mWebSiteAdView.setVisibility(View.VISIBLE);
				mAppDownloadAdView.setVisibility(View.GONE);
                ImageView mLargeImage;

                mLargeImage = new ImageView(this);
                // The image fills the container, and FIT_XY stretches it to that size without
                // keeping its aspect ratio.
                mLargeImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                mLargeImage.setBackgroundResource(R.drawable.native_bg_splash_feed_ad_container);
                mLargeImage.setScaleType(ImageView.ScaleType.FIT_XY);
                mWebSiteAdView.addView(mLargeImage);

				// AQuery loads the image from the URL with memory caching off and file caching on.
				mAQuery.id(mLargeImage).image(adItem.getImgUrl(), false, true);
				adItem.onExposured(mWebSiteAdView);
                mAQuery.id(R.id.adwebViewContainer).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adItem.onClicked(v);
                    }
                });

                mAQuery.id(R.id.web_ad_logo).image(adItem.getAdLogo());

                mAQuery.id(R.id.native_ad_container).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adItem.onClicked(v);
                    }
                });

                //自定义广告倒计时
				timeDown(mTimeCount);


			} else if (adItem.getAdType() == 2) {// 应用类广告
				mAppDownloadAdView.setVisibility(View.VISIBLE);
				mWebSiteAdView.setVisibility(View.GONE);
				// With no large image, the ad's icon, title and description are shown; otherwise
				// the app's own launcher icon and name are used and the description is hidden.
				if (TextUtils.isEmpty(adItem.getImgUrl())) {
                    mAQuery.id(R.id.app_icon_view).image(adItem.getIconUrl(), false, true).getView().setVisibility(View.VISIBLE);
                    mAQuery.id(R.id.app_title_view).text(adItem.getTitle()).getView().setVisibility(View.VISIBLE);
                    mAQuery.id(R.id.app_desc_view).text(adItem.getDesc()).getView().setVisibility(View.VISIBLE);
				} else {
                    mAQuery.id(R.id.app_icon_view).image(R.drawable.ic_launcher);
                    mAQuery.id(R.id.app_title_view).text(R.string.app_name);
					mAQuery.id(R.id.app_desc_view).getView().setVisibility(View.GONE);
                }
				adItem.onExposured(mAppDownloadAdView);
				
				// Status 0 gets the normal install image; every other status, 1 included, gets the
				// detail button image.
				switch (adItem.getAPPStatus()) {
					case 0:
                        mAQuery.id(R.id.install_btn).image(R.mipmap.install_bn_normal_bg_img);
				        break;
					case 1:
                        mAQuery.id(R.id.install_btn).image(R.mipmap.vivo_module_biz_ui_interstitial_detail_bn_normal);
				        break;
					default:
                        mAQuery.id(R.id.install_btn).image(R.mipmap.vivo_module_biz_ui_interstitial_detail_bn_normal);
					    break;
				}

                mAQuery.id(R.id.app_ad_logo).image(adItem.getAdLogo());

				mAppDownloadAdView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						adItem.onClicked(v);
					}
				});

                mAQuery.id(R.id.native_ad_container).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adItem.onClicked(v);
                    }
                });

                mAQuery.id(R.id.install_btn).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adItem.onClicked(v);
                    }
                });
				
				timeDown(mTimeCount);
			}
            // This handler is wired for every ad type; it hides the ad container and finishes
            // without waiting for the countdown.
            mAQuery.id(R.id.close_iv).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    findViewById(R.id.native_ad_container).setVisibility(View.GONE);
                    toNextActivity();
                }
            });
		}
	}

    // 点击背景本身
    public void onClickBg(View view) {
		// Forwards a background tap to the loaded ad so the SDK handles the click.
		adItem.onClicked(view);
	}

	private void toNextActivity() {
        instance.finish();
	}
	
	private void timeDown(final TextView tvCountDown) {
		timer = new Timer();
		TimerTask timerTask = new TimerTask() {

			@Override
			public void run() {
				// This check runs on the timer thread, while the decrement runs later on the UI
				// thread.
				if (current_time <= 0) {
					instance.runOnUiThread(new Runnable() {
						@Override
						public void run() {
                            instance.toNextActivity();
						}
					});
					
					// Cancelling stops further ticks; the posted finish still runs afterwards on
					// the UI thread.
					timer.cancel();
				} else {
					instance.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							tvCountDown.setText(current_time + "s");
							// The text shows the value from before the decrement, so 6s is the
							// first text shown with the default.
							--current_time;
						}
					});
				}
			}
		};
		// The first tick runs immediately, then one runs every 1000 ms.
		timer.schedule(timerTask, 0, 1000);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The timer is still null when no countdown was started; cancelling it stops ticks from
		// reaching a destroyed activity.
		if (timer != null) {
			timer.cancel();
		}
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
	
}
