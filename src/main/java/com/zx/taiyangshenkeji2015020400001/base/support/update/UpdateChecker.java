package com.zx.taiyangshenkeji2015020400001.base.support.update;

import android.os.Handler;
import android.os.Looper;

import com.zx.taiyangshenkeji2015020400001.application.AppContext;
import com.zx.taiyangshenkeji2015020400001.base.util.Logger;
import com.zx.taiyangshenkeji2015020400001.base.util.NetworkUtils;
import com.zx.taiyangshenkeji2015020400001.entity.VersionInfo;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Asks the update server of the app's config (update_url) for the newest version. The server
 * answers a JSON object with versionCode, versionName, downloadUrl and description.
 */
public class UpdateChecker {

	private final MoreCallback callback;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private VersionInfo versionInfo;

	public UpdateChecker(MoreCallback callback) {
		this.callback = callback;
	}

	/** What the server answered; null before an answer has been read. */
	public VersionInfo getVersionInfo() {
		return versionInfo;
	}

	/** Asks the server off the main thread; the callback hears the outcome on the main thread. */
	public void checkUpdate() {
		if (!NetworkUtils.isConnected()) {
			callback.showMessage("网络不可用，请检查网络设置");
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String message = check();
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						// No message means that the server has a newer version
						if (message == null) {
							callback.onUpdateAction(0);
						} else {
							callback.showMessage(message);
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Reads the server's answer into versionInfo. Returns null when it is newer than the app,
	 * else the message to show.
	 */
	private String check() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(AppContext.getInstance().updateUrl).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			JSONObject json;
			try (Scanner body = new Scanner(connection.getInputStream(), "UTF-8")) {
				json = new JSONObject(body.useDelimiter("\\A").next());
			} finally {
				connection.disconnect();
			}
			versionInfo = new VersionInfo(json.getInt("versionCode"), json.getString("versionName"),
					json.getString("downloadUrl"), json.optString("description"));
			AppContext app = AppContext.getInstance();
			int current = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
			return versionInfo.versionCode > current ? null : "已是最新版本";
		} catch (Exception e) {
			Logger.log("update check failed: " + e);
			return "检查更新失败，请稍后再试";
		}
	}
}
