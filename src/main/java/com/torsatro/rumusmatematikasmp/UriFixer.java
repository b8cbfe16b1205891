package com.torsatro.rumusmatematikasmp;

import android.net.Uri;

/**
 * Fixes links as pages write them. Each bit of the int given to applyFixes turns on one fix; they
 * work on the part after the scheme.
 */
public final class UriFixer {

	/** vnd.youtube:watch?v=ID becomes vnd.youtube:ID. */
	public static final int WATCH_QUERY = 0x1;
	/** The "//" after a scheme that takes no host goes: mailto://a@b.c becomes mailto:a@b.c. */
	public static final int OPAQUE_SLASHES = 0x2;
	/** A "#..." fragment goes. */
	public static final int FRAGMENT = 0x4;
	/** "&amp;" left from the page's HTML becomes "&". */
	public static final int AMPERSAND_ENTITY = 0x8;
	/** Spaces, plain or encoded, before the query go: tel:555 123 becomes tel:555123. */
	public static final int SPACES_BEFORE_QUERY = 0x10;
	/** A doubled scheme is written once: tel:tel:555 becomes tel:555. */
	public static final int DOUBLED_SCHEME = 0x20;
	/** A trailing "/" goes. */
	public static final int TRAILING_SLASH = 0x100;
	/** Line breaks and tabs inside the link go. */
	public static final int LINE_BREAKS = 0x400;
	/** Spaces, plain or encoded, around the part after the scheme go. */
	public static final int TRIM = 0x1000;

	public static Uri applyFixes(Uri link, int fixes) {
		String scheme = link.getScheme() + ":";
		String rest = link.toString().substring(scheme.length());
		if ((fixes & TRIM) != 0) {
			rest = rest.replaceAll("^(\\s|%20)+|(\\s|%20)+$", "");
		}
		if ((fixes & LINE_BREAKS) != 0) {
			rest = rest.replaceAll("[\\r\\n\\t]", "");
		}
		while ((fixes & DOUBLED_SCHEME) != 0 && rest.regionMatches(true, 0, scheme, 0, scheme.length())) {
			rest = rest.substring(scheme.length());
		}
		if ((fixes & OPAQUE_SLASHES) != 0 && rest.startsWith("//")) {
			rest = rest.substring(2);
		}
		if ((fixes & WATCH_QUERY) != 0 && rest.startsWith("watch?v=")) {
			rest = rest.substring("watch?v=".length());
		}
		if ((fixes & SPACES_BEFORE_QUERY) != 0) {
			int query = rest.indexOf('?') < 0 ? rest.length() : rest.indexOf('?');
			rest = rest.substring(0, query).replaceAll("\\s|%20", "") + rest.substring(query);
		}
		if ((fixes & AMPERSAND_ENTITY) != 0) {
			rest = rest.replace("&amp;", "&");
		}
		if ((fixes & FRAGMENT) != 0 && rest.indexOf('#') >= 0) {
			rest = rest.substring(0, rest.indexOf('#'));
		}
		if ((fixes & TRAILING_SLASH) != 0 && rest.endsWith("/")) {
			rest = rest.substring(0, rest.length() - 1);
		}
		return Uri.parse(scheme + rest);
	}

	/**
	 * Makes a link that is to open outside the app absolute: http:// where it has no scheme. Throws
	 * IllegalArgumentException for an empty link.
	 */
	public static Uri fixUrl(Uri link) {
		String url = link.toString().trim();
		if (url.length() == 0) {
			throw new IllegalArgumentException("empty link");
		}
		if (link.getScheme() == null) {
			url = "http://" + url.replaceFirst("^/+", "");
		}
		return Uri.parse(url);
	}
}
