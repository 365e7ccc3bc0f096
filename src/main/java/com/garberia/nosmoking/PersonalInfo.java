/*
 * Collects a smoker's daily cigarette count, price, life expectancy and the start and quit
 * moments, prefilled from the "PersonalInfo" preferences by loadData. Tapping a date or time field
 * opens a picker through showDialog; each picker listener writes one of two field sets (start, or
 * quit with the "2" suffix), and updateDisplay rebuilds all four strings from both. Save runs
 * Calculation, which parses and checks the input, then writes the inputs and derived day-based
 * totals through the shared editor, which LifeExp fills further before the single commit. Only a
 * successful commit opens ShowResult and closes this screen.
 */
package com.garberia.nosmoking;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import com.admogo.AdMogoTargeting;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 个人信息类
 * */
public class PersonalInfo extends Activity {

	/**
	 * Dialog ids passed to showDialog and matched in onCreateDialog and onPrepareDialog, so each
	 * must be distinct.
	 */
	private static final int startSDate_ID = 0;
	private static final int stopSDate_ID = 1;
	private static final int startSTime_ID = 2;
	private static final int stopSTime_ID = 3;
	private EditText etAvgSmoking; //平均抽烟量
	private EditText etAvgPice; //平均价格
	private EditText etStartSDate; //开始吸烟的日期
	private EditText etStartSTime; //开始吸烟的时间
	private EditText etStopSDate; //戒烟的日期
	private EditText etStopSTime; //戒烟的时间
	private EditText etAvgAge; //平均寿命
	private float avgSmoking, avgPice, avgAge;
	private String startSDate, stopSDate, startSTime, stopSTime;
	private Button btnSave, btnCancel; //确定与取消按钮
	private Calendar c;
	/**
	 * The unsuffixed set holds the start moment and the "2" set the quit moment; months are
	 * 0-based like Calendar and DatePicker, and the strings show them plus one.
	 */
	private int mYear, mMonth, mDay, mHour, mMinute, mYear2, mMonth2, mDay2, mHour2, mMinute2;
	private int n = 0;
	private SharedPreferences preferences;
	/**
	 * Created in Calculation and filled there and in LifeExp; nothing is stored until Calculation
	 * commits it.
	 */
	SharedPreferences.Editor editor;
	private float result;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personalinfo);
		etAvgSmoking = (EditText) findViewById(R.id.etAvgSmoking);
		etAvgPice = (EditText) findViewById(R.id.etAvgPice);
		etStartSDate = (EditText) findViewById(R.id.etStartSDate);
		etStartSTime = (EditText) findViewById(R.id.etStartSTime);
		etStopSDate = (EditText) findViewById(R.id.etStopSDate);
		etStopSTime = (EditText) findViewById(R.id.etStopSTime);
		etAvgAge = (EditText) findViewById(R.id.etAvgAge);
		btnSave = (Button) findViewById(R.id.btnSave);
		btnCancel = (Button) findViewById(R.id.btnCancel);

		loadData();
		loadListener();
		AdMogoTargeting.setTestMode(false);
	}

	/**
	 * @function 读取数据，初始化所有组件
	 * */
	private void loadData() {
		// Missing keys give 0 for the numbers and empty strings, except a life expectancy of 72.
		preferences = getSharedPreferences("PersonalInfo",
				Activity.MODE_PRIVATE);
		avgSmoking = preferences.getFloat("avgSmoking", 0);
		avgPice = preferences.getFloat("avgPice", 0);
		startSDate = preferences.getString("startSDate", "");
		startSTime = preferences.getString("startSTime", "");
		stopSDate = preferences.getString("stopSDate", "");
		stopSTime = preferences.getString("stopSTime", "");
		avgAge = preferences.getFloat("avgAge", 72);
		c = Calendar.getInstance();
		// Stored dates read "year-month-day" with a 1-based month, so a stored month 5 becomes
		// index 4.
		if (startSDate != null && !startSDate.equals("")) {
			String[] date = startSDate.split("-");
			mYear = mYear2 = Integer.valueOf(date[0]);
			mMonth = mMonth2 = Integer.valueOf(date[1]) - 1;
			mDay = mDay2 = Integer.valueOf(date[2]);
			// With no stored time the field shows "0:0" while mHour and mMinute keep their default
			// 0.
			if (!startSTime.equals("")) {
				String[] times = startSTime.split(":");
				mHour = Integer.valueOf(times[0]);
				mMinute = Integer.valueOf(times[1]);
			} else {
				startSTime = "0:0";
			}
		}
		if (stopSDate != null && !stopSDate.equals("")) {
			String[] date = stopSDate.split("-");
			mYear2 = Integer.valueOf(date[0]);
			mMonth2 = Integer.valueOf(date[1]) - 1;
			mDay2 = Integer.valueOf(date[2]);
			if (!stopSTime.equals("")) {
				String[] times = stopSTime.split(":");
				mHour2 = Integer.valueOf(times[0]);
				mMinute2 = Integer.valueOf(times[1]);
			} else {
				stopSTime = "0:0";
			}
		} else {
			// Without a stored quit date, both moments are set to now, replacing any start values
			// parsed above; month index 4 and day 7 give "-5-7", while 9:05 becomes "09:05".
			mDay = mDay2 = c.get(Calendar.DAY_OF_MONTH);
			mMonth = mMonth2 = c.get(Calendar.MONTH);
			mYear = mYear2 = c.get(Calendar.YEAR);
			mHour = mHour2 = c.get(Calendar.HOUR_OF_DAY);
			mMinute = mMinute2 = c.get(Calendar.MINUTE);
			stopSDate = startSDate = mYear + "-" + (mMonth + 1) + "-" + mDay;
			stopSTime = startSTime = pad(mHour) + ":" + pad(mMinute);
		}

		// A stored 0 leaves the field empty; other values get one decimal, so the default age
		// shows "72.0".
		etAvgSmoking
				.setText(avgSmoking == 0 ? "" : String.format("%.1f", avgSmoking));
		etAvgPice.setText(avgPice == 0 ? "" : String.format("%.1f", avgPice));
		etStartSDate.setText(startSDate);
		etStartSTime.setText(startSTime);
		etStopSDate.setText(stopSDate);
		etStopSTime.setText(stopSTime);
		etAvgAge.setText(avgAge == 0 ? "" : String.format("%.1f", avgAge));
	}

	/**
	 * @function 为相关按钮输入框加载监听器
	 * */
	private void loadListener() {
		// showDialog builds each dialog once via onCreateDialog and refreshes it through
		// onPrepareDialog before every showing.
		etStartSDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(startSDate_ID);
			}
		});

		etStartSTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(startSTime_ID);
			}
		});

		etStopSDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(stopSDate_ID);
			}
		});

		etStopSTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(stopSTime_ID);
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Navigation happens only when Calculation reports valid input and a successful commit.
		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean submit = Calculation();
				if (submit) {
					Intent intent = new Intent(PersonalInfo.this,
							ShowResult.class);
					startActivity(intent);
					finish();
				}
			}
		});
	}

	/**
	 * @function 为日期、时间选择器监听器
	 * */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		// Each listener changes only its own field set, but updateDisplay rewrites all four
		// strings.
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDisplay();
		}
	};

	private DatePickerDialog.OnDateSetListener mDateSetListener2 = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear2 = year;
			mMonth2 = monthOfYear;
			mDay2 = dayOfMonth;
			updateDisplay();
		}
	};

	private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {

		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			mHour = hourOfDay;
			mMinute = minute;
			updateDisplay();
		}
	};

	private TimePickerDialog.OnTimeSetListener mTimeSetListener2 = new TimePickerDialog.OnTimeSetListener() {

		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			mHour2 = hourOfDay;
			mMinute2 = minute;
			updateDisplay();
		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {
		// Both time pickers use the 24-hour clock; an unknown id yields no dialog.
		switch (id) {
		case startSDate_ID:
			return new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
					mDay);
		case stopSDate_ID:
			return new DatePickerDialog(this, mDateSetListener2, mYear2,
					mMonth2, mDay2);
		case startSTime_ID:
			return new TimePickerDialog(this, mTimeSetListener, mHour, mMinute,
					true);
		case stopSTime_ID:
			return new TimePickerDialog(this, mTimeSetListener2, mHour2,
					mMinute2, true);
		}
		return null;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Cached dialogs would otherwise keep the values from their creation, for example after
		// Calculation moves the quit date back.
		switch (id) {
		case startSDate_ID:
			((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
			break;
		case stopSDate_ID:
			((DatePickerDialog) dialog).updateDate(mYear2, mMonth2, mDay2);
			break;
		case startSTime_ID:
			((TimePickerDialog) dialog).updateTime(mHour, mMinute);
			break;
		case stopSTime_ID:
			((TimePickerDialog) dialog).updateTime(mHour2, mMinute2);
			break;
		}
	}

	/**
	 * @function 更新各个输入框
	 * */
	protected void updateDisplay() {
		// Produces the layouts loadData splits on "-" and ":" and Calculation joins for
		// getNumberDates.
		startSDate = mYear + "-" + (mMonth + 1) + "-" + mDay;
		startSTime = pad(mHour) + ":" + pad(mMinute);
		stopSDate = mYear2 + "-" + (mMonth2 + 1) + "-" + mDay2;
		stopSTime = pad(mHour2) + ":" + pad(mMinute2);
		etStartSDate.setText(startSDate);
		etStartSTime.setText(startSTime);
		etStopSDate.setText(stopSDate);
		etStopSTime.setText(stopSTime);

	}

	private String pad(int c) {
		// Values under 10 get a leading zero: 7 gives "07", 12 stays "12".
		return c >= 10 ? String.valueOf(c) : "0" + String.valueOf(c);
	}

	/**
	 * @function 进行计算，并保存数据
	 * */
	private boolean Calculation() {
		// Fields are parsed in order; the first that fails, including an empty one, shows a toast,
		// takes focus and skips the rest.
		boolean submit = true;
		try {
			avgSmoking = Float.valueOf(etAvgSmoking.getText().toString());
		} catch (NumberFormatException e) {
			Toast.makeText(PersonalInfo.this, "请输入正确平均抽烟量！",
					Toast.LENGTH_LONG).show();
			etAvgSmoking.requestFocus();
			submit = false;
		}
		if (submit) {
			try {
				avgPice = Float.valueOf(etAvgPice.getText().toString());
			} catch (NumberFormatException e) {
				Toast.makeText(PersonalInfo.this, "请输入正确平均价格！",
						Toast.LENGTH_LONG).show();
				etAvgPice.requestFocus();
				submit = false;
			}
		}
		if (submit) {
			try {
				avgAge = Float.valueOf(etAvgAge.getText().toString());
			} catch (NumberFormatException e) {
				Toast.makeText(PersonalInfo.this, "请输入正确平均寿命！",
						Toast.LENGTH_LONG).show();
				etAvgAge.requestFocus();
				submit = false;
			}
		}
		// n counts whole days from start to quit; noSmking counts days from quit to now, with now
		// formatted in the same pattern.
		if(submit){
			//判断开始吸烟的时间和戒烟时间小了否
			int n=getNumberDates(startSDate + " " +startSTime , stopSDate + " " + stopSTime);
			//戒烟时间到当前时间之间的天数
			SimpleDateFormat     df     =new     SimpleDateFormat( "yyyy-MM-dd HH:mm" );
			Date   date=new   Date();
			int noSmking=getNumberDates(stopSDate + " " + stopSTime,df.format(date));
			// A parse failure returns -1 and so lands here too, while truncation lets a quit up to
			// one day before the start pass with 0.
			if(n<0){
				Toast.makeText(PersonalInfo.this, "戒烟的时间不能早于抽烟的时间！", Toast.LENGTH_LONG).show();
				submit=false;
			}			
			else if(noSmking<0){
				// The quit date fields go back to the date read in loadData, not the current
				// moment, and the text fields keep the rejected date.
				Toast.makeText(PersonalInfo.this, "戒烟的时间不能大于今天的时间！", Toast.LENGTH_LONG).show();
				mYear2 = c.get(Calendar.YEAR);
				mMonth2 = c.get(Calendar.MONTH);
				mDay2 = c.get(Calendar.DAY_OF_MONTH);
				submit=false;
				}
			else{
				// Totals scale with quit days: 10 days at 20 a day and price 15 saves 10 × 20 / 20
				// × 15 = 150; nicotine reads 50 only below 2 days and carbon monoxide only below
				// 1.
				editor = preferences.edit();
				editor.putFloat("avgSmoking", avgSmoking)
						.putFloat("avgAge", avgAge)
						.putFloat("avgPice", avgPice)
						.putString("startSDate", startSDate)
						.putString("startSTime", startSTime)
						.putString("stopSDate", stopSDate)
						.putString("stopSTime", stopSTime)
						.putInt("totalNSTime", noSmking)
						.putFloat("totalNSmoking", noSmking * avgSmoking)						
						.putFloat("totalSmking", n * avgSmoking)
						.putFloat("savedMoney", (noSmking * avgSmoking / 20)
								* avgPice)
						.putFloat("saveHMoney", (float) (noSmking * 0.18))
						.putFloat("saveOMoney", (float) (noSmking * 0.36))
						.putInt("nicotine", (noSmking<2)?50:0)
						.putInt("carbonmonoxide", (noSmking<1)?50:0);
				// Must run before the commit, since its values go into the same editor.
				LifeExp(noSmking);
				// A failed write returns false and keeps the user on this screen.
				submit=editor.commit();
			}			
		}		
		return submit;
	}
	
	/**
	 * nDay<0 表示：second -（前）> first天。
	 * nDay*86400000 单位为毫秒
	 * @param fDate：格式为yyyy-MM-dd HH:mm
	 * @param sDate
	 * @return 两个日期差的天数，格式错误时为-1
	 * */
	public int getNumberDates(String fDate,String sDate)   
    {   
              // A new formatter per call avoids sharing one between threads.
              SimpleDateFormat df=new SimpleDateFormat( "yyyy-MM-dd HH:mm" );
              Date firstDate,toDate;   
              int nDay=-1;   
              try  {             	  
            	  firstDate=df.parse(fDate);   
                  toDate=df.parse(sDate);
                  
                  // Division truncates toward zero: 36 hours gives 1 and minus 12 hours gives 0.
                  nDay=(int)((toDate.getTime()-firstDate.getTime())/86400000);//除以86400000是得到天数
              }catch(Exception e){   
                  // The -1 set above is returned on failure and matches a true one-day negative
                  // gap.
                  System.out.println("日期型字符串格式错误");   
              }                            
      return nDay;   
    } 

	/**
	 * @function 计算：可延长的寿命和健康饮食状况
	 * */
	public void LifeExp(int nos) {
		// 1）	預期壽命極限E
		float canLifeTo = avgAge;
		// Above 40 a day costs 8 years, 20 to 40 inclusive 6, less 3; then 0.0011 per quit day is
		// added back, so age 72 at 25 a day after 1000 days gives 72 − 6 + 1.1 = 67.1.
		if (avgSmoking > 40) {
			canLifeTo = canLifeTo - 8;
		} else if (avgSmoking >= 20 && avgSmoking <= 40) {
			canLifeTo = canLifeTo - 6;
		} else {
			canLifeTo = canLifeTo - 3;
		}
		// 2）	抽煙希望減損壽命L=戒煙時間×0.0011；
		canLifeTo = (float) (canLifeTo + nos * 0.0011);

		// Both loss figures are 0 at zero days and approach 100 as days grow.
		editor.putFloat("canLifeTo", canLifeTo)
				.putFloat("lifeExpTo", (float) (nos * 0.0011))
				.putFloat("heartDLoseTo", (float) ((1 - Math.pow(0.9981027686,
						nos)) * 100)).putFloat(
						"lungCLoseTo",
						(float) ((1 - Math.pow(0.99981011469, nos)) * 100));
		// Logs the raw power, not the percentage stored above.
		Log.v("test", "1-Math.pow(0.9981027686,nos)="
				+ Math.pow(0.9981027686, nos));
		Log.v("test", "1-Math.pow(0.99981011469,nos)="
				+ Math.pow(0.99981011469, nos));

		// 心脏修复状态q=0.0183×戒烟时间；
		float heartStatus = nos > 5475 ? 100 : (float) (nos * 0.0183);

		// 肺部修復狀態p=0.0061×戒煙時間；
		float lungStatus = nos > 16425 ? 100 : (float) (nos * 0.0061);

		// Under 6 days stays 100; 6–30 drops 2 per day past 5 (30 gives 50); 31–180 drops 0.3333
		// per day past 30 from 50 (180 gives about 0); later 0. Heart and lung status above are
		// capped at 100 beyond their day limits.
		double addiction = 100;
		if (nos < 6) {
			addiction = 100;
		} else if (nos >= 6 && nos <= 30) {
			addiction = addiction - (nos - 5) * 2;
		} else if (31 <= nos && nos <= 180) {
			addiction = addiction - 50;
			addiction = addiction - (nos - 30) * 0.3333;
		} else {
			addiction = 0;
		}
		// These join the editor Calculation commits afterwards.
		editor.putFloat("addiction", (float) addiction)
				.putFloat("lungStatus", lungStatus)
				.putFloat("heartStatus", heartStatus)
				.putLong("hasDeadP", nos * 8640)
				.putLong("hasDeadPInCN", nos * 1440);
	}

}
