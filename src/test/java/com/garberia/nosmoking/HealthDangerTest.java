/*
 * Drives the disease pages as a user does: Intents recorded from clicks are used to build
 * ShowContent, so the extras are tested end to end. One test walks every button; the other walks
 * Up and Next past both ends, then Back into ShowList and one of its rows.
 */
package com.garberia.nosmoking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The 13 disease buttons, the disease text they open, and the 13-title list. */
@RunWith(RobolectricTestRunner.class)
public class HealthDangerTest {
	/**
	 * Same order as ActivityMain's btnIds, so the loop index is the pid each button must send.
	 */
	private static final int[] BUTTONS = { R.id.btnStroke, R.id.btnToothD, R.id.btnThroat,
			R.id.btnBreast, R.id.btnLung, R.id.btnHeart, R.id.btnLiver, R.id.btnStomach,
			R.id.btnKidney, R.id.btnFemale, R.id.btnMale, R.id.btnBladder, R.id.btnOsteoporosis };

	private ShowContent open(Intent intent) {
		// setup() runs create, start and resume, so the title and text are already filled.
		return Robolectric.buildActivity(ShowContent.class, intent).setup().get();
	}

	private String text(ShowContent page) {
		return ((TextView) page.findViewById(R.id.content)).getText().toString();
	}

	@Test
	public void eachDiseaseButtonOpensItsOwnText() {
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		for (int pid = 0; pid < BUTTONS.length; pid++) {
			main.findViewById(BUTTONS[pid]).performClick();
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(pid, intent.getIntExtra("pid", -1));
			ShowContent page = open(intent);
			// The first page shows the extra, which ActivityMain filled from TITLES, so both
			// checks hold.
			assertEquals(intent.getStringExtra("title"), page.getTitle().toString());
			assertEquals(main.getString(ShowContent.TITLES[pid]), page.getTitle().toString());
			// Only checks that some body text was loaded.
			assertTrue(text(page).length() > 20);
		}
		assertEquals("脑中风", main.getString(ShowContent.TITLES[0]));
		assertEquals("骨质疏松症", main.getString(ShowContent.TITLES[12]));
	}

	@Test
	public void upAndNextStopAtTheEndsAndBackShowsTheList() {
		ShowContent page = open(new Intent().putExtra("pid", 0).putExtra("title", "脑中风"));
		String first = text(page);
		page.findViewById(R.id.btnUp).performClick();
		assertEquals("已经是第一个了", ShadowToast.getTextOfLatestToast());
		assertEquals(first, text(page));
		page.findViewById(R.id.btnNext).performClick();
		assertEquals("蛀牙及牙龈病", page.getTitle().toString());
		// After one Next, eleven more take pid from 1 to 12, the last disease.
		for (int i = 1; i < 12; i++) {
			page.findViewById(R.id.btnNext).performClick();
		}
		assertEquals("骨质疏松症", page.getTitle().toString());
		String last = text(page);
		page.findViewById(R.id.btnNext).performClick();
		assertEquals("已经是最后一个了", ShadowToast.getTextOfLatestToast());
		assertEquals(last, text(page));

		page.findViewById(R.id.btnBack).performClick();
		assertTrue(page.isFinishing());
		Intent back = shadowOf(page).getNextStartedActivity();
		ShowList list = Robolectric.buildActivity(ShowList.class, back).setup().get();
		// ShowList must offer the same 13 diseases.
		assertEquals(13, list.getListView().getCount());
		// Row 4 is the fifth disease, so its page must show title_5_1.
		shadowOf(list.getListView()).performItemClick(4);
		Intent row = shadowOf(list).getNextStartedActivity();
		ShowContent lung = open(row);
		assertEquals("肺癌及肺疾癌", lung.getTitle().toString());
		assertEquals(lung.getString(R.string.title_5_1), text(lung));
	}
}
