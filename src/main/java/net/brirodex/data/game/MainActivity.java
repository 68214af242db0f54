/*
 * Runs a web app inside a full-screen portrait activity and keeps the Sdk singleton informed of
 * lifecycle steps. onCreate starts the Sdk first, then builds an EntryProxy whose web view sits in
 * a FrameLayout that becomes the content view. Later callbacks, key events, activity results and
 * new intents go to the Sdk, the proxy, or both. Touches pass through a GestureDetector before the
 * views see them. With focus changes and a system UI visibility listener, they keep the status and
 * navigation bars hidden on API 19 and up.
 */
package net.brirodex.data.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.datasdk.DataSdk;
import com.datasdk.Sdk;
import com.datasdk.notifier.InitNotifier;

import io.dcloud.EntryProxy;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.feature.internal.sdk.SDK;

public class MainActivity extends Activity implements GestureDetector.OnGestureListener {

	EntryProxy mEntryProxy;// 必选，应用入口管理器代理类，由5+SDK管理应用的生命周期
	GestureDetector mGestureDetector;// Reads touches for this activity's OnGestureListener, so a tap hides the bars again.

	/**
	 * 秀屏
	 */
	private void hideSystemUI() {
		// IMMERSIVE without STICKY means an edge swipe brings the bars back and clears these
		// flags, which the listener set in onCreate then sees; the layout flags keep content sized
		// as if the bars were absent, so it does not jump.
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_IMMERSIVE |
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
				View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
				View.SYSTEM_UI_FLAG_FULLSCREEN |
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
	}
	private void showSystemUI() {
		// Keeps the three layout flags so content stays full size, but drops the hide flags so
		// both bars draw over it.
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode is not filtered, so both the Sdk and the web app see results for requests
		// the other started.
		Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
		mEntryProxy.onActivityExecute(MainActivity.this, ISysEventListener.SysEventType.onActivityResult,
				new Object[]{requestCode, resultCode, data});
	}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // Orientation is read from the resources' current configuration rather than newConfig
            // and passed on as an int.
            int requestedOrientation = this.getResources().getConfiguration().orientation;
            if (mEntryProxy != null) {
                mEntryProxy.onConfigurationChanged(this, requestedOrientation);
            }
            super.onConfigurationChanged(newConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Must run before setContentView below, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mGestureDetector = new GestureDetector(this, this);
		Sdk.getInstance().onCreate(this);

		//data sdk init
		DataSdk.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onFailed(String error, String message) {
				Log.e("game.sdk", "初始化失败");
				// On failure the Sdk init is run again with the same arguments.
				Sdk.getInstance().init(MainActivity.this, "YOUR_APP_ID", "YOUR_APP_KEY");
			}

			@Override
			public void onSuccess() {
				Log.i("game.sdk", "初始化成功");
			}
		});
		// The notifier is registered above so it is in place before init starts.
		Sdk.getInstance().init(this, "YOUR_APP_ID", "YOUR_APP_KEY");


		// 获取EntryProxy实例
		if(mEntryProxy == null) {
			// FrameLayout容器用于显示WebApp窗口
			FrameLayout frame = new FrameLayout(MainActivity.this);
			// The frame given to WebviewModeListener is the same one set as the content view
			// below.
			mEntryProxy = EntryProxy.init(MainActivity.this, new WebviewModeListener(MainActivity.this, frame));
			mEntryProxy.onCreate(savedInstanceState, SDK.IntegratedMode.WEBVIEW, null);
			setContentView(frame);
		}

		//侧滑条消失（部分设备）
		View decorView = getWindow().getDecorView();
		// Created on the UI thread, so its delayed runnables also run there, where window flags
		// may be changed.
		final Handler handler = new Handler();
		decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
			@Override
			public void onSystemUiVisibilityChange(int visibility) {
				// When the system bars come back, hide them again after a short delay.
				if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
					// Each reveal posts its own 3 000 ms runnable; two quick reveals just set the
					// same flags twice.
					handler.postDelayed(new Runnable() {
						@Override public void run() {
							// 19 is KITKAT, the first level with SYSTEM_UI_FLAG_IMMERSIVE.
							if (Build.VERSION.SDK_INT >= 19) {
								hideSystemUI();
							}
						}
					}, 3 * 1000);
				}
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onCreateOptionMenu, menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Sdk.getInstance().onDestroy(this);
		// The proxy gets its stop call here, since onStop below only informs the Sdk.
		mEntryProxy.onStop(this);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The web view consumes touches, so they are read here before it gets them.
		mGestureDetector.onTouchEvent(ev);
		// The detector's return value is ignored, so views still receive every event.
		return super.dispatchTouchEvent(ev);
	}

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyDown, new Object[]{keyCode, event});
		// The web app handles the key first; only when it returns false does default handling run.
		return ret?ret:super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		boolean ret = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyLongPress, new Object[]{keyCode, event});
		return ret?ret:super.onKeyLongPress(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		Log.i("game.sdk", String.format("弹起按钮%d", keyCode));
		boolean ret = false;
		// Back never reaches the web app or super: it calls Sdk exit and the method returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Sdk.getInstance().exit(this);
		} else {
			ret = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyUp,
					new Object[]{keyCode, event});
			ret = ret ? ret : super.onKeyUp(keyCode, event);
		}

		return ret;
	}

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @SuppressLint("WrongConstant")
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Sdk.getInstance().onNewIntent(intent);
		// Flags are compared for exact equality. An intent with just NEW_TASK, BROUGHT_TO_FRONT
		// and RESET_TASK_IF_NEEDED is kept from the proxy, but any extra flag lets it through.
		if (intent.getFlags() != (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)) {
			mEntryProxy.onNewIntent(this, intent);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		Sdk.getInstance().onPause(this);
		mEntryProxy.onPause(MainActivity.this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Sdk.getInstance().onRestart(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		Sdk.getInstance().onResume(this);
		mEntryProxy.onResume(MainActivity.this);
	}

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
		// 秀屏
		if ((getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
			// A clear FULLSCREEN bit means the bars are showing, so a tap hides them at once
			// instead of waiting 3 s.
			if (Build.VERSION.SDK_INT >= 19) {
				hideSystemUI();
			}
		}
        return false;
    }

	@Override
	protected void onStart() {
		super.onStart();
		Sdk.getInstance().onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Sdk.getInstance().onStop(this);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Regaining focus, such as after a dialog closes, re-applies the flags.
		if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			hideSystemUI();
		}
	}


}
