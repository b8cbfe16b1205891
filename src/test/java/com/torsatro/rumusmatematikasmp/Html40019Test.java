/*
 * Drives the Html40019 screen under Robolectric and acts as its WebView, its user or the system
 * would. Each test starts the screen from the launcher intent or a variant of it. The start
 * helpers put a new controller and activity into shared fields, so every other helper reads the
 * screen from the latest start. client(), chrome() and follow() call straight into the listeners
 * the screen set on its WebView, and started() takes the recorded outgoing intents in order.
 * noApps decides whether an intent that no app receives fails, which turns the same link from a
 * started intent into a toast.
 */
package com.torsatro.rumusmatematikasmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The screen's behaviour, each test started from an intent as the app is. */
@RunWith(RobolectricTestRunner.class)
public class Html40019Test {

	/**
	 * The page the screen is expected to load when its intent carries no page.
	 */
	private static final String PAGE = "file:///android_asset/Html40019/index.html";
	/**
	 * The key under which IntentUtils.handleActionLink passes the page path.
	 */
	private static final String EXTRA = "com.torsatro.rumusmatematikasmp.NAVIGATION_PAGE";
	private static final String SITE = "https://example.com/";

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Replaced on each start, so recreate and pause act on the screen started last.
	 */
	private ActivityController<? extends Html40019> controller;
	private Html40019 activity;

	private Intent launcher() {
		return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
	}

	private void start(Class<? extends Html40019> screen, Intent intent) {
		// setup() runs create, start, resume and the rest of the visible lifecycle in one call.
		controller = Robolectric.buildActivity(screen, intent).setup();
		activity = controller.get();
		// Runs the tasks the screen posted to the main looper during setup, so the assertions that
		// follow see their effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void start(Intent intent) {
		start(Html40019.class, intent);
	}

	private WebViewClient client() {
		// The WebViewClient the screen installed; calling it stands in for the WebView reporting
		// events.
		return shadowOf(activity.webView).getWebViewClient();
	}

	private WebChromeClient chrome() {
		return shadowOf(activity.webView).getWebChromeClient();
	}

	private String loaded() {
		return shadowOf(activity.webView).getLastLoadedUrl();
	}

	private boolean follow(String url) {
		// True means the screen took the link itself; false leaves the WebView to load it.
		return client().shouldOverrideUrlLoading(activity.webView, url);
	}

	/**
	 * Each call removes the intent it returns, so a later call sees the next one.
	 */
	private Intent started() {
		return shadowOf(app).getNextStartedActivity();
	}

	/** With no app installed, starting another activity fails as on a phone. */
	private void noApps(boolean none) {
		// With true, starting an intent that no declared activity resolves throws
		// ActivityNotFoundException, which lets tests reach the screen's toasts; with false,
		// intents are only recorded.
		shadowOf(app).checkActivities(none);
	}

	private void assertToast(int message, Object... args) {
		assertEquals(activity.getString(message, args), ShadowToast.getTextOfLatestToast());
	}

	private void pressBack() {
		// Sends both halves of a press, so the screen sees it whether it acts on the down event or
		// the up event.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void launchShowsTitleRefreshAndDefaultPage() {
		Intent launch = launcher();
		assertEquals(Html40019.class.getName(), launch.getComponent().getClassName());
		start(launch);
		assertEquals("Math Formulas", activity.getActionBar().getTitle());
		assertEquals("Refresh", shadowOf(activity).getOptionsMenu().findItem(R.id.refresh).getTitle());
		assertEquals(PAGE, loaded());
		assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
		assertTrue(activity.webView.getSettings().getDomStorageEnabled());
	}

	@Test
	public void givenPageLoadsAndEmptyExtraLoadsDefault() {
		// The extra's path is appended to the asset folder; an empty extra falls back to PAGE.
		start(launcher().putExtra(EXTRA, "/x.html"));
		assertEquals("file:///android_asset/Html40019/x.html", loaded());
		start(launcher().putExtra(EXTRA, ""));
		assertEquals(PAGE, loaded());
	}

	@Test
	public void recreationRestoresWebViewState() {
		start(launcher());
		// Two history entries and then recreation; the expected result is the newest entry, not a
		// reload of PAGE.
		shadowOf(activity.webView).pushEntryToHistory(PAGE);
		shadowOf(activity.webView).pushEntryToHistory(SITE);
		controller.recreate();
		activity = controller.get();
		assertEquals(SITE, loaded());
	}

