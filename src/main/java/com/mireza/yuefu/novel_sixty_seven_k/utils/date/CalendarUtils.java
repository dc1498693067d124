/*
 * Converts between epoch milliseconds and display strings, and derives relative labels such as
 * minutes-ago, today, tomorrow or yesterday, countdowns, durations and counts in units of ten
 * thousand. Each method builds its own SimpleDateFormat with Locale.CHINA, which formats and
 * parses in the default time zone. The parsing methods return 0 when the text does not match the
 * pattern. The relative methods compare against System.currentTimeMillis() at the moment of the
 * call.
 */
package com.mireza.yuefu.novel_sixty_seven_k.utils.date;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CalendarUtils {

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" text; on a ParseException the trace is printed and 0 is
     * returned, so a result of 0 also signals a failed parse.
     */
    public static long getTimeMillion(String string){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        long timeMillion=0;
        try {
            Date date = formatter.parse(string);
            timeMillion = date.getTime();


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeMillion;
    }

    /**
     * Only a year is read, so the result is midnight at the start of that year's first day in the
     * default zone; unparseable text yields 0.
     */
    public static long getTimeMillion_yyyy(String string){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy", Locale.CHINA);

        long timeMillion=0;
        try {
            Date date = formatter.parse(string);
            timeMillion = date.getTime();


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeMillion;
    }

    /**
     * 得到格式时间 yyyy-MM-dd HH:mm:ss
     */
    public static  String getFormatedTime_yyyyMMddHHmmss( long milliSeconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date curDate = new Date(0 + milliSeconds);
        String str = formatter.format(curDate);
        return str;
    }


    /**
     * 得到格式时间 HH:mm
     * @return  "HH:mm"
     */
    public static  String getFormatedTime_HHmm(long milliSeconds){
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm",Locale.CHINA);
        Date curDate  = new Date(0 + milliSeconds);
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * 获取星期
     */
    public static  String getFormatedTime_EEEE(long milliSeconds){
        // With Locale.CHINA, the full weekday pattern produces the Chinese weekday name.
        SimpleDateFormat formatter = new SimpleDateFormat("EEEE",Locale.CHINA);
        Date curDate  = new Date(0 + milliSeconds);
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * 得到格式时间 MM月dd日
     */
    public static  String getFormatedTime_MMdd(long milliSeconds){
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日",Locale.CHINA);
        Date curDate  = new Date(0 + milliSeconds);
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * 得到格式时间 HH:mm:ss
     * @return  "HH:mm:ss"
     */
    public static  String getFormatedTime_HHmmss( long milliSeconds){
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss",Locale.CHINA);
        Date curDate  = new Date(0 + milliSeconds);
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * 得到格式时间 yyyy-MM-dd
     */
    public static  String getFormatedTime_ymmd( long milliSeconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date curDate = new Date(0 + milliSeconds);
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * 得到格式时间 yyyy-M-dd
     */
    public static  String getFormatedTime_ymd( long milliSeconds) {
        // A single M leaves the month unpadded while dd keeps two digits, so month 3, day 5 prints
        // as "-3-05".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-dd", Locale.CHINA);
        Date curDate = new Date(0 + milliSeconds);
        String str = formatter.format(curDate);
        return str;
    }

    /**
     *  倒计时
     */
    public static  String getFormatedTime_mmss( long milliSeconds) {
        // Below one hour the value is shown as minutes and seconds, so 90000 ms gives 01:30. From
        // one hour on it goes to getFormatedTime_HHmmss, which formats the value as a time of day
        // in the default zone.
        if (milliSeconds<60*60*1000){
            SimpleDateFormat formatter = new SimpleDateFormat("mm:ss", Locale.CHINA);
            Date curDate = new Date(0 + milliSeconds);
            String str = formatter.format(curDate);
            return str;
        }else{
            return getFormatedTime_HHmmss(milliSeconds);
        }

    }

    /**
     * Uses the same fields as getFormatedTime_yyyyMMddHHmmss but with no separators, giving a
     * 14-digit string for four-digit years.
     */
    public static  String getFormatedTime_sign_yyyyMMddHHmmss( long milliSeconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        Date curDate = new Date(0 + milliSeconds);
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * 得到格式时间 yyyy-MM-dd HH:mm
     */
    public static  String getFormatedTime_yyyyMMddHHmm( long milliSeconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date curDate = new Date(0 + milliSeconds);
        String str = formatter.format(curDate);
        return str;

    }

    /**
     * 得到格式时间 MM-dd HH:mm
     */
    public static  String getFormatedTime_MMddHHmm( long milliSeconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        Date curDate = new Date(0 + milliSeconds);
        String str = formatter.format(curDate);
        return str;

    }

    /**
     * 得到格式时间 MM月dd日 HH:mm
     */
    public static  String getFormatedTime_MMddHHmmss( long milliSeconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
        Date curDate = new Date(0 + milliSeconds);
        String str = formatter.format(curDate);
        return str;

    }

    // 根据时间算出多久以前
    public static String getStandardDate(String timeStr) {
        StringBuffer sb = new StringBuffer();
        try {
            // timeStr is in epoch milliseconds. Both sides are cut to whole seconds and the
            // absolute difference is taken, so past and future times get the same label.
            long t = Math.abs(System.currentTimeMillis()/1000 - Long.parseLong(timeStr)/1000);

            // Months count as 30 days and years as 360 days, and only the largest non-zero unit is
            // shown. For example, t = 90000 s gives day 1 and hour 1, shown as 1天前.
            long year =  t / (24*60*60*30*12);
            long month = t / (24*60*60*30);
            long day = t / (24 * 60 * 60);
            long hour = (t / (60 * 60) - day * 24);
            long min = ((t / 60) - day * 24 * 60 - hour * 60);
            if (year > 0) {
                sb.append(year + "年前");
            } else if (month > 0) {
                sb.append(month + "月前");
            } else if (day > 0) {
                sb.append(day + "天前");
            } else if (hour > 0) {
                sb.append(hour + "小时前");
            } else {
                sb.append(min + "分钟前");
            }
        } catch (Exception e) {
            // A non-numeric timeStr ends up here, and the method returns an empty string.
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 获取显示时间
     * @param time 秒级时间戳
     * @param showRelative 显示昨天今天明天
     */
    public static String getShowDate(String time,String showRelative) {
        String str = "";
        long now = System.currentTimeMillis();
        // Unlike getStandardDate, time here is in seconds and is scaled to milliseconds.
        long currMills = Long.parseLong(time)*1000;
        long dif =  currMills - now;
        String today = getFormatedTime_ymd(now);
        String show = getFormatedTime_ymd(currMills);
        // Equal yyyy-M-dd strings mean the same calendar day; this is checked before any relative
        // test, so "today" takes priority over "tomorrow" or "yesterday".
        if (today.equals(show)){
            str = "今天  " + show;
        }else{
            if (showRelative != null && !showRelative.equals("")){
                // Tomorrow is decided by raw distance from now, not by calendar day: any later
                // time within 24 hours that is not on today's date is labelled tomorrow. The past
                // case uses its own bound.
                if (dif > 0 && dif < 24*60*60*1000){
                    str = "明天  " + show;
                }else if(dif < 0 && dif > -8.676E07 ){
                    str = "昨天  " + show;
                }else{
                    str = show;
                }
            }else{
                str = show;
            }
        }
        return str;
    }


    /**
     * 把s 转化成x小时x分x秒
     */
    public static String formatLongToTimeStrHour(Long aLong) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        // A null aLong throws on unboxing. Seconds carry into minutes and minutes into hours, with
        // no zero padding, so 3725 gives "1 2:5".
        second =aLong.intValue();
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        String strtime = hour + " " + minute + ":" + second;
        return strtime;
    }

    /**
     * s 转化成x天x小时x分x秒
     */
    public static String formatLongToTimeStrDay(Long aLong) {
        long day = 0;
        long hour = 0;
        long minute = 0;
        long second = 0;
        // Each unit subtracts the larger units already taken, so 90061 s gives 1天1小时1分1秒.
        day = aLong / (60 * 60 * 24);
        hour = aLong / (60 * 60) - day * 24;
        minute = aLong / 60 - day * 24 * 60 - hour * 60;
        second = aLong - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60;
        return "剩余：" + day + "天" + hour + "小时" + minute
                + "分" + second + "秒";
    }

    /**
     * 超过一万 转化成1.0万格式
     * @param price 数值
     * @param wan 单位后缀
     */
    public static String formatWan(Long price,String wan) {
        // Values below 10000 are returned as plain digits with no suffix. Larger values are
        // divided by 10000 and shown with at most two decimals and no trailing zeros, so 12345
        // gives 1.23 plus wan and 20000 gives 2 plus wan.
        if (price<10000){
            return "" + price;
        }else{
            DecimalFormat fmt = new DecimalFormat("#.##");
            double p = price / 10000.0;
            return fmt.format(p)+wan;
        }
    }
}
