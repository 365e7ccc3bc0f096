/*
 * Cover screen whose two image buttons start ListFirst and WebAbout; neither click calls finish(),
 * so this screen stays beneath the page it opens.
 */
package com.garberia.nosmoking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Cover screen: Enter opens the menu, About opens the about page.
 */
public class First extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.first);
		// The buttons exist only after setContentView has inflated the first layout.
		findViewById(R.id.IbtnEnter).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(First.this, ListFirst.class));
			}
		});
		findViewById(R.id.IbtnAbout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(First.this, WebAbout.class));
			}
		});
	}
}
