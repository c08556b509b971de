/*
 * Handles the server reply to a delete-comment request. It decodes DelCommentRsp and, on result 0,
 * drops the deleted comment from the topic's cached lists before reporting success. A non-zero
 * result passes the server's error message to onError. A timeout reports -2, and an IOException
 * while decoding reports -3 and is logged.
 */
package com.tencent.dnf.web;

import com.squareup.wire.Wire;
import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.base.OperationHandler;
import com.tencent.protocol.commentsvr.DelCommentRsp;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.MessageHandler;
import com.tencent.qt.base.net.Request;

import java.io.IOException;

class DeleteCommentMessageHandler implements MessageHandler
{
	final CommentManager manager;
	final OperationHandler handler;
	final String topicId;
	final CommentInfo comment;
	
	DeleteCommentMessageHandler(CommentManager manager, OperationHandler handler, final String topicId,
			final CommentInfo comment)
	{
		super();
		this.manager = manager;
		this.handler = handler;
		this.topicId = topicId;
		this.comment = comment;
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
		DelCommentRsp rsp;
		try
		{
			rsp = WireHelper.wire().parseFrom(resp.payload, DelCommentRsp.class);
			int result = Wire.get(rsp.result, DelCommentRsp.DEFAULT_RESULT);
			if (result == 0)
			{
				CommentManager.TopicCommentInfo info = manager.topicInfos.get(topicId);
				// With no cached topic there is nothing to remove locally, but success is still
				// reported.
				if (info != null)
				{
					// Both removals happen under the manager's lock so they do not interleave with
					// other code synchronizing on the manager. remove matches through
					// CommentInfo.equals, and a list that lacks the comment is left unchanged.
					synchronized (manager)
					{
						info.newComments.remove(comment);
						info.comments.remove(comment);
					}
				}
				if (null != handler)
				{
					handler.onResult(result, true);
				}
			} else
			{
				String errorCode = Wire.get(rsp.error_msg, "");
				if (null != handler)
				{
					handler.onError(result, errorCode);
				}
			}
		} catch (IOException e)
		{
			if (null != handler)
			{
				handler.onResult(-3, false);
			}
			TLog.logException(e);
		}
	}

	@Override
	public boolean match(int seq, int aySeq, int rand)
	{
		return false;
	}

}
