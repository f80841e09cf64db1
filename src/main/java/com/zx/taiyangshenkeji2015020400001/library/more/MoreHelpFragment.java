/*
 * The help page inflates only the title bar, and BaseFragment sets the bar's text from
 * getTitleText. Its back button stays hidden because bindBackButton is not overridden.
 */
package com.zx.taiyangshenkeji2015020400001.library.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zx.taiyangshenkeji2015020400001.R;
import com.zx.taiyangshenkeji2015020400001.base.core.BaseFragment;

/**
 * The help page, hosted by HomeIntentActivity: its title bar.
 */
public class MoreHelpFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.title_bar, container, false);
	}

	@Override
	protected String getTitleText() {
		// MorePageTest expects this title to read 帮助.
		return getString(R.string.nav_indexO);
	}
}
