/*
 * Shows a payment countdown in a TextView that reposts itself once a second. setTimes loads day,
 * hour, minute and second counters. Each run steps them back one second through ComputeTime and
 * shows the minutes and seconds. Once both are zero, it shows the ended text and calls endTime
 * with the activity, message and end type set beforehand.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.textview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;

public class CountdownText extends TextView implements Runnable
{

	private long mhour, mday, mmin, msecond;// 天，小时，分钟，秒
	private boolean run = false; // 是否启动了
	Paint mPaint;
    private long[] times;
	Context mcontext;
	// 回调事件
	public Activity activity = null;
	public String tx = null;
	public int endType = 0;

	public CountdownText(Context context)
	{
		super(context);
		this.mcontext = context;
	}

	public CountdownText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.mcontext = context;
		this.mPaint = new Paint();

		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.TimeTextView);
		array.recycle();
	}

	public CountdownText(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.mcontext = context;
		this.mPaint = new Paint();

		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.TimeTextView);
		array.recycle();
	}

	public long[] getTimes()
	{
		return times;
	}

	// 用于倒计时初始化赋值
	public void setTimes(long[] times)
	{
		// times needs at least four entries, in the order day, hour, minute, second.
		this.times = times;
		mday = times[0];
		mhour = times[1];
		mmin = times[2];
		msecond = times[3];
	}

	// 倒计时计算
	private void ComputeTime()
	{
		// Borrows upward: from 2 minutes 0 seconds the second reaches -1, becomes 59, and the
		// minute drops to 1.
		msecond--;

		if (msecond < 0)
		{
			mmin--;
			msecond = 59;
			if (mmin < 0)
			{
				mmin = 59;
				mhour--;

				if (mhour < 0)
				{
					mhour = 59;
					mday--;
				}
			}
		}

	}

	public boolean isRun()
	{
		return run;
	}

	public void setRun(boolean run)
	{
		this.run = run;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void settx(String tx) {
		this.tx = tx;
	}

	public void setendType(int endType) {
		this.endType = endType;
	}

	public void endTime(Activity activity, String tx,int type){

		// Type 0 with both activity and message set closes the activity and toasts the message;
		// type 1 zeroes minute and second; other types do nothing.
		if (activity != null && tx != null && type == 0) {
			activity.finish();
			ToastUtils.show(mcontext,tx);
		}else if(type==1){
			mmin=0;
			msecond=0;
		}

	}

	@Override
	public void run()
	{
		run = true;
		ComputeTime();

		String strTime ;
		if (mmin == 0 && msecond == 0)
		{
			strTime = "支付时间已结束！";
			this.setText(strTime);
			endTime(activity, tx, endType);
		}
		else
		{
			strTime = "剩余支付时间："+mmin+"分"+msecond+"秒";
			this.setText(strTime);
			this.postDelayed(this, 1000);
		}
	}

}
