package com.zx.taiyangshenkeji2015020400001.application;

import android.app.Application;

import com.beanu.arad.core.AppInfo;
import com.zx.taiyangshenkeji2015020400001.R;
import com.zx.taiyangshenkeji2015020400001.entity.ModuleConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The application. At start it loads the app's config (res/raw/config.properties): the subsite
 * code, the update server's url and the module switches of the More page.
 */
public class AppContext extends Application {

	private static AppContext instance;

	public ModuleConfig moduleConfig;
	public String subsiteCode;
	public String updateUrl;

	public static AppContext getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		AppInfo.instance = new AppInfo(this);
		Properties config = new Properties();
		try (InputStream in = getResources().openRawResource(R.raw.config)) {
			config.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("config not readable", e);
		}
		moduleConfig = new ModuleConfig(config);
		subsiteCode = config.getProperty("subsiteCode");
		updateUrl = config.getProperty("update_url");
	}
}
