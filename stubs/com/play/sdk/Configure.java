// Stand-in for the ad SDK's settings: no offers here.
package com.play.sdk;

import android.content.Context;
import android.content.pm.PackageManager;

public class Configure {

	public static boolean isOpenOffer(Context context) {
		return false;
	}

	public static boolean isSupportGoogle(Context context) {
		try {
			context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static float getSdensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}
}
