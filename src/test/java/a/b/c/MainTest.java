/*
 * Robolectric tests that start Main with ActivityController, then click its picture, browse
 * buttons and dialog buttons, and check what is shown. They read Main's static imageView and imgid
 * and set Util's static flags, so tearDown ends every launched activity and puts those flags back.
 * The ad tests sleep and idle the main looper in turns, letting the ad thread's posted messages
 * reach the views.
 */
package a.b.c;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts a.b.c.Main as the launcher would and drives each job through its views. Under the
 * host the app's pictures 1.png, 2.bmp and 3.jpg come first (framework pictures follow).
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * Expected colour at pixel (0,0) of the first three pictures, in browsing order, as read by
	 * shownColour.
	 */
	static final int FIRST = 0xFFC62828, SECOND = 0xFFF9A825, THIRD = 0xFF6A1B9A;

	/**
	 * Holds every controller that launch created, so tearDown can end each one, including when a
	 * test launches twice.
	 */
	private final List<ActivityController<Main>> launched = new ArrayList<ActivityController<Main>>();

	private ActivityController<Main> launch() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		launched.add(controller);
		return controller;
	}

	@After
	public void tearDown() {
		for (ActivityController<Main> controller : launched) {
			controller.pause().stop().destroy();
		}
		// Util's fields are static and outlive a test, so a test that sets is18 or the refresh
		// time would otherwise change later tests.
		Util.is18 = false;
		Util.refreshTimeForMainAD = 10;
	}

	/**
	 * Throws ClassCastException if the image view's drawable is not a BitmapDrawable.
	 */
	private static int shownColour() {
		return ((BitmapDrawable) ((ImageView) Main.imageView).getDrawable()).getBitmap()
				.getPixel(0, 0);
	}

	/** Presses the previous (3) or next (4) button of Main's content. */
	private static void press(Main main, int button) {
		((ViewGroup) main.layout.getChildAt(button)).getChildAt(0).performClick();
	}

	/**
	 * which is a DialogInterface.BUTTON_* constant; idling runs the handlers the click posted, so
	 * their effects are done before the caller asserts.
	 */
	private static void pressDialogButton(int which) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchShowsFirstPictureUnderAdsAndButtons() {
		Main main = launch().get();

		// Main's layout is the content view's only direct child, holding five views: picture, two
		// ad wrappers, previous and next.
		assertSame(main.layout, ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
		assertEquals(5, main.layout.getChildCount());
		assertSame(Main.imageView, main.layout.getChildAt(0));
		assertEquals(FIRST, shownColour());
		assertTrue(((ViewGroup) main.layout.getChildAt(1)).getChildAt(0)
				instanceof com.madhouse.android.ads.AdView);
		assertTrue(((ViewGroup) main.layout.getChildAt(2)).getChildAt(0)
				instanceof net.youmi.android.AdView);
	}

	@Test
	public void buttonsBrowseAndStopAtTheEnds() {
		Main main = launch().get();

		// Previous at the first picture keeps imgid at 0 and changes nothing.
		press(main, 3);
		assertEquals(0, Main.imgid);
		assertEquals(FIRST, shownColour());
		press(main, 4);
		assertEquals(SECOND, shownColour());
		press(main, 4);
		assertEquals(THIRD, shownColour());
		press(main, 3);
		assertEquals(SECOND, shownColour());
		assertSame(Main.imageView, main.layout.getChildAt(0));
		assertEquals(5, main.layout.getChildCount());

		// index picshow.length wraps to the first picture, and no further
		for (int i = 0; i < main.picshow.length + 1; i++) {
			press(main, 4);
		}
		assertEquals(main.picshow.length, Main.imgid);
		assertEquals(FIRST, shownColour());
	}

	/** The two ad strips' visibilities, as the digits of one number. */
	private static int adState(Main main) {
		// View visibilities are 0 (VISIBLE), 4 (INVISIBLE) or 8 (GONE), so first shown and second
		// gone gives 8.
		return main.layout.getChildAt(1).getVisibility() * 100 + main.layout.getChildAt(2).getVisibility();
	}

	/**
	 * Runs the ad thread's messages until the ad strips change, for at most 3 s; then exactly
	 * one of them shows.
	 */
	private static void awaitAdSwap(Main main) throws InterruptedException {
		int before = adState(main);
		// 300 rounds of 10 ms cap the wait near 3 s; the sleep lets the ad thread run, and idle
		// delivers what it posted.
		for (int i = 0; i < 300 && adState(main) == before; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotEquals(before, adState(main));
		assertNotEquals(main.layout.getChildAt(1).getVisibility(), main.layout.getChildAt(2).getVisibility());
	}

	@Test
	public void adStripsTakeTurns() throws InterruptedException {
		// A short refresh keeps each swap within awaitAdSwap's bounded wait.
		Util.refreshTimeForMainAD = 1;
		Main main = launch().get();

		awaitAdSwap(main);
		// Repeated swaps show the strips keep alternating rather than changing once.
		awaitAdSwap(main);
		awaitAdSwap(main);
	}

	@Test
	public void afterStopAndRestartButtonsWorkAndAdsGoOn() throws InterruptedException {
		Util.refreshTimeForMainAD = 1;
		ActivityController<Main> controller = launch();
		Main main = controller.pause().stop().restart().start().resume().get();

		press(main, 4);
		assertEquals(SECOND, shownColour());
		awaitAdSwap(main);
		awaitAdSwap(main);

		// recreate builds a new Main instance, whose ad swaps must also continue.
		Main recreated = controller.recreate().get();
		awaitAdSwap(recreated);
		awaitAdSwap(recreated);
	}

	@Test
	public void yesSetsTheShownPictureAsWallpaperAndNoSetsNone() {
		Main main = launch().get();
		WallpaperManager wallpaper = WallpaperManager.getInstance(main);

		// Clicking the picture opens a yes/no dialog; no leaves the system wallpaper unset.
		Main.imageView.performClick();
		pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM));

		press(main, 4);
		Main.imageView.performClick();
		pressDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertEquals(SECOND,
				shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
	}

	@Test
	public void ageGateBuildsContentOnlyAfterYesAndNoFinishes() {
		// With is18 set, launch shows a dialog first and builds no layout until yes.
		Util.is18 = true;
		Main main = launch().get();
		assertNull(main.layout);
		pressDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertEquals(5, main.layout.getChildCount());
		assertEquals(FIRST, shownColour());

		// getLatestDialog now returns this second activity's dialog.
		Main refused = launch().get();
		pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
		assertNull(refused.layout);
		assertTrue(refused.isFinishing());
	}
}
