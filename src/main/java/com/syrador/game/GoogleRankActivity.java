/*
 * Base activity that handles Google Play Games sign-in and leaderboards through GameHelper.
 * onCreate must run first, since it creates the "ranks" preferences and the helper that every
 * other method uses. Sign-in results update the static isSign flag, save "existsSign" and tell the
 * optional Call. isRank remembers a leaderboard request made while signed out, so a later
 * successful sign-in opens the leaderboards.
 */
package com.syrador.game;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.games.Games;
import com.google.games.basegameutils.GameHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GoogleRankActivity extends Cocos2dxActivity implements
		GameHelper.GameHelperListener {

	GameHelper mHelper;

	// 记录Google play Sign状态
	protected SharedPreferences share;

	@Override
	public void onSignInFailed() {
		isSign = false;
		// submitScore checks the live helper state, not the persisted flag in the "ranks" prefs.
		share.edit().putBoolean("existsSign", false)
				.commit();
		if (call != null) {
			call.signState(false);
		}
	}

	public interface Call {
		/**
		 * 队员Google play的登录状态情况
		 * 
		 * @param siginState
		 *            true为登录成功，false为未登录
		 */
		void signState(boolean siginState);
	}

	/**
	 * Static, so it outlives any one activity instance; toSign uses it to choose between a fresh
	 * sign-in and sign-out followed by sign-in.
	 */
	private static boolean isSign = false;
	private Call call;

	protected boolean isSignedIn(){
		return mHelper.isSignedIn();
	}
	
	public void setCall(Call call) {
		this.call = call;
	}
	
	@Override
	public void onSignInSucceeded() {
		share.edit().putBoolean("existsSign", true)
				.commit();
		isSign = true;
		if (call != null) {
			call.signState(true);
		}
		if (isRank) {
			toRank();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Forwards results so GameHelper can handle the activities it starts, such as sign-in.
		mHelper.onActivityResult(requestCode, resultCode, intent);
	}
/**
 * Set when toRank has to start sign-in and cleared once the leaderboards open, so
 * onSignInSucceeded opens them only for a pending request.
 */
boolean isRank;
	// 登录Google Play Game
	public void toSign() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (!isSign) {
					mHelper.beginUserInitiatedSignIn();
				} else {
					// Call hears false at once and hears true only when onSignInSucceeded fires.
					mHelper.signOut();
					isSign = false;
					mHelper.beginUserInitiatedSignIn();
					if (call != null) {
						call.signState(false);
					}
				}
			}
		});
	}

	// 进入排行版
	public void toRank() {
		if (mHelper.isSignedIn()) {
			isRank = false;
			// Request code 1; the result comes back through onActivityResult.
			startActivityForResult(Games.Leaderboards
					.getAllLeaderboardsIntent(mHelper.getApiClient()), 1);
		} else {
			isRank = true;
			toSign();
		}
	}

	/**
	 * @param leaderboard_id
	 *            排行版id
	 * @param score
	 *            需要提交的分数
	 */
	public void submitScore(String leaderboard_id, long score) {
		try {

			if (isSignedIn()) {
				Games.Leaderboards.submitScore(mHelper.getApiClient(),
						leaderboard_id, score);
			} else {
				// When signed out the score is not sent; this starts sign-in and marks
				// leaderboards pending, and the score is not retried later.
				toRank();
			}
		} catch (Exception e) {
			// Errors from the Games call are logged and swallowed, so the caller never sees a
			// failed submit.
			Log.d("", "submitScore error", e);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		share = getSharedPreferences("ranks", MODE_PRIVATE);
		mHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);
		// Registers this activity as the listener, so the sign-in callbacks above come back here.
		mHelper.setup(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		mHelper.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		mHelper.onStop();
	}

}
