/*
 * Shows a menu of tappable text views and opens a different screen for each. Five entries first
 * read the float "avgSmoking" from the private "PersonalInfo" preferences. While that value is
 * still zero they show dialog 1, which offers to open PersonalInfo. Otherwise they store a number
 * from 1 to 5 in the static step field and then start ShowResult. The personal-info entry resets
 * step to 1, and the last two entries open their screens without any check. Every entry shares
 * onTouch to swap its background while pressed.
 */
package com.garberia.nosmoking;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.admogo.AdMogoTargeting;

public class ListFirst extends Activity implements View.OnTouchListener
{

	private TextView tvPInfo,// 个人信息
			tvNoSmoking,// 时间、数量
			tvLifeExp,// 预计延长寿命
			tvFinancial,// 预计省下金额
			tvLifeIndex,// 预计生命指标
			tvHealthWarn,// 预计健康警告
			tvHealthDanger,// 健康危机
			tvNoSmokingNum;// 戒烟方法

	/**
	 * Static and public, so the value written just before startActivity stays readable from any
	 * class in the process. The clicks below only ever assign 1 through 5.
	 */
	public static int step = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.firstlist);
		init();
		AdMogoTargeting.setTestMode(false);
	}

	private void init()
	{
		tvPInfo = (TextView) findViewById(R.id.tvPInfo);
		tvPInfo.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Resets step so it no longer holds a choice left over from an earlier tap.
				step = 1;
				Intent intent = new Intent(ListFirst.this, PersonalInfo.class);
				startActivity(intent);
			}
		});
		tvPInfo.setOnTouchListener(this);

		tvNoSmoking = (TextView) findViewById(R.id.tvNoSmokingInfo);
		tvNoSmoking.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				SharedPreferences settings = getSharedPreferences(
						"PersonalInfo", MODE_PRIVATE);
				// A missing key falls back to 0.0f, so a user who never saved personal info is
				// treated the same as one who saved zero.
				float avgSmoking = settings.getFloat("avgSmoking", 0.0f);
				// The Activity builds dialog 1 once through onCreateDialog and reuses it on later
				// calls.
				if (avgSmoking == 0.0f)
					showDialog(1);
				else
				{
					step = 1;
					Intent intent = new Intent(ListFirst.this, ShowResult.class);
					startActivity(intent);
				}
			}
		});
		tvNoSmoking.setOnTouchListener(this);

		tvLifeExp = (TextView) findViewById(R.id.tvLifeExpectancy);
		tvLifeExp.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				SharedPreferences settings = getSharedPreferences(
						"PersonalInfo", MODE_PRIVATE);
				float avgSmoking = settings.getFloat("avgSmoking", 0.0f);

				if (avgSmoking == 0.0f)
					showDialog(1);
				else
				{
					// Each entry has its own step value: the time/quantity entry uses 1, this one
					// 2, financial 3, life index 4 and health warning 5.
					step = 2;
					Intent intent = new Intent(ListFirst.this, ShowResult.class);
					startActivity(intent);
				}
			}
		});
		tvLifeExp.setOnTouchListener(this);

		tvFinancial = (TextView) findViewById(R.id.tvFinancial);
		tvFinancial.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				SharedPreferences settings = getSharedPreferences(
						"PersonalInfo", MODE_PRIVATE);
				float avgSmoking = settings.getFloat("avgSmoking", 0.0f);
				if (avgSmoking == 0.0f)
					showDialog(1);
				else
				{
					step = 3;
					Intent intent = new Intent(ListFirst.this, ShowResult.class);
					startActivity(intent);
				}
			}
		});
		tvFinancial.setOnTouchListener(this);

		tvLifeIndex = (TextView) findViewById(R.id.tvLifeIndications);
		tvLifeIndex.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				SharedPreferences settings = getSharedPreferences(
						"PersonalInfo", MODE_PRIVATE);
				float avgSmoking = settings.getFloat("avgSmoking", 0.0f);
				if (avgSmoking == 0.0f)
					showDialog(1);
				else
				{
					step = 4;
					Intent intent = new Intent(ListFirst.this, ShowResult.class);
					startActivity(intent);
				}
			}
		});
		tvLifeIndex.setOnTouchListener(this);

		tvHealthWarn = (TextView) findViewById(R.id.tvHealthWarn);
		tvHealthWarn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				SharedPreferences settings = getSharedPreferences(
						"PersonalInfo", MODE_PRIVATE);
				float avgSmoking = settings.getFloat("avgSmoking", 0.0f);
				if (avgSmoking == 0.0f)
					showDialog(1);
				else
				{
					step = 5;
					Intent intent = new Intent(ListFirst.this, ShowResult.class);
					startActivity(intent);
				}
			}
		});
		tvHealthWarn.setOnTouchListener(this);

		tvHealthDanger = (TextView) findViewById(R.id.tvHealthDanger);
		tvHealthDanger.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Unlike the entries above, this one does not check avgSmoking and leaves step
				// unchanged.
				Intent intent = new Intent(ListFirst.this, ActivityMain.class);
				startActivity(intent);
			}
		});
		tvHealthDanger.setOnTouchListener(this);

		tvNoSmokingNum = (TextView) findViewById(R.id.tvNoSmokingNum);
		tvNoSmokingNum.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(ListFirst.this,
						NosmokingList.class);
				startActivity(intent);
			}
		});
		tvNoSmokingNum.setOnTouchListener(this);
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		// Any id other than 1 returns null, so only showDialog(1) produces a dialog.
		Dialog dialog = null;
		switch (id)
		{
			case 1:
				dialog = new AlertDialog.Builder(this).setTitle(R.string.noInfo)
						.setMessage(R.string.toInfo).setPositiveButton("确定",
								new DialogInterface.OnClickListener()
								{

									public void onClick(
											DialogInterface dialog,
											int whichButton)
									{
										// Opens PersonalInfo without touching step, so the value
										// from the last result entry stays stored.
										Intent intent = new Intent(
												ListFirst.this,
												PersonalInfo.class);
										startActivity(intent);
									}
								}).setNegativeButton("取消",
								new DialogInterface.OnClickListener()
								{

									// An empty handler is enough here, because AlertDialog buttons
									// dismiss the dialog on their own.
									public void onClick(
											DialogInterface dialog,
											int whichButton)
									{
										/* nothing */
									}
								}).create();
				break;
		}
		return dialog;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Only DOWN and UP are matched, so MOVE events leave the pressed background in place until
		// the finger lifts.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			v.setBackgroundResource(R.drawable.tvbg);
		}
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			v.setBackgroundResource(R.drawable.shape);
		}
		// Returning false leaves the event unconsumed, so the view still handles the click and the
		// onClick listeners above run.
		return false;
	}
}
