/*
 * Formats a message timestamp relative to now. A message from today gives a period label plus hour
 * and minute. The day before today in the same month gives 昨天. An earlier day of the current week
 * gives 周 plus a weekday. Anything else gives yyyy/MM/dd.
 */
package com.tencent.dnf.im.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 系统消息时间戳转换
 */
public class TimeToStringUtil {
	/**
	 * Indexed by Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday; slots 0 and
	 * 1 are never read, since Sunday messages take the date branch.
	 */
	private final static String[] WEEKDAY_CHARS = {"日", "日", "一", "二", "三", "四", "五", "六"};

	public static String formatChatTime(Date date) {

		Calendar now = Calendar.getInstance();
		Calendar msgTime = Calendar.getInstance();
		msgTime.setTimeInMillis(date.getTime());
		String cs = "";

		SimpleDateFormat sdf;
		if (msgTime.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
			if (msgTime.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
				int monthDay = msgTime.get(Calendar.DAY_OF_MONTH);
				int nowDay = now.get(Calendar.DAY_OF_MONTH);

				// 当日
				if (monthDay == nowDay) {
					String pre;
					int hour = msgTime.get(Calendar.HOUR_OF_DAY);
					if (hour < 6)  // 6点前：凌晨
					{
						pre = "凌晨";
					} else if (hour < 12) // 12点前：上午
					{
						pre = "上午";
					} else if (hour < 18) {
						pre = "下午";
					} else if (hour < 24) {
						pre = "晚上";
					} else {
						pre = "";
					}

					// The hour stays in 24-hour form after the label, so 14:05 gives 下午 14:05.
					cs = String.format("%s %02d:%02d", pre, hour, msgTime.get(Calendar.MINUTE));
				} else if (nowDay > monthDay) {
					int day = nowDay - monthDay;
					// 昨日
					if (day == 1) {
						cs = "昨天";
					} else {
						int weekDay = msgTime.get(Calendar.DAY_OF_WEEK);
						int nowWeekDay = now.get(Calendar.DAY_OF_WEEK);
						// A weekday name is used only for an earlier day of the current
						// Monday-to-Sunday week. With now Friday the 20th and the message Tuesday
						// the 17th, weekday 3 is below 6 and day is 3, giving 周二. A Sunday
						// message, or one on a later weekday than today, falls back to the date.
						if (weekDay < 2 ||
								weekDay >= nowWeekDay &&
										nowWeekDay != 1 ||
								day >= 7) {
							sdf = new SimpleDateFormat(
									"yyyy/MM/dd", Locale.getDefault());
							cs = sdf.format(new Date(msgTime.getTimeInMillis()));
						} else {
							// 本周
							cs = String.format("周%s", WEEKDAY_CHARS[weekDay]);
						}
					}
				} else {
					sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
					cs = sdf.format(new Date(msgTime.getTimeInMillis()));
				}
			} else {
				sdf = new SimpleDateFormat(
						"yyyy/MM/dd", Locale.getDefault());
				cs = sdf.format(new Date(msgTime.getTimeInMillis()));
			}

		} else {
			sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
			cs = sdf.format(new Date(msgTime.getTimeInMillis()));
		}

		return cs;
	}


}
