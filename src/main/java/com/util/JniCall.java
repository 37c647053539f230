/*
 * Action codes 1 and 2 go through jniCallRank with a score, codes 3 and 4 through jniCall, and
 * addBanner returns the banner holder.
 */
package com.util;

import com.play.sdk.MyLinearLayout;

/** What the native game asks of the Java side, through JniUtil. */
public interface JniCall {
	int ACTION_RANKS = 1;
	int ACTION_RANKS_SUBMIT = 2;
	int ACTION_BANNER_SHOW = 3;
	int ACTION_BANNER_HIDE = 4;

	void jniCall(int flag);

	void jniCallRank(int flag, int score, int type, int id);

	MyLinearLayout addBanner(boolean flag);
}
