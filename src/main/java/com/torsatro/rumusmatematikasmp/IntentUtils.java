package com.torsatro.rumusmatematikasmp;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class IntentUtils {

	private static final String PACKAGE = "com.torsatro.rumusmatematikasmp";

	/** The messaging intent for an sms: or smsto: link: its recipient, and its body query as the text. */
	public static Intent createIntent(Uri link, String scheme) {
		String part = link.getEncodedSchemeSpecificPart();
		int query = part.indexOf('?');
		String recipient = query < 0 ? part : part.substring(0, query);
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(scheme + ":" + recipient));
		if (query >= 0) {
			String body = new Uri.Builder().encodedQuery(part.substring(query + 1)).build().getQueryParameter("body");
			if (body != null) {
				intent.putExtra("sms_body", body);
			}
		}
		return intent;
	}

	/** Views the URL in an app that takes it; throws ActivityNotFoundException where none does. */
	public static void openUrl(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * Performs an action link in the app: andromo://Html40019/x.html starts this app's activity
	 * Html40019 on the page /x.html. False where the app holds no such activity or it doesn't start.
	 */
	public static boolean handleActionLink(Activity activity, Uri link) {
		String screen = link.getHost();
		if (screen == null) {
			return false;
		}
		ComponentName component = new ComponentName(activity, PACKAGE + "." + screen);
		try {
			activity.getPackageManager().getActivityInfo(component, 0);
			activity.startActivity(new Intent().setComponent(component)
					.putExtra(PACKAGE + ".NAVIGATION_PAGE", link.getPath()));
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
