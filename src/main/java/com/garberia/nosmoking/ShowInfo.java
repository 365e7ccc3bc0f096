/*
 * Shows one of ten numbered quit-smoking tips. The tip is chosen by the integer index passed in
 * the launching intent under "checked", and the reader can step through the tips or go back to the
 * list. onCreate sets up the views and the saved text size in init, attaches the button handlers,
 * then draws the starting index through loadData, which maps 0–8 to a tip method and anything else
 * to the last tip. The field checked is the shared cursor: Up and Next move it within 0..9 before
 * redrawing, and Back passes it to NosmokingList. Horizontal flings on the text change its size,
 * which is kept in the "TXTStatus" preferences across visits.
 */
package com.garberia.nosmoking;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

public class ShowInfo extends Activity implements View.OnTouchListener,GestureDetector.OnGestureListener  {
	private GestureDetector mGestureDetector;
	private ScrollView scrollView;
	private TextView tvDescript;
	private Button Up,Next,Back;
	private String content;
	private SharedPreferences setting;
	private Integer checked;
	private float txtSize;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showinfo);
        tvDescript=(TextView)findViewById(R.id.tvDescript);
        // init must run before loadListener, because init looks up the Up, Next and Back buttons
        // that loadListener attaches handlers to.
        init();
        // checked has to be set before loadData reads it; getInt returns 0, the first tip, when
        // the bundle has no such key.
        checked=getIntent().getExtras().getInt("checked");
        
        loadListener();
        loadData(checked);
        
        
    }
    private void init() {
    	
    	tvDescript=(TextView)findViewById(R.id.tvDescript);
    	scrollView=(ScrollView)findViewById(R.id.svDescript);
    	setting=getSharedPreferences("TXTStatus", MODE_PRIVATE);
    	// With no saved size yet, 20 is used; later flings keep the stored value between 15 and
    	// 40.
    	txtSize=setting.getFloat("txtSize", 20);
    	tvDescript.setTextSize(txtSize);
    	
    	tvDescript.setLongClickable(true);
    	Up=(Button)findViewById(R.id.Up);
    	Next=(Button)findViewById(R.id.Next);
    	Back=(Button)findViewById(R.id.Back);
    	 //建立手勢偵測元件
        mGestureDetector = new GestureDetector(new MyGestureListener());
        //將觸碰事件都交給自訂手勢去發生
        tvDescript.setOnTouchListener(new View.OnTouchListener() {
              @Override
              public boolean onTouch(View v, MotionEvent event) {                    
                      //由自訂手勢判斷
                      return mGestureDetector.onTouchEvent(event);                  
              }
         });
          Toast.makeText(this, "左右滑动屏幕可以改变字体的大小", Toast.LENGTH_SHORT).show();
    
	}
    //自己继承实现的类
    class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
    	/**
    	 * A swipe counts only when the finger travels more than 100 px horizontally and the
    	 * horizontal speed is above 200 px/s; shorter or slower moves leave the size unchanged.
    	 */
    	@Override
    	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                 float velocityY) {
    		
    //手指从右向左滑动，缩小字体；从左向右滑动，放大字体
    		if(e1.getX()-e2.getX()>100&&Math.abs(velocityX)>200){
    			
    			// Steps of one stop the size at 15: from the default 20, five leftward flings
    			// reach 15 and a sixth does nothing.
    			if(txtSize>15){
    				txtSize--;
    				tvDescript.setTextSize(txtSize);
    				// The new size is committed at once, so the next time this screen opens, init
    				// starts with it.
    				setting.edit().putFloat("txtSize", txtSize).commit();
    				
    				
    			}
    		}else if(e2.getX()-e1.getX()>100&&Math.abs(velocityX)>200){
    			
    			// This is the mirror of the lower bound: from 39 a rightward fling gives 40, and
    			// further flings are ignored.
    			if (txtSize < 40) {
    				++txtSize;
    				tvDescript.setTextSize(txtSize);
    				setting.edit().putFloat("txtSize", txtSize).commit();
    				Log.v("txtSize","txtSize:"+txtSize);
    				
    			}
    		}
    		 // Returning false reports the fling as not consumed; the size change has already been
    		 // applied by this point.
    		 return false;
    		
    	}
    }

	// 加载监听器
	private void loadListener() {
        Next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
    			// Next stops at 9 because index 9 is the last tip, which loadData shows through
    			// its default branch.
    			if (checked < 9) {
    				++ checked;
    				loadData(checked);
    			} else {
            		Toast.makeText(ShowInfo.this, "已经是最后一法了", Toast.LENGTH_SHORT).show();
    			}
            }
        });
        
        Up.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
    			// Up stops at index 0, the first tip.
    			if (checked > 0) {
    				-- checked;
    				loadData(checked);
    			} else {
            		Toast.makeText(ShowInfo.this, "已经是第一法了", Toast.LENGTH_SHORT).show();
    			}
            }
        });
        
        Back = (Button) findViewById(R.id.Back);
        Back.setOnClickListener(new View.OnClickListener() {
        	
            public void onClick(View v) {
    			Intent intent = new Intent(ShowInfo.this, NosmokingList.class);
    			intent.putExtra("checked", checked);       // 这里的checked意思是，返回页面时候，这个checked会接收你正在阅读的那条信息，并且选中所要用到的ID
    			// Finishing right after the start keeps this screen off the back stack, so the
    			// system back key on the list does not return here.
    			startActivity(intent); 
    			finish();
            }
        });
	}
	
	// 加载资料，checked是ID
	private void loadData(int checked) {
		// The parameter hides the field of the same name, and callers pass the field's current
		// value. Any value outside 0–8, including 9 or an unexpected extra, falls through to the
		// last tip.
		switch (checked) {
		case 0:
			showStressRelief();
			break;
		case 1:
			showWeightControl();
			break;
		case 2:
			showQuitAwareness();
			break;
		case 3:
			showSubstituteMethods();
			break;
		case 4:
			showBet();
			break;
		case 5:
			showAvoidGatherings();
			break;
		case 6:
			showExerciseTips();
			break;
		case 7:
			showDiscardSmokingItems();
			break;
		case 8:
			showDistractionTips();
			break;
		default:
			showRelapseWarning();
			break;
		}
	}

	// 显示消除紧张情绪的内容
	private void showStressRelief() {
		// Each show method sets both the window title, numbered from 1, and the body text, so
		// index n displays tip n+1.
		setTitle("1、消除紧张情绪");
		tvDescript.setText("\t\t紧张的工作状况是您吸烟的主要起因吗？如果是这样，那么拿走您周围所有的吸烟用具，改变工作环境和工作程序。在工作场所放一些无糖口香糖，水果，果汁和矿泉水，多做几次短时间的休息，到室外运动运动，运动几分钟就行。");
	}

	// 显示控制体重的内容
	private void showWeightControl() {
		setTitle("2、控制体重");
		tvDescript.setText("\t\t戒烟后体重往往会明显增加，一般增加5-8磅。吸烟的人戒烟后会降低人体新陈代谢的基本速度，并且会吃更多的食物来替代吸烟，因此吸烟的人戒烟后体重在短时间内会增加几公斤，但可以通过加强身体的运动量来对付体重增加，因为增加运动量可以加速新陈代谢。吃零食最好是无脂肪的食物。另外，多喝水，使胃里不空着。");
	}

	//显示加强戒烟意识的内容
	private void showQuitAwareness() {
		setTitle("3、加强戒烟意识");
		tvDescript.setText("\t\t明确目标改变工作环境及与吸烟有关的老习惯，戒烟者会主动想到不再吸烟的决心。要有这种意识，即戒烟几天后味觉和嗅觉就会好起来。");
	}
	
	// 显示寻找替代办法的内容
	private void showSubstituteMethods() {
		setTitle("4、寻找替代办法");
		tvDescript.setText("\t\t戒烟后的主要任务之一是在受到引诱的情况下找到不吸烟的替代办法：做一些技巧游戏，使两只手不闲着，通过刷牙使口腔里产生一种不想吸烟的味道，或者通过令人兴奋的谈话转移注意力。如果您喜欢每天早晨喝完咖啡后抽一支烟，那么您把每天早晨喝咖啡必成喝茶。");
	}
	
	// 显示打赌的内容
	private void showBet() {
		setTitle("5、打赌");
		tvDescript.setText("\t\t一些过去曾吸烟的人有过戒烟打赌的好经验，其效果之一是公开戒烟，并争取得到朋友和同事们的支持。");
	}
	
	//显示少参加聚会的内容
	private void showAvoidGatherings() {
		setTitle("6、少参加聚会");
		tvDescript.setText("\t\t刚开始戒烟时要避免受到吸烟的引诱。如果有朋友邀请你参加非常好的聚会，而参加聚会的人都吸烟，那么至少在戒烟；初期应婉言拒绝参加此类聚会，直到自己觉得没有烟瘾为止。");
	}
	
	//显示游泳、踢球和洗蒸汽浴的内容
	private void showExerciseTips() {
		setTitle("7、游泳、踢球和洗蒸汽浴");
		tvDescript.setText("\t\t经常运动会提高情绪，冲谈烟瘾，体育运动会使紧张不安的神经镇静下来，并且会消耗热量。");
	}
	
	// 显示扔掉吸烟用具的内容
	private void showDiscardSmokingItems() {
		setTitle("8、扔掉吸烟用具");
		tvDescript.setText("\t\t烟灰缸，打火机和香烟都会对戒烟者产生刺激，应该把它们统统扔掉。");
	}
	
	// 显示转移注意力的内容
	private void showDistractionTips() {
		setTitle("9、转移注意力");
		tvDescript.setText("\t\t尤其是在戒烟初期，多花点钱从事一些会带来乐趣的活动，以便转移吸烟的注意力，晚上不要像通常那样在电视机前度过，可以去按摩，听激光唱片，上因特网冲浪，或与朋友通电话讨论股市行情。");
	}
	
	//显示经受得住重新吸烟的考验的内容
	private void showRelapseWarning() {
		setTitle("10、经受得住重新吸烟的考验");
		tvDescript.setText("\t\t 戒烟后又吸烟不等于戒烟失败，吸了一口或一支烟后并不是“一切都太晚了”，但要仔细分析重新吸烟的原因，避免以后重犯。");
	}
	/**
	 * These activity-level gesture and touch callbacks all return false, so none of them marks an
	 * event as consumed; flings on the text view are handled by MyGestureListener instead.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}
	@Override
	public void onLongPress(MotionEvent e) {
		
	}
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}
	@Override
	public void onShowPress(MotionEvent e) {
		
	}
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	 
	
}