	@Test
	public void webAndAssetLinksStayAndEmptyIsSwallowed() {
		start(launcher());
		assertFalse(follow(SITE));
		assertFalse(follow("file:///android_asset/Html40019/x.html"));
		// null and empty links are taken by the screen and nothing is loaded.
		assertTrue(follow(null));
		assertTrue(follow(""));
	}

	@Test
	public void phoneLinkDialsFixedNumber() {
		start(launcher());
		// "%20555%20123/" becomes "555123" under applyFixes: TRIM drops the leading %20,
		// SPACES_BEFORE_QUERY the inner one and TRAILING_SLASH the slash.
		assertTrue(follow("tel:%20555%20123/"));
		Intent dial = started();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:555123", dial.getDataString());
		noApps(true);
		follow("tel:555");
		assertToast(R.string.dialer_not_available);
	}

	@Test
	public void messageLinkCarriesRecipientAndBody() {
		start(launcher());
		// The body is percent-decoded through getQueryParameter in IntentUtils.createIntent, which
		// gives "Hi there".
		assertTrue(follow("sms:555?body=Hi%20there"));
		Intent message = started();
		assertEquals(Intent.ACTION_SENDTO, message.getAction());
		assertEquals("sms:555", message.getDataString());
		assertEquals("Hi there", message.getStringExtra("sms_body"));
		noApps(true);
		follow("smsto:555");
		assertToast(R.string.no_app_found_to_open_url);
	}

	@Test
	public void otherSchemesViewFixedLinkOrToast() {
		start(launcher());
		// mailto loses its "//" while market keeps it, and each scheme has its own toast when no
		// app takes it.
		assertViews("mailto://a@b.c", "mailto:a@b.c", R.string.no_email_clients_configured);
		assertViews("geo:1,2?q=a&amp;z=3", "geo:1,2?q=a&z=3", R.string.no_app_found_to_open_map_location);
		assertViews("market://details?id=x/", "market://details?id=x", R.string.no_app_found_to_open_market_link);
		assertViews("vnd.youtube:watch?v=abc#t=5", "vnd.youtube:abc", R.string.no_app_found_to_open_url);
	}

	private void assertViews(String link, String fixed, int toast) {
		// Reset because the previous assertViews call left failing starts switched on.
		noApps(false);
		assertTrue(follow(link));
		Intent view = started();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(fixed, view.getDataString());
		noApps(true);
		follow(link);
		assertToast(toast);
	}

	@Test
	public void actionLinkOpensPageInAppOrToasts() {
		start(launcher());
		assertTrue(follow("andromo://Html40019/x.html"));
		Intent page = started();
		assertEquals("/x.html", page.getStringExtra(EXTRA));
		follow("andromo://Missing/a%20b");
		// The toast shows the link decoded, so %20 appears as a space.
		assertToast(R.string.failed_to_open_url, "andromo://Missing/a b");
		// Feeds the action-link intent back in to check that the target screen loads the page it
		// names.
		start(page);
		assertEquals("file:///android_asset/Html40019/x.html", loaded());
	}

	@Test
	public void aboutBlankGoesBackToLastUrl() {
		start(launcher());
		follow("tel:555");
		// Discards the first dial so the next call reads the intent that about:blank causes.
		started();
		// about:blank repeats the last followed link: a dial again after tel:, a WebView load
		// after a web page.
		assertTrue(follow("about:blank"));
		assertEquals("tel:555", started().getDataString());
		follow(SITE);
		assertTrue(follow("about:blank"));
		assertEquals(SITE, loaded());
	}

