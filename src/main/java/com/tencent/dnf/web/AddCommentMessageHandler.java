/*
 * Handles the server reply to an add-comment request. It decodes the payload as AddCommentRsp. On
 * result 0 it first records the new comment in the CommentManager through addLocalReply, then
 * reports success to the OperationHandler. A non-zero result goes to onError with the server's
 * error message. A timeout reports -2 and an undecodable payload reports -3 before being logged.
 * The handler may be null; the local update still happens and only the notification is skipped.
 */
package com.tencent.dnf.web;

import com.squareup.wire.Wire;
import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.base.OperationHandler;
import com.tencent.protocol.commentsvr.AddCommentRsp;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.MessageHandler;
import com.tencent.qt.base.net.Request;

import java.io.IOException;

class AddCommentMessageHandler implements MessageHandler
{
	final CommentManager manager;
	final OperationHandler handler;
	/**
	 * The reply carries no topic, parent or text, so these values, captured when the request was
	 * sent, supply them for the local copy.
	 */
	final String topicId;
	final String parentId;
	final String content;
	AddCommentMessageHandler(CommentManager manager, OperationHandler handler, final String topicId,
			final String parentId,final String content)
	{
		super();
		this.manager = manager;
		this.handler = handler;
		this.topicId = topicId;
		this.parentId = parentId;
		this.content = content;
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
		AddCommentRsp rsp;

		try
		{
			rsp = WireHelper.wire().parseFrom(resp.payload, AddCommentRsp.class);
			int result = Wire.get(rsp.result, AddCommentRsp.DEFAULT_RESULT);
			TLog.log("CommentManager","AddCommentRsp result = "+ result);
			if (result == 0)
			{
				String comment_id = rsp.comment_id;
				int timestamp = Wire.get(rsp.timestamp, AddCommentRsp.DEFAULT_TIMESTAMP);
				this.manager.addLocalReply(topicId, parentId, comment_id, content, timestamp, null);
				if (null != handler)
				{
					handler.onResult(result, true);
				}
			} else
			{
				// A missing error_msg becomes the empty string rather than null.
				String errorCode = Wire.get(rsp.error_msg,"");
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
