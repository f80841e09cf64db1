/*
 * Builds the "more" screen: fixed entries for scan, shake, nearby, search, update check, contact,
 * agent join and FAQ, plus a grid of navigation labels filled in at runtime. onCreateView inflates
 * the layout and wires the fixed entries to one shared click listener. It then collects 43 labels
 * into navItems and, for each module switched on in AppContext's moduleConfig, calls addNavItem,
 * which fills the next label in order. Tapping a filled label starts the target directly when it
 * is an Activity, and otherwise starts HomeIntentActivity with the target's class name. The update
 * check goes through UpdateChecker, which reports back through onUpdateAction and showMessage;
 * both ignore callbacks while the fragment is not resumed.
 */
package com.zx.taiyangshenkeji2015020400001.library.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.CaptureActivity;
import com.zx.taiyangshenkeji2015020400001.R;
import com.zx.taiyangshenkeji2015020400001.application.AppContext;
import com.zx.taiyangshenkeji2015020400001.base.common.ProgressWebViewActivity;
import com.zx.taiyangshenkeji2015020400001.base.core.BaseFragment;
import com.zx.taiyangshenkeji2015020400001.base.support.update.MoreCallback;
import com.zx.taiyangshenkeji2015020400001.base.support.update.UpdateChecker;
import com.zx.taiyangshenkeji2015020400001.base.util.ActivityUtils;
import com.zx.taiyangshenkeji2015020400001.base.util.Logger;
import com.zx.taiyangshenkeji2015020400001.base.util.NetworkUtils;
import com.zx.taiyangshenkeji2015020400001.base.util.ToastUtils;
import com.zx.taiyangshenkeji2015020400001.entity.VersionInfo;

/**
 * Implements MoreCallback so that the UpdateChecker created in the click listener can report its
 * result and messages back to this fragment.
 */
public class MoreFragment extends BaseFragment implements MoreCallback {

	/**
	 * Fixed rows; each one is matched by reference inside itemClickListener.
	 */
	private RelativeLayout scanLayout,shakeLayout,nearbyLayout,searchLayout;
	/**
	 * Fixed text entries; contactUsItem, agentJoinItem and faqItem also serve as the first three
	 * navigation slots.
	 */
	private TextView checkUpdateItem,contactUsItem,agentJoinItem,faqItem,versionText;
	//导航
	private TextView navItem5,navItem6,navItem7,navItem8,navItem9,navItem10,navItem11,navItem12,navItem13,navItem14,navItem15,navItem16,navItem17,navItem18,navItem19,navItem20,navItem21,navItem22,navItem23,navItem24,navItem25,navItem26,navItem27,navItem28,navItem29,navItem30,navItem31,navItem32,navItem33,navItem34,navItem35,navItem36,navItem37,navItem38,navItem39,navItem40,navItem41,navItem42,navItem43,navItem44;
	/**
	 * Navigation slots in the order they are filled: slots 0 to 2 are the contact, agent join and
	 * FAQ labels, and slots 3 to 42 are textView_5 to textView_44, so 43 slots in all.
	 */
	private TextView[] navItems = new TextView[43];
	/**
	 * Index of the last filled slot, with -1 meaning none. addNavItem increments before writing,
	 * so its first call fills slot 0.
	 */
	private int navItemIndex = -1;
	
	/**
	 * Held in a field so that onUpdateAction can read the version info from the checker that
	 * triggered it; it stays null until the update entry is tapped.
	 */
	private UpdateChecker updateChecker;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		navItemIndex = -1;//这句很重要，不加的话每次更新会在原来的基础上加，使得navItems数组越界
		// attachToRoot is false because the fragment manager attaches the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.more_fragment, container, false);

