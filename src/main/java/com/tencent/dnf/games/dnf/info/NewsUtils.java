/*
 * Parses the image-news JSON feeds into model objects and opens image news entries.
 * parseImageNewsResult reads an outer object whose "pic" and "channel" fields are read as text and
 * parsed again. Each "pic" list item becomes a NewsEntry through parseNewsEntry, which applies
 * parseExtraInfo to its "backup3" text. The two top-level parsers return null on empty input or on
 * any exception. openNews handles only type 7 and may ask for confirmation before launching
 * DNFImageNewsDetailActivity.
 */
package com.tencent.dnf.games.dnf.info;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.common.util.NetUtil;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.dnf.games.dnf.info.image.ImageChannelInfo;
import com.tencent.dnf.games.dnf.info.image.ImageNewsDetail;
import com.tencent.dnf.games.dnf.info.image.ImageNewsInfo;
import com.tencent.dnf.games.dnf.info.image.ImageNewsResult;
import com.tencent.qt.qtl.ui.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsUtils {

	/**
	 * Package-visible and non-final; nothing in this class changes it.
	 */
	static boolean showTrafficWarning = true;

	public static ImageNewsDetail parseImageNewsDetail(String info) {
		ImageNewsDetail imageNews = null;
		// getString and getJSONArray throw on a missing key, so any absent field yields null
		// rather than a partial detail.
		if (!TextUtils.isEmpty(info)) {
			try {
				JSONObject obj = new JSONObject(info);
				if (obj != null) {
					ImageNewsDetail detail = new ImageNewsDetail();
					detail.title = obj.getString("title");
					detail.coverUrl = obj.getString("image_url");
					detail.url = obj.getString("share_url");
					List<ImageNewsInfo> newsList = new ArrayList<ImageNewsInfo>();
					JSONArray arrays = obj.getJSONArray("list");
					for (int i = 0; i < arrays.length(); i++) {
						JSONObject item = arrays.getJSONObject(i);
						// Null items are skipped, so the list can be shorter than the JSON array.
						if (item != null) {
							ImageNewsInfo imageNewsInfo = new ImageNewsInfo();
							imageNewsInfo.id = item.getString("id");
							imageNewsInfo.description = item.getString("img_desc");
							imageNewsInfo.imageUrl = item.getString("img_url");
							imageNewsInfo.picId = item.getString("pic_id");
							newsList.add(imageNewsInfo);
						}
					}
					detail.items = newsList;
					imageNews = detail;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return imageNews;
	}

	public static ImageNewsResult parseImageNewsResult(String info) {

		ImageNewsResult imageNewsResult = null;
		if (!TextUtils.isEmpty(info)) {

			try {
				JSONObject obj = new JSONObject(info);
				if (obj != null) {
					ImageNewsResult result = new ImageNewsResult();
					// "pic" is read as text and parsed again as an object holding "list" and
					// "next_page".
					String picInfo = obj.getString("pic");
					if (!TextUtils.isEmpty(picInfo)) {
						JSONObject picObj = new JSONObject(picInfo);
						// 解析news列表
						List<NewsEntry> newsList = new ArrayList<NewsEntry>();
						JSONArray array = picObj.getJSONArray("list");
						for (int i = 0; i < array.length(); i++) {
							// A malformed item makes parseNewsEntry return null, and that null is
							// still added to the list.
							NewsEntry entry = parseNewsEntry(array.getJSONObject(i));
							newsList.add(entry);
						}
						result.entries = newsList;
						// hasMore is assigned only when "pic" is non-empty.
						boolean hasMore = picObj.getBoolean("next_page");
						result.hasMore = hasMore;
					}

					String channelInfo = obj.getString("channel");
					// A "[]" channel leaves result.channels unassigned instead of setting it to an
					// empty list.
					if (!TextUtils.isEmpty(channelInfo) && !channelInfo.equals("[]")) {
						List<ImageChannelInfo> channelList = new ArrayList<ImageChannelInfo>();
						// The channel text is parsed as an array, and each object needs "id",
						// "img_url" and "name".
						JSONArray arrays = new JSONArray(channelInfo);
						for (int i = 0; i < arrays.length(); i++) {
							JSONObject item = arrays.getJSONObject(i);
							if (item != null) {
								ImageChannelInfo channel = new ImageChannelInfo();
								channel.channelId = item.getString("id");
								channel.channelIcon = item.getString("img_url");
								channel.channelName = item.getString("name");
								channelList.add(channel);
							}
						}
						result.channels = channelList;
					}
					imageNewsResult = result;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return imageNewsResult;
	}

	/**
	 * Every listed key must be present. A missing key or a non-numeric int field throws
	 * JSONException and returns null. A non-numeric "type" string throws NumberFormatException,
	 * which this method does not catch.
	 */
	public static NewsEntry parseNewsEntry(JSONObject object) {
		if (object != null) {
			try {
				NewsEntry entry = new NewsEntry();
				entry.id = object.getInt("id");
				entry.title = object.getString("title");
				entry.imageUrl = object.getString("img_url");
				entry.imgDesc = object.getString("img_desc");
				entry.imgHeight = object.getInt("img_height");
				entry.directUrl = object.getString("direct_url");
				entry.imgWidth = object.getInt("img_width");
				entry.type = Integer.valueOf(object.getString("type"));
				String backupInfo = object.getString("backup3");
				entry.commentInfo = object.getString("comment_info");
				// Category is fixed for every entry parsed here, whatever the JSON holds.
				entry.category = "图集";
				// Must follow the type assignment, because parseExtraInfo switches on entry.type.
				parseExtraInfo(entry, backupInfo);
				return entry;
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return null;
	}

	/**
	 * backup is JSON text. Only type 7 reads it, copying "picId" when that key is present and not
	 * JSON null. Other types ignore it, and invalid JSON is only logged.
	 */
	public static void parseExtraInfo(NewsEntry entry, String backup) {
		try {
			if (TextUtils.isEmpty(backup)) {
				return;
			}
			JSONObject obj = new JSONObject(backup);

			if (obj != null) {
				switch (entry.type) {

				case 7:
					if (!obj.isNull("picId")) {
						entry.picId = obj.getString("picId");
					}
					break;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void openNews(final Context c, final NewsEntry newsEntry, final String newsSource) {
		// Entries of any type other than 7 are ignored.
		switch (newsEntry.type) {
		case 7: {
			if (!showTrafficWarning) {
				launchDetail(c, newsEntry, newsSource);
				return;
			}
			// 移动网络下先提示流量消耗
			if (NetworkUtil.isNetworkAvailable(c) && !NetUtil.isWifi(c)) {
				UIUtil.showConfirmDialog(c, new NewsDialogConfirmListener(c, newsEntry, newsSource), "", "图片浏览消耗流量较多，是否继续浏览？", "取消", "确定");
				break;
			}
			launchDetail(c, newsEntry, newsSource);
			break;
		}
		}
	}

	static void launchDetail(Context c, NewsEntry newsEntry, String newsSource) {
		// Only picId and commentInfo come from the entry; newsSource is not passed on, and the
		// second argument is "".
		DNFImageNewsDetailActivity.launch(c, "", newsEntry.picId, newsEntry.commentInfo);
	}
}
