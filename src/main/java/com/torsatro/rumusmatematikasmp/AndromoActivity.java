package com.torsatro.rumusmatematikasmp;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Base of the app's screens. onCreate sets the layout through the setContentView() hook, then shows
 * the action bar where the screen allows it, with Up only where a parent screen is reachable.
 */
public abstract class AndromoActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView();
		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			if (isToolbarEnabled()) {
				actionBar.show();
			} else {
				actionBar.hide();
			}
			actionBar.setDisplayHomeAsUpEnabled(isParentReachable());
		}
	}

	/** Sets the screen's layout. */
	protected abstract void setContentView();

	protected boolean isToolbarEnabled() {
		return false;
	}

	protected void setToolbarTitle(int titleId) {
		setTitle(titleId);
	}

	protected boolean isParentReachable() {
		return false;
	}

	/** Called by the ad service when an ad that was held back may load. */
	public void onDelayedAdLoad() {
	}

	/** Class names of the screens that Up may lead to. */
	public abstract String[] getParentClassNamesArray();

	public static class ParentChecker {

		/**
		 * True when a class that the activity names as its parent is an activity that this app
		 * declares. The style names the theme family of the screens; it doesn't change the check.
		 */
		public boolean isReachable(AndromoActivity activity, String style) {
			for (String className : activity.getParentClassNamesArray()) {
				try {
					activity.getPackageManager().getActivityInfo(new ComponentName(activity, className), 0);
					return true;
				} catch (PackageManager.NameNotFoundException e) {
				}
			}
			return false;
		}
	}
}
