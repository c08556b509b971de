/*
 * Serializable record for one activity, held in public fields that the list adapters read to build
 * rows. weekDay picks the day group (1 to 7 in DNFNormalHuoDListAdapter), huodongStatus (1 to 4)
 * and bSubscribe pick the visible buttons, and linkUrl, huodongName and commentId are passed when
 * a detail page is opened.
 */
package com.tencent.dnf.games.dnf.huodong;

import java.io.Serializable;

public class HuoDongInfo implements Serializable{
	/**
	 * Key names for the JSON fields that describe an activity; the constants are plain strings and
	 * hold no parsing logic.
	 */
	public static final String JSON_KEY_ID = "id";
	public static final String JSON_KEY_TITLE = "title";
	public static final String JSON_KEY_HEADURL = "image_url";
	public static final String JSON_KEY_LINKURL = "url";
	public static final String JSON_KEY_STATUS = "state";
	public static final String JSON_KEY_STATUS_DES = "state_str";
	public static final String JSON_KEY_JOINFROM = "join_form";
	public static final String JSON_KEY_TYPE = "type";
	public static final String JSON_KEY_PRIZE = "prize";
	public static final String JSON_KEY_COMMENT_INFO = "comment_info";
	public static final String JSON_KEY_BENGIN_TIME = "begin_date";
	public static final String JSON_KEY_END_TIME = "end_date";
	public static final String JSON_KEY_JOIN_DAY = "join_day";
	public static final String JSON_KEY_ATTENTION = "attention";

	/**活动类型**/
	public int huodongType;	
	/**活动ID**/
	public long huodongId;	
	/**活动名**/
	public String huodongName;
	/**活动状态ID**/
	public int huodongStatus;
	/**活动状态描述**/
	public String statusDes;
	/**头像url**/
	public String headUrl;
	/**跳转链接**/
	public String linkUrl;
	/**活动礼物**/
	public String huodongPrize;
	/**一周的第几天**/
	public int weekDay;
	public int enterType;
	/**活动评论信息**/
	public String commentId;
	/**活动开始时间**/
	public String startTime;
	/**活动结束时间**/
	public String endTime;
	/**是否已订阅**/
	public boolean bSubscribe;
}
