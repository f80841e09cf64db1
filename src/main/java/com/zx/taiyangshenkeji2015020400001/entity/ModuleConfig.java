/*
 * Answers whether each module in the app's config is switched on. It reads the Properties it was
 * built with on every call, so a change to those Properties shows at the next check. Each
 * isModule_ getter passes its module's name to isOn, which looks up that name with "module_" put
 * in front.
 */
package com.zx.taiyangshenkeji2015020400001.entity;

import java.util.Properties;

/**
 * The module switches of the app's config, one {@code module_*} key each: "true" turns a
 * module on, anything else or no key leaves it off.
 */
public class ModuleConfig {

	/**
	 * Held by reference and not copied, so every lookup goes to this object.
	 */
	private final Properties config;

	public ModuleConfig(Properties config) {
		this.config = config;
	}

	/**
	 * Boolean.parseBoolean is true only for "true", in any case, so "TRUE" also turns a module on.
	 * "yes", "1" or a missing key (null) leave it off. For example, isOn("shop") reads
	 * module_shop, and module_shop=True turns the shop on.
	 */
	private boolean isOn(String module) {
		return Boolean.parseBoolean(config.getProperty("module_" + module));
	}

	/**
	 * Each getter's key is "module_" plus the text after isModule_, spelled as it stands. For
	 * example, isModule_offcial_website reads module_offcial_website, and isModule_onekey_dail
	 * reads module_onekey_dail.
	 */
	public boolean isModule_contact_us() { return isOn("contact_us"); }
	public boolean isModule_agent_join() { return isOn("agent_join"); }
	public boolean isModule_help() { return isOn("help"); }
	public boolean isModule_shop() { return isOn("shop"); }
	public boolean isModule_enterprise() { return isOn("enterprise"); }
	public boolean isModule_deal() { return isOn("deal"); }
	public boolean isModule_user() { return isOn("user"); }
	public boolean isModule_news() { return isOn("news"); }
	public boolean isModule_shopC() { return isOn("shopC"); }
	public boolean isModule_shopD() { return isOn("shopD"); }
	public boolean isModule_enterprise_yellowpage() { return isOn("enterprise_yellowpage"); }
	public boolean isModule_product() { return isOn("product"); }
	public boolean isModule_department() { return isOn("department"); }
	public boolean isModule_imagecollection() { return isOn("imagecollection"); }
	public boolean isModule_imgtextcollection() { return isOn("imgtextcollection"); }
	public boolean isModule_deal_supply() { return isOn("deal_supply"); }
	public boolean isModule_deal_buy() { return isOn("deal_buy"); }
	public boolean isModule_my_position() { return isOn("my_position"); }
	public boolean isModule_join_us() { return isOn("join_us"); }
	public boolean isModule_enterprise_culture() { return isOn("enterprise_culture"); }
	public boolean isModule_offcial_website() { return isOn("offcial_website"); }
	public boolean isModule_onekey_dail() { return isOn("onekey_dail"); }
	public boolean isModule_weather() { return isOn("weather"); }
	public boolean isModule_shopB() { return isOn("shopB"); }
	public boolean isModule_video() { return isOn("video"); }
	public boolean isModule_cart() { return isOn("cart"); }
	public boolean isModule_vote() { return isOn("vote"); }
	public boolean isModule_bbs() { return isOn("bbs"); }
	public boolean isModule_category() { return isOn("category"); }
	public boolean isModule_aptitudes() { return isOn("aptitudes"); }
	/**
	 * homeA to homeL are twelve more switches, read the same way as the others.
	 */
	public boolean isModule_homeA() { return isOn("homeA"); }
	public boolean isModule_homeB() { return isOn("homeB"); }
	public boolean isModule_homeC() { return isOn("homeC"); }
	public boolean isModule_homeD() { return isOn("homeD"); }
	public boolean isModule_homeE() { return isOn("homeE"); }
	public boolean isModule_homeF() { return isOn("homeF"); }
	public boolean isModule_homeG() { return isOn("homeG"); }
	public boolean isModule_homeH() { return isOn("homeH"); }
	public boolean isModule_homeI() { return isOn("homeI"); }
	public boolean isModule_homeJ() { return isOn("homeJ"); }
	public boolean isModule_homeK() { return isOn("homeK"); }
	public boolean isModule_homeL() { return isOn("homeL"); }
}
