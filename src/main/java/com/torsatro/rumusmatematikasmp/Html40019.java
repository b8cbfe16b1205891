/*
 * Hosts a WebView that shows bundled HTML pages and decides where each link goes. onCreate
 * configures the WebView, attaches AppWebViewClient and AppWebChromeClient, and picks the first
 * page from an intent extra, saved state or a string resource. AppWebViewClient.handleUrl sends
 * special schemes to other apps through intents and leaves ordinary URLs to the WebView, recording
 * reloadUrl and lastUrl so that errors, retries and about:blank navigations can be recovered.
 * Geolocation prompts from AppWebChromeClient keep geoCallback and geoOrigin until
 * onRequestPermissionsResult answers them. Lifecycle callbacks forward pause and resume to the
 * WebView and cookie sync, and keep the resumed flag used by the retry dialog.
 */
package com.torsatro.rumusmatematikasmp;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Html40019 extends AndromoActivity {

	/**
	 * Set true in onResume and false in onPause; the retry dialog is shown only while it is true.
	 */
	private boolean resumed;
	/**
	 * -1 means not yet resolved; onCreate reads the theme's window color only in that case.
	 */
	int windowColor = -1;
	private int savedIndex = -1;
	/**
	 * When true, handleUrl opens non-internal links in another app and sms/smsto links take the
	 * external branch instead of their own.
	 */
	private boolean openExternally = false;
	private boolean pageLoading = false;
	/**
	 * While false, onCreate leaves geolocation off in the WebView settings and every geolocation
	 * prompt is answered with a denial.
	 */
	private boolean geolocationEnabled = false;
	/**
	 * Drives the built-in zoom, zoom support, overview mode and wide viewport settings together in
	 * onCreate.
	 */
	private boolean zoomEnabled = true;
	/**
	 * Holds a pending geolocation request while the rationale dialog or the system permission
	 * request is open; onRequestPermissionsResult answers it and clears both fields.
	 */
	private GeolocationPermissions.Callback geoCallback = null;
	private String geoOrigin = null;
	/**
	 * Requested together under request code 1, which onRequestPermissionsResult matches.
	 */
	private static String[] locationPermissions = new String[] {
		Manifest.permission.ACCESS_FINE_LOCATION,
		Manifest.permission.ACCESS_COARSE_LOCATION,
	};
	private static AndromoActivity.ParentChecker activityHelper = new AndromoActivity.ParentChecker();
	/**
	 * URL of the last page load that began, never about:blank; the retry dialog and the refresh
	 * menu reload it, and errors count only when they match it.
	 */
	private String reloadUrl;

	WebView webView;
	MenuItem refreshItem;
 
	/**
	 * Looks up a public no-argument WebView method by name and calls it; a missing method or a
	 * failed call is ignored, and nothing happens once webView has been nulled after a renderer
	 * crash.
	 */
	private void invokeWebViewMethod(String methodName) {
		if (webView == null) return;
		try {
			Method method = WebView.class.getMethod(methodName);
			method.invoke(webView);
		} catch (NoSuchMethodException nse) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
	}

	/**
	 * Called when a page starts loading, and from onCreateOptionsMenu when a load was already
	 * under way before the menu existed.
	 */
	protected final void updateRefreshMenu() {
		if (refreshItem != null) {
			android.support.v4.view.g.b(refreshItem);
		}
	}

	final class AppWebViewClient extends WebViewClient {

		/**
		 * Last URL that handleUrl dealt with, either loaded or handed to an intent; an about:blank
		 * navigation dispatches it again.
		 */
		String lastUrl = "";

		/**
		 * Reacts only when the failing URL is the page being loaded (reloadUrl), so errors for
		 * other URLs are ignored. Because onPageStarted does not record about:blank, reloadUrl
		 * still holds the failed URL when Retry is pressed.
		 */
		private void showRetryDialog(final WebView view, final String failingUrl) {
			if (reloadUrl != null && reloadUrl.equals(failingUrl)) {
				// onPageFinished clears the history for about:blank, so the back key cannot return
				// to this placeholder.
				view.loadUrl("about:blank");

				// The dialog is skipped when the activity is paused or finishing, but the blank
				// page is still loaded.
				if (resumed && !isFinishing()) {
					android.support.v7.app.c.a_2 builder = new android.support.v7.app.c.a_2(Html40019.this);
					builder.a("No Internet connection");
					builder.b("Please check your connection and try again.");
					builder.a("Retry", new DialogInterface.OnClickListener() {
						public final void onClick(DialogInterface dialog, int which) {
							if (reloadUrl != null) {
								view.loadUrl(reloadUrl);
							}
						}
					});
					builder.b("Cancel", new DialogInterface.OnClickListener() {
						public final void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					android.support.v7.app.c alert = builder.a();
					alert.show();
				}
			}
		}

		@Override
		public final void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Don't save "about:blank", otherwise it can be reloaded.
			if (!url.equals("about:blank")) {
				reloadUrl = url;
			}
			// Read by onCreateOptionsMenu in case the menu is created after loading has begun.
			pageLoading = true;
			updateRefreshMenu();
		}

		@Override
		public void onLoadResource(WebView view, String url) {
		}

		@Override
		public final void onPageFinished(WebView view, String url) {
			pageLoading = false;
			if (refreshItem != null) {
				android.support.v4.view.g.a(refreshItem);
			}

			// Sync cookies
			CookieSyncManager.getInstance().sync();

			// Wipes all history when the error placeholder finishes loading, so onKeyDown's
			// canGoBack check fails and back leaves the activity.
			if (url.equals("about:blank")) {
				view.clearHistory();
			}
		}

		/**
		 * Both shouldOverrideUrlLoading variants end in handleUrl; true means the WebView must not
		 * load the URL itself.
		 */
		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			return handleUrl(view, request.getUrl());
		}

		@SuppressWarnings("deprecation")
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// A null or empty URL is swallowed: returning true stops the WebView from loading it.
			if (url == null || url.equals("")) {
				lastUrl = url;
				return true;
			}
			return handleUrl(view, Uri.parse(url));
		}

		/**
		 * Builds the intent through IntentUtils from the link and its scheme; any failure shows a
		 * toast and returns false, and callers ignore the result.
		 */
		private boolean launchExternalIntent(Uri link, String scheme) {
			lastUrl = link.toString();
			try {
				Intent intent = IntentUtils.createIntent(link, scheme);
				startActivity(intent);
				return true;
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
				return false;
			}
		}

		/**
		 * A msgResId of 0 suppresses the failure toast.
		 */
		private boolean launchIntent(String action, Uri link, int msgResId) {
			lastUrl = link.toString();
			try {
				Intent intent = new Intent(action, link);
				startActivity(intent);
				return true;
			} catch (Exception e) {
				if (msgResId != 0) {
					Toast.makeText(getApplicationContext(), msgResId, Toast.LENGTH_SHORT).show();
				}
				return false;
			}
		}

		/**
		 * Checks run in a fixed order: action links, then tel, sms/smsto, mailto, geo, market and
		 * vnd.youtube, then the openExternally branch, the asset webkit path, about:blank and
		 * finally the default. Returning false lets the WebView load the link.
		 */
		private boolean handleUrl(WebView view, Uri linkUri) {

			String urlScheme = linkUri.getScheme();
			String url = linkUri.toString();

			// Handle action and special links
			if (LinkUtils.isActionLink(linkUri)) {
				// lastUrl is recorded whether or not the action succeeded.
				if (!IntentUtils.handleActionLink(Html40019.this, linkUri)) {
					// Action failed
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, LinkUtils.toDisplayString(linkUri)), Toast.LENGTH_SHORT).show();
				}
				lastUrl = linkUri.toString();
				return true;
			}

			if ("tel".equals(urlScheme)) {
				// Fix phone links and start the intent
				linkUri = UriFixer.applyFixes(LinkUtils.normalize(linkUri), 5432);
				launchIntent(Intent.ACTION_DIAL, linkUri, R.string.dialer_not_available);
				return true;
			}

			if (!openExternally && ("sms".equals(urlScheme) || "smsto".equals(urlScheme))) {
				linkUri = UriFixer.applyFixes(linkUri, 5432);
				launchExternalIntent(linkUri, urlScheme);
				return true;
			}

			if ("mailto".equals(urlScheme)) {
				launchIntent(Intent.ACTION_VIEW, UriFixer.applyFixes(linkUri, 5418), R.string.no_email_clients_configured);
				return true;
			}

			if ("geo".equals(urlScheme)) {
				launchIntent(Intent.ACTION_VIEW, UriFixer.applyFixes(linkUri, 5418), R.string.no_app_found_to_open_map_location);
				return true;
			}

			if ("market".equals(urlScheme)) {
				launchIntent(Intent.ACTION_VIEW, UriFixer.applyFixes(linkUri, 5432), R.string.no_app_found_to_open_market_link);
				return true;
			}

			if ("vnd.youtube".equals(urlScheme)) {
				launchIntent(Intent.ACTION_VIEW, UriFixer.applyFixes(linkUri, 5383), R.string.no_app_found_to_open_url);
				return true;
			}

			// Internal links still load in the WebView. Other links are passed through fixUrl and
			// opened externally. If fixUrl throws, externalUri stays null and only the failure
			// toast for the original link is shown.
			if (openExternally) {
				// Fix url
				Uri externalUri = null;
				String externalUrl = null;
				boolean urlFixed = false;
				try {
					if (LinkUtils.isInternalLink(linkUri)) {
						lastUrl = url;
						return false;
					}
					externalUri = UriFixer.fixUrl(linkUri);
					externalUrl = externalUri.toString();
					urlFixed = true;
				} catch (Exception e) { }
				if (urlFixed) {
					try {
						// The inner catch covers a missing handler app with a toast and still
						// returns true; any other exception skips to the failure reporting below.
						try {
							IntentUtils.openUrl(view.getContext(), externalUrl);
						} catch (ActivityNotFoundException e) {
							// No application installed to open url
							Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
						}
						lastUrl = externalUrl;
						return true;
					} catch (Exception e) { }
				}
				// Opening the url failed
				if (LinkUtils.isInternalLink(linkUri)) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, LinkUtils.formatDisplayString(LinkUtils.toDisplayString(linkUri))), Toast.LENGTH_SHORT).show();
				} else {
					// If fixing worked but opening failed, the fixed URL is shown and recorded as
					// lastUrl.
					if (externalUri != null) {
						Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, LinkUtils.toDisplayString(externalUri)), Toast.LENGTH_SHORT).show();
						lastUrl = externalUrl;
						return true;
					} else {
						Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, LinkUtils.toDisplayString(linkUri)), Toast.LENGTH_SHORT).show();
					}
				}
				lastUrl = url;
				return true;
			}

			// This asset path is left for the WebView to load unchanged.
			if ("file:///android_asset/webkit/".equals(url)) {
				return false;
			}

			// An about:blank navigation is turned into a repeat of lastUrl. For example, after a
			// tel: link lastUrl holds the fixed tel: URI, so handleUrl runs again and the dialer
			// is relaunched instead of a blank page loading.
			if ("about:blank".equalsIgnoreCase(url)) {
				// Load last URL
				linkUri = Uri.parse(lastUrl);

				boolean loadLast = false;
				if (linkUri != null) {
					String linkScheme = linkUri.getScheme();
					if ("andromo".equals(linkScheme) ||
						"tel".equals(linkScheme) ||
						"mailto".equals(linkScheme) ||
						"geo".equals(linkScheme) ||
						"market".equals(linkScheme) ||
						"vnd.youtube".equals(linkScheme) ||
						"sms".equals(linkScheme) ||
						"smsto".equals(linkScheme)) {
						loadLast = true;
					}
				}

				if (loadLast) {
					// Handle URI scheme
					handleUrl(view, linkUri);
				} else {
					// Reload the last URL
					view.loadUrl(lastUrl);
				}
				return true;
			}

			// Any other URL loads in the WebView and becomes lastUrl.
			lastUrl = url;
			return false;
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view,
				String url) {
			return super.shouldInterceptRequest(view, url);
		}

		/**
		 * The legacy callback reports the failing main URL; the newer one below passes the request
		 * URL, so a failure of some other URL does not match reloadUrl in showRetryDialog.
		 */
		@Override
		public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			showRetryDialog(view, failingUrl);
		}

		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			showRetryDialog(view, request.getUrl().toString());
		}

		/**
		 * Returning true tells the framework the crash was handled so the app keeps running;
		 * webView is nulled, and later uses check for null.
		 */
		@Override
		public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
			if (webView != null) {
				webView.destroy();
				webView = null;
			}

			return true;
		}

	}

	final class AppWebChromeClient extends WebChromeClient {

		/**
		 * For example, an estimatedSize of 1,048,576 bytes grants 2,097,152; currentQuota and
		 * totalUsedQuota are not consulted.
		 */
		@Override
		public void onExceededDatabaseQuota(
				String url,
				String databaseIdentifier,
				long currentQuota,
				long estimatedSize,
				long totalUsedQuota,
				WebStorage.QuotaUpdater quotaUpdater) {
			// Set the db quota to double the estimated database size
			quotaUpdater.updateQuota(2 * estimatedSize);
		}

		/**
		 * The third argument false means the decision is not retained, so the prompt can arrive
		 * again. The page is allowed only when both location permissions are already granted;
		 * otherwise the request waits in geoCallback/geoOrigin.
		 */
		@Override
		public void onGeolocationPermissionsShowPrompt(final String url, final GeolocationPermissions.Callback callback) {
			if (!geolocationEnabled) {
				callback.invoke(url, false, false);
			} else if (android.support.v4.content.a_2.checkSelfPermission(Html40019.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
					android.support.v4.content.a_2.checkSelfPermission(Html40019.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				callback.invoke(url, true, false);
			} else {
				geoCallback = callback;
				geoOrigin = url;
				if (ActivityCompat.shouldShowRequestPermissionRationale(Html40019.this, Manifest.permission.ACCESS_FINE_LOCATION) ||
						ActivityCompat.shouldShowRequestPermissionRationale(Html40019.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
					String message = getString(R.string.location_permission_request);
					DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Positive starts the system request; negative and cancel both deny,
							// so the page is answered either way.
							switch (which) {
							case DialogInterface.BUTTON_POSITIVE:
								ActivityCompat.requestPermissions(Html40019.this, locationPermissions, 1); // callback handled in onRequestPermissionsResult
								break;
							case DialogInterface.BUTTON_NEGATIVE:
								geoCallback.invoke(geoOrigin, false, false);
								break;
							}
						}
					};
					DialogInterface.OnCancelListener cancel = new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							geoCallback.invoke(geoOrigin, false, false);
						}
					};
					new android.support.v7.app.c.a_2(Html40019.this).b(message).a(listener).b(listener).a(cancel).a().show();
				} else {
					// Ask for permissions, response handled in onRequestPermissionsResult
					ActivityCompat.requestPermissions(Html40019.this, locationPermissions, 1); // callback handled in onRequestPermissionsResult
				}
			}
		}

	}

	/**
	 * A result for code 1 with no pending geolocation request goes to the superclass. An empty
	 * grantResults array, as when the request is interrupted, counts as a denial; {GRANTED,
	 * DENIED} also yields false. The pending fields are cleared so a later result cannot answer
	 * the same callback twice.
	 */
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {
		case 1:
			if (geoCallback == null || geoOrigin == null) {
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				return;
			}
			boolean allGranted = false;
			if (grantResults.length > 0) {
				allGranted = true;
				for (int result : grantResults) {
					if (result != PackageManager.PERMISSION_GRANTED) {
						allGranted = false;
						break;
					}
				}
			}
			geoCallback.invoke(geoOrigin, allGranted, false);
			geoCallback = null;
			geoOrigin = null;
			return;
		default:
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 *  Standard android events
	 */

	@Override
	public void onPause() {
		// Pauses the WebView and cookie sync and clears resumed so retry dialogs are held back
		// while in the background.
		super.onPause();

		invokeWebViewMethod("onPause");

		CookieSyncManager.getInstance().stopSync();

		resumed = false;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Mirrors onPause: resumes the WebView and cookie sync, and re-enables retry dialogs.
		invokeWebViewMethod("onResume");

		CookieSyncManager.getInstance().startSync();

		resumed = true;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Skipped after a renderer crash; onCreate restores this state only when no navigation
		// page extra is given.
		if (webView != null) {
			webView.saveState(outState);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Walks back through the WebView's history first; the default back handling runs only when
		// there is none.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Activity specific overrides
	 */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (windowColor == -1) {
			windowColor = ThemeUtils.getWindowColor(this);
		}

		setToolbarTitle(R.string.Html40019_activity_title);

		// Setup web views for cookie sync
		CookieSyncManager.createInstance(this);

		webView = findViewById(R.id.webView1);
		webView.setWebChromeClient(new AppWebChromeClient());

		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new AppWebViewClient());

		// Turn on javascript
		webView.getSettings().setJavaScriptEnabled(true);

		// Allow scripts or modals to be opened automatically
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		// Enable light touch mode
		webView.getSettings().setLightTouchEnabled(true);

		// sqlite cache
		webView.getSettings().setDatabaseEnabled(true);
		// Puts the WebView database files under the app's own data directory, built from the
		// package name.
		String databasePath = "/data/data/" + this.getPackageName() + "/databases/";
		webView.getSettings().setDatabasePath(databasePath);

		// Enable session cookies
		webView.getSettings().setDomStorageEnabled(true);
		CookieManager.getInstance().setAcceptCookie(true);
		CookieManager.setAcceptFileSchemeCookies(true);
		// Mixed content and third-party cookie settings exist only from API 21 onward.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		} 

		// Handle media elements
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		// Enable zoom in and out, without the zoom buttons
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		// Handle downloads
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				// Offers the download to any app that views this MIME type; if none exists, the
				// URL goes to IntentUtils.openUrl instead.
				Intent i = new Intent(Intent.ACTION_VIEW);  
				i.setDataAndType(Uri.parse(url), mimetype);
				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					// No app to handle, so launch the browser
					IntentUtils.openUrl(webView.getContext(), url);
				}
			}
		});
		 
		Intent intent = getIntent();
		String navigationPage = "";
		if (intent != null) {
			navigationPage = intent.getStringExtra("com.torsatro.rumusmatematikasmp.NAVIGATION_PAGE");
		}
		if (navigationPage != null && !navigationPage.equals("")) {
			String contentUrl = "file:///android_asset/Html40019" + navigationPage; 
			webView.loadUrl(contentUrl);
		} else if (savedInstanceState != null) {
			// Load previous state
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Html40019_webview_content));
		}

		AdLoader.load();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		// Captured for later updates from the WebView client; it stays null until the menu is
		// created, and those updates check for that.
		refreshItem = menu.findItem(R.id.refresh);
		if (pageLoading) {
			updateRefreshMenu();
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				// reloadUrl is preferred because after an error the WebView holds about:blank,
				// which reload() would only repeat.
				if (reloadUrl != null) {
					webView.loadUrl(reloadUrl);
				} else {
					webView.reload();
				}
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();
		// The ad load is started again after the superclass's delayed-load handling.
		AdLoader.load();
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.webview_main);
	}

	@Override
	/**
	 * Allow toolbar for webview
	 */
	protected boolean isToolbarEnabled() {
		return true;
	}

	public String[] getParentClassNamesArray() {
		// Parent activity class names come from an array resource.
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Html40019_activity_title);
	}

	protected String getActivityTypeForAnalytics() {
		return "HTML Archive";
	}

	@Override
	protected boolean isParentReachable() {
		// The shared static helper decides whether the parent can be reached, using the "material"
		// argument.
		return activityHelper.isReachable(this, "material");
	}
	
	protected boolean isDetailActivity() {
		return false;
	}

	protected boolean getHandleCustomWindowColor() {
		return false;
	}


}
