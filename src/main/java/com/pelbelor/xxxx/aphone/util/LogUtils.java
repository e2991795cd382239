package com.pelbelor.xxxx.aphone.util;

import android.util.Log;

public class LogUtils {

	private static final String TAG = "TAG_H";
	private static boolean verboseEnabled=true;

	/**
	 * The four flags below copy enabled once, when the class loads, and do not follow later
	 * changes to it. verboseEnabled is set separately.
	 */
	private static Boolean enabled = true;
	private static boolean warnEnabled = enabled;
	private static boolean errorEnabled = enabled;
	private static boolean infoEnabled = enabled;
	private static boolean debugEnabled = enabled;

	/**
	 * 数据测试日志
	 * @param msg
	 */
	public static void debug(String msg){
		if(debugEnabled){
			Log.d(TAG,msg);
		}
	}
	/**
	 * 数据测试日志
	 * @param tag
	 * @param msg
	 */
	public static void debugWithTag(String tag,String msg){
		if(debugEnabled){
			Log.d(tag, msg);
		}
	}
	/**
	 * 异常报错日志
	 * @param msg
	 */
	public static void error(String msg){
		if(errorEnabled){
			Log.e(TAG,msg);
		}

	}
	/**
	 * 异常报错日志
	 * @param msg
	 */
	public static void errorWithTag(String tag,String msg){
		if(errorEnabled){
			Log.e(tag,msg);
		}

	}

	/**
	 * 不输出任何日志
	 * @param msg
	 */
	public static void print(Object msg){
	}
	/**
	 * 流程数据日志
	 * @param tag
	 * @param msg
	 */
	public static void info(String tag,String msg){
		if(infoEnabled){
			Log.i(tag,msg);
		}
	}
	/**
	 * 开发期望日志
	 * @param tag
	 * @param msg
	 */
	public static void verbose(String tag,String msg){
		if(verboseEnabled){
			Log.v(tag,msg);
		}
	}

	/**
	 * 警告日志
	 * @param tag
	 * @param msg
	 */
	public static void warn(String tag,String msg){
		if(warnEnabled){
			Log.w(tag,msg);
		}
	}
}
