/*
 * Full-screen viewer that shows asset pictures one at a time, under two ad views that take turns
 * and two navigation buttons. onCreate loads the picture names and bitmaps. It then shows dialog 1
 * when Util.is18 is set, or calls showContent directly. showContent records the screen size,
 * stacks the views in a FrameLayout and starts a thread that messages mHandler every
 * refreshTimeForMainAD seconds; the handler flips which ad view is visible. Tapping a picture
 * opens dialog 0, whose positive button decodes the current asset again and sets it as the
 * wallpaper. The static fields imgid, imageView and instance are shared with ButtonUtil.
 */
package a.b.c;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class Main extends Activity implements AdapterView.OnItemSelectedListener {

	static {
		// Runs once per class load, so the ad SDK is set up before any instance builds its ad
		// views.
		AdView.initAdParams();
	}
	private static View adView1;
	private static View adView2;
	/**
	 * Per activity: onDestroy clears it, and this activity's ad thread ends after its current sleep.
	 */
	private boolean running = true;
	/**
	 * Picks which ad the next message shows: 0 shows adView1, 1 shows adView2. It is static, so
	 * its value carries over to later activity instances.
	 */
	private static int count = 0;
	public static Drawable wallpaperDrawable = null;
	Bitmap[] picshow;
	public FrameLayout layout;
	public static View imageView;
	/**
	 * Index of the picture on screen. Every reader takes it modulo picshow.length.
	 */
	public static int imgid = 0;
	Context ctx = null;
	private Vector<String> picvt = new Vector<String>();
	/**
	 * The latest activity. ButtonUtil's click handlers and the dialog 1 button reach layout and
	 * showPhotoView through it.
	 */
	public static Main instance = null;
	// periodically alternates between the two ad views
	private Thread mThread = new Thread() {
		// Sends first and then sleeps, so the first ad switch happens at once. running is checked
		// only after each sleep.
		public void run() {
			do {
				// onDestroy may clear mHandler while this thread is awake.
				Handler handler = mHandler;
				if (handler != null) {
					handler.sendEmptyMessage(0);
				}
				try {
					// Converts seconds to milliseconds: 10 gives a 10000 ms pause.
					Thread.sleep(Util.refreshTimeForMainAD * 1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} while (running);
		}
	};

	/**
	 * Built while the activity is constructed on the main thread, so handleMessage runs on that
	 * thread and may change views.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Trace: count 0 shows adView1 and sets count to 1; the next message shows adView2 and
			// sets it back to 0.
			switch (count) {
			case 0:
				adView1.setVisibility(View.VISIBLE);
				adView2.setVisibility(View.INVISIBLE);
				count = 1;
				break;
			case 1:
				adView1.setVisibility(View.INVISIBLE);
				adView2.setVisibility(View.VISIBLE);
				count = 0;
				break;
			// Any other count shows adView1 and leaves count unchanged.
			default:
				adView1.setVisibility(View.VISIBLE);
				adView2.setVisibility(View.INVISIBLE);
			}
		}

	};

	@Override
	protected void onDestroy() {
		picshow = null;
		running = false;
		// The ad thread sends nothing once mHandler is null.
		mHandler = null;
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		picvt = Picture.getAllPicNames(this);
		picshow = Picture.loadpic(this, picvt);

		// Reset because imgid is static and may still hold an earlier instance's value.
		imgid = 0;
		ctx = this;
		instance = this;
		// requestWindowFeature must come before any content is set; setContentView runs later, in
		// showContent.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// With is18 set, the viewer waits for the positive button of dialog 1.
		if (Util.is18) {
			showDialog(1);
		} else {
			showContent();
		}

	}

	public View showPhotoView() {
		
		ImageView imageView = new ImageView(this);
		// Needs at least one picture: with an empty array the int modulo throws
		// ArithmeticException. With 3 pictures, imgid 3 shows picshow[0].
		imageView.setImageBitmap(picshow[imgid % picshow.length]);
		imageView.setAdjustViewBounds(true);
		imageView
				.setLayoutParams(new Gallery.LayoutParams(
						Gallery.LayoutParams.FILL_PARENT,
						Gallery.LayoutParams.FILL_PARENT));
		imageView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				showDialog(0);
			}
		});
		return imageView;

	}

	public void showContent() {

		DisplayMetrics dm = new DisplayMetrics(); 
		getWindowManager().getDefaultDisplay().getMetrics(dm); 
		
		// Must run before the ad views and buttons are built, because they place themselves using
		// Util.screenHeight and screenWidth.
		Util.initScreenPixel(dm.heightPixels, dm.widthPixels);
		layout = new FrameLayout(Main.this);
		setContentView(layout);
		imgid = 0;
		imageView = showPhotoView();
		// Added first, so it is the bottom layer and the ad and button layouts added after it draw
		// on top.
		layout.addView(imageView);


		adView1 = AdView.initSmartMadAdView(this);
		layout.addView(adView1);
		adView2 = AdView.initYouMiAdView(this);
		layout.addView(adView2);
		layout.addView(ButtonUtil.initButtonForUp(this));
		layout.addView(ButtonUtil.initButtonForDown(this));
		// A Thread can be started only once, so a second showContent call on the same activity
		// would throw IllegalThreadStateException.
		mThread.start();

	}

	/**
	 * Builds dialog 0, the wallpaper prompt, or dialog 1, the entry prompt. Any other id returns
	 * null.
	 */
	protected Dialog onCreateDialog(int id) {

		Dialog dialog = null;
		if (id == 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					Main.this);
			builder.setTitle("\u662f\u5426\u8bbe\u7f6e\u58c1\u7eb8?");
			builder.setPositiveButton("\u662f",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {

							try {
								// Opens the asset again by name, at the same index used for
								// display, instead of reusing the bitmap in picshow.
								InputStream is = getAssets()
										.open(
												picvt
														.elementAt(imgid
																% picshow.length));
								BitmapFactory.Options opts = new BitmapFactory.Options();
								// The first pass reads only the image size; the second decode
								// reads the same stream again from its start.
								opts.inJustDecodeBounds = true;
								BitmapFactory.decodeStream(is, null, opts);
								is.reset();
								opts.inJustDecodeBounds = false;
								// A sample size of 1 decodes the image at full size.
								opts.inSampleSize = 1;
								Bitmap bm = BitmapFactory.decodeStream(is,
										null, opts);
								is.close();
								// Sets the full-size bitmap as the device wallpaper through the
								// Context.
								ctx.setWallpaper(bm);
							} catch (IOException e) {
								e.printStackTrace();
							}

						}
					});
			builder.setNegativeButton("\u5426",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {

						}
					});
			dialog = builder.create();
		} else if (id == 1) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					Main.this);
			builder.setTitle("\u672c\u5e94\u7528\u9700\u8981\u5e74\u6ee118\u5468\u5c81\u624d\u53ef\u4ee5\u8fdb\u5165\uff0c\u8bf7\u95ee\uff1a");
			builder.setPositiveButton("\u5f53\u7136\u5e74\u6ee118\u5468\u5c81\u5566",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							// The viewer is built only after this answer.
							instance.showContent();

						}
					});
			builder.setNegativeButton("\u8fd8\u6ca1\u6709\uff0c\u9000\u51fa\u5e94\u7528",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							// The negative answer closes the activity without building any
							// content.
							instance.finish();
						}
					});
			dialog = builder.create();
		}

		return dialog;

	}

	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {

	}

	public void onNothingSelected(AdapterView<?> parent) {

	}

}
