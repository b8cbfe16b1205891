/*
 * Stand-in for the support library's obfuscated menu-item helper that Html40019 calls. It hands on to
 * the real MenuItemCompat of support-compat.
 */
package android.support.v4.view;

import android.view.MenuItem;

public final class g {

	/** Collapses the item's action view. */
	public static boolean a(MenuItem item) {
		return MenuItemCompat.collapseActionView(item);
	}

	/** Expands the item's action view. */
	public static boolean b(MenuItem item) {
		return MenuItemCompat.expandActionView(item);
	}
}
