/*
 * Applies the reply to a combined comment-list request to the CommentManager's per-topic cache. On
 * result 0 it finds the TopicCommentInfo keyed by the response's topic id, or creates and
 * registers one. It caches the parent comments, fills newComments from the time-ordered list and
 * comments from the hot list, stores the paging cursor and counts, then reports 0 with true. A
 * timeout reports -2 to the handler.
 */
package com.tencent.dnf.web;

import com.squareup.wire.Wire;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.base.OperationHandler;
import com.tencent.protocol.commentsvr.GetCommentListCombinRsp;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.MessageHandler;
import com.tencent.qt.base.net.Request;

/**
 * A non-zero server result is reported with that result code. Any exception, not only a parse failure, reports
 * -3.
 */
class CombinedCommentListHandler implements MessageHandler
{
	final CommentManager manager;
	final OperationHandler handler;
	final String topicId;
	CombinedCommentListHandler(CommentManager manager, OperationHandler handler, final String topicId)
	{
		super();
		this.manager = manager;
		this.handler = handler;
		this.topicId = topicId;
	}

	@Override
	public void onTimeout(Request req)
	{
		if (null != handler)
		{
			handler.onResult(-2, false);
		}
	}

	@Override
	public void onMessage(Request req, Message resp)
	{
		GetCommentListCombinRsp rsp;
		try
		{
			rsp = WireHelper.wire().parseFrom(resp.payload, GetCommentListCombinRsp.class);
			int result = Wire.get(rsp.result, GetCommentListCombinRsp.DEFAULT_RESULT);
			if (result == 0)
			{
				// The cache key comes from the response and is empty when absent. The request's
				// own topicId field is passed next to it into fillComments.
				String topicId = Wire.get(rsp.topic_id, "");
				CommentManager.TopicCommentInfo info = manager.topicInfos.get(topicId);
				if (info == null)
				{
					info = new CommentManager.TopicCommentInfo(topicId);
					manager.topicInfos.put(topicId, info);
				}
				// Parents are cached before the two lists are filled, so the replies that
				// fillComments adds can find their parent entries already present.
				manager.cacheComments(info, rsp.parent_comment_list);
				manager.fillComments(this.topicId,topicId,info.newComments, rsp.time_comment_list, false);
				manager.fillComments(this.topicId,topicId,info.comments, rsp.hot_comment_list, false);
				long lastTimeSec = Wire.get(rsp.end_sec, GetCommentListCombinRsp.DEFAULT_END_SEC).intValue();
				long lastTimeUsec = Wire.get(rsp.end_usec, GetCommentListCombinRsp.DEFAULT_END_USEC).intValue();
				long totalCommentNum = Wire.get(rsp.time_total_num, GetCommentListCombinRsp.DEFAULT_TIME_TOTAL_NUM)
						.intValue();
				int totalPraiseNum = Wire.get(rsp.hot_total_num, GetCommentListCombinRsp.DEFAULT_HOT_TOTAL_NUM)
						.intValue();
				int next_start = Wire.get(rsp.next_start, GetCommentListCombinRsp.DEFAULT_NEXT_START).intValue();
				// A zero next_start, end_sec or end_usec is stored as -1. For example, next_start
				// 0 gives total -1, and next_start 20 gives total 20.
				if (next_start == 0)
				{
					info.total = -1;
				} else
				{
					info.total = next_start;
				}
				if (lastTimeSec == 0)
				{
					info.lastTimeSec = -1;
				} else
				{
					info.lastTimeSec = lastTimeSec;
				}
				if (lastTimeUsec == 0)
				{
					info.lastTimeUsec = -1;
				} else
				{
					info.lastTimeUsec = lastTimeUsec;
				}

				info.favourNum = totalCommentNum;
				info.lastSyncSec = totalPraiseNum;
				info.lastSyncUsec = System.currentTimeMillis();
				
				if (null != handler)
				{
					handler.onResult(0, true);
				}
			} 
			else if (null != handler)
			{
				handler.onResult(result, false);
			}
		} catch (Exception e)
		{
			if (null != handler)
			{
				handler.onResult(-3, false);
			}
		}
	}

	@Override
	public boolean match(int seq, int aySeq, int rand)
	{
		return false;
	}
}
