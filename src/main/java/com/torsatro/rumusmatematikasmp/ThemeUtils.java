package com.torsatro.rumusmatematikasmp;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

public final class ThemeUtils {

	/** The colour of the theme's window background (its colorBackground), white where it has none. */
	public static int getWindowColor(Context context) {
		TypedArray attributes = context.obtainStyledAttributes(new int[] { android.R.attr.colorBackground });
		int color = attributes.getColor(0, Color.WHITE);
		attributes.recycle();
		return color;
	}
}
