/*
 * Static helpers that turn epoch timestamps into formatted date strings, split durations into
 * days, hours, minutes and seconds, and format numbers. Every getStrTime_ method takes a decimal
 * string of seconds since the epoch, multiplies it by 1000 and formats it with a fresh
 * SimpleDateFormat in the default time zone and locale. The duration helpers divide milliseconds
 * by the range constants and join the parts into text. gettimedifference,
 * differenceMillisecond2Data, Millisecond2Data and Millisecond2Time all write into the shared
 * static timedifference before returning it, so a failed call returns whatever an earlier call
 * left there, or null.
 */
package com.eltator.gamebox.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间工具类
 */
public class DateUtils {
	/**
	 * Durations in milliseconds. The day, two-day, three-day and week products fit in int (a week
	 * is 604,800,000). The month and year products carry an L so the multiplication is done in
	 * long, because 30 days is 2,592,000,000 and would overflow int. A month counts as 30 days and
	 * a year as 360.
	 */
	public static final long ONE_DAY_RANGE = 1000 * 60 * 60 * 24;
	public static final long TWO_DAY_RANGE = 1000 * 60 * 60 * 24 * 2;
	public static final long THREE_DAY_RANGE = 1000 * 60 * 60 * 24 * 3;
	public static final long ONE_WEEK_RANGE = 1000 * 60 * 60 * 24 * 7;
	public static final long ONE_MONTH_RANGE = 1000L * 60 * 60 * 24 * 30;
	public static final long ONE_YEAR_RANGE = 1000L * 60 * 60 * 24 * 360;
	public static final long HOURS_RANGE = 1000L * 60 * 60;
	public static final long MINUTES_RANGE = 1000L * 60;
	public static final long SECONDS_RANGE = 1000;
	

	/**
	 * Shared result slot for the duration helpers. Their catch blocks are empty, so after a failed
	 * parse they return the value left by the previous call.
	 */
	private static String timedifference;
	private static String[] iMillis = new String[4];

	/**
	 * @param time
	 * @return 返回format "yyyy-MM-dd HH:mm"
	 */
	public static String getStrTime_ymd_hm(String time){
		// Only this formatter screens its input. Empty text or the literal text "null" gives "",
		// and anything else must parse as a long or Long.valueOf throws NumberFormatException.
		if(!TextUtils.isEmpty(time) && !"null".equals(time)){
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			long lcc_time = Long.valueOf(time);
			String times = sdf.format(new Date(lcc_time * 1000L));
			return times;
		}else{
			return "";
		}
	}


	/**
	 * @param time
	 * @return 返回format "yyyy-MM-dd HH:mm:ss"
	 */
	public static String getStrTime_ymd_hms(String time){
		// There is no guard here: null, empty or non-numeric input throws from Long.valueOf.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long lcc_time = Long.valueOf(time);
		String times = sdf.format(new Date(lcc_time * 1000L));
		return times;
	}
    public static String getDateTime(String type) {
        // A null pattern falls back to full date and time. Any other pattern goes straight to
        // SimpleDateFormat, which throws IllegalArgumentException if it is invalid.
        if (type == null) {
            type = "yyyy-MM-dd HH:mm:ss";
        }
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        String times = sdf.format(date);
        return times;
    }
	/**
	 * @param time
	 * @return 返回format "yyyy.MM.dd"
	 */
	public static String getStrTime_ymd(String time){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
		long lcc_time = Long.valueOf(time);
		String times = sdf.format(new Date(lcc_time * 1000L));
		return times;
	}
	/**
	 * @param time
	 * @return 返回format "yyyy"
	 */
	public static String getStrTime_y(String time){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		long lcc_time = Long.valueOf(time);
		String times = sdf.format(new Date(lcc_time * 1000L));
		return times;
	}
	
	public static String getStrTime_md(String time){
		SimpleDateFormat sdf = new SimpleDateFormat("");
		long lcc_time = Long.valueOf(time);
		String times = sdf.format(new Date(lcc_time * 1000L));
		return times;
	}

	public static String getStrTime_hm(String time){
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		long lcc_time = Long.valueOf(time);
		String times = sdf.format(new Date(lcc_time * 1000L));
		return times;
	}

	public static String getStrTime_hms(String time){
		SimpleDateFormat sdf = new SimpleDateFormat("");
		long lcc_time = Long.valueOf(time);
		String times = sdf.format(new Date(lcc_time * 1000L));
		return times;
	}
	
