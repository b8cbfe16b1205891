/*
 * Stand-in for the ad service's loader. The ad service is not rebuilt here: it loads no ad, so the
 * screen's contentAdLayout stays empty.
 */
package com.torsatro.rumusmatematikasmp;

public final class AdLoader {

	public static void load() {
	}
}
