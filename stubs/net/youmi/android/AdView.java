// Stand-in for the YouMi ad SDK's banner: a plain blue strip where its ad would show.
package net.youmi.android;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
		setBackgroundColor(0xFF1565C0);
	}
}
