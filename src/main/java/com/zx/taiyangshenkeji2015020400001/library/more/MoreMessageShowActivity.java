package com.zx.taiyangshenkeji2015020400001.library.more;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the "result" extra: a scanned code's text or a shake's message.
 */
public class MoreMessageShowActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView message = new TextView(this);
		message.setText(getIntent().getStringExtra("result"));
		setContentView(message);
	}
}