	@Test
	public void loadErrorOffersRetryAndCancel() {
		start(launcher());
		client().onPageStarted(activity.webView, SITE, null);
		// The error is for style.css, not the started page SITE, so nothing changes and no dialog
		// opens.
		client().onReceivedError(activity.webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", SITE + "style.css");
		assertEquals(PAGE, loaded());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// An error for the page itself blanks the WebView and offers retry (positive) and cancel
		// (negative).
		client().onReceivedError(activity.webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", SITE);
		assertEquals("about:blank", loaded());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Button clicks post work to the main looper; idling runs it before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(SITE, loaded());

		client().onReceivedError(activity.webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", SITE);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals("about:blank", loaded());
	}

	@Test
	public void noDialogWhileInBackground() {
		start(launcher());
		client().onPageStarted(activity.webView, SITE, null);
		controller.pause();
		// The screen is paused, so it still blanks the page but opens no dialog.
		client().onReceivedError(activity.webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", SITE);
		assertEquals("about:blank", loaded());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void refreshShowsProgressAndReloadsLastPage() {
		start(launcher());
		MenuItem refresh = shadowOf(activity).getOptionsMenu().findItem(R.id.refresh);
		client().onPageStarted(activity.webView, SITE, null);
		// The refresh item's action view is expanded while a page loads and collapsed when it
		// finishes.
		assertTrue(refresh.isActionViewExpanded());
		client().onPageFinished(activity.webView, SITE);
		assertFalse(refresh.isActionViewExpanded());
		shadowOf(activity).clickMenuItem(R.id.refresh);
		assertEquals(SITE, loaded());
	}

	@Test
	public void backWalksHistoryThenLeaves() {
		start(launcher());
		// Back steps through history while it can; with none left it finishes the screen.
		shadowOf(activity.webView).setCanGoBack(true);
		pressBack();
		assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
		assertFalse(activity.isFinishing());
		shadowOf(activity.webView).setCanGoBack(false);
		pressBack();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void downloadGoesToViewerElseOpensUrl() {
		start(launcher());
		String file = SITE + "f.pdf";
		DownloadListener download = shadowOf(activity.webView).getDownloadListener();
		// With failing starts off, the file goes to a viewer typed by its MIME type.
		download.onDownloadStart(file, "agent", "", "application/pdf", 10);
		assertEquals("application/pdf", started().getType());

		noApps(true);
		// With failing starts on, no PDF viewer resolves; this browser with an https VIEW filter
		// is what lets the fallback, an untyped view of the file URL, start.
		ComponentName browser = new ComponentName("browser", "browser.Main");
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("https");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
		download.onDownloadStart(file, "agent", "", "application/pdf", 10);
		Intent open = started();
		assertNull(open.getType());
		assertEquals(file, open.getDataString());
	}

	@Test
	public void locationDeniedAndStrayResultPassedOn() {
		start(launcher());
		// Starts as true, so false proves the callback ran and the location request was refused.
		boolean[] allowed = { true };
		chrome().onGeolocationPermissionsShowPrompt(SITE, (origin, allow, retain) -> allowed[0] = allow);
		assertFalse(allowed[0]);
		// A permission result this test never requested; the test passes when the call returns
		// without throwing.
		activity.onRequestPermissionsResult(1, new String[0], new int[0]);
	}

	@Test
	public void lostRenderProcessDropsWebView() {
		start(launcher());
		WebView webView = activity.webView;
		// After the render process is lost, the screen destroys and drops its WebView; back then
		// finishes because there is no history to walk.
		assertTrue(client().onRenderProcessGone(webView, null));
		assertNull(activity.webView);
		assertTrue(shadowOf(webView).wasDestroyCalled());
		pressBack();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void databaseQuotaIsTwiceEstimate() {
		start(launcher());
		long[] quota = { 0 };
		// The arguments are quota 100, estimated size 500 and total 100; the expected 1000 is
		// twice the estimated size.
		chrome().onExceededDatabaseQuota(SITE, "db", 100, 500, 100, newQuota -> quota[0] = newQuota);
		assertEquals(1000, quota[0]);
	}

	@Test
	public void cookiesAccepted() {
		start(launcher());
		assertTrue(CookieManager.getInstance().acceptCookie());
	}

	@Test
	public void upShowsOnlyForReachableParent() {
		start(launcher());
		// Html40019 alone shows no Up; WithParent shows it.
		assertEquals(0, activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
		start(WithParent.class, launcher());
		assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
	}

	/** A screen that names Html40019, which the app declares, as its parent. */
	public static class WithParent extends Html40019 {
		@Override
		public String[] getParentClassNamesArray() {
			// The unknown name comes first, so Up depends on a later name in the list resolving to
			// a declared activity.
			return new String[] { "no.such.Screen", Html40019.class.getName() };
		}
	}

	@Test
	public void adLayoutStaysEmpty() {
		start(launcher());
		assertEquals(0, ((ViewGroup) activity.findViewById(R.id.contentAdLayout)).getChildCount());
	}
}
