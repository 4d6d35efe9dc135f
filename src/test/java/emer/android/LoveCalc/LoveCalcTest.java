/*
 * Robolectric tests drive the LoveCalc screen and the DF settings screen through their views, and
 * check the results in several places: the "myPreferences" store, the latest dialog, toasts, the
 * sound pool and the queue of started activities. Each scenario first writes preferences, then
 * launches the screen so that creation reads them, then clicks views. The pick helper goes through
 * a real DatePickerDialog, and the heart helper names the drawable resource behind the heart's
 * background.
 */
package emer.android.LoveCalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioPlaybackConfiguration;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LoveCalcTest {

	/**
	 * The application context is the one the activities read preferences from, so values written
	 * through it are visible to every launched screen.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	private SharedPreferences prefs() {
		return context.getSharedPreferences("myPreferences", Context.MODE_PRIVATE);
	}

	/**
	 * setup() takes the activity through create, start, resume and visible, so it behaves as a
	 * started main screen.
	 */
	private ActivityController<LoveCalc> launch() {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return Robolectric.buildActivity(LoveCalc.class, launch).setup();
	}

	private LoveCalc start() {
		return launch().get();
	}

	/**
	 * commit() writes synchronously, so the activity sees format and anim as soon as it is
	 * created.
	 */
	private LoveCalc startWithFormat(int format, int anim) {
		prefs().edit().putInt("format", format).putInt("anim", anim).commit();
		return start();
	}

	/**
	 * The month is zero-based as DatePicker expects, so month 2 is shown as 3. Idling the main
	 * looper runs any work the date callback posted before the test asserts.
	 */
	private void pick(LoveCalc activity, int buttonId, int year, int month, int day) {
		activity.findViewById(buttonId).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.getDatePicker().updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	private int heart(Activity activity) {
		// getCreatedFromResId gives the resource id the background drawable was inflated from, so
		// it can be compared with R.drawable ids.
		return shadowOf(activity.findViewById(R.id.serce).getBackground()).getCreatedFromResId();
	}

	private String text(Activity activity, int id) {
		return ((Button) activity.findViewById(id)).getText().toString();
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so a later call only sees starts that
	 * happened after this one; null means nothing was started.
	 */
	private String nextStarted(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void startShowsMainWithBannerUnlessAnAdWasTappedWithinTwelveHours() {
		// With a format stored and no "adsl" time, the banner is present.
		assertNotNull(startWithFormat(1, 0).findViewById(R.id.adView));

		long now = System.currentTimeMillis();
		// A tap stored 11 hours ago is inside the twelve-hour window, so no banner; 13 hours ago
		// is outside it, so the banner returns.
		prefs().edit().putLong("adsl", now - 11 * AlarmManager.INTERVAL_HOUR).commit();
		assertNull(start().findViewById(R.id.adView));

		prefs().edit().putLong("adsl", now - 13 * AlarmManager.INTERVAL_HOUR).commit();
		assertNotNull(start().findViewById(R.id.adView));
	}

	@Test
	public void firstRunOpensSettingsOnEveryResumeUntilAFormatIsStored() {
		ActivityController<LoveCalc> controller = launch();
		assertEquals(DF.class.getName(), nextStarted(controller.get()));
		// No format has been stored yet, so resuming again queues another settings start.
		controller.pause().resume();
		assertEquals(DF.class.getName(), nextStarted(controller.get()));

		assertNull(nextStarted(startWithFormat(2, 0)));
	}

	@Test
	public void settingsStoreTheChoicesOnPauseAndShowThemAgain() {
		ActivityController<DF> controller = Robolectric.buildActivity(DF.class).setup();
		DF df = controller.get();
		// Defaults are animation on and no format checked, which RadioGroup reports as -1.
		assertEquals(R.id.on, ((RadioGroup) df.findViewById(R.id.anim)).getCheckedRadioButtonId());
		assertEquals(-1, ((RadioGroup) df.findViewById(R.id.format)).getCheckedRadioButtonId());

		df.findViewById(R.id.mdr).performClick();
		df.findViewById(R.id.off).performClick();
		controller.pause();
		// Choices are stored only on pause: mdr saves 2 and off saves 1.
		assertEquals(2, prefs().getInt("format", 0));
		assertEquals(1, prefs().getInt("anim", 0));

		ActivityController<DF> reopened = Robolectric.buildActivity(DF.class).setup();
		DF again = reopened.get();
		assertEquals(R.id.mdr, ((RadioGroup) again.findViewById(R.id.format)).getCheckedRadioButtonId());
		assertEquals(R.id.off, ((RadioGroup) again.findViewById(R.id.anim)).getCheckedRadioButtonId());

		again.findViewById(R.id.dmr).performClick();
		again.findViewById(R.id.on).performClick();
		reopened.pause();
		assertEquals(1, prefs().getInt("format", 0));
		// The fallback arguments differ from the expected values, so a missing key would fail the
		// check.
		assertEquals(0, prefs().getInt("anim", 1));

		again.findViewById(R.id.finish).performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	public void menuItemOpensSettings() {
		LoveCalc activity = startWithFormat(1, 0);
		shadowOf(activity).clickMenuItem(R.id.df);
		assertEquals(DF.class.getName(), nextStarted(activity));
	}

	@Test
	public void pickedDatesShowInTheStoredOrderAndResetTheHeart() {
		LoveCalc activity = startWithFormat(1, 0);
		activity.findViewById(R.id.his).performClick();
		DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
		// The dialog opens at 1 January 1990, month 0.
		assertEquals(1990, picker.getYear());
		assertEquals(0, picker.getMonth());
		assertEquals(1, picker.getDayOfMonth());

		pick(activity, R.id.his, 1985, 2, 7);
		pick(activity, R.id.her, 1990, 10, 23);
		// Format 1 shows day / month+1 / year.
		assertEquals("7 / 3 / 1985", text(activity, R.id.his));
		assertEquals("23 / 11 / 1990", text(activity, R.id.her));

		// After a score is shown, picking any date puts the plain heart back.
		activity.findViewById(R.id.serce).performClick();
		pick(activity, R.id.her, 1990, 10, 23);
		assertEquals(R.drawable.serce, heart(activity));

		LoveCalc monthFirst = startWithFormat(2, 0);
		pick(monthFirst, R.id.his, 1985, 2, 7);
		assertEquals("3 / 7 / 1985", text(monthFirst, R.id.his));
	}

	@Test
	public void heartShowsTheScorePictureOnceUntilANewDateIsPicked() {
		LoveCalc activity = startWithFormat(1, 0);
		pick(activity, R.id.his, 1985, 2, 7);
		pick(activity, R.id.her, 1990, 10, 23);
		activity.findViewById(R.id.serce).performClick();
		// 1985*1990 + 7*23 + 3*11 = 3950344; 44 / 5 = 8.8, picture 8: a45
		assertEquals(R.drawable.a45, heart(activity));
		assertTrue(((AnimationDrawable) activity.findViewById(R.id.serce).getBackground()).isRunning());
		// Exactly one sparkle playback is recorded for the first reveal.
		assertEquals(1, shadowOf(activity.soundpool).getResourcePlaybacks(R.raw.sparkle).size());

		// A second tap with no new date plays no sound and shows no toast.
		activity.findViewById(R.id.serce).performClick();
		assertEquals(1, shadowOf(activity.soundpool).getResourcePlaybacks(R.raw.sparkle).size());
		assertEquals(0, ShadowToast.shownToastCount());

		pick(activity, R.id.his, 1985, 2, 8);
		activity.findViewById(R.id.serce).performClick();
		// 3950150 + 8*23 + 33 = 3950367; 67 / 5 = 13.4, picture 13: a70
		assertEquals(R.drawable.a70, heart(activity));

		LoveCalc still = startWithFormat(1, 1);
		pick(still, R.id.his, 1985, 2, 7);
		pick(still, R.id.her, 1990, 10, 23);
		still.findViewById(R.id.serce).performClick();
		// With anim set to 1, the still picture for the same score is shown instead of the
		// animation.
		assertEquals(R.drawable.oks45, heart(still));

		// Destroying the screen releases its sound pool; ShadowSoundPool keeps no record of it.
		LoveCalc closed = launch().pause().stop().destroy().get();
		// mState is read through reflection because the shadow does not expose the released state.
		assertEquals(AudioPlaybackConfiguration.PLAYER_STATE_RELEASED,
				(int) ReflectionHelpers.getField(closed.soundpool, "mState"));
	}

	@Test
	public void heartAsksForDatesUntilBothArePicked() {
		LoveCalc activity = startWithFormat(1, 0);
		activity.findViewById(R.id.serce).performClick();
		assertEquals("Insert dates", ShadowToast.getTextOfLatestToast());

		pick(activity, R.id.her, 1990, 10, 23);
		activity.findViewById(R.id.serce).performClick();
		// Both taps raise the "Insert dates" toast, because only one date has been picked.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(R.drawable.serce, heart(activity));
		assertFalse(shadowOf(activity.soundpool).wasResourcePlayed(R.raw.sparkle));
	}

	@Test
	public void tappingTheAdStoresTheTimeAndHidesAdsOnTheNextStart() {
		LoveCalc activity = startWithFormat(1, 0);
		activity.findViewById(R.id.adView).performClick();
		// The tap stores the current time as a positive "adsl" value, which starts the twelve-hour
		// window.
		assertTrue(prefs().getLong("adsl", 0) > 0);
		assertEquals("Next ad will show after 12 hours", ShadowToast.getTextOfLatestToast());
		assertNull(start().findViewById(R.id.adView));
	}
}
