package com.mireza.yuefu.novel_sixty_seven_k.voice.view;

/**
 * App-wide playback state kept in static mutable fields. Every reader and writer shares one copy,
 * with no locking.
 */
public class GlobalDATA {
    public static boolean PLAYBCURRENTCHAPTER =false;//判断是不是当前播放的页面
    public static String PLAYBOOKID ="";//当前播放的书籍
    public static String PLAYBOOKPIC ="";//当前播放的书籍

    public static boolean ISTINGBOOK =false;

    public static boolean ISPLAYING =false;//判断是否正在播放

    public static String WORK_TIME ="60";//定时的时间

    public static String IF_WORK ="1";//如果播完播放宝箱

    public static float SPEED_FLOAT =1f;  //播放速度

    /**
     * Starts at -1, unlike the other choice indexes, which start at 0 or 1.
     */
    public static int CHOICE_TIME =-1;  // 定时的时间

    public static int CHOICE_SPEED =1;  //播放速度的选择

    public static int CHOICE_JI =0;  //选择第几集

    public static int VOICE_CATEGORY =0;  //初次进入
    public static int SORT_REVERSED =0;  // 1 while the catalogue is shown in reverse order
    /**
     * Both start at -1, before any book is shown or played.
     */
    public static int CATE_POS_ID =-1;  //展示的书籍
    public static int CATE_POS_ID_CURREND =-1;  //正在播放
    public static boolean ISADDURL =false;  //判断是否采集链接

    public static boolean ISADUI =false;  //判断是否有广告 即 助力得金币 有就 false 没有true
    public static boolean ISDOWNLOADTEXTBOOK =false;  //判断当前听书是否在下载  使用 出现暂停几秒钟

    public static boolean ISCLICKNEXTORPER =false;  //判断当前听书是否是切换上一首下一首引起的的播放

}
