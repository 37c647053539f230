/*
 * Hosts the cocos2d-x game and connects its native callbacks to ads, banners and Google Play Games
 * leaderboards. onCreate sets up the SDK, stores a banner flag in preferences and builds a
 * JniSdkImpl listener. Each of the listener's overrides calls super, then posts its UI work to the
 * main thread, where it submits scores and opens leaderboards through the inherited methods or
 * shows and hides the banner. The activity lifecycle methods pass their events on to JniUtil and
 * MySDK, and finish ends the whole process.
 */
package com.syrador.game;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevel.game.jewelsjourney.R;
import com.play.sdk.Configure;
import com.play.sdk.MyLinearLayout;
import com.play.sdk.MySDK;
import com.umeng.analytics.MobclickAgent;
import com.util.JniCall;
import com.util.JniSdkImpl;
import com.util.JniUtil;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

public class GameMain extends GoogleRankActivity {

	static {
		// Runs once when the class loads, so the native game library is present before onCreate
		// reaches JniUtil.
		System.loadLibrary("cocos2dcpp");
	}
		JniCall listener=null;
	@Override
	protected String getShareName() {
		// Names the preferences file that onCreate writes the isShowBanner flag to.
		return "samestar.save.fungus";
	}
	MyLinearLayout mLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MySDK.getSDK().init(this);
		SharedPreferences shared=getSharedPreferences(getShareName(), 0);
		// True only when offers are open and Google support is off; for example, open offers with
		// Google supported store false. commit writes the value before the listener is built.
		shared.edit().putBoolean("isShowBanner", Configure.isOpenOffer(this)&&!Configure.isSupportGoogle(this)).
		commit();
		
		// The overrides post their view changes and Games calls through runOnUiThread, so these
		// run on the main thread whichever thread the native callback uses.
		listener=new JniSdkImpl(this) {
			@Override
			public void jniCallRank(final int flag,final int score,final int type,final int id) {
				super.jniCallRank(flag,score,type, id);
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						// ACTION_RANKS submits and then opens the
						// leaderboards, while ACTION_RANKS_SUBMIT only submits.
						if(flag==ACTION_RANKS){
							submitScore(getString(R.string.leaderboard_level_rank), score);
							toRank();
						}else if(flag==ACTION_RANKS_SUBMIT){
							submitScore(getString(R.string.leaderboard_level_rank), score);
						}
						
					}
				});
				
			}
			public void jniCall(final int flag) {
				super.jniCall(flag);
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						// Banner show and hide are honored only when Google support is on, and
						// other flags are ignored here. The null checks cover calls made before
						// addBanner has created mLayout.
						if(Configure.isSupportGoogle(GameMain.this)){
							if(ACTION_BANNER_HIDE==flag){
								if(mLayout!=null){
									mLayout.setVisibility(View.GONE);
								}
							}else if(ACTION_BANNER_SHOW==flag){
								if(mLayout!=null){
									mLayout.setVisibility(View.VISIBLE);
								}
							}
						}
						
					}
				});
				
			}
			@Override
			public  MyLinearLayout addBanner(boolean flag) {
				FrameLayout.LayoutParams param=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				param.bottomMargin=0;
				param.gravity=Gravity.RIGHT|Gravity.TOP;
				mLayout=new MyLinearLayout(GameMain.this);
				// Sizes the banner at 320x50 density-scaled units, which replaces the WRAP_CONTENT
				// values; at density 2.0 this gives 640x100 pixels, pinned to the top-right
				// corner.
				param.height=(int)(50*Configure.getSdensity(GameMain.this));
				param.width=(int)(320*Configure.getSdensity(GameMain.this));
				addContentView(mLayout, param);
				return mLayout;
			}
		};
		JniUtil.init(listener,savedInstanceState);
		
	// Runs after JniUtil.init, so mLayout stays null until this point and the banner callbacks
	// skip it.
	listener.addBanner(true);
	}


	public void callPay(final int id){
		
		
	}
   
	@Override
	protected void onResume() {
		super.onResume();
		JniUtil.onResume();
		MySDK.getSDK().onResume(this, true);
		
	}
	@Override
	protected void onPause() {
		super.onPause();
		JniUtil.onPause();
		MySDK.getSDK().onPause(this);
	}
	
	
	@Override
	protected void onStart() {
		super.onStart();
		JniUtil.onStart();
		MySDK.getSDK().onStart(this);
	}
	@Override
	protected void onStop() {
		super.onStop();
		MySDK.getSDK().onStop(this);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled=false;
		// Back key shows the SDK's exit ad instead of the default handling
		if(keyCode==KeyEvent.KEYCODE_BACK){
			MySDK.getSDK().exitAd(this, true);
		}else{
			handled=super.onKeyDown(keyCode, event);
		}
		return handled;
	}
	@Override
	public void onBackPressed() {
		MySDK.getSDK().onBackPressed(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MySDK.getSDK().destory(this);
	}
	@Override
	public void finish() {
		super.finish();
		// Reports process shutdown to analytics and then ends the process, so finishing the
		// activity does not leave the native engine running.
		MobclickAgent.onKillProcess(this);
		Cocos2dxHelper.terminateProcess();
	}
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		  // Requests RGB 5-6-5 color with no alpha, a 16-bit depth buffer and an 8-bit stencil
		  // buffer.
		  glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		  return glSurfaceView;
	}

}
