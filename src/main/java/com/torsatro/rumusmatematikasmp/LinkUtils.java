package com.torsatro.rumusmatematikasmp;

import android.net.Uri;

public final class LinkUtils {

	/** The longest display string that fits a toast. */
	private static final int MAX_DISPLAY_LENGTH = 60;

	/** True for the app's own action links, andromo:... */
	public static boolean isActionLink(Uri link) {
		return "andromo".equalsIgnoreCase(link.getScheme());
	}

	/** The link in canonical form: its scheme in lower case. */
	public static Uri normalize(Uri link) {
		return link.normalizeScheme();
	}

	/** The link as a person reads it, with its escapes decoded. */
	public static String toDisplayString(Uri link) {
		return Uri.decode(link.toString());
	}

	/** The display string shortened with an ellipsis to fit a toast. */
	public static String formatDisplayString(String text) {
		if (text.length() <= MAX_DISPLAY_LENGTH) {
			return text;
		}
		return text.substring(0, MAX_DISPLAY_LENGTH - 1) + "\u2026";
	}

	/** True for a link into the pages bundled in the app's assets. */
	public static boolean isInternalLink(Uri link) {
		return link.toString().startsWith("file:///android_asset/");
	}
}
