/*
 * Stand-in for the message notify server of the personal message box (package standin: the stand-in
 * servers), outside code: the backend's handlers of CMD_MSG_NOTIFY_SVR_MTGP.
 *   GetMessage: the seed's "messages" of the logged-in uin whose business type the request lists, in
 *     time order, after the point the request's ack buffer names (with none, after the point the uin
 *     acked last), PAGE_SIZE at a time; the reply's ack buffer names the last one sent, ack_flag asks
 *     for an ack when any were sent and is_finish tells whether none are left after them;
 *   AckMessage: the point the request's ack buffer names becomes the uin's acked point (kept in
 *     memory as "msgack:" + uin).
 * A seeded message is {"business", "type", "sec", "usec", "random", "from", "reply", "comment",
 * "topic", "intent"}: its body is a comment server NotifyInfo (from_user_id, self_content, target_content,
 * topic_data: title and jump_info {"intent": the link that opens the commented page}, as the app writes
 * a comment's topic). A point is written "sec:usec:random".
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.protocol.commentsvr.NotifyInfo;
import com.tencent.protocol.commentsvr.TopicData;
import com.tencent.protocol.msgnotifysvr_mtgp_protos.AckMessageReq;
import com.tencent.protocol.msgnotifysvr_mtgp_protos.AckMessageRsp;
import com.tencent.protocol.msgnotifysvr_mtgp_protos.GetMessageReq;
import com.tencent.protocol.msgnotifysvr_mtgp_protos.GetMessageRsp;
import com.tencent.protocol.msgnotifysvr_mtgp_protos.MsgBoxContent;
import com.tencent.protocol.msgnotifysvr_mtgp_protos.msgnotifysvr_mtgp_cmd_types;
import com.tencent.protocol.msgnotifysvr_mtgp_protos.msgnotifysvr_mtgp_subcmd_types;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okio.ByteString;

final class MessageHandlers {

	static final int PAGE_SIZE = 2;

	private MessageHandlers() {
	}

	static void register(final BackendServer server) {
		final int cmd = msgnotifysvr_mtgp_cmd_types.CMD_MSG_NOTIFY_SVR_MTGP.getValue();

		server.handle(cmd, msgnotifysvr_mtgp_subcmd_types.SUBCMD_GET_MESSAGE.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				GetMessageReq req = call.parse(GetMessageReq.class);
				long[] from = req.ack_buffer != null && req.ack_buffer.size() > 0 ? point(req.ack_buffer)
						: (long[]) server.written().get("msgack:" + call.uin);
				List<JsonObject> left = new ArrayList<JsonObject>();
				for (JsonObject m : seeded(server, call.uin)) {
					if (req.business_type_list.contains(m.get("business").getAsInt())
							&& (from == null || compare(point(m), from) > 0)) {
						left.add(m);
					}
				}
				Collections.sort(left, new Comparator<JsonObject>() {
					@Override
					public int compare(JsonObject a, JsonObject b) {
						return MessageHandlers.compare(point(a), point(b));
					}
				});
				List<MsgBoxContent> page = new ArrayList<MsgBoxContent>();
				ByteString last = req.ack_buffer;
				for (JsonObject m : left.subList(0, Math.min(PAGE_SIZE, left.size()))) {
					page.add(content(m));
					long[] p = point(m);
					last = ByteString.encodeUtf8(p[0] + ":" + p[1] + ":" + p[2]);
				}
				return new GetMessageRsp.Builder().result(0)
						.rsp_msg_list(page)
						.is_finish(left.size() > PAGE_SIZE ? 0 : 1)
						.ack_flag(page.isEmpty() ? 0 : 1)
						.ack_buffer(last)
						.build().toByteArray();
			}
		});

		server.handle(cmd, msgnotifysvr_mtgp_subcmd_types.SUBCMD_ACK_MESSAGE.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				AckMessageReq req = call.parse(AckMessageReq.class);
				if (req.ack_buffer == null || req.ack_buffer.size() == 0) {
					return new AckMessageRsp.Builder().result(1).build().toByteArray();
				}
				server.written().put("msgack:" + call.uin, point(req.ack_buffer));
				return new AckMessageRsp.Builder().result(0).build().toByteArray();
			}
		});
	}

	/** The seed's messages of uin. */
	private static List<JsonObject> seeded(BackendServer server, long uin) {
		List<JsonObject> result = new ArrayList<JsonObject>();
		JsonElement all = server.seed().get("messages");
		JsonElement mine = all == null ? null : all.getAsJsonObject().get(String.valueOf(uin));
		if (mine != null) {
			for (JsonElement e : mine.getAsJsonArray()) {
				result.add(e.getAsJsonObject());
			}
		}
		return result;
	}

	private static MsgBoxContent content(JsonObject m) {
		JsonObject jump = new JsonObject();
		jump.add("intent", m.get("intent"));
		NotifyInfo body = new NotifyInfo.Builder()
				.from_user_id(m.get("from").getAsString())
				.self_content(m.has("reply") ? ByteString.encodeUtf8(m.get("reply").getAsString()) : null)
				.target_content(ByteString.encodeUtf8(m.get("comment").getAsString()))
				.topic_data(new TopicData.Builder().title(ByteString.encodeUtf8(m.get("topic").getAsString()))
						.jump_info(ByteString.encodeUtf8(jump.toString())).build())
				.build();
		long[] p = point(m);
		return new MsgBoxContent.Builder()
				.msg_content(ByteString.of(body.toByteArray()))
				.msg_type(m.get("type").getAsInt())
				.msg_timestamp(new MsgBoxContent.MsgTimestamp.Builder().msg_sec((int) p[0]).msg_usec((int) p[1]).build())
				.random_value((int) p[2])
				.build();
	}

	private static long[] point(JsonObject m) {
		return new long[] { m.get("sec").getAsLong(), m.get("usec").getAsLong(), m.get("random").getAsLong() };
	}

	private static long[] point(ByteString buffer) {
		String[] parts = buffer.utf8().split(":");
		return new long[] { Long.parseLong(parts[0]), Long.parseLong(parts[1]), Long.parseLong(parts[2]) };
	}

	private static int compare(long[] a, long[] b) {
		for (int i = 0; i < a.length; i++) {
			if (a[i] != b[i]) {
				return a[i] < b[i] ? -1 : 1;
			}
		}
		return 0;
	}
}
