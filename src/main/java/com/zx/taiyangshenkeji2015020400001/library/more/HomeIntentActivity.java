package com.zx.taiyangshenkeji2015020400001.library.more;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/**
 * The launcher. Hosts the page whose fragment class the "className" extra names, and the More
 * page when started without one.
 */
public class HomeIntentActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			String className = getIntent().getStringExtra("className");
			Fragment page = Fragment.instantiate(this, className != null ? className : MoreFragment.class.getName());
			getFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
		}
	}
}
