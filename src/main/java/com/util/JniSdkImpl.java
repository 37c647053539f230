/*
 * Base JniCall whose two call methods only log the action under tag JniSdkImpl; subclasses must
 * still supply addBanner.
 */
package com.util;

import android.app.Activity;
import android.util.Log;

public abstract class JniSdkImpl implements JniCall {

	public JniSdkImpl(Activity activity) {
	}

	@Override
	public void jniCall(int flag) {
		Log.d("JniSdkImpl", "jniCall " + flag);
	}

	@Override
	public void jniCallRank(int flag, int score, int type, int id) {
		Log.d("JniSdkImpl", "jniCallRank " + flag + " " + score);
	}
}
