/*
 * Splash screen that shows the asset logo.png stretched to the screen. After 3 seconds it opens
 * FlashActivity on the first launch and MainActivity on every later one. The first-launch test is
 * an int stored under the key "FlashActivity" in the private preferences file "Name": 0 or absent
 * means first launch, and it is set to 1 at once.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.solrerel.scdhdqs.vivo.MainActivity;

import java.io.IOException;
import java.io.InputStream;

public class LogoAct extends Activity {
	SharedPreferences sp;
	SharedPreferences.Editor editor;
	Bitmap logo = null;
	int width, height;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("initntintitnitntittit------------------------");
		width = this.getWindowManager().getDefaultDisplay().getWidth();
		height = this.getWindowManager().getDefaultDisplay().getHeight();
		logo = getImageFromAssetsFile(LogoAct.this, "logo.png");
		// If logo.png can't be loaded, this stays null and the view shows no image, but the timers
		// below still run.
		logo = imgMatix(logo, width, height);
		ImageView logoImg = new ImageView(this);
		logoImg.setImageBitmap(logo);
		setContentView(logoImg);
		sp = getSharedPreferences("Name", MODE_PRIVATE);
		editor = sp.edit();
		// Defaults to 0 when the key has never been written.
		int dsave = sp.getInt("FlashActivity", 0);
		if (dsave == 0) {
			editor.putInt("FlashActivity", 1);
			// commit writes synchronously, so the value is stored before the delayed start, and a
			// restart during the 3 second wait takes the MainActivity path.
			editor.commit();
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					startActivity(new Intent(LogoAct.this, FlashActivity.class));
					LogoAct.this.finish();

				}
			}, 3000);

		} else {
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					startActivity(new Intent(LogoAct.this, MainActivity.class));
					LogoAct.this.finish();

				}
			}, 3000);
		}
	}

	/**
	 * Returns null when the asset can't be opened or decoded. The IOException is only printed.
	 */
	public Bitmap getImageFromAssetsFile(Context context, String fileName) {
		Bitmap image = null;
		AssetManager am = context.getResources().getAssets();
		try {
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}

	/**
	 * Scales each axis separately to reach exactly w by h, so a 720 wide image on a 1080 wide
	 * screen gets scale 1.5 across. A null input gives null.
	 */
	public Bitmap imgMatix(Bitmap bitmap, float w, float h) {
		// 图片源
		Bitmap bm = bitmap;
		if (bm == null) {
			System.out.println("该图片不存在");
			bm = null;
		} else {
			// 源图片的高和宽
			int bmWidth = bm.getWidth();
			int bmHeight = bm.getHeight();
			// 计算出这次要缩小或放大的比例
			float scaleWidth = w / bmWidth;
			float scaleHeight = h / bmHeight;
			// 矩阵对象
			Matrix matrix = new Matrix();
			// 调整宽度和高度
			matrix.postScale(scaleWidth, scaleHeight);
			// 创建缩放后的图片
			bm = Bitmap.createBitmap(bm, 0, 0, bmWidth, bmHeight, matrix, true);

		}
		return bm;
	}
}
