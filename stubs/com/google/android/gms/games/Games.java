// Stand-in for Play Games' leaderboards: the screen is an Intent, and a submitted score is logged.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {

	public static final class Leaderboards {

		public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
		}

		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			// Only logs here, whereas Play Games sends the score to its servers.
			Log.d("Games", "submitScore " + leaderboardId + " " + score);
		}
	}
}
