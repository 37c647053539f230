// Stand-in for the ad SDK: it shows no ads and logs each call; the exit ad closes the game.
package com.play.sdk;

import android.app.Activity;
import android.util.Log;

public class MySDK {

	private static final MySDK SDK = new MySDK();

	public static MySDK getSDK() {
		return SDK;
	}

	public void init(Activity activity) {
		Log.d("MySDK", "init");
	}

	public void onStart(Activity activity) {
		Log.d("MySDK", "onStart");
	}

	public void onResume(Activity activity, boolean flag) {
		Log.d("MySDK", "onResume");
	}

	public void onPause(Activity activity) {
		Log.d("MySDK", "onPause");
	}

	public void onStop(Activity activity) {
		Log.d("MySDK", "onStop");
	}

	public void onBackPressed(Activity activity) {
		Log.d("MySDK", "onBackPressed");
	}

	public void destory(Activity activity) {
		Log.d("MySDK", "destory");
	}

	public void exitAd(Activity activity, boolean flag) {
		Log.d("MySDK", "exitAd");
		activity.finish();
	}
}
