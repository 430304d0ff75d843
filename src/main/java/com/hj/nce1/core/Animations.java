/*
 * Static holder for shared Animation instances; no field is assigned here, so each stays null
 * until assigned.
 */
package com.hj.nce1.core;

import android.view.animation.Animation;

public final class Animations {
	public static Animation fadeIn;
	public static Animation fadeOut;
	public static Animation slideUp;
	public static Animation slideDown;
	public static Animation slideLeft;
	public static Animation slideRight;
	public static Animation zoomIn;
	public static Animation zoomOut;
	public static Animation quickFadeIn;
	public static Animation quickFadeOut;
}
