package com.zx.taiyangshenkeji2015020400001.base.core;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zx.taiyangshenkeji2015020400001.R;

/**
 * A page with the title bar of layout/title_bar.xml: the bar shows {@link #getTitleText()}, and
 * its back button is hidden unless {@link #bindBackButton(ImageButton)} binds it.
 */
public abstract class BaseFragment extends Fragment {

	protected abstract String getTitleText();

	/**
	 * Binds the title bar's back button and returns true, or returns false to hide it.
	 */
	protected boolean bindBackButton(ImageButton backIgbtn) {
		return false;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((TextView) view.findViewById(R.id.title_text)).setText(getTitleText());
		ImageButton backIgbtn = (ImageButton) view.findViewById(R.id.title_back);
		if (!bindBackButton(backIgbtn)) {
			backIgbtn.setVisibility(View.GONE);
		}
	}
}
