/*
 * Finds a child view by id, throwing IllegalArgumentException instead of returning null when none
 * matches.
 */
package com.drabera.dj.libs.base.utils;

import android.view.View;

public class ViewUtils {

	private static View requireView(View v) {
		if (v == null){
			throw new IllegalArgumentException("View doesn't exist");
		}
		return v;
	}

	public static <T extends View> T findView(View view, int resId) {
		return (T) requireView(view.findViewById(resId));
	}

}
