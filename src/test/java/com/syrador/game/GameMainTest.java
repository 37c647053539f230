/*
 * Robolectric tests that launch GameMain and drive it as the native game would, through JniUtil's
 * static entry points, while the stubbed ad SDK, Play Games and cocos2d-x classes log their calls.
 * Results are read back from ShadowLog tags, activities started for result, shared preferences and
 * view state. ShadowJniUtil replaces the native lifecycle methods with a string recorder. Sign-in
 * completes only on a main-looper post, so tests idle the looper before checking its effects.
 */
package com.syrador.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Process;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dallevel.game.jewelsjourney.R;
import com.util.JniCall;
import com.util.JniUtil;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameMainTest.ShadowJniUtil.class)
public class GameMainTest {

	/** Records what reaches the native game. */
	@Implements(JniUtil.class)
	public static class ShadowJniUtil {
		/**
		 * Static and shared by every test, and any launch appends to it, so the lifecycle test
		 * clears it before recording.
		 */
		static String calls = "";

		@Implementation
		protected static void onStart() {
			calls += "start ";
		}

		@Implementation
		protected static void onResume() {
			calls += "resume ";
		}

		@Implementation
		protected static void onPause() {
			calls += "pause ";
		}
	}

	/**
	 * setup() runs create, start, postCreate, resume and visible, so the game is resumed and
	 * already registered with JniUtil when this returns.
	 */
	private static GameMain launch() {
		return Robolectric.buildActivity(GameMain.class).setup().get();
	}

	/**
	 * Each message is followed by one space, so logs "init" and "onStart" give "init onStart ",
	 * and no logs give an empty string.
	 */
	private static String logged(String tag) {
		String s = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			s += item.msg + " ";
		}
		return s;
	}

	/**
	 * The shadow removes the intent it returns, so a second call sees only later starts; if
	 * nothing was started it returns null and this throws NullPointerException.
	 */
	private static int leaderboardsRequest(GameMain game) {
		return shadowOf(game).getNextStartedActivityForResult().requestCode;
	}

	/**
	 * A missing flag counts as signed out.
	 */
	private static boolean signedIn(GameMain game) {
		return game.getSharedPreferences("ranks", 0).getBoolean("existsSign", false);
	}

	@Test
	public void launchShowsGameViewAndBanner() {
		GameMain game = launch();
		ViewGroup content = game.findViewById(android.R.id.content);
		// The surface view is the first content child because the cocos2d-x stub sets it as the
		// content view directly.
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// The default of true would show the banner, so launch must have stored false.
		assertFalse(game.getSharedPreferences("samestar.save.fungus", 0).getBoolean("isShowBanner", true));
		FrameLayout.LayoutParams banner = (FrameLayout.LayoutParams) game.mLayout.getLayoutParams();
		assertEquals(Gravity.RIGHT | Gravity.TOP, banner.gravity);
		assertEquals(320, banner.width);
		assertEquals(50, banner.height);
	}

	@Test
	public void ranksSignsInFirstThenSubmitsAndOpensLeaderboards() {
		GameMain game = launch();
		JniUtil.jniCallRank(JniCall.ACTION_RANKS, 5, 0, 0);
		ShadowLooper.idleMainLooper();
		// While signed out nothing is submitted, even after the posted sign-in success has run.
		assertEquals("", logged("Games"));
		assertEquals(1, leaderboardsRequest(game));

		JniUtil.jniCallRank(JniCall.ACTION_RANKS, 6, 0, 0);
		assertEquals("submitScore " + game.getString(R.string.leaderboard_level_rank) + " 6 ", logged("Games"));
		// Still 1 because the first intent was already consumed, so this is a second leaderboards
		// start.
		assertEquals(1, leaderboardsRequest(game));
	}

	@Test
	public void rankSubmitSignsInFirstThenOnlySubmits() {
		GameMain game = launch();
		JniUtil.jniCallRank(JniCall.ACTION_RANKS_SUBMIT, 7, 0, 0);
		ShadowLooper.idleMainLooper();
		assertEquals(1, leaderboardsRequest(game));

		JniUtil.jniCallRank(JniCall.ACTION_RANKS_SUBMIT, 8, 0, 0);
		// An exact match proves that score 7 from the signed-out call was dropped, not queued.
		assertEquals("submitScore " + game.getString(R.string.leaderboard_level_rank) + " 8 ", logged("Games"));
		// Once signed in, a submit-only action starts no activity.
		assertNull(shadowOf(game).getNextStartedActivityForResult());
	}

	@Test
	public void bannerHidesAndShowsOnlyWhereGoogleIsSupported() {
		GameMain game = launch();
		// Without the Google package installed, the stub's isSupportGoogle gives false and the
		// hide request is ignored.
		JniUtil.jniCall(JniCall.ACTION_BANNER_HIDE);
		assertEquals(View.VISIBLE, game.mLayout.getVisibility());

		// The stub's getPackageInfo lookup succeeds once a package with this name is installed.
		PackageInfo gms = new PackageInfo();
		gms.packageName = "com.google.android.gms";
		shadowOf(game.getPackageManager()).installPackage(gms);
		JniUtil.jniCall(JniCall.ACTION_BANNER_HIDE);
		assertEquals(View.GONE, game.mLayout.getVisibility());
		JniUtil.jniCall(JniCall.ACTION_BANNER_SHOW);
		assertEquals(View.VISIBLE, game.mLayout.getVisibility());
	}

	@Test
	public void toSignSignsInThenOutAndInAndStartSignedOutFails() {
		GameMain game = launch();
		StringBuilder states = new StringBuilder();
		// The callback receives each sign-in state as it changes.
		game.setCall(state -> states.append(state).append(' '));
		game.toSign();
		ShadowLooper.idleMainLooper();
		assertTrue(signedIn(game));
		game.toSign();
		ShadowLooper.idleMainLooper();
		// Two toggles give three states: signed in, then signed out and back in once the looper
		// runs the posted success.
		assertEquals("true false true ", states.toString());
		game.toRank();
		assertEquals(1, leaderboardsRequest(game));
		// A fresh launch's helper starts signed out, so its onStart reports failure and the saved
		// flag turns false, even though this test signed in earlier.
		assertFalse(signedIn(launch()));
	}

	@Test
	public void lifecycleReachesAdSdkNativeGameAndSignInHelper() {
		ShadowJniUtil.calls = "";
		ActivityController<GameMain> controller = Robolectric.buildActivity(GameMain.class).setup();
		// Handed on to GameHelper, whose stub logs the request code.
		controller.get().onActivityResult(1, 0, null);
		controller.pause().stop().destroy();
		assertEquals("init onStart onResume onPause onStop destory ", logged("MySDK"));
		// The native game sees start, resume and pause, but no stop or destroy.
		assertEquals("start resume pause ", ShadowJniUtil.calls);
		assertEquals("onActivityResult 1 onStop ", logged("GameHelper"));
	}

	@Test
	public void backKeyShowsExitAdWhichEndsTheGame() {
		GameMain game = launch();
		KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, 0);
		// A key other than back must not trigger the exit ad.
		game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, key);
		// onBackPressed only hands on to the ad SDK and leaves the activity running.
		game.onBackPressed();
		assertFalse(game.isFinishing());
		assertEquals("init onStart onResume onBackPressed ", logged("MySDK"));

		// The back key returns false; the stub's exitAd finishes the activity, and the process
		// kill is recorded by ShadowProcess rather than carried out.
		assertFalse(game.onKeyDown(KeyEvent.KEYCODE_BACK, key));
		assertTrue(game.isFinishing());
		assertTrue(logged("MySDK").endsWith("exitAd "));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