		scanLayout = (RelativeLayout) view.findViewById(R.id.more_scan_relativelayout);
		shakeLayout = (RelativeLayout) view.findViewById(R.id.more_shake_relativelayout);
		nearbyLayout = (RelativeLayout) view.findViewById(R.id.more_nearby_relativelayout);
		searchLayout = (RelativeLayout) view.findViewById(R.id.more_search_relativelayout);
		checkUpdateItem = (TextView) view.findViewById(R.id.textView_1);//检查更新
		contactUsItem = (TextView) view.findViewById(R.id.textView_2);//联系我们
		agentJoinItem = (TextView) view.findViewById(R.id.textView_3);//代理加盟
		faqItem = (TextView) view.findViewById(R.id.textView_4);//常见问题
		versionText = (TextView) view.findViewById(R.id.more_version);//版本
		//导航
		navItem5 = (TextView) view.findViewById(R.id.textView_5);
		navItem6 = (TextView) view.findViewById(R.id.textView_6);
		navItem7 = (TextView) view.findViewById(R.id.textView_7);
		navItem8 = (TextView) view.findViewById(R.id.textView_8);
		navItem9 = (TextView) view.findViewById(R.id.textView_9);
		navItem10 = (TextView) view.findViewById(R.id.textView_10);
		navItem11 = (TextView) view.findViewById(R.id.textView_11);
		navItem12 = (TextView) view.findViewById(R.id.textView_12);
		navItem13 = (TextView) view.findViewById(R.id.textView_13);
		navItem14 = (TextView) view.findViewById(R.id.textView_14);
		navItem15 = (TextView) view.findViewById(R.id.textView_15);
		navItem16 = (TextView) view.findViewById(R.id.textView_16);
		navItem17 = (TextView) view.findViewById(R.id.textView_17);
		navItem18 = (TextView) view.findViewById(R.id.textView_18);
		navItem19 = (TextView) view.findViewById(R.id.textView_19);
		navItem20 = (TextView) view.findViewById(R.id.textView_20);
		navItem21 = (TextView) view.findViewById(R.id.textView_21);
		navItem22 = (TextView) view.findViewById(R.id.textView_22);
		navItem23 = (TextView) view.findViewById(R.id.textView_23);
		navItem24 = (TextView) view.findViewById(R.id.textView_24);
		navItem25 = (TextView) view.findViewById(R.id.textView_25);
		navItem26 = (TextView) view.findViewById(R.id.textView_26);
		navItem27 = (TextView) view.findViewById(R.id.textView_27);
		navItem28 = (TextView) view.findViewById(R.id.textView_28);
		navItem29 = (TextView) view.findViewById(R.id.textView_29);
		navItem30 = (TextView) view.findViewById(R.id.textView_30);
		navItem31 = (TextView) view.findViewById(R.id.textView_31);
		navItem32 = (TextView) view.findViewById(R.id.textView_32);
		navItem33 = (TextView) view.findViewById(R.id.textView_33);
		navItem34 = (TextView) view.findViewById(R.id.textView_34);
		navItem35 = (TextView) view.findViewById(R.id.textView_35);
		navItem36 = (TextView) view.findViewById(R.id.textView_36);
		navItem37 = (TextView) view.findViewById(R.id.textView_37);
		navItem38 = (TextView) view.findViewById(R.id.textView_38);
		navItem39 = (TextView) view.findViewById(R.id.textView_39);
		navItem40 = (TextView) view.findViewById(R.id.textView_40);
		navItem41 = (TextView) view.findViewById(R.id.textView_41);
		navItem42 = (TextView) view.findViewById(R.id.textView_42);
		navItem43 = (TextView) view.findViewById(R.id.textView_43);
		navItem44 = (TextView) view.findViewById(R.id.textView_44);

		// 版本信息
		versionText.setText("当前版本："+com.beanu.arad.core.AppInfo.instance.getVersionName());

		// All fixed entries share one listener that tells the views apart by identity.
		// contactUsItem, agentJoinItem and faqItem get it here, but addNavItem replaces it with
		// its own listener whenever a module fills one of their slots.
		scanLayout.setOnClickListener(itemClickListener);
		shakeLayout.setOnClickListener(itemClickListener);
		nearbyLayout.setOnClickListener(itemClickListener);
		searchLayout.setOnClickListener(itemClickListener);
		checkUpdateItem.setOnClickListener(itemClickListener);
		agentJoinItem.setOnClickListener(itemClickListener);
		faqItem.setOnClickListener(itemClickListener);
		contactUsItem.setOnClickListener(itemClickListener);
		
