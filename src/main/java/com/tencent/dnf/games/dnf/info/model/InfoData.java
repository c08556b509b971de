/*
 * Holds one news item as plain public fields; the gallery reads its title, image_url and url to
 * build and open pages.
 */
package com.tencent.dnf.games.dnf.info.model;

import com.tencent.common.model.NonProguard;

public class InfoData
        implements NonProguard
{
	public String id;
	public String image_url;
	public String title;
	public String summary;
	public String url;
	public String publication_date;
	public String type;
	public String subscript;// 右角标
	public int is_top;// 如果=1则是置顶
	public String comment_info;

	public InfoData()
	{

	}
}
