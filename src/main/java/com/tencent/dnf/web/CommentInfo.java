/*
 * Holds one comment or reply as plain public fields. replyIds links to other comments that
 * CommentManager can look up.
 */
package com.tencent.dnf.web;

import java.util.ArrayList;
import java.util.List;

public class CommentInfo {

    public String id;

    public String userId;

    public String content;

    public int type;

    public long createTime;

    public long updateTime;

    public int praiseCount;

    public boolean praised;

    public boolean deleted;

    /**
     * Starts as an empty list, so reading it without a null check is fine unless it gets replaced.
     */
    public List<String> replyIds = new ArrayList<>();

    /**
     * Two comments are equal when id, userId and createTime all match, with nulls treated as
     * equal; content and counters are ignored. hashCode uses the same three fields, keeping it
     * consistent with equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CommentInfo that = (CommentInfo) o;

        if (createTime != that.createTime) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        return !(userId != null ? !userId.equals(that.userId) : that.userId != null);

    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (int) (createTime ^ (createTime >>> 32));
        return result;
    }
}
