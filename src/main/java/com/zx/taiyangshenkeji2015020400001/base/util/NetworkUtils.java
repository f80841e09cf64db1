/*
 * Reports whether a network is connected, using the connectivity service of the app's AppContext
 * instance.
 */
package com.zx.taiyangshenkeji2015020400001.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zx.taiyangshenkeji2015020400001.application.AppContext;

public class NetworkUtils {

	/** Whether the app has a connected network now. */
	public static boolean isConnected() {
		ConnectivityManager manager = (ConnectivityManager) AppContext.getInstance()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		// No active network gives null, which counts as offline.
		return network != null && network.isConnected();
	}
}
