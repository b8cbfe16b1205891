/*
 * Stand-in for the ad service's settings. The ad service is not rebuilt here: this build shows no ads.
 */
package com.torsatro.rumusmatematikasmp;

public final class AdSettings {

	public static final class Content {
		/** No ad type: the content screens show no ad. */
		public static int adType = 0;
	}
}