		// The first three slots are the contact, agent join and FAQ labels, whichever module takes
		// them. For example, with contact us disabled and agent join enabled, agent join is the
		// first call to addNavItem, so it lands in slot 0, the textView_2 label.
		navItems[0] = contactUsItem;
		navItems[1] = agentJoinItem;
		navItems[2] = faqItem;
		navItems[3] = navItem5;
		navItems[4] = navItem6;
		navItems[5] = navItem7;
		navItems[6] = navItem8;
		navItems[7] = navItem9;
		navItems[8] = navItem10;
		navItems[9] = navItem11;
		navItems[10] = navItem12;
		navItems[11] = navItem13;
		navItems[12] = navItem14;
		navItems[13] = navItem15;
		navItems[14] = navItem16;
		navItems[15] = navItem17;
		navItems[16] = navItem18;
		navItems[17] = navItem19;
		navItems[18] = navItem20;
		navItems[19] = navItem21;
		navItems[20] = navItem22;
		navItems[21] = navItem23;
		navItems[22] = navItem24;
		navItems[23] = navItem25;
		navItems[24] = navItem26;
		navItems[25] = navItem27;
		navItems[26] = navItem28;
		navItems[27] = navItem29;
		navItems[28] = navItem30;
		navItems[29] = navItem31;
		navItems[30] = navItem32;
		navItems[31] = navItem33;
		navItems[32] = navItem34;
		navItems[33] = navItem35;
		navItems[34] = navItem36;
		navItems[35] = navItem37;
		navItems[36] = navItem38;
		navItems[37] = navItem39;
		navItems[38] = navItem40;
		navItems[39] = navItem41;
		navItems[40] = navItem42;
		navItems[41] = navItem43;
		navItems[42] = navItem44;
		//联系我们
		if (AppContext.getInstance().moduleConfig.isModule_contact_us()) {
			// The order of these checks is the on-screen order of the labels: each enabled module
			// takes the next free slot, so turning one module off shifts every later module up by
			// one.
			addNavItem(getString(R.string.nav_indexAA),
					MoreContactUsActivity.class, R.drawable.more_icon_aa);
		}
		//代理加盟
		if (AppContext.getInstance().moduleConfig.isModule_agent_join()) {
			addNavItem(getString(R.string.nav_indexP),
					MoreAgentActivity.class, R.drawable.more_icon_p);
		}
		//帮助
		if (AppContext.getInstance().moduleConfig.isModule_help()) {
			addNavItem(getString(R.string.nav_indexO),
					MoreHelpFragment.class, R.drawable.more_icon_o);
		}
		//商城
		if (AppContext.getInstance().moduleConfig.isModule_shop()) {
			// If the named class cannot be loaded, Class.forName throws before addNavItem runs.
			// navItemIndex is then unchanged, and the next enabled module takes the slot this one
			// would have used.
			try {
				addNavItem(getString(R.string.nav_indexA),
						Class.forName("com.zx.taiyangshenkeji2015020400001.library.shop.a"), R.drawable.more_icon_a);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		//企业信息
		if (AppContext.getInstance().moduleConfig.isModule_enterprise()) {
			try {
				// Same pattern as the shop entry: the title is resolved first, the class is looked
				// up by name, and a lookup failure only prints the stack trace.
				addNavItem(getString(R.string.nav_indexB),
						Class.forName("com.zx.taiyangshenkeji2015020400001.library.enterprise.c"),
						R.drawable.more_icon_b);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		//交易
		if (AppContext.getInstance().moduleConfig.isModule_deal()) {
			try {
				addNavItem(getString(R.string.nav_indexC),
						Class.forName("com.zx.taiyangshenkeji2015020400001.library.deal.b"), R.drawable.more_icon_c);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		//个人中心
		if (AppContext.getInstance().moduleConfig.isModule_user()) {
			try {
				addNavItem(getString(R.string.nav_indexD),
						Class.forName("com.zx.taiyangshenkeji2015020400001.library.user.c"),
						R.drawable.more_icon_w);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		//新闻
		if (AppContext.getInstance().moduleConfig.isModule_news()) {
			try {
				addNavItem(getString(R.string.nav_indexF),
						Class.forName("com.zx.taiyangshenkeji2015020400001.library.news.a"), R.drawable.more_icon_f);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (AppContext.getInstance().moduleConfig.isModule_shopC()) {
			try {
				// Class.forName with an unqualified name looks the class up in the unnamed
				// package.
				addNavItem(getString(R.string.nav_indexG),
						Class.forName("sx"), R.drawable.more_icon_a);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (AppContext.getInstance().moduleConfig.isModule_shopD()) {
			try {
				addNavItem(getString(R.string.nav_indexH),
						Class.forName("ta"), R.drawable.more_icon_a);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (AppContext.getInstance().moduleConfig.isModule_enterprise_yellowpage()) {
			try {
				addNavItem(getString(R.string.nav_indexI),
						Class.forName("com.zx.taiyangshenkeji2015020400001.library.enterprise.a"), R.drawable.more_icon_i);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (AppContext.getInstance().moduleConfig.isModule_product()) {
			try {
				// The class loaded here is also used by the deal-supply entry further down.
				addNavItem(getString(R.string.nav_indexJ),
						Class.forName("com.zx.taiyangshenkeji2015020400001.library.deal.d"), R.drawable.more_icon_j);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (AppContext.getInstance().moduleConfig.isModule_department()) {
			try {
				addNavItem(getString(R.string.nav_indexQ),
						Class.forName("com.zx.taiyangshenkeji2015020400001.base.model.department.a"), R.drawable.more_icon_q);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (AppContext.getInstance().moduleConfig.isModule_imagecollection()) {
			try {
				addNavItem(getString(R.string.nav_indexR),
						Class.forName("nj"), R.drawable.more_icon_r);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (AppContext.getInstance().moduleConfig.isModule_imgtextcollection()) {
			try {
				addNavItem(getString(R.string.nav_indexS),
						Class.forName("com.zx.taiyangshenkeji2015020400001.base.model.imgtextcollection.a"), R.drawable.more_icon_s);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (AppContext.getInstance().moduleConfig.isModule_deal_supply()) {
			try {
				// Loads the same class as the product entry above, so both labels open the same
				// page and differ only in title and icon.
				addNavItem(getString(R.string.nav_indexT),
						Class.forName("com.zx.taiyangshenkeji2015020400001.library.deal.d"), R.drawable.more_icon_t);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (AppContext.getInstance().moduleConfig.isModule_deal_buy()) {
			try {
				addNavItem(getString(R.string.nav_indexU),
						Class.forName("com.zx.taiyangshenkeji2015020400001.library.deal.a"), R.drawable.more_icon_u);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (AppContext.getInstance().moduleConfig.isModule_my_position()) {
			try {
				addNavItem(getString(R.string.nav_indexV),
						Class.forName("com.zx.taiyangshenkeji2015020400001.base.model.myposition.a"), R.drawable.more_icon_v);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (AppContext.getInstance().moduleConfig.isModule_join_us()) {
			try {
				// Uses a dedicated join-us icon instead of a lettered one, unlike its neighbours.
				addNavItem(getString(R.string.nav_indexW),
						Class.forName("com.zx.taiyangshenkeji2015020400001.base.model.joinus.a"), R.drawable.more_icon_join_us);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (AppContext.getInstance().moduleConfig.isModule_enterprise_culture()) {
			try {
				addNavItem(getString(R.string.nav_indexX),
						Class.forName("ni"), R.drawable.more_icon_x);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (AppContext.getInstance().moduleConfig.isModule_offcial_website()) {
			try {
				addNavItem(getString(R.string.nav_indexY),
						Class.forName("nl"), R.drawable.more_icon_y);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (AppContext.getInstance().moduleConfig.isModule_onekey_dail()) {
			try {
				addNavItem(getString(R.string.nav_indexZ),
						Class.forName("nh"), R.drawable.more_icon_z);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (AppContext.getInstance().moduleConfig.isModule_weather()) {
			try {
				addNavItem(getString(R.string.nav_indexAB),
						Class.forName("nm"), R.drawable.more_icon_ab);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		// Shares the shop icon with the other shop variants, so these labels differ on screen only
		// by their titles.
		if (AppContext.getInstance().moduleConfig.isModule_shopB()) {
			try {
				addNavItem(getString(R.string.nav_indexAC),
						Class.forName("sv"), R.drawable.more_icon_a);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (AppContext.getInstance().moduleConfig.isModule_video()) {
			try {
				addNavItem(getString(R.string.nav_indexAD),
						Class.forName("com.zx.taiyangshenkeji2015020400001.library.video.b"), R.drawable.more_icon_ad);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (AppContext.getInstance().moduleConfig.isModule_cart()) {
			try {
				addNavItem(getString(R.string.nav_indexAE),
						Class.forName("com.zx.taiyangshenkeji2015020400001.library.cart.a"), R.drawable.more_icon_ae);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (AppContext.getInstance().moduleConfig.isModule_vote()) {
			try {
				addNavItem(getString(R.string.nav_indexAG),
						Class.forName("com.zx.taiyangshenkeji2015020400001.library.vote.a"), R.drawable.more_icon_ag);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (AppContext.getInstance().moduleConfig.isModule_bbs()) {
			try {
				addNavItem(getString(R.string.nav_indexAH),
						Class.forName("com.zx.taiyangshenkeji2015020400001.library.c"), R.drawable.more_icon_ah);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (AppContext.getInstance().moduleConfig.isModule_category()) {
			try {
				addNavItem(getString(R.string.nav_indexAI),
						Class.forName("ng"), R.drawable.more_icon_ai);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (AppContext.getInstance().moduleConfig.isModule_aptitudes()) {
			try {
				addNavItem(getString(R.string.nav_indexAJ),
						Class.forName("nd"), R.drawable.more_icon_aj);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (AppContext.getInstance().moduleConfig.isModule_homeA()) {
			try {
				// The homeA to homeL entries follow one another in letter order and each uses its
				// own string and icon pair.
				addNavItem(getString(R.string.nav_indexBA),
						Class.forName("sj"), R.drawable.more_icon_ba);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		if (AppContext.getInstance().moduleConfig.isModule_homeB()) {
			try {
				addNavItem(getString(R.string.nav_indexBB),
						Class.forName("sk"), R.drawable.more_icon_bb);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		if (AppContext.getInstance().moduleConfig.isModule_homeC()) {
			try {
				addNavItem(getString(R.string.nav_indexBC),
						Class.forName("sl"), R.drawable.more_icon_bc);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		if (AppContext.getInstance().moduleConfig.isModule_homeD()) {
			try {
				addNavItem(getString(R.string.nav_indexBD),
						Class.forName("sm"), R.drawable.more_icon_bd);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		if (AppContext.getInstance().moduleConfig.isModule_homeE()) {
			try {
				addNavItem(getString(R.string.nav_indexBE),
						Class.forName("sn"), R.drawable.more_icon_be);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		if (AppContext.getInstance().moduleConfig.isModule_homeF()) {
			try {
				addNavItem(getString(R.string.nav_indexBF),
						Class.forName("so"), R.drawable.more_icon_bf);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		if (AppContext.getInstance().moduleConfig.isModule_homeG()) {
			try {
				addNavItem(getString(R.string.nav_indexBG),
						Class.forName("sp"), R.drawable.more_icon_bg);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		if (AppContext.getInstance().moduleConfig.isModule_homeH()) {
			try {
				addNavItem(getString(R.string.nav_indexBH),
						Class.forName("sq"), R.drawable.more_icon_bh);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		if (AppContext.getInstance().moduleConfig.isModule_homeI()) {
			try {
				addNavItem(getString(R.string.nav_indexBI),
						Class.forName("sr"), R.drawable.more_icon_bi);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		if (AppContext.getInstance().moduleConfig.isModule_homeJ()) {
			try {
				addNavItem(getString(R.string.nav_indexBJ),
						Class.forName("ss"), R.drawable.more_icon_bj);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		if (AppContext.getInstance().moduleConfig.isModule_homeK()) {
			try {
				addNavItem(getString(R.string.nav_indexBK),
						Class.forName("st"), R.drawable.more_icon_bk);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		if (AppContext.getInstance().moduleConfig.isModule_homeL()) {
			try {
				addNavItem(getString(R.string.nav_indexBL),
						Class.forName("su"), R.drawable.more_icon_bl);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		// Slots that no module filled keep whatever visibility the layout gives them, because only
		// addNavItem makes a slot VISIBLE.
		return view;
	}
	
	/**
	 * Fills the next slot with title, click target, visibility and top icon. target is final so
	 * the anonymous listener can capture it, and it is checked at click time, not when the slot is
	 * filled.
	 */
	private void addNavItem(String title, final Class<?> target, int drawableResId){
		navItemIndex++;
		navItems[navItemIndex].setText(title);
		navItems[navItemIndex].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Activities are started directly; other pages are hosted by HomeIntentActivity
				if (Activity.class.isAssignableFrom(target)) {
					Intent intent = new Intent(getActivity(), target);
					startActivity(intent);
					// Called right after startActivity in both branches, so the transition applies
					// to the launch just made.
					ActivityUtils.applyTransition(getActivity());
				}else {
					Intent intent = new Intent(getActivity(), HomeIntentActivity.class);
					// getName gives the binary class name, which is the form Class.forName accepts
					// if the receiver loads the class again.
					intent.putExtra("className", target.getName());
					startActivity(intent);
					ActivityUtils.applyTransition(getActivity());
				}
			}
		});
		navItems[navItemIndex].setVisibility(View.VISIBLE);
		// Places the icon above the text at the drawable's own intrinsic size; the other three
		// positions are cleared with null.
		navItems[navItemIndex].setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(drawableResId), null, null);
	}

	/**
	 * Handles results from both the scan launch (request 100) and the shake launch (request 0) the
	 * same way, because requestCode is not checked. Any RESULT_OK result has all of its extras
	 * forwarded to MoreMessageShowActivity.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.log("");
		if (resultCode == Activity.RESULT_OK) {
			Intent intent = new Intent(getActivity(),
					MoreMessageShowActivity.class);
			// Relies on data and its extras being present whenever the result code is RESULT_OK.
			intent.putExtras(data.getExtras());
			startActivity(intent);
		}
	}

	@Override
	protected String getTitleText() {
		// The screen title comes from the nav_indexE string, read through the fragment's
		// resources.
		return super.getResources().getString(R.string.nav_indexE);
	}

	/**
	 * Each branch compares v by reference against one field. The ifs are independent, but only one
	 * can match because every field holds a distinct view.
	 */
	private OnClickListener itemClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v == scanLayout) {
				Intent intent = new Intent(getActivity(), CaptureActivity.class); 
				// Started for a result so that the scanned content comes back through
				// onActivityResult.
				startActivityForResult(intent, 100); 
			}
			if (v == shakeLayout) {
				Intent intent = new Intent(getActivity(),
						MoreShakeActivity.class);
				// Also started for a result, and handled in onActivityResult exactly like a scan
				// result.
				startActivityForResult(intent,0);
			}
			if (v == agentJoinItem) {
				Intent intent =new Intent(getActivity(),MoreAgentActivity.class);
				startActivity(intent);
				ActivityUtils.applyTransition(getActivity());
			}
			if (v == searchLayout) {
				Intent intent = new Intent(getActivity(),
						MoreSearchActivity.class);
				startActivity(intent);
			}
			if (v == checkUpdateItem) {
				// A new checker is created on each tap and replaces the field, so onUpdateAction
				// always reads the most recently started check.
				updateChecker = new UpdateChecker(MoreFragment.this);
				updateChecker.checkUpdate();
			}
			if (v == nearbyLayout) {
				Intent intent = new Intent(getActivity(),
						MoreNearbyActivity.class);
				startActivity(intent);
			}
			if (v == faqItem) {
				Intent intent = new Intent(getActivity(), ProgressWebViewActivity.class);// 常见问题
				// The FAQ page address takes the current subsite code from AppContext as its
				// subsiteCode query parameter.
				intent.putExtra(
						"url",
						"http://app.example/mobile.do?act=sysConfigView&content=content&alias=FAQ&subsiteCode="
								+AppContext.getInstance().subsiteCode);
				startActivity(intent);
			}
			if (v == contactUsItem) {
				Intent intent = new Intent(getActivity(),MoreContactUsActivity.class);
				startActivity(intent);
			}
		}
	};

	@Override
	public void onUpdateAction(int action) {
		// Dropping callbacks while not resumed means no dialog is shown for a paused or detached
		// fragment; such a result is lost rather than deferred.
		if (!isResumed()) {
			return;
		}
		switch (action) {
		case 0: {
			// Skips the dialog if no check has been started from this fragment, which leaves the
			// field null.
			if (updateChecker != null) {
				VersionInfo update = updateChecker.getVersionInfo();
				com.zx.taiyangshenkeji2015020400001.base.support.update.UpdateDialogHelper.showUpdateDialog(getActivity(), getFragmentManager(), update, true);
			}
		}
			break;

		default:
			break;
		}
	}

	@Override
	public void showMessage(String msg) {
		if (!isResumed()) {
			return;
		}
		ToastUtils.showToast(getActivity(), msg);
	}

	@Override
	protected boolean bindBackButton(ImageButton backIgbtn) {
		if (!NetworkUtils.isConnected()) {
			return false;
		}

		backIgbtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Goes through onBackPressed so that the activity's normal back behaviour,
				// including popping the fragment back stack, applies.
				getActivity().onBackPressed();
			}
		});
		return true;


	}

}
