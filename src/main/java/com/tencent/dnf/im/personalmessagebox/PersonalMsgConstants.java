/*
 * Holds the reply and praise message-type codes and two business-type codes, read once from
 * protocol enums when the class loads. The adapter and activity compare each entry's msgType with
 * the first two to choose layouts and menus.
 */
package com.tencent.dnf.im.personalmessagebox;

import com.tencent.protocol.expressmsg.BusinessType;
import com.tencent.protocol.msgnotifysvr_mtgp_protos.business_types;
import com.tencent.protocol.msgnotifysvr_mtgp_protos.msg_notify_svr_msg_types;

public class PersonalMsgConstants {
    public static final int replyMsgType = msg_notify_svr_msg_types.MSG_TYPE_MDNF_TOPIC_COMMENT_REPLY.getValue();
    public static final int praiseMsgType = msg_notify_svr_msg_types.MSG_TYPE_MDNF_TOPIC_COMMENT_PRAISE.getValue();
    public static final int replyBusinessType = business_types.BUSINESS_MDNF_TOPIC_COMMENT_REPLY_AND_PRAISE.getValue();
    public static final int praiseBusinessType = BusinessType.BUSINESS_TYPE_MDNF_TOPIC_COMMENT_PRAISE_NOTIFY_EVENT.getValue();
}
