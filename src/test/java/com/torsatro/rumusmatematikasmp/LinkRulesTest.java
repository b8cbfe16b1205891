/*
 * Checks the link helpers one rule at a time on plain strings: each UriFixer bit on its own, a
 * combined flag set, fixUrl, LinkUtils and IntentUtils.createIntent. fix() parses a string, runs
 * applyFixes and returns the result as text, so each case is a single equality.
 */
package com.torsatro.rumusmatematikasmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the link helpers that the screen's link handling rests on. */
@RunWith(RobolectricTestRunner.class)
public class LinkRulesTest {

	private static String fix(String link, int fixes) {
		return UriFixer.applyFixes(Uri.parse(link), fixes).toString();
	}

	@Test
	public void eachFixRunsOnlyWhenItsBitIsSet() {
		// No bits set: the scheme is split off and joined back unchanged.
		assertEquals("mailto://a@b.c/", fix("mailto://a@b.c/", 0));
		assertEquals("tel:555", fix("tel:%20555 ", UriFixer.TRIM));
		assertEquals("tel:555", fix("tel:5\n5\t5", UriFixer.LINE_BREAKS));
		// The scheme is matched without regard to case, so TEL: is removed as a double.
		assertEquals("tel:555", fix("tel:TEL:555", UriFixer.DOUBLED_SCHEME));
		assertEquals("geo:1,2", fix("geo://1,2", UriFixer.OPAQUE_SLASHES));
		assertEquals("vnd.youtube:abc", fix("vnd.youtube:watch?v=abc", UriFixer.WATCH_QUERY));
		// Only "555 %20123", the part before '?', loses its spaces; the body keeps "a b".
		assertEquals("sms:555123?body=a b", fix("sms:555 %20123?body=a b", UriFixer.SPACES_BEFORE_QUERY));
		assertEquals("market://details?id=x&r=1", fix("market://details?id=x&amp;r=1", UriFixer.AMPERSAND_ENTITY));
		assertEquals("vnd.youtube:abc", fix("vnd.youtube:abc#t=5", UriFixer.FRAGMENT));
		assertEquals("market://details?id=x", fix("market://details?id=x/", UriFixer.TRAILING_SLASH));
	}

	@Test
	public void callersFlagsKeepMarketSlashesAndMessageBodies() {
		// 5432 is 4096+1024+256+32+16+8: TRIM, LINE_BREAKS, TRAILING_SLASH, DOUBLED_SCHEME,
		// SPACES_BEFORE_QUERY and AMPERSAND_ENTITY, without OPAQUE_SLASHES. So market keeps its
		// "//", and smsto's %20 sits after '?' and stays.
		assertEquals("market://details?id=x", fix("market://details?id=x", 5432));
		assertEquals("smsto:555?body=a%20b", fix("smsto:555?body=a%20b", 5432));
	}

	@Test
	public void fixUrlMakesLinkAbsoluteOrThrows() {
		assertEquals("http://example.com/a", UriFixer.fixUrl(Uri.parse("//example.com/a")).toString());
		assertEquals("https://example.com/", UriFixer.fixUrl(Uri.parse("https://example.com/")).toString());
		try {
			// A link that trims to nothing throws.
			UriFixer.fixUrl(Uri.parse(" "));
			throw new AssertionError("an empty link was fixed");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void linkUtilsRules() {
		assertTrue(LinkUtils.isActionLink(Uri.parse("andromo://Html40019/x.html")));
		// Only the scheme counts, so an andromo host does not make an action link.
		assertFalse(LinkUtils.isActionLink(Uri.parse("https://andromo/")));
		assertEquals("tel:5", LinkUtils.normalize(Uri.parse("TEL:5")).toString());
		assertEquals("mailto:a b@c", LinkUtils.toDisplayString(Uri.parse("mailto:a%20b@c")));
		String longLink = new String(new char[80]).replace('\0', 'x');
		// 80 characters are cut to 59 plus an ellipsis, which makes 60.
		assertEquals(60, LinkUtils.formatDisplayString(longLink).length());
		assertEquals("short", LinkUtils.formatDisplayString("short"));
		assertTrue(LinkUtils.isInternalLink(Uri.parse("file:///android_asset/Html40019/x.html")));
		assertFalse(LinkUtils.isInternalLink(Uri.parse("file:///sdcard/x.html")));
	}

	@Test
	public void messageWithoutBodyHasNoText() {
		assertEquals("smsto:555", IntentUtils.createIntent(Uri.parse("smsto:555"), "smsto").getDataString());
		// A query without a body parameter adds no sms_body extra.
		assertNull(IntentUtils.createIntent(Uri.parse("sms:555?subject=x"), "sms").getStringExtra("sms_body"));
	}
}
