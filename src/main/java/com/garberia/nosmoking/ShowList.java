/*
 * Lists disease titles and opens ShowContent for the row tapped. showList copies the title array
 * in order into a ShowAdapter, so a row's position is also its index into strTitle.
 */
package com.garberia.nosmoking;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.admogo.AdMogoTargeting;

import java.util.ArrayList;

public class ShowList extends ListActivity {
	private ShowAdapter sa;
	private String[] strTitle = { "脑中风", "蛀牙及牙龈病", "喉癌", "乳腺癌", "肺癌及肺疾癌",
			"心脏病及猝死", "肝癌", "胃肠道溃疡", "肾癌", "女性子宫癌", "男性不育和性无能","膀胱癌","骨质疏松症"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is set before setContentView so the layout inflated there uses it.
		this.setTheme(android.R.style.Theme_Light);
		setContentView(R.layout.showlist);
		
		showList();
		AdMogoTargeting.setTestMode(false);
		
	}

	private void showList() {
		ArrayList<String> list = new ArrayList<String>();
		for (String str : strTitle) {
			list.add(str);
		}
		sa = new ShowAdapter(ShowList.this);
		sa.setList(list);
		setListAdapter(sa);

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Intent i = new Intent(ShowList.this, ShowContent.class);
		// The same position is sent as pid and used to look up the title, so both extras describe
		// the same row.
		i.putExtra("pid", position);
		i.putExtra("title", strTitle[position]);
		startActivity(i);

	}
}
