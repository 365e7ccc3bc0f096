/*
 * Checks that WebAbout asks its WebView to load the bundled page info.htm, and that this asset
 * exists and contains 戒烟.
 */
package com.garberia.nosmoking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebAboutTest {

	@Test
	public void aboutLoadsTheBundledPage() throws Exception {
		WebAbout about = Robolectric.buildActivity(WebAbout.class).setup().get();
		WebView web = (WebView) about.findViewById(R.id.wbabout);
		// Robolectric's WebView renders nothing, and its shadow only records the last URL, so the
		// asset is read separately below.
		assertEquals("file:///android_asset/info.htm", shadowOf(web).getLastLoadedUrl());
		InputStream page = about.getAssets().open("info.htm");
		// The \\A delimiter matches only at the start of input, so next() returns the whole file.
		assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("戒烟"));
	}
}
