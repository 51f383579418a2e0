// Stand-in for the YouMi ad SDK, which can't be had here: it serves no ads.
package net.youmi.android;

public class AdManager {

	public static void init(String appId, String appSecret, int refreshSeconds, boolean debugMode) {
	}
}
