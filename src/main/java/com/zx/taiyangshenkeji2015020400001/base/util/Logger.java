/*
 * Writes debug messages to logcat under the tag "Logger".
 */
package com.zx.taiyangshenkeji2015020400001.base.util;

import android.util.Log;

public class Logger {

	public static void log(String msg) {
		Log.d("Logger", msg);
	}
}
