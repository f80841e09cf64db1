/*
 * Runs the update check against a local HTTP server that counts requests and answers with whatever
 * answer holds; update_url points at it before the page starts. check clicks the update row, then
 * polls until the server has been asked and the checker's result is queued on the main looper, and
 * runs it. The tests then read the dialog or toast it left behind.
 */
package com.zx.taiyangshenkeji2015020400001.library.more;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zx.taiyangshenkeji2015020400001.R;
import com.zx.taiyangshenkeji2015020400001.application.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

/** The update server is a small one on this machine; the app's update_url points at it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

	/**
	 * Incremented on the server's thread and read on the test thread.
	 */
	private final AtomicInteger requests = new AtomicInteger();
	private volatile String answer;
	private HttpServer server;
	private ActivityController<HomeIntentActivity> page;

	@Before
	public void serve() throws IOException {
		// Port 0 lets the system pick a free port, which is read back for the url.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			requests.incrementAndGet();
			byte[] body = answer.getBytes(UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		AppContext.getInstance().updateUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/update.json";
		page = Robolectric.buildActivity(HomeIntentActivity.class).setup();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private static String version(int code) {
		// Keys are unquoted and strings use single quotes, which org.json's lenient parser
		// accepts. For example, version(2) gives versionCode 2 and versionName 2.0.
		return "{versionCode:" + code + ",versionName:'" + code + ".0',downloadUrl:'http://127.0.0.1/app.apk',description:'修复问题'}";
	}

	/** Clicks "check update" and runs the answer that the checker posts to the main thread. */
	private void check(String serverAnswer) throws InterruptedException {
		answer = serverAnswer;
		page.get().findViewById(R.id.textView_1).performClick();
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		main.idle();
		// Waits at most 400 × 25 ms, about 10 s. The loop ends once a request has arrived and the
		// looper has work queued.
		for (int i = 0; i < 400 && (requests.get() == 0 || main.isIdle()); i++) {
			Thread.sleep(25);
		}
		main.idle();
	}

	@Test
	public void newerVersionShowsTheUpdateDialog() throws InterruptedException {
		check(version(2));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本 2.0", shadowOf(dialog).getTitle().toString());
		assertEquals("修复问题", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent download = shadowOf(page.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://127.0.0.1/app.apk", download.getDataString());
	}

	@Test
	public void sameVersionOrBadAnswerToasts() throws InterruptedException {
		// Code 1 gives the up-to-date toast, so the installed code here is not below 1. "<html>"
		// fails to parse and gives the failure toast.
		check(version(1));
		assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
		check("<html>");
		assertEquals("检查更新失败，请稍后再试", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void offlineToastsWithoutAsking() {
		// Offline, checkUpdate returns before it starts its thread, so the server sees no request.
		shadowOf((ConnectivityManager) page.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		page.get().findViewById(R.id.textView_1).performClick();
		assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
		assertEquals(0, requests.get());
	}

	@Test
	public void answerWhilePausedShowsNothing() throws InterruptedException {
		// The request still goes out while the page is paused, but the page shows neither a dialog
		// nor a toast for the answer.
		page.pause();
		check(version(2));
		assertEquals(1, requests.get());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(ShadowToast.getLatestToast());
	}
}
