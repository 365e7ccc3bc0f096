/*
 * Checks under Robolectric that the manifest's launcher entry is First and that its two buttons
 * start ListFirst and WebAbout; a click only records its Intent on the shadow, and the next screen
 * is never created.
 */
package com.garberia.nosmoking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does: the cover screen and its two buttons. */
@RunWith(RobolectricTestRunner.class)
public class FirstTest {

	@Test
	public void launcherShowsCoverWhoseButtonsOpenMenuAndAbout() {
		// Resolving through the package manager tests the manifest's launcher entry, not just the
		// class.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.garberia.nosmoking");
		assertEquals(First.class.getName(), launch.getComponent().getClassName());
		First first = Robolectric.buildActivity(First.class, launch).setup().get();

		View enter = first.findViewById(R.id.IbtnEnter);
		assertEquals(View.VISIBLE, enter.getVisibility());
		enter.performClick();
		// getNextStartedActivity removes the Intent it returns, so the About check below sees only
		// its own Intent.
		assertEquals(ListFirst.class.getName(),
				shadowOf(first).getNextStartedActivity().getComponent().getClassName());
		first.findViewById(R.id.IbtnAbout).performClick();
		assertEquals(WebAbout.class.getName(),
				shadowOf(first).getNextStartedActivity().getComponent().getClassName());
	}
}
