package com.beanu.arad.core;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Arad framework's AppInfo, which no registry serves: the app's own package
 * info. The application sets {@link #instance} at start.
 */
public class AppInfo {

	public static AppInfo instance;

	private final Context context;

	public AppInfo(Context context) {
		this.context = context;
	}

	public String getVersionName() {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
