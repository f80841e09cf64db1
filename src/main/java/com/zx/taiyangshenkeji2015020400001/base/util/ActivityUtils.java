package com.zx.taiyangshenkeji2015020400001.base.util;

import android.app.Activity;

public class ActivityUtils {

	/** The transition into a screen that was just started from this one. */
	public static void applyTransition(Activity activity) {
		activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}
}
