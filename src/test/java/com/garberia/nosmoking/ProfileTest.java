/*
 * Tests PersonalInfo's form, the figures its Save writes to the "PersonalInfo" preferences, and
 * the ShowResult pages that display them. Most tests preset the stored profile and press Save on a
 * fresh form, which loads those values, recomputes every figure and finishes; the form test
 * instead types and picks each field as a user does.
 */
package com.garberia.nosmoking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile form, the figures its save computes, and the results pages that show them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	@Before
	public void wholeDays() {
		// Day counts are whole 24-hour spans; without summer time every calendar day is one.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
	}

	/**
	 * Counts back from this instant and keeps the time of day; a negative count gives a future
	 * day.
	 */
	private static Calendar daysAgo(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -days);
		return c;
	}

	private static String date(Calendar c) {
		// Calendar months are 0-based, hence the + 1, and nothing is zero-padded, so month 3, day
		// 5 ends in "-3-5"; the form's date text must use the same format, because the checks
		// compare the two.
		return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("PersonalInfo", Context.MODE_PRIVATE);
	}

	private static void type(PersonalInfo form, int id, String text) {
		((EditText) form.findViewById(id)).setText(text);
	}

	private static String text(PersonalInfo form, int id) {
		return ((EditText) form.findViewById(id)).getText().toString();
	}

	/** Opens the picker of a date or time field as a tap does, sets it and presses its OK. */
	private static void pick(PersonalInfo form, int field, int... values) {
		form.findViewById(field).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Date pickers take a year, a 0-based month and a day; time pickers take an hour and a
		// minute, so the values must suit the field tapped.
		if (dialog instanceof DatePickerDialog) {
			((DatePickerDialog) dialog).updateDate(values[0], values[1], values[2]);
		} else {
			((TimePickerDialog) dialog).updateTime(values[0], values[1]);
		}
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the positive button's handling, so the form's field is updated before the
		// caller reads it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void pickDate(PersonalInfo form, int field, Calendar c) {
		pick(form, field, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
	}

	/** Saves a stored profile of 15 a pack and 72 years, having smoked since 1000 days ago. */
	private static PersonalInfo saveStored(float perDay, int quitDaysAgo) {
		// Start and quit are both at midnight, so with UTC the spans are whole days; a quitDaysAgo
		// of 0 means today at midnight.
		prefs().edit().putFloat("avgSmoking", perDay).putFloat("avgPice", 15).putFloat("avgAge", 72)
				.putString("startSDate", date(daysAgo(1000))).putString("startSTime", "00:00")
				.putString("stopSDate", date(daysAgo(quitDaysAgo))).putString("stopSTime", "00:00")
				.commit();
		PersonalInfo form = Robolectric.buildActivity(PersonalInfo.class).setup().get();
		form.findViewById(R.id.btnSave).performClick();
		// Finishing shows that Save passed every check; a failed check leaves the form open with a
		// toast.
		assertTrue(form.isFinishing());
		return form;
	}

	private static String[] page(ShowResult results) {
		ListView list = (ListView) results.findViewById(R.id.lists);
		String[] rows = new String[list.getAdapter().getCount()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = (String) list.getAdapter().getItem(i);
		}
		return rows;
	}

	private static String title(ShowResult results) {
		return ((TextView) results.findViewById(R.id.txtDes)).getText().toString();
	}

	@Test
	public void formPicksDatesSavesTheFiguresAndOpensResults() {
		ListFirst menu = Robolectric.buildActivity(ListFirst.class).setup().get();
		menu.findViewById(R.id.tvPInfo).performClick();
		PersonalInfo form = Robolectric.buildActivity(PersonalInfo.class,
				shadowOf(menu).getNextStartedActivity()).setup().get();
		// A new form defaults the quit date to today, leaves the daily amount empty and fills in
		// 72.0 years.
		assertEquals(date(Calendar.getInstance()), text(form, R.id.etStopSDate));
		assertEquals("", text(form, R.id.etAvgSmoking));
		assertEquals("72.0", text(form, R.id.etAvgAge));

		type(form, R.id.etAvgSmoking, "25");
		type(form, R.id.etAvgPice, "15");
		pickDate(form, R.id.etStartSDate, daysAgo(1000));
		pick(form, R.id.etStartSTime, 0, 0);
		pickDate(form, R.id.etStopSDate, daysAgo(400));
		pick(form, R.id.etStopSTime, 0, 0);
		assertEquals(date(daysAgo(400)), text(form, R.id.etStopSDate));
		assertEquals("00:00", text(form, R.id.etStopSTime));
		form.findViewById(R.id.btnSave).performClick();

		assertTrue(form.isFinishing());
		Intent next = shadowOf(form).getNextStartedActivity();
		assertEquals(ShowResult.class.getName(), next.getComponent().getClassName());
		SharedPreferences p = prefs();
		// With 25 a day: 400 days quit, 400 × 25 = 10000 not smoked, 600 × 25 = 15000 smoked, and
		// 10000 / 20 = 500 packs × 15 = 7500 saved, so the price is per pack of 20.
		assertEquals(400, p.getInt("totalNSTime", 0));
		assertEquals(10000f, p.getFloat("totalNSmoking", 0), 0.01);
		assertEquals(15000f, p.getFloat("totalSmking", 0), 0.01);
		assertEquals(7500f, p.getFloat("savedMoney", 0), 0.01);
		assertEquals(72f, p.getFloat("saveHMoney", 0), 0.01);
		assertEquals(144f, p.getFloat("saveOMoney", 0), 0.01);
		// 72 + 400 × 0.0011 − 6 for 25 a day gives 66.44.
		assertEquals(66.44f, p.getFloat("canLifeTo", 0), 0.001);
		assertEquals(53.215f, p.getFloat("heartDLoseTo", 0), 0.001);
		assertEquals(7.315f, p.getFloat("lungCLoseTo", 0), 0.001);
		assertEquals(7.32f, p.getFloat("heartStatus", 0), 0.001);
		assertEquals(2.44f, p.getFloat("lungStatus", 0), 0.001);
		// A default of -1 makes a missing key fail rather than pass as 0.
		assertEquals(0f, p.getFloat("addiction", -1), 0);
		assertEquals(3456000L, p.getLong("hasDeadP", 0));

		PersonalInfo again = Robolectric.buildActivity(PersonalInfo.class).setup().get();
		// The stored float comes back as "25.0", which shows that the second form reloads the
		// saved profile.
		assertEquals("25.0", text(again, R.id.etAvgSmoking));
		assertEquals(date(daysAgo(1000)), text(again, R.id.etStartSDate));
		again.findViewById(R.id.btnCancel).performClick();
		assertTrue(again.isFinishing());
		assertEquals(null, shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void formRejectsBadNumbersAndQuitTimesOutsideStartAndNow() {
		PersonalInfo form = Robolectric.buildActivity(PersonalInfo.class).setup().get();
		// With the daily amount empty, its check fails first; the checks run in field order, so
		// each later message needs the earlier fields to be valid.
		form.findViewById(R.id.btnSave).performClick();
		assertEquals("请输入正确平均抽烟量！", ShadowToast.getTextOfLatestToast());
		type(form, R.id.etAvgSmoking, "20");
		type(form, R.id.etAvgPice, "abc");
		form.findViewById(R.id.btnSave).performClick();
		assertEquals("请输入正确平均价格！", ShadowToast.getTextOfLatestToast());
		type(form, R.id.etAvgPice, "15");
		// Clearing the default 72.0 makes the age check fail.
		type(form, R.id.etAvgAge, "");
		form.findViewById(R.id.btnSave).performClick();
		assertEquals("请输入正确平均寿命！", ShadowToast.getTextOfLatestToast());
		type(form, R.id.etAvgAge, "72");

		// A start 10 days ago and a quit 20 days ago put the quit before the start.
		pickDate(form, R.id.etStartSDate, daysAgo(10));
		pickDate(form, R.id.etStopSDate, daysAgo(20));
		form.findViewById(R.id.btnSave).performClick();
		assertEquals("戒烟的时间不能早于抽烟的时间！", ShadowToast.getTextOfLatestToast());

		pickDate(form, R.id.etStopSDate, daysAgo(-2));
		form.findViewById(R.id.btnSave).performClick();
		assertEquals("戒烟的时间不能大于今天的时间！", ShadowToast.getTextOfLatestToast());

		assertFalse(form.isFinishing());
		// No failed save finishes the form or writes a computed figure.
		assertFalse(prefs().contains("totalNSTime"));
	}

	@Test
	public void lifeExpectancyFollowsTheDailyAmountBands() {
		// 72 years, plus 400 days * 0.0011 for quitting, less 8, 6 or 3 by the daily amount.
		saveStored(41, 400);
		// 41 lies above 40 and loses 8, giving 72.44 − 8 = 64.44; 40 still loses 6 and 19 loses 3,
		// and 25 loses 6 in the form test.
		assertEquals(64.44f, prefs().getFloat("canLifeTo", 0), 0.001);
		saveStored(40, 400);
		assertEquals(66.44f, prefs().getFloat("canLifeTo", 0), 0.001);
		saveStored(19, 400);
		assertEquals(69.44f, prefs().getFloat("canLifeTo", 0), 0.001);
	}

	@Test
	public void addictionNicotineAndCarbonMonoxideFallWithTheDaysQuit() {
		saveStored(20, 0);
		// Quit today: addiction is 100, and nicotine and carbon monoxide are both 50.
		assertEquals(100f, prefs().getFloat("addiction", 0), 0.001);
		assertEquals(50, prefs().getInt("nicotine", 0));
		assertEquals(50, prefs().getInt("carbonmonoxide", 0));
		saveStored(20, 1);
		assertEquals(50, prefs().getInt("nicotine", 0));
		// After one day carbon monoxide is 0 while nicotine is still 50.
		assertEquals(0, prefs().getInt("carbonmonoxide", -1));
		saveStored(20, 10);
		assertEquals(90f, prefs().getFloat("addiction", 0), 0.001);
		assertEquals(0, prefs().getInt("nicotine", -1));
		saveStored(20, 100);
		// This is not the 0 that the first ten days' fall of 1 a day would reach, so the fall is
		// not steady.
		assertEquals(26.669f, prefs().getFloat("addiction", 0), 0.001);
	}

	@Test
	public void resultsShowTheFivePagesOfTheSavedFiguresAndStopAtTheEnds() {
		Intent next = shadowOf(saveStored(25, 400)).getNextStartedActivity();
		// ShowResult moves the static ListFirst.step as pages change, so the first page is chosen
		// here, as the menu would choose it.
		ListFirst.step = 1;
		ShowResult results = Robolectric.buildActivity(ShowResult.class, next).setup().get();
		results.findViewById(R.id.btnUp).performClick();
		assertEquals("已经是第一个了", ShadowToast.getTextOfLatestToast());
		assertEquals("戒烟状况：", title(results));
		// 400 days read as 1 year of 365 days plus 35 days.
		assertEquals("累计戒烟时间 1年/35天", page(results)[0]);
		assertEquals("戒烟前总计抽烟 15000.0（支）", page(results)[2]);
		results.findViewById(R.id.btnNext).performClick();
		// 66.44 is shown as the whole number 66.
		assertEquals("您预计可以活到 66（岁）", page(results)[0]);
		results.findViewById(R.id.btnNext).performClick();
		assertEquals("您累计节省的烟草花费 7500.0（元）", page(results)[0]);
		results.findViewById(R.id.btnNext).performClick();
		assertEquals("烟瘾水平 0.0（%）", page(results)[2]);
		results.findViewById(R.id.btnNext).performClick();
		assertEquals("健康警示：", title(results));
		assertEquals("中国累计死于烟草相关疾病的人数已达到 576000（人）", page(results)[1]);
		results.findViewById(R.id.btnNext).performClick();
		assertEquals("已经是最后一个了", ShadowToast.getTextOfLatestToast());
		// Next on the fifth page only shows a toast, so step stays 5.
		assertEquals(5, ListFirst.step);
	}
}
