package com.zx.taiyangshenkeji2015020400001.library.more;

import android.app.Activity;

/** The contact us screen: the action bar shows its title. */
public class MoreContactUsActivity extends Activity {
}
