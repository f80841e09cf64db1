package com.zx.taiyangshenkeji2015020400001.library.more;

import android.app.Activity;

/** The search screen: the action bar shows its title. */
public class MoreSearchActivity extends Activity {
}
