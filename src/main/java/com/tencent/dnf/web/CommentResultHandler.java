/*
 * Parses a server reply to a comment operation and reports success to an OperationHandler. match
 * returns false for every type, module and action.
 */
package com.tencent.dnf.web;

import com.squareup.wire.Wire;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.base.OperationHandler;
import com.tencent.protocol.commentsvr.FavourCommentRsp;
import com.tencent.protocol.commentsvr.ReportCommentRsp;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.MessageHandler;
import com.tencent.qt.base.net.Request;

class CommentResultHandler
    implements MessageHandler
{
  final CommentManager manager;

  final OperationHandler handler;

  CommentResultHandler(CommentManager subject, OperationHandler handler)
  {
    this.manager = subject;
    this.handler = handler;
  }

  @Override
  public boolean match(int type, int module, int action)
  {
    // No message is claimed by its type, module or action.
    return false;
  }

  @Override
  public void onMessage(Request request, Message result)
  {
    // A parse error, a nonzero result or a timeout sends nothing to the handler, so the caller
    // gets no callback in those cases.
    try
    {
      ReportCommentRsp resp = WireHelper.getWire().parseFrom(result.payload, ReportCommentRsp.class);
      // An unset result falls back to FavourCommentRsp.DEFAULT_RESULT before it is compared with
      // 0.
      if (Wire.get(resp.result, FavourCommentRsp.DEFAULT_RESULT).intValue() == 0)
      {
        if (this.handler != null)
        {
          this.handler.onResult(0, Boolean.valueOf(true));
        }
      }
    }
    catch (Exception e)
    {
    }
  }

  @Override
  public void onTimeout(Request request)
  {
  }
}
