/*
 * Tests NosmokingList and ShowInfo together: the menu row opens a ten-row list, a row opens its
 * tip, Up and Next stop at tips 1 and 10, horizontal flings resize the text between 15 and 40 sp
 * and keep the size in the "TXTStatus" preferences, and Back reopens the list scrolled to the tip
 * being read.
 */
package com.garberia.nosmoking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The ten quit tips: the list, a tip's page, its Up/Next ends, the text size and Back. */
@RunWith(RobolectricTestRunner.class)
public class QuitTipsTest {

	private ShowInfo openTip(NosmokingList list, int row) {
		// The row index reaches ShowInfo only through the started Intent, which is then used to
		// build it.
		shadowOf(list.getListView()).performItemClick(row);
		Intent intent = shadowOf(list).getNextStartedActivity();
		return Robolectric.buildActivity(ShowInfo.class, intent).setup().get();
	}

	private TextView text(ShowInfo tip) {
		return (TextView) tip.findViewById(R.id.tvDescript);
	}

	private float size(ShowInfo tip) {
		TextView tv = text(tip);
		// Dividing by the pixels in 1 sp gives the size in sp, whatever the density and font
		// scale.
		return tv.getTextSize() / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1,
				tv.getResources().getDisplayMetrics());
	}

	/** A horizontal fling on the text, by that many pixels to the right (negative: left). */
	private void fling(ShowInfo tip, int dx) {
		TextView tv = text(tip);
		long t = SystemClock.uptimeMillis();
		// Starting at 10 for a rightward fling and at 310 for a leftward one keeps x within 10 to
		// 310 for a 250-pixel fling; three events in 40 ms at one height make a fast, purely
		// horizontal gesture.
		int from = dx > 0 ? 10 : 310;
		tv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 50, 0));
		tv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, from + dx / 2, 50, 0));
		tv.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, from + dx, 50, 0));
	}

	@Test
	public void menuOpensTheTipsAndARowItsOwnTip() {
		ListFirst menu = Robolectric.buildActivity(ListFirst.class).setup().get();
		menu.findViewById(R.id.tvNoSmokingNum).performClick();
		NosmokingList list = Robolectric.buildActivity(NosmokingList.class,
				shadowOf(menu).getNextStartedActivity()).setup().get();
		assertEquals(10, list.getListView().getCount());
		// Row 3 is the fourth tip.
		ShowInfo tip = openTip(list, 3);
		assertEquals("4、寻找替代办法", tip.getTitle().toString());
		assertTrue(text(tip).getText().toString().contains("替代办法"));
	}

	@Test
	public void upAndNextStopAtTheEnds() {
		NosmokingList list = Robolectric.buildActivity(NosmokingList.class).setup().get();
		ShowInfo tip = openTip(list, 0);
		tip.findViewById(R.id.Up).performClick();
		assertEquals("已经是第一法了", ShadowToast.getTextOfLatestToast());
		assertEquals("1、消除紧张情绪", tip.getTitle().toString());
		// Nine Nexts take tip 1 to tip 10.
		for (int i = 0; i < 9; i++) {
			tip.findViewById(R.id.Next).performClick();
		}
		assertEquals("10、经受得住重新吸烟的考验", tip.getTitle().toString());
		tip.findViewById(R.id.Next).performClick();
		assertEquals("已经是最后一法了", ShadowToast.getTextOfLatestToast());
		assertEquals("10、经受得住重新吸烟的考验", tip.getTitle().toString());
	}

	@Test
	public void flingChangesTextSizeInsideItsBoundsAndTheSizeIsKept() {
		NosmokingList list = Robolectric.buildActivity(NosmokingList.class).setup().get();
		ShowInfo tip = openTip(list, 0);
		// With no stored size, a tip starts at 20 sp.
		assertEquals(20f, size(tip), 0.01);
		fling(tip, -250);
		// A leftward fling shrinks the text by 1 sp.
		assertEquals(19f, size(tip), 0.01);
		for (int i = 0; i < 10; i++) {
			fling(tip, -250);
		}
		// Ten more would reach 9 sp, but the size stops at 15.
		assertEquals(15f, size(tip), 0.01);
		for (int i = 0; i < 30; i++) {
			fling(tip, 250);
		}
		// Thirty rightward flings from 15 would pass 40, where the size stops.
		assertEquals(40f, size(tip), 0.01);
		fling(tip, -250);

		ShowInfo again = openTip(list, 1);
		// A tip opened later starts at 40 − 1 = 39, read from the preferences, so the last fling's
		// size was saved.
		assertEquals(39f, size(again), 0.01);
		assertEquals(39f, again.getSharedPreferences("TXTStatus", Context.MODE_PRIVATE).getFloat("txtSize", 0), 0);
	}

	@Test
	public void backOpensTheListOnTheTipBeingRead() {
		NosmokingList list = Robolectric.buildActivity(NosmokingList.class).setup().get();
		// Row 7 is tip 8; Next makes it tip 9, at position 8.
		ShowInfo tip = openTip(list, 7);
		tip.findViewById(R.id.Next).performClick();
		tip.findViewById(R.id.Back).performClick();
		assertTrue(tip.isFinishing());
		Intent back = shadowOf(tip).getNextStartedActivity();
		assertEquals(NosmokingList.class.getName(), back.getComponent().getClassName());
		NosmokingList again = Robolectric.buildActivity(NosmokingList.class, back).setup().get();
		// In touch mode the row is not highlighted, but the list is scrolled to show it.
		ListView rows = again.getListView();
		// A first visible row above 0 shows that the list really scrolled.
		assertTrue(rows.getFirstVisiblePosition() > 0);
		assertTrue(rows.getFirstVisiblePosition() <= 8 && 8 <= rows.getLastVisiblePosition());
	}
}
