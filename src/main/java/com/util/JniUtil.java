/*
 * Holds one JniCall for the whole process, and each init replaces it; the three native methods
 * carry the activity lifecycle the other way.
 */
package com.util;

import android.os.Bundle;

public class JniUtil {

	private static JniCall listener;

	public static void init(JniCall call, Bundle savedInstanceState) {
		listener = call;
	}

	// Called by the native game, and handed on to the listener
	public static void jniCall(int flag) {
		// Until init has run, listener is null and this throws NullPointerException; the same
		// holds for jniCallRank.
		listener.jniCall(flag);
	}

	public static void jniCallRank(int flag, int score, int type, int id) {
		listener.jniCallRank(flag, score, type, id);
	}

	public static native void onStart();

	public static native void onResume();

	public static native void onPause();
}
