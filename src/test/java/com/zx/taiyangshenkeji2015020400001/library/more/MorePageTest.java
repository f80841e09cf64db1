/*
 * Drives the More page under Robolectric: it launches HomeIntentActivity, clicks views by id, and
 * checks texts, visibility and the intents the page starts. Screens that return a result chain
 * through the helpers. click records the started intent, the test builds that screen, and deliver
 * passes its result back to the page to see what the page starts next. switchOn replaces the app's
 * ModuleConfig, so a test that calls it sees only the named modules.
 */
package com.zx.taiyangshenkeji2015020400001.library.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.CaptureActivity;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zx.taiyangshenkeji2015020400001.R;
import com.zx.taiyangshenkeji2015020400001.application.AppContext;
import com.zx.taiyangshenkeji2015020400001.base.common.ProgressWebViewActivity;
import com.zx.taiyangshenkeji2015020400001.entity.ModuleConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Properties;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MorePageTest {

	/**
	 * A null intent has no className extra, so HomeIntentActivity hosts the More page.
	 */
	private static Activity launch(Intent intent) {
		return Robolectric.buildActivity(HomeIntentActivity.class, intent).setup().get();
	}

	/**
	 * Swaps the app-wide config before a launch; with no arguments every module is off.
	 */
	private static void switchOn(String... modules) {
		Properties config = new Properties();
		for (String module : modules) {
			config.setProperty("module_" + module, "true");
		}
		AppContext.getInstance().moduleConfig = new ModuleConfig(config);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the next intent the activity started, or null when the click started nothing.
	 */
	private static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	private static String opens(Activity activity, int id) {
		return click(activity, id).getComponent().getShortClassName();
	}

	/** Hands the screen's result to the page; returns what the page starts then. */
	private static Intent deliver(Activity page, Intent request, Activity screen) {
		shadowOf(page).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		// Null when the page starts nothing for that result, as for a canceled scan.
		return shadowOf(page).getNextStartedActivity();
	}

	private static String shown(Intent message) {
		// MoreMessageShowActivity sets a bare TextView as its content, so the text is the content
		// frame's first child.
		ViewGroup content = Robolectric.buildActivity(MoreMessageShowActivity.class, message).setup().get().findViewById(android.R.id.content);
		return ((TextView) content.getChildAt(0)).getText().toString();
	}

	/**
	 * The scanner screen decodes capture.png from the files dir, so the picture is written there
	 * before the scan row is clicked. create() alone is enough because the scanner finishes in
	 * onCreate.
	 */
	private static Intent scan(BufferedImage picture) throws Exception {
		Activity page = launch(null);
		ImageIO.write(picture, "png", new File(page.getFilesDir(), "capture.png"));
		Intent request = click(page, R.id.more_scan_relativelayout);
		return deliver(page, request, Robolectric.buildActivity(CaptureActivity.class, request).create().get());
	}

	@Test
	public void startShowsTitleAndVersion() {
		Activity activity = launch(null);
		assertEquals(activity.getString(R.string.nav_indexE), text(activity, R.id.title_text));
		assertEquals("当前版本：1.0", text(activity, R.id.more_version));
	}

	@Test
	public void shippedModulesFillTheFirstSlotsAndOpenTheirPages() {
		Activity activity = launch(null);
		// With the shipped config, contact us and help fill slots 2 and 4, and slot 5 stays
		// hidden.
		assertEquals("联系我们", text(activity, R.id.textView_2));
		assertEquals("帮助", text(activity, R.id.textView_4));
		assertNotNull(((TextView) activity.findViewById(R.id.textView_4)).getCompoundDrawables()[1]);
		assertEquals(View.GONE, activity.findViewById(R.id.textView_5).getVisibility());
		assertEquals(".library.more.MoreContactUsActivity", opens(activity, R.id.textView_2));
		assertEquals(".library.more.MoreAgentActivity", opens(activity, R.id.textView_3));
		// The help slot's intent is launched in HomeIntentActivity and must show the 帮助 title bar.
		assertEquals("帮助", text(launch(click(activity, R.id.textView_4)), R.id.title_text));
	}

	@Test
	public void slotGoesToTheModulesRankAndMissingPagesTakeNone() {
		// Only agent_join and shop are on, and contact us is off, so agent_join moves up to slot
		// 2.
		switchOn("agent_join", "shop");
		Activity activity = launch(null);
		assertEquals("代理加盟", text(activity, R.id.textView_2));
		assertEquals(".library.more.MoreAgentActivity", opens(activity, R.id.textView_2));
		// shop's page is not in the app: slot 1 keeps its own entry and nothing further shows
		assertEquals(".library.more.MoreAgentActivity", opens(activity, R.id.textView_3));
		assertEquals(View.GONE, activity.findViewById(R.id.textView_5).getVisibility());
	}

	@Test
	public void scannedCodeIsShownAndAPictureWithoutCodeShowsNothing() throws Exception {
		// A 200 by 200 QR code of hello-42 must come through to the message screen. A blank black
		// picture has no code, so the scanner cancels and the page starts nothing.
		assertEquals("hello-42", shown(scan(MatrixToImageWriter.toBufferedImage(
				new QRCodeWriter().encode("hello-42", BarcodeFormat.QR_CODE, 200, 200)))));
		assertNull(scan(new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB)));
	}

	@Test
	public void strongShakeShowsAMessageAndSmallMovesDoNothing() {
		Activity page = launch(null);
		SensorManager sensors = (SensorManager) page.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		Intent request = click(page, R.id.more_shake_relativelayout);
		Activity shake = Robolectric.buildActivity(MoreShakeActivity.class, request).setup().get();

		// (3, 2, 9.8) has magnitude about 10.44, near 1.06 g, which is under the 2.5 g threshold.
		// (30, 5, 9.8) has magnitude about 31.95, near 3.26 g, which finishes the shake screen.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {3, 2, 9.8f}).build());
		assertFalse(shake.isFinishing());
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {30, 5, 9.8f}).build());
		String message = shown(deliver(page, request, shake));
		assertTrue(message, Arrays.asList(page.getResources().getStringArray(R.array.shake_messages)).contains(message));
	}

	@Test
	public void faqLoadsItsUrlWithTheSubsite() {
		switchOn();
		Intent faq = click(launch(null), R.id.textView_4);
		String url = faq.getStringExtra("url");
		// With every module off, slot 4 must open a url that carries the subsite code.
		assertTrue(url, url.endsWith("&subsiteCode=2015020400001"));
		ViewGroup content = Robolectric.buildActivity(ProgressWebViewActivity.class, faq).setup().get().findViewById(android.R.id.content);
		// The web view is the second child of the vertical layout, after the progress bar.
		assertEquals(url, shadowOf((WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(1)).getLastLoadedUrl());
	}

	@Test
	public void searchAndNearbyRowsOpenTheirScreens() {
		Activity activity = launch(null);
		assertEquals(".library.more.MoreSearchActivity", opens(activity, R.id.more_search_relativelayout));
		assertEquals(".library.more.MoreNearbyActivity", opens(activity, R.id.more_nearby_relativelayout));
	}

	@Test
	public void backButtonIsBoundOnlyWhenOnline() {
		Activity online = launch(null);
		online.findViewById(R.id.title_back).performClick();
		// While online, the page binds the back button to finish the activity.
		assertTrue(online.isFinishing());

		// With no active network, the next launch must hide the back button.
		shadowOf((ConnectivityManager) online.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals(View.GONE, launch(null).findViewById(R.id.title_back).getVisibility());
	}
}
