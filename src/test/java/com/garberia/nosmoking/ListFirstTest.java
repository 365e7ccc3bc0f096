/*
 * Tests ListFirst's rows: three always start their page, five result rows depend on a profile
 * saved in the "PersonalInfo" preferences, and touching a row swaps its background. Without a
 * stored "avgSmoking" a result row shows a dialog and starts nothing; with one, each row starts
 * ShowResult and sets ListFirst.step to its 1-based place.
 */
package com.garberia.nosmoking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The eight-row menu: where each row leads, its pressed look, and the no-profile prompt. */
@RunWith(RobolectricTestRunner.class)
public class ListFirstTest {
	/**
	 * Order matters: with a profile, row i must set ListFirst.step to i + 1.
	 */
	private static final int[] RESULT_ROWS = { R.id.tvNoSmokingInfo, R.id.tvLifeExpectancy,
			R.id.tvFinancial, R.id.tvLifeIndications, R.id.tvHealthWarn };

	/**
	 * Built anew for each test, since JUnit makes a new instance for each test method.
	 */
	private ListFirst menu = Robolectric.buildActivity(ListFirst.class).setup().get();

	private String open(int row) {
		menu.findViewById(row).performClick();
		Intent next = shadowOf(menu).getNextStartedActivity();
		// Null means the click started no activity, as when a dialog is shown instead.
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void rowsOpenProfileDiseasesAndTipsAndShowWhenPressed() {
		assertEquals("个人信息", ((TextView) menu.findViewById(R.id.tvPInfo)).getText().toString());
		assertEquals(PersonalInfo.class.getName(), open(R.id.tvPInfo));
		assertEquals(ActivityMain.class.getName(), open(R.id.tvHealthDanger));
		assertEquals(NosmokingList.class.getName(), open(R.id.tvNoSmokingNum));

		View row = menu.findViewById(R.id.tvFinancial);
		long now = SystemClock.uptimeMillis();
		// ACTION_DOWN gives the pressed drawable tvbg; the matching ACTION_UP restores shape.
		row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(R.drawable.tvbg, shadowOf(row.getBackground()).getCreatedFromResId());
		row.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals(R.drawable.shape, shadowOf(row.getBackground()).getCreatedFromResId());
	}

	@Test
	public void resultRowsWithoutProfileAskForOne() {
		for (int row : RESULT_ROWS) {
			assertNull(open(row));
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			// The button's dismiss is posted to the main looper, so it must run before isShowing()
			// turns false.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
		}
		menu.findViewById(R.id.tvNoSmokingInfo).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
				.performClick();
		// The positive button's action also runs from the looper, and that action opens
		// PersonalInfo.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(PersonalInfo.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void resultRowsWithProfileOpenTheirOwnPage() {
		// commit() writes at once, so the very next click sees a profile.
		menu.getSharedPreferences("PersonalInfo", Context.MODE_PRIVATE).edit().putFloat("avgSmoking", 20).commit();
		for (int i = 0; i < RESULT_ROWS.length; i++) {
			assertEquals(ShowResult.class.getName(), open(RESULT_ROWS[i]));
			assertEquals(i + 1, ListFirst.step);
		}
	}
}
