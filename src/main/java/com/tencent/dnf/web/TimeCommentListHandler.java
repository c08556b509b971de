/*
 * Applies one page of time-ordered comments to the CommentManager's per-topic cache. On result 0
 * it finds or creates the TopicCommentInfo keyed by the response's topic id. It stores the
 * end-time cursor and total count, caches the parent comments, and fills newComments from the time
 * list with a final argument of true, where the combined-list handler passes false. It then
 * reports 0 with true.
 */
package com.tencent.dnf.web;

import com.squareup.wire.Wire;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.base.OperationHandler;
import com.tencent.protocol.commentsvr.GetCommentListTimeRsp;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.MessageHandler;
import com.tencent.qt.base.net.Request;

/**
 * A zero result with a parsable payload, or a non-zero result with its code, reaches the handler.
 * Timeouts and exceptions produce no callback at all.
 */
class TimeCommentListHandler implements MessageHandler
{
	final CommentManager manager;
	final String topicId;
	final OperationHandler handler;
	TimeCommentListHandler(CommentManager manager, String topicId, OperationHandler handler)
	{
		super();
		this.manager = manager;
		this.topicId = topicId;
		this.handler = handler;
	}

	@Override
	public boolean match(int seq, int aySeq, int rand)
	{
		return false;
	}

	@Override
	public void onMessage(final Request req, final Message resp)
	{
		GetCommentListTimeRsp rsp;
		try
		{
			rsp = WireHelper.wire().parseFrom(resp.payload,GetCommentListTimeRsp.class);
			int result = Wire.get(rsp.result, GetCommentListTimeRsp.DEFAULT_RESULT);
			if (result == 0)
			{
				// The cache key comes from the response and is empty when absent; the request's
				// topicId is also passed to fillComments.
				String topicId = Wire.get(rsp.topic_id, "");
				CommentManager.TopicCommentInfo info = manager.topicInfos.get(topicId);
				if (info == null)
				{
					info = new CommentManager.TopicCommentInfo(topicId);
					manager.topicInfos.put(topicId, info);
				}
				long lastTimeSec = Wire.get(rsp.end_sec, GetCommentListTimeRsp.DEFAULT_END_SEC).intValue();
				long lastTimeUsec = Wire.get(rsp.end_usec, GetCommentListTimeRsp.DEFAULT_END_USEC).intValue();

				long totalCommentNum = Wire.get(rsp.total_num, GetCommentListTimeRsp.DEFAULT_TOTAL_NUM).intValue();

				// A zero end second or microsecond is stored as -1. For example, end_sec 0 gives
				// lastTimeSec -1, while end_sec 5 stays 5.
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
				
				// Parents are cached before the time list is filled, so replies can reference
				// parent entries already in the cache.
				manager.cacheComments(info,rsp.parent_comment_list);
				manager.fillComments(this.topicId,topicId,info.newComments,rsp.time_comment_list,true);
				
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
		}

	}

	@Override
	public void onTimeout(Request req)
	{
	}
}
