/*
 * Handles the server reply to a favour-comment request. Only result 0 produces a callback,
 * onResult(0, true). A non-zero result, any exception while decoding, and a timeout all end
 * without notifying the handler, so callers get no failure signal.
 */
package com.tencent.dnf.web;

import com.squareup.wire.Wire;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.base.OperationHandler;
import com.tencent.protocol.commentsvr.FavourCommentRsp;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.MessageHandler;
import com.tencent.qt.base.net.Request;

class FavourCommentMessageHandler implements MessageHandler
{
	final CommentManager manager;
	final OperationHandler handler;
	
	FavourCommentMessageHandler(CommentManager manager, OperationHandler handler)
	{
		super();
		this.manager = manager;
		this.handler = handler;
	}

	@Override
	public boolean match(int seq, int aySeq, int rand)
	{
		return false;
	}

	@Override
	public void onMessage(Request request, Message resp)
	{
		FavourCommentRsp rsp;
		try
		{
			rsp = WireHelper.wire().parseFrom(resp.payload, FavourCommentRsp.class);
			int result = Wire.get(rsp.result, FavourCommentRsp.DEFAULT_RESULT);
			if (result == 0)
			{
				if (null != handler)
				{
					handler.onResult(result, true);
				}
			} 

		} catch (Exception e)
		{
		}

	}

	@Override
	public void onTimeout(Request request)
	{
	}
}
