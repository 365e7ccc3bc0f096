/*
 * Lists ten fixed tip titles through ShowAdapter on a light theme. Tapping a row starts ShowInfo
 * and passes the row index as "checked" and the row text as "title".
 */
package com.garberia.nosmoking;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

public class NosmokingList extends ListActivity
{
	private String[] nosmokingList = { "1、消除紧张情绪", "2、控制体重", "3、加强戒烟意识",
			"4、寻找替代办法", "5、打赌", "6、少参加聚会", "7、游泳、踢球和洗蒸汽浴", "8、扔掉吸烟用具",
			"9、转移注意力", "10、经受得住重新吸烟的考验" };

	private ShowAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set before setContentView so the layout is inflated with the light theme.
		setTheme(android.R.style.Theme_Light);
		setContentView(R.layout.nosmokinglist);
		nosmokingList();
		// ShowInfo's Back hands over the tip being read; the list opens on that row.
		setSelection(getIntent().getIntExtra("checked", 0));
	}

	private void nosmokingList()
	{
		// Copies the array in order, so each adapter position equals its array index.
		ArrayList<String> list = new ArrayList<String>();
		for (String nos : nosmokingList)
		{
			list.add(nos);
		}
		adapter = new ShowAdapter(this);
		adapter.setList(list);
		setListAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);
		Intent intent = new Intent(this, ShowInfo.class);
		intent.putExtra("checked", position);
		// Indexes the array directly with the row position. For example, position 4 sends "5、打赌".
		intent.putExtra("title", nosmokingList[position]);
		startActivity(intent);
	}
}
