package com.umeng.xp.controller;

/**
 * Stand-in for the ad SDK's data service: holds the settings and the listener that the banner
 * reports to.
 */
public final class ExchangeDataService {
	public int autofill;
	public XpListenersCenter.InitializeListener initializeListener;
}
