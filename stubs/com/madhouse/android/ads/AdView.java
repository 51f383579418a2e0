// Stand-in for the SmartMad ad SDK's banner: a plain green strip where its ad would show.
package com.madhouse.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs, int defStyle, String adId,
			int refreshSeconds, boolean debugMode) {
		super(context, attrs, defStyle);
		setBackgroundColor(0xFF2E7D32);
	}
}
