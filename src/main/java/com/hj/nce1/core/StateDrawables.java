/*
 * Builds a button background that shows one drawable when pressed and enabled and another
 * otherwise.
 */
package com.hj.nce1.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public final class StateDrawables {
	public static StateListDrawable createButtonBackground(
			Context context, int normalResId, int pressedResId) {
		StateListDrawable stateListDrawable = new StateListDrawable();
		Drawable up = context.getResources().getDrawable(normalResId);
		Drawable down = context.getResources().getDrawable(pressedResId);
		// StateListDrawable uses the first matching state set, so the pressed entry must come
		// before the enabled and empty-set entries.
		stateListDrawable.addState(new int[] { android.R.attr.state_pressed,
				android.R.attr.state_enabled }, down);
		stateListDrawable.addState(
				new int[] { android.R.attr.state_enabled }, up);
		stateListDrawable.addState(new int[0], up);
		return stateListDrawable;
	}

}
