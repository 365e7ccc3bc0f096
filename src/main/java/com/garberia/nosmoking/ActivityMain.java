/*
 * Gives each of the thirteen disease buttons a click listener that starts ShowContent with the
 * button's index as "pid" and the matching TITLES string as "title".
 */
package com.garberia.nosmoking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 健康危机: one button per disease, in ShowList's order; each opens ShowContent for its disease.
 */
public class ActivityMain extends Activity {
	/**
	 * The position in this array is the pid, so the order must match ShowContent's TITLES and
	 * CONTENTS.
	 */
	private int[] btnIds = { R.id.btnStroke, R.id.btnToothD, R.id.btnThroat, R.id.btnBreast,
			R.id.btnLung, R.id.btnHeart, R.id.btnLiver, R.id.btnStomach, R.id.btnKidney,
			R.id.btnFemale, R.id.btnMale, R.id.btnBladder, R.id.btnOsteoporosis };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		for (int i = 0; i < btnIds.length; i++) {
			// The value is copied to a final local because the anonymous listener can only capture
			// final variables, and each listener keeps its own index.
			final int pid = i;
			findViewById(btnIds[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(ActivityMain.this, ShowContent.class);
					intent.putExtra("pid", pid);
					intent.putExtra("title", getString(ShowContent.TITLES[pid]));
					startActivity(intent);
				}
			});
		}
	}
}
