/*
 * Rebuilds NewsEntry objects from a Parcel for Android's Parcelable mechanism. The raw Creator
 * interface methods delegate to typed helpers that build the entry and the array.
 */
package com.tencent.dnf.games.dnf.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class NewsEntryCreator implements Parcelable.Creator {

    public NewsEntry[] createEntryArray(int size) {
        return new NewsEntry[size];
    }

    /**
     * A Parcel carries no field names, so values must be read in exactly the order they were
     * written. Adding, removing or reordering one read shifts every value after it.
     */
    public NewsEntry createEntry(Parcel source) {
        NewsEntry entity = new NewsEntry();
        entity.id = source.readLong();
        entity.title = source.readString();
        entity.summary = source.readString();
        entity.url = source.readString();
        entity.imageUrl = source.readString();
        entity.author = source.readString();
        entity.type = source.readInt();
        // Booleans travel as one byte: 1 reads as true and any other byte as false.
        entity.top = source.readByte() == (byte) 1;
        entity.tag = source.readString();
        entity.hot = source.readByte() == (byte) 1;
        // Dates come back through readSerializable and are cast to Date, so the matching write
        // must have used writeSerializable.
        entity.publishDate = (Date) source.readSerializable();
        entity.createDate = (Date) source.readSerializable();
        entity.updateDate = (Date) source.readSerializable();
        entity.commentCount = source.readInt();
        entity.read = source.readByte() == (byte) 1;
        entity.favorite = source.readByte() == (byte) 1;
        entity.channel = source.readString();
        entity.source = source.readString();
        entity.videoUrl = source.readString();
        entity.shareUrl = source.readString();
        entity.shareTitle = source.readString();
        entity.shareSummary = source.readString();
        entity.shareImageUrl = source.readString();
        entity.extra = source.readString();
        entity.docId = source.readString();
        entity.timestamp = source.readLong();
        entity.category = source.readString();
        return entity;
    }

    @Override
    public Object[] newArray(int size) {
        return createEntryArray(size);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createEntry(source);
    }
}
