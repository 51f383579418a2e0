/*
 * Creates the two buttons that step through Main's pictures. Each click handler works on static
 * state in Main. It removes Main.imageView from Main.instance.layout, changes Main.imgid, builds a
 * new view with showPhotoView and puts it back at index 0. Each button sits in its own
 * RelativeLayout, which is scrolled into a bottom corner using the Util screen sizes.
 */
package a.b.c;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

public class ButtonUtil {

	public static View initButtonForUp(Activity activity) {

		Button button1 = new Button(activity);

		button1.setText("<--");
		button1.setHeight(50);
		button1.setWidth(40);
		button1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// At index 0 the back button does nothing, so imgid never goes below zero.
				if (Main.imgid != 0) {
					Main.instance.layout.removeView(Main.imageView);
					Main.imgid--;
					Main.imageView = Main.instance.showPhotoView();
					// Index 0 puts the new picture under the ad and button layers, which Main
					// added after it.
					Main.instance.layout.addView(Main.imageView, 0);
				}
			}
		});
		RelativeLayout rl_button = new RelativeLayout(activity);
		rl_button.addView(button1, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		// bottom-left corner
		rl_button.scrollTo(0, - (Util.screenHeight - 50 ) );

		return rl_button;
	}

	public static View initButtonForDown(Activity activity) {

		Button button1 = new Button(activity);

		button1.setText("-->");
		button1.setHeight(50);
		button1.setWidth(40);
		button1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Forward stops once imgid equals picshow.length. showPhotoView takes imgid modulo
				// the length, so with 3 pictures imgid runs from 0 to 3 and index 3 shows picture
				// 0.
				if (Main.imgid != Main.instance.picshow.length) {
					Main.instance.layout.removeView(Main.imageView);
					Main.imgid++;
					Main.imageView = Main.instance.showPhotoView();
					Main.instance.layout.addView(Main.imageView, 0);

				}
			}
		});
		RelativeLayout rl_button = new RelativeLayout(activity);
		rl_button.addView(button1, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		// bottom-right corner
		rl_button.scrollTo( -(Util.screenWidth - 40), - (Util.screenHeight - 50 ) );

		return rl_button;

	}
}
