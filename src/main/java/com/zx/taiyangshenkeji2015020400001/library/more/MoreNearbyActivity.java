package com.zx.taiyangshenkeji2015020400001.library.more;

import android.app.Activity;

/** The nearby screen: the action bar shows its title. */
public class MoreNearbyActivity extends Activity {
}
