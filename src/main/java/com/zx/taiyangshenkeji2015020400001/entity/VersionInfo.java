package com.zx.taiyangshenkeji2015020400001.entity;

/**
 * What the update server answers: the newest version and where to get it.
 */
public class VersionInfo {

	public final int versionCode;
	public final String versionName;
	public final String downloadUrl;
	public final String description;

	public VersionInfo(int versionCode, String versionName, String downloadUrl, String description) {
		this.versionCode = versionCode;
		this.versionName = versionName;
		this.downloadUrl = downloadUrl;
		this.description = description;
	}
}
