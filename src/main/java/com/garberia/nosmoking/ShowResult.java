/*
 * Shows the quitting statistics saved under the "PersonalInfo" preferences as one of five titled
 * pages in a list. The page number is the static ListFirst.step, which this screen both reads on
 * start and changes from its buttons, so the page shown persists in that shared field. Calculate
 * turns a page number into a title and rows, and each button moves the step by one within 1 to 5
 * before calling it again.
 */
package com.garberia.nosmoking;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.admogo.AdMogoTargeting;

/**
 * @ClassName: ShowResult
 * @Description: 推测效果显示
 */
public class ShowResult extends Activity {
	private TextView txtTitle;
	private ListView listView;
	private String[] contents;
	private SharedPreferences preferences;
	private Button btnUp;
	private Button btnNext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tempshow);
		txtTitle = (TextView) findViewById(R.id.txtDes);
		listView = (ListView) findViewById(R.id.lists);
		preferences = getSharedPreferences("PersonalInfo", MODE_PRIVATE);
		btnUp = (Button) findViewById(R.id.btnUp);
		btnNext = (Button) findViewById(R.id.btnNext);
		BtnListener();
		Calculate(ListFirst.step);
		AdMogoTargeting.setTestMode(false);
	}

	public void BtnListener() {
		// 下一页
		btnNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The step stops at 5. The pre-increment writes the new page back into the shared
				// static before it is rendered.
				if (ListFirst.step < 5) {
					Calculate(++ListFirst.step);
				} else {
					Toast.makeText(ShowResult.this, "已经是最后一个了", Toast.LENGTH_SHORT).show();
				}
			}
		});
		// 上一页
		btnUp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The lower bound is 1, matching the first case of Calculate.
				if (ListFirst.step > 1) {
					Calculate(--ListFirst.step);
				} else {
					Toast.makeText(ShowResult.this, "已经是第一个了", Toast.LENGTH_SHORT).show();
				}

			}
		});

	}

	/**
	 * Each branch sets the title and assigns a fresh contents array, and the adapter built at the
	 * end shows it. Keys missing from the preferences read as 0.
	 */
	private void Calculate(int index) {
		switch (index) {
		case 1:
			// 戒烟状况：
			txtTitle.setText("戒烟状况：");
			// The stored day count is split using 365-day years, for example 400 becomes "1年/35天".
			// Weeks and leap days are ignored.
			contents = new String[] {
					"累计戒烟时间 " + preferences.getInt("totalNSTime", 0) / 365 + "年/"
							+ preferences.getInt("totalNSTime", 0) % 365 + "天",
					"累计减少抽烟 " + String.format("%.1f", preferences.getFloat("totalNSmoking", 0)) + "（支）",
					"戒烟前总计抽烟 " + String.format("%.1f", preferences.getFloat("totalSmking", 0)) + "（支）" };
			break;
		case 2:
			// The cast truncates the expected age, so 78.9 shows as 78.
			contents = new String[] { "您预计可以活到 " + (int) preferences.getFloat("canLifeTo", 0) + "（岁）",
					"因为戒烟您的寿命已经延长 " + String.format("%.1f", preferences.getFloat("lifeExpTo", 0)) + "（年）",
					"您患心脏病的风险比戒烟前已降低  " + String.format("%.1f", preferences.getFloat("heartDLoseTo", 0)) + " （%）",
					"您患肺癌的风险比戒烟前已降低   " + String.format("%.1f", preferences.getFloat("lungCLoseTo", 0)) + "（%）" };
			// 预期寿命:
			txtTitle.setText("预期寿命:");
			break;
		case 3:
			contents = new String[] { "您累计节省的烟草花费 " + String.format("%.1f", preferences.getFloat("savedMoney", 0)) + "（元）",
					"您累计节省的可能与抽烟有关的医疗花费 " + String.format("%.1f", preferences.getFloat("saveHMoney", 0)) + "（元）",
					"您累计节省的可能与抽烟有关的其他花费 " + String.format("%.1f", preferences.getFloat("saveOMoney", 0)) + "（元）" };
			// 财务受益：
			txtTitle.setText("财务受益：");
			break;
		case 4:
			contents = new String[] { "体内尼古丁含量 " + preferences.getInt("nicotine", 0) + "（%）",
					"血中一氧化碳含量 " + preferences.getInt("carbonmonoxide", 0) + "（%）",
					"烟瘾水平 " + String.format("%.1f", preferences.getFloat("addiction", 0)) + "（%）",
					"肺部恢复状况 " + String.format("%.1f", preferences.getFloat("lungStatus", 0)) + "（%）",
					"心血管恢复状况 " + String.format("%.1f", preferences.getFloat("heartStatus", 0)) + "（%）" };
			txtTitle.setText("生命指征：");
			break;
		// This covers page 5 and also any step outside 1 to 4, so an unexpected value still shows
		// a page.
		default:
			// 健康警示：
			txtTitle.setText("健康警示：");
			contents = new String[] { "从您戒烟的时间算起，全球累计死于烟草相关疾病的人数已达到 " + preferences.getLong("hasDeadP", 0) + "（人）",
					"中国累计死于烟草相关疾病的人数已达到 " + preferences.getLong("hasDeadPInCN", 0) + "（人）",
					"任何时候戒烟都不算太晚，当然是越早越好。 ", "全球每年有2750万烟民成功戒烟。", "挑战烟魔，贵在坚持。", "祝您成功！" };
			break;
		}
		// A new adapter is set on every call, replacing the previous page's rows.
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, contents));
	}
}
