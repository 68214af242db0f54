/*
 * Splash screen in portrait on a black background. When the parent splash class calls
 * onSplashStop, it opens MainActivity and finishes itself, so Back does not return to the splash.
 */
package net.brirodex.data.game;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;

import com.datasdk.DataSdkSplashActivity;

public class MainSplashActivity extends DataSdkSplashActivity {

	@Override
	public int getBackgroundColor() {
		return Color.BLACK;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	public void onSplashStop() {
		// 关闭闪屏页并打开应用主页
		startActivity(new Intent(this, MainActivity.class));
		this.finish();
	}

}