	/**
	 * 新闻详情时间
	 * @param time
	 * @return 返回新闻详情需要的时间
	 */
	public static String getNewsDetailsDate(String time){
		SimpleDateFormat sdf = new SimpleDateFormat("");
		long lcc_time = Long.valueOf(time);
		String times = sdf.format(new Date(lcc_time * 1000L));
		return times;
	}
	/**
	 * @return 返回当前时间 format "yyyy.MM.dd"
	 */
	public static String getTime(){
		String times;
	    long sysTime = System.currentTimeMillis();
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
	    times = sdf.format(new Date(sysTime));
	 
	    return times;
	}

	public static String getSection(String time){
		// EEEE prints the full weekday name in the default locale, after two spaces.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd  EEEE");
		long lcc_time = Long.valueOf(time);
		String times = sdf.format(new Date(lcc_time * 1000L));
		return times;

	}
	public static String getTodayDate(){
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		String today = df.format(date);
		return today;
	}
	public static String getBirthDayString(Date date) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
		String dateString = formatter.format(date);
		return dateString;
	}

	public static String gettimedifference(String MLSeconds) {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try
		{
			// Both sides are parsed with the same pattern. The current time comes from
			// getTokenTime as whole seconds and is reformatted before the subtraction. The
			// difference is positive when the input lies in the future.
			Date d1 = df.parse(MLSeconds);
			Date d2 = df.parse(DateUtils.getStrTime_ymd_hms(getTokenTime()));
			long diff = d1.getTime() - d2.getTime();//这样得到的差值是毫秒级别
			// Example: a diff of 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second, joined
			// with no separator as "1111".
			long days = diff / ONE_DAY_RANGE;
			long hours = diff % ONE_DAY_RANGE / HOURS_RANGE;
			long minutes = diff % HOURS_RANGE / MINUTES_RANGE;
			long seconds = diff % MINUTES_RANGE / SECONDS_RANGE;
			timedifference =  days + "" +hours + "" +minutes + "" + seconds + "";
		}catch (Exception e){
		}
		return timedifference;
	}


	public static String differenceMillisecond2Data(String MLSeconds) {
		try
		{
			
			long diff = Long.parseLong(MLSeconds);
			
			// These are int constants, and 86,400,000 fits in int. Multiplying by days promotes
			// the result to long. Hours and minutes are what remain after whole days and hours are
			// subtracted.
			long days = diff / (1000 * 60 * 60 * 24);
				long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
				long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000* 60);
			// Leading zero units are dropped. 3,900,000 ms gives days 0, hours 1 and minutes 5, so
			// the text is "15". When hours are also 0, only the minutes remain.
			if(days == 0){
				if(hours == 0){
					timedifference = minutes +"";
				}else{
					timedifference = hours +  ""+ minutes +""; 
				}
				
			}else{
			 timedifference = days + ""+hours + "" +minutes + "" + "";
			}
		}catch (Exception e){
		}
		return timedifference;
	}
	public static String differenceMillisecond2Time(String MLSeconds) {
		
		
		// The input is read as whole seconds into an int, and a non-numeric value throws because
		// nothing is caught here.
		int diff = Integer.parseInt(MLSeconds);
		StringBuffer sb = new StringBuffer();
		//秒
		int second = diff % 60;
		//将变为分的秒变为分, trunc(diff/60);
		diff /= 60;
		//分
		int minite = diff % 60;
		//将变为时的分变为时;
		diff /= 60;
		//小时,将时分秒全部格式化成二位数
		int hour = diff;
	
	
			// Each part is padded to two digits, and hours do not wrap at 24. Example: 3725 gives
			// second 5, minute 2 and hour 1, so the result is "01:02:05".
			sb.append(hour < 10 ? "0" + hour + ":" : "" + hour + ":");
			sb.append(minite < 10 ? "0" + minite + ":" : "" + minite + ":");
			sb.append(second < 10 ? "0" + second : "" + second);
		
		return sb.toString();
	}
	public static String Millisecond2Data(String MLSeconds) {
		try
		{
			
			long diff = Long.parseLong(MLSeconds);
			
				// This is the same split as differenceMillisecond2Data, but done by remainder; for
				// non-negative input both give identical text.
				long days = diff / ONE_DAY_RANGE;
				long hours = diff % ONE_DAY_RANGE/ HOURS_RANGE;
				long minutes = diff % HOURS_RANGE / MINUTES_RANGE;
			
			if(days == 0){
				if(hours == 0){
					timedifference = minutes +"";
				}else{
					timedifference = hours +  ""+ minutes +""; 
				}
				
			}else{
			 timedifference = days + ""+hours + "" +minutes + "" + "";
			}
		}catch (Exception e){
		}
		return timedifference;
	}

	public static void saveMyBitmap(String bitName, Bitmap mBitmap) {
		// Returning early leaves an existing file untouched, so each name is written only once. A
		// failed createNewFile is ignored because opening the stream either creates the file or
		// fails into the return below.
		File f = new File("/sdcard/" + bitName + ".png");
		if (f.exists()) {
			return;
		}
		try {
			f.createNewFile();
		} catch (IOException e) {
		}
		FileOutputStream fOut = null;
		try {
			fOut = new FileOutputStream(f);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		// PNG is lossless, so the quality value 100 has no effect on the output.
		mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
		try {
			fOut.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fOut.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	// 将double转换为4位小数点
	public static String double4Format(String d) {
		DecimalFormat decf;
		// The pattern #0.0000 always prints at least one integer digit and exactly four decimals.
		// For example, "3.14159" becomes "3.1416" and ".5" becomes "0.5000".
		decf = new DecimalFormat("#0.0000");
		return decf.format(Double.parseDouble(d));
	}

	// 将double转换为2位小数点
	public static String double2Format(String d) {
		DecimalFormat decf;
		decf = new DecimalFormat("#0.00");
		return decf.format(Double.parseDouble(d));
	}
	//将double 转为2位小数点
	public static String double2Format(double d) {
		DecimalFormat decf;
		decf = new DecimalFormat("#0.00");
		return decf.format(d);
	}
	
	public static String date2TimeStamp(String date_str){   
		try{  
			// Parses dot-separated dates in the default time zone and divides by 1000 to give
			// seconds. An unparseable string yields "" after the stack trace is printed.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");  
			return String.valueOf(sdf.parse(date_str).getTime()/1000);   
			}catch(ParseException e){  
			e.printStackTrace();  
			}   
			return "";  
		}   
	 
	public static String Millisecond2Time(String MLSeconds) {
	
	try
	{
		
		// Keeps only the text before the first dot, so "3725000.0" becomes 3725000 ms and then
		// "1:2:5", with no padding. Input without a dot makes substring throw; the exception is
		// caught and the previous timedifference is returned.
		long diff = Long.parseLong(MLSeconds.substring(0, MLSeconds.indexOf(".")));
			
		long hour = diff / (60 * 60 * 1000) ;
		long minite =( diff - hour * 60 * 60 * 1000 ) / (60 * 1000);
		long second = (diff - hour * 60 * 60 * 1000 - minite * 60 * 1000) / 1000;
		
		if (hour==0)
		{
			timedifference = "0:"+minite+":"+second;
		}else
		{
		timedifference = hour + ":"+ minite +":" + second;
		}
	}catch (Exception e){
	}
	return timedifference;
}

	/**
	 * 计算时间 距离此时已经过了多长时间
	 */
	public static String convertDatetimeDist(long conentDate){
		Date api_pub_date = new Date(conentDate);
		Date now=Calendar.getInstance().getTime();
		long dTime = now.getTime() - api_pub_date.getTime();
		// Zero or negative elapsed time, meaning a timestamp that is now or in the future, falls
		// through to "". Each bucket returns a count in its own unit. For example, 5,400,000 ms
		// (90 minutes) is above an hour and within a day, so the result is "1".
		if(dTime > 0){
			if (dTime <= DateUtils.MINUTES_RANGE) {  
				return ""+dTime / DateUtils.SECONDS_RANGE;
			}else if (dTime <= DateUtils.HOURS_RANGE) {  
				return ""+dTime / DateUtils.MINUTES_RANGE;
			}else if (dTime <= DateUtils.ONE_DAY_RANGE) {  
				return ""+dTime /  DateUtils.HOURS_RANGE;
			}else if(dTime <= DateUtils.TWO_DAY_RANGE){
				// Between one and three days this returns an empty string rather than a count.
				return "";
			}else if(dTime <= DateUtils.THREE_DAY_RANGE){
				return "";
			}else if(dTime <= DateUtils.ONE_WEEK_RANGE){
				return ""+dTime / DateUtils.ONE_DAY_RANGE;
			}else if(dTime <= DateUtils.ONE_MONTH_RANGE){
				// Up to 30 days the count is in whole weeks, up to 360 days it is in 30-day
				// months, and beyond that it is in 360-day years. The last test always holds when
				// reached.
				return ""+dTime / DateUtils.ONE_WEEK_RANGE;
			}else if(dTime <= DateUtils.ONE_YEAR_RANGE ){
				return ""+dTime / DateUtils.ONE_MONTH_RANGE;
			}else if(dTime > DateUtils.ONE_YEAR_RANGE){
				return ""+dTime / DateUtils.ONE_YEAR_RANGE;
			}
		}
		return "";
	}

	public static String getTokenTime(){
		String times;
		long sysTime = System.currentTimeMillis();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
		// Taking the first 10 digits yields seconds only while the millisecond value has 13
		// digits.
		long s = new Date(sysTime).getTime();
		// 取毫秒时间戳的前 10 位，即秒级时间戳
		times = String.valueOf(s).substring(0,10);
		return times;
	}


}
