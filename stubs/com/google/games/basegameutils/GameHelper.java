// Stand-in for Play Games' sign-in helper: a sign-in that the user starts succeeds, reported later.
package com.google.games.basegameutils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {

	public static final int CLIENT_GAMES = 1;

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private final GoogleApiClient client = new GoogleApiClient();
	private GameHelperListener listener;
	private boolean signedIn;

	public GameHelper(Activity activity, int clientsToUse) {
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public GoogleApiClient getApiClient() {
		return client;
	}

	public void beginUserInitiatedSignIn() {
		// Sign-in always succeeds here after a main-looper post, whereas the real helper connects
		// to Play services and may show a sign-in screen.
		new Handler(Looper.getMainLooper()).post(() -> {
			signedIn = true;
			listener.onSignInSucceeded();
		});
	}

	public void signOut() {
		signedIn = false;
	}

	public void onStart(Activity activity) {
		if (!signedIn) {
			listener.onSignInFailed();
		}
	}

	public void onStop() {
		Log.d("GameHelper", "onStop");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		Log.d("GameHelper", "onActivityResult " + requestCode);
	}
}
