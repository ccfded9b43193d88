/*
 * Shows a slideshow of the asset images flash1.png, flash2.png and onward, each stretched to the
 * screen size, and then opens MainActivity. onCreate shows the first image and starts a worker
 * thread that posts a message every 3 seconds. The handler runs on the main thread, moves index on
 * and shows the next image. When the next image can't be loaded, setContenViewIndex schedules the
 * move to MainActivity and the handler clears the static flag, which ends the worker loop.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.solrerel.scdhdqs.vivo.MainActivity;

import java.io.IOException;
import java.io.InputStream;

public class FlashActivity extends Activity{
	/**
	 * Number of the image on screen. It starts at 1 and only the handler raises it.
	 */
	public int index = 1;
	Bitmap flash = null;
	public Thread MyThread =null;
	int width,height;
	/**
	 * Static, so all instances share one value. The handler is the only code here that changes it,
	 * and only to false.
	 */
	public static boolean flag =true;
	/**
	 * Created while the activity is built on the main thread, so its messages run there and may
	 * replace the content view.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			index++;
			boolean starat = setContenViewIndex(index);
			if(!starat){
				flag = false;
			}
		};
	};
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // The screen size is read before the first image is shown because imgMatix scales to it.
		 width=this.getWindowManager().getDefaultDisplay().getWidth();
		 height=this.getWindowManager().getDefaultDisplay().getHeight();
		setContenViewIndex(index);
		MyThread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				// Posts one tick every 3000 ms. Flag is rechecked after sleeping so no tick
				// follows the last image, and the thread ends once the activity is finishing.
				while(flag){
					try {
						if(flag){
							Thread.sleep(3000);
							if(flag && !isFinishing()){
								mHandler.sendEmptyMessage(100);
							}else{
								break;
							}
						}else{
							break;
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
	
				}
				
			}
		});
		MyThread.start();
	}
	
	/**
	 * Shows the assets file "flash"+index+".png", so index 2 gives flash2.png. Returns false when
	 * that file is missing or undecodable, and MainActivity then opens after 1000 ms unless the
	 * activity is finishing by then.
	 */
	public boolean setContenViewIndex(int index){
		// Null when the asset is absent or can't be decoded.
		flash = getImageFromAssetsFile(FlashActivity.this, "flash"+index+".png");
		if(flash !=null){
			flash = imgMatix(flash, width, height);
			if(flash!=null){
				ImageView flashImg = new ImageView(this);
				flashImg.setImageBitmap(flash);
				setContentView(flashImg);
			}else{
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						if(isFinishing()) return;
						startActivity(new Intent(FlashActivity.this,MainActivity.class));
						FlashActivity.this.finish();
						
					}
				}, 1000);
				return false;
				
			}
		}else{
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					if(isFinishing()) return;
					startActivity(new Intent(FlashActivity.this,MainActivity.class));
					FlashActivity.this.finish();
					
				}
			}, 1000);	
			return false;
		}
		return true;
	}
	
	public  Bitmap getImageFromAssetsFile(Context context, String fileName)
	{
		Bitmap image = null;
		AssetManager am = context.getResources().getAssets();
		try
		{
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return image;
	}
	
	
	/**
	 * Stretches each axis on its own to exactly w by h, ignoring aspect ratio: a 540 by 960 image
	 * on a 1080 by 1920 screen gets scale 2 on both axes. A null input returns null.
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
