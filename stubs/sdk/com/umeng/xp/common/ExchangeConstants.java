package com.umeng.xp.common;

/**
 * Stand-in for the ad SDK's switches.
 */
public final class ExchangeConstants {
	public static boolean TIPS_DOWNLOAD;
}
