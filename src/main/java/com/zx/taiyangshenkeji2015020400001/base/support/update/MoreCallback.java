package com.zx.taiyangshenkeji2015020400001.base.support.update;

/**
 * What an update check reports back to the page that started it.
 */
public interface MoreCallback {

	/** Action 0: the update server has a newer version. */
	void onUpdateAction(int action);

	void showMessage(String msg);
}
