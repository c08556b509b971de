/*
 * Holds one news item as public fields (text, flags, dates, share data and picture data) and makes
 * it Parcelable. writeToParcel turns the fields into a flat stream, and CREATOR rebuilds an entry
 * from that stream.
 */
package com.tencent.dnf.games.dnf.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * One news item of a list page. writeToParcel writes the fields in the order NewsEntryCreator reads
 * them; the picture fields (imgDesc, imgWidth, imgHeight, directUrl, commentInfo, picId) are
 * not parcelled.
 */
public class NewsEntry implements Parcelable {
    /**
     * Android looks this field up by the name CREATOR when it unparcels, so it must stay public
     * static under that name.
     */
    public static final Parcelable.Creator CREATOR = new NewsEntryCreator();

    public long id;
    public String title;
    public String summary;
    public String url;
    public String imageUrl;
    public String author;
    public int type;
    /**
     * Like hot, read and favorite, this is written as one byte: 1 for true and 0 for false.
     */
    public boolean top;
    public String tag;
    public boolean hot;
    /**
     * The three dates go in with writeSerializable, so any of them may be null.
     */
    public Date publishDate;
    public Date createDate;
    public Date updateDate;
    public int commentCount;
    public boolean read;
    public boolean favorite;
    public String channel;
    public String source;
    public String videoUrl;
    public String shareUrl;
    public String shareTitle;
    public String shareSummary;
    public String shareImageUrl;
    public String extra;
    public String docId;
    public long timestamp;
    public String category;

    public String imgDesc;
    public int imgWidth;
    public int imgHeight;
    public String directUrl;
    public String commentInfo;
    public String picId;

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the stream's layout. Adding, dropping or moving a field here without
        // the same change in the reader shifts every field after it. For example, an extra
        // writeInt before title would make the reader take title from the wrong bytes.
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeString(url);
        dest.writeString(imageUrl);
        dest.writeString(author);
        dest.writeInt(type);
        // Between these two bytes comes the tag string. So top true and hot false write 1, then
        // the tag, then 0.
        dest.writeByte((byte) (top ? 1 : 0));
        dest.writeString(tag);
        dest.writeByte((byte) (hot ? 1 : 0));
        dest.writeSerializable(publishDate);
        dest.writeSerializable(createDate);
        dest.writeSerializable(updateDate);
        dest.writeInt(commentCount);
        dest.writeByte((byte) (read ? 1 : 0));
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeString(channel);
        dest.writeString(source);
        dest.writeString(videoUrl);
        dest.writeString(shareUrl);
        dest.writeString(shareTitle);
        dest.writeString(shareSummary);
        dest.writeString(shareImageUrl);
        dest.writeString(extra);
        dest.writeString(docId);
        dest.writeLong(timestamp);
        dest.writeString(category);
    }
}
