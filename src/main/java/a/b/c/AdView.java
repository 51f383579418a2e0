/*
 * Builds the two banner ad views that Main shows by turns, and sets up the ad SDK parameters. Each
 * init...View method wraps an SDK ad view in a RelativeLayout, starts it hidden and scrolls it
 * using Util.screenHeight, so Util.initScreenPixel must run first. initAdParams is called once,
 * from Main's static initializer.
 */
package a.b.c;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import net.youmi.android.AdManager;

public class AdView {

	public static View initSmartMadAdView(Activity activity) {

		// The SmartMad view takes its ad ID, refresh time and debug flag from Util.
		com.madhouse.android.ads.AdView adView = new com.madhouse.android.ads.AdView(activity,
				null, 0, Util.SmartMadAdID, Util.refreshTimeForSmartMad, Util.SmartMadDebugMode);

		RelativeLayout rl = new RelativeLayout(activity);
		rl.addView(adView, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT));
		// Starts hidden. Main's handler later switches visibility between this view and the YouMi
		// one.
		rl.setVisibility(View.INVISIBLE);
		// move the ad strip to the bottom of the screen (50 px high)
		rl.scrollBy(0, - (Util.screenHeight - 50 ) );

		return rl;
	}

	public static View initYouMiAdView(Activity activity) {

		net.youmi.android.AdView adView = new net.youmi.android.AdView(activity);
		RelativeLayout rl = new RelativeLayout(activity);
		rl.addView(adView, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		rl.setVisibility(View.INVISIBLE);
		// move the ad strip to the bottom of the screen (50 px high)
		rl.scrollBy(0, - (Util.screenHeight - 50 ) );

		return rl;
	}

	public static void initAdParams() {
		initSmartMad();
		initYouMi();
	}
	private static void initSmartMad() {

	}
	private static void initYouMi() {
		// This runs from Main's static block, so it runs before either ad view is built.
		AdManager.init(Util.YouMiAppID, Util.YouMiCode, Util.refreshTimeForYouMi, Util.YouMiDebugMode);
	}
}
