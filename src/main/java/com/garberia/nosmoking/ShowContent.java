/*
 * Shows one disease's title and body, taken from two parallel resource arrays by the index pid,
 * which comes from the Intent and then moves by Up and Next within 0 to 12; show() alone maps pid
 * to the screen.
 */
package com.garberia.nosmoking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows one disease's text, selected by the index in "pid" (0 to 12, ShowList's order). Buttons
 * step between diseases; Back opens the list.
 */
public class ShowContent extends Activity {
	/**
	 * Package-private so ActivityMain can read the title for a pid; entry i pairs with
	 * CONTENTS[i].
	 */
	static final int[] TITLES = { R.string.title_1, R.string.title_2, R.string.title_3,
			R.string.title_4, R.string.title_5, R.string.title_6, R.string.title_7,
			R.string.title_8, R.string.title_9, R.string.title_10, R.string.title_11,
			R.string.title_12, R.string.title_13 };
	private static final int[] CONTENTS = { R.string.title_1_1, R.string.title_2_1,
			R.string.title_3_1, R.string.title_4_1, R.string.title_5_1, R.string.title_6_1,
			R.string.title_7_1, R.string.title_8_1, R.string.title_9_1, R.string.title_10_1,
			R.string.title_11_1, R.string.title_12_1, R.string.title_13_1 };
	private TextView content;
	private int pid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showcontent);
		content = (TextView) findViewById(R.id.content);
		// A missing "pid" gives 0, the first disease; callers must send 0 to 12, since show()
		// indexes the arrays directly.
		pid = getIntent().getIntExtra("pid", 0);
		show(pid);
		// Runs after show(), so the "title" extra replaces the resource title on the first page
		// only.
		setTitle(getIntent().getStringExtra("title"));

		findViewById(R.id.btnUp).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The field changes before show() reads it, so the stored index and the page shown
				// stay equal.
				if (pid > 0) {
					show(--pid);
				} else {
					Toast.makeText(ShowContent.this, "已经是第一个了", Toast.LENGTH_SHORT).show();
				}
			}
		});
		findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pid < TITLES.length - 1) {
					show(++pid);
				} else {
					Toast.makeText(ShowContent.this, "已经是最后一个了", Toast.LENGTH_SHORT).show();
				}
			}
		});
		findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ShowContent.this, ShowList.class));
				// Finishing keeps this page from being left beneath the new list.
				finish();
			}
		});
	}

	private void show(int index) {
		setTitle(TITLES[index]);
		content.setText(CONTENTS[index]);
	}
}
