/*
 * Stand-in for the comment server (package standin: the stand-in servers), outside code: the
 * backend's handlers of commentsvr's CMD_COMMENT_SVR requests. Comments are kept per topic in memory,
 * starting from the seed's "comments" "items" (one entry per comment: topic, comment_id, uuid, content,
 * timestamp in seconds, favour_num and, for a reply, parent), newest first:
 *   GET_COMMENT_LIST_COMBIN: the topic's hot comments (favoured ones, most favoured first) and the first
 *     page of its newest ones, with the comments they reply to; end_sec/end_usec is the time of the last
 *     one listed when more follow, else 0;
 *   GET_COMMENT_LIST_TIME: the next page of comments older than begin_sec/begin_usec;
 *   ADD_COMMENT / ADD_COMMENT_TO_COMMENT: a new comment by op_uuid (a reply names a parent of the
 *     topic, else result 1);
 *   DEL_COMMENT: removes op_uuid's own comment, else result 1;
 *   FAVOUR_COMMENT: one favour per uuid and comment;
 *   REPORT_COMMENT: the report is kept (written() "comment_reports").
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.protocol.commentsvr.AddCommentReq;
import com.tencent.protocol.commentsvr.AddCommentRsp;
import com.tencent.protocol.commentsvr.AddCommentToCommentReq;
import com.tencent.protocol.commentsvr.AddCommentToCommentRsp;
import com.tencent.protocol.commentsvr.CommentItem;
import com.tencent.protocol.commentsvr.DelCommentReq;
import com.tencent.protocol.commentsvr.DelCommentRsp;
import com.tencent.protocol.commentsvr.FavourCommentReq;
import com.tencent.protocol.commentsvr.FavourCommentRsp;
import com.tencent.protocol.commentsvr.GetCommentListCombinReq;
import com.tencent.protocol.commentsvr.GetCommentListCombinRsp;
import com.tencent.protocol.commentsvr.GetCommentListTimeReq;
import com.tencent.protocol.commentsvr.GetCommentListTimeRsp;
import com.tencent.protocol.commentsvr.ReportCommentReq;
import com.tencent.protocol.commentsvr.ReportCommentRsp;
import com.tencent.protocol.commentsvr.commentsvr_cmd;
import com.tencent.protocol.commentsvr.commentsvr_subcmd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okio.ByteString;

final class CommentHandlers {

	static final int PAGE_SIZE = 20;
	static final int HOT_SIZE = 10;

	/** One comment as the server keeps it. */
	static final class Comment {
		final String id;
		final String uuid;
		final String content;
		final int sec;
		final int usec;
		final String parent;
		final Set<String> favouredBy = new HashSet<String>();
		int favours;

		Comment(String id, String uuid, String content, int sec, int usec, String parent, int favours) {
			this.id = id;
			this.uuid = uuid;
			this.content = content;
			this.sec = sec;
			this.usec = usec;
			this.parent = parent;
			this.favours = favours;
		}

		boolean olderThan(int s, int us) {
			return sec < s || (sec == s && usec < us);
		}

		CommentItem item() {
			CommentItem.Builder b = new CommentItem.Builder().comment_id(id).comment_uuid(uuid)
					.content(ByteString.encodeUtf8(content)).timestamp(sec).favour_num(favours);
			if (parent != null) {
				b.parent_comment_id_list(Collections.singletonList(parent));
			}
			return b.build();
		}
	}

	private final Map<String, List<Comment>> topics = new HashMap<String, List<Comment>>();
	private final AtomicInteger nextId = new AtomicInteger(1);

	private CommentHandlers() {
	}

	static void register(final BackendServer server) {
		final CommentHandlers store = new CommentHandlers();
		store.seed(server.seed().get("comments"));
		final List<String[]> reports = new CopyOnWriteArrayList<String[]>();
		server.written().put("comment_reports", reports);
		final int cmd = commentsvr_cmd.CMD_COMMENT_SVR.getValue();

		server.handle(cmd, commentsvr_subcmd.SUBCMD_GET_COMMENT_LIST_COMBIN.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				GetCommentListCombinReq req = call.parse(GetCommentListCombinReq.class);
				synchronized (store) {
					List<Comment> all = store.topic(req.topic_id);
					List<Comment> hot = new ArrayList<Comment>();
					for (Comment c : all) {
						if (c.favours > 0) {
							hot.add(c);
						}
					}
					Collections.sort(hot, new Comparator<Comment>() {
						@Override
						public int compare(Comment a, Comment b) {
							return b.favours - a.favours;
						}
					});
					List<Comment> hotPage = hot.subList(0, Math.min(HOT_SIZE, hot.size()));
					List<Comment> page = store.page(all, value(req.begin_sec), value(req.begin_usec));
					Comment last = page.size() < count(all, value(req.begin_sec), value(req.begin_usec))
							? page.get(page.size() - 1) : null;
					return new GetCommentListCombinRsp.Builder().result(0).topic_id(req.topic_id)
							.hot_comment_list(items(hotPage)).time_comment_list(items(page))
							.parent_comment_list(items(store.parents(all, hotPage, page)))
							.end_sec(last == null ? 0 : last.sec).end_usec(last == null ? 0 : last.usec)
							.time_total_num(all.size()).hot_total_num(hot.size()).next_start(0)
							.build().toByteArray();
				}
			}
		});

		server.handle(cmd, commentsvr_subcmd.SUBCMD_GET_COMMENT_LIST_TIME.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				GetCommentListTimeReq req = call.parse(GetCommentListTimeReq.class);
				synchronized (store) {
					List<Comment> all = store.topic(req.topic_id);
					int before = value(req.begin_sec);
					int beforeUsec = value(req.begin_usec);
					List<Comment> page = store.page(all, before, beforeUsec);
					Comment last = page.size() < count(all, before, beforeUsec) ? page.get(page.size() - 1) : null;
					return new GetCommentListTimeRsp.Builder().result(0).topic_id(req.topic_id)
							.time_comment_list(items(page))
							.parent_comment_list(items(store.parents(all, Collections.<Comment>emptyList(), page)))
							.end_sec(last == null ? 0 : last.sec).end_usec(last == null ? 0 : last.usec)
							.total_num(all.size())
							.build().toByteArray();
				}
			}
		});

		server.handle(cmd, commentsvr_subcmd.SUBCMD_ADD_COMMENT.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				AddCommentReq req = call.parse(AddCommentReq.class);
				Comment c = store.add(req.topic_id, req.op_uuid, req.content, null);
				return new AddCommentRsp.Builder().result(0).comment_id(c.id).timestamp(c.sec).build().toByteArray();
			}
		});

		server.handle(cmd, commentsvr_subcmd.SUBCMD_ADD_COMMENT_TO_COMMENT.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				AddCommentToCommentReq req = call.parse(AddCommentToCommentReq.class);
				if (store.find(req.topic_id, req.parent_comment_id) == null) {
					return new AddCommentToCommentRsp.Builder().result(1).error_msg("评论不存在").build().toByteArray();
				}
				Comment c = store.add(req.topic_id, req.op_uuid, req.content, req.parent_comment_id);
				return new AddCommentToCommentRsp.Builder().result(0).comment_id(c.id).timestamp(c.sec).build().toByteArray();
			}
		});

		server.handle(cmd, commentsvr_subcmd.SUBCMD_DEL_COMMENT.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				DelCommentReq req = call.parse(DelCommentReq.class);
				synchronized (store) {
					Comment c = store.find(req.topic_id, req.comment_id);
					if (c == null || !c.uuid.equals(req.op_uuid)) {
						return new DelCommentRsp.Builder().result(1).error_msg("不能删除该评论").build().toByteArray();
					}
					store.topic(req.topic_id).remove(c);
				}
				return new DelCommentRsp.Builder().result(0).build().toByteArray();
			}
		});

		server.handle(cmd, commentsvr_subcmd.SUBCMD_FAVOUR_COMMENT.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				FavourCommentReq req = call.parse(FavourCommentReq.class);
				synchronized (store) {
					Comment c = store.find(req.topic_id, req.comment_id);
					if (c == null) {
						return new FavourCommentRsp.Builder().result(1).build().toByteArray();
					}
					if (c.favouredBy.add(req.op_uuid)) {
						c.favours++;
					}
				}
				return new FavourCommentRsp.Builder().result(0).build().toByteArray();
			}
		});

		server.handle(cmd, commentsvr_subcmd.SUBCMD_REPORT_COMMENT.getValue(), new BackendServer.Handler() {
			@Override
			public byte[] handle(BackendServer.Call call) throws Exception {
				ReportCommentReq req = call.parse(ReportCommentReq.class);
				if (store.find(req.topic_id, req.comment_id) == null) {
					return new ReportCommentRsp.Builder().result(1).build().toByteArray();
				}
				reports.add(new String[] { req.topic_id, req.comment_id, req.op_uuid, String.valueOf(value(req.reason)) });
				return new ReportCommentRsp.Builder().result(0).build().toByteArray();
			}
		});
	}

	private void seed(JsonElement comments) {
		if (comments == null) {
			return;
		}
		for (JsonElement e : comments.getAsJsonObject().getAsJsonArray("items")) {
			JsonObject o = e.getAsJsonObject();
			topic(o.get("topic").getAsString()).add(new Comment(o.get("comment_id").getAsString(),
					o.get("uuid").getAsString(), o.get("content").getAsString(), o.get("timestamp").getAsInt(), 0,
					o.has("parent") ? o.get("parent").getAsString() : null,
					o.has("favour_num") ? o.get("favour_num").getAsInt() : 0));
		}
		for (List<Comment> list : topics.values()) {
			Collections.sort(list, new Comparator<Comment>() {
				@Override
				public int compare(Comment a, Comment b) {
					return a.olderThan(b.sec, b.usec) ? 1 : b.olderThan(a.sec, a.usec) ? -1 : 0;
				}
			});
		}
	}

	private synchronized List<Comment> topic(String topicId) {
		String key = topicId == null ? "" : topicId;
		List<Comment> list = topics.get(key);
		if (list == null) {
			list = new ArrayList<Comment>();
			topics.put(key, list);
		}
		return list;
	}

	private synchronized Comment find(String topicId, String commentId) {
		for (Comment c : topic(topicId)) {
			if (c.id.equals(commentId)) {
				return c;
			}
		}
		return null;
	}

	private synchronized Comment add(String topicId, String uuid, ByteString content, String parent) {
		long micros = System.currentTimeMillis() * 1000 + nextId.get() % 1000;
		Comment c = new Comment("c" + nextId.getAndIncrement(), uuid == null ? "" : uuid,
				content == null ? "" : content.utf8(), (int) (micros / 1000000), (int) (micros % 1000000), parent, 0);
		topic(topicId).add(0, c);
		return c;
	}

	/** Up to PAGE_SIZE comments, newest first, older than (sec, usec); (0, 0) starts at the newest. */
	private List<Comment> page(List<Comment> all, int sec, int usec) {
		List<Comment> page = new ArrayList<Comment>();
		for (Comment c : all) {
			if ((sec == 0 && usec == 0) || c.olderThan(sec, usec)) {
				page.add(c);
				if (page.size() == PAGE_SIZE) {
					break;
				}
			}
		}
		return page;
	}

	/** How many comments are older than (sec, usec); (0, 0) counts all. */
	private static int count(List<Comment> all, int sec, int usec) {
		int n = 0;
		for (Comment c : all) {
			if ((sec == 0 && usec == 0) || c.olderThan(sec, usec)) {
				n++;
			}
		}
		return n;
	}

	/** The comments that the listed ones reply to. */
	private List<Comment> parents(List<Comment> all, List<Comment> hot, List<Comment> page) {
		Set<String> ids = new LinkedHashSet<String>();
		for (List<Comment> list : Arrays.asList(hot, page)) {
			for (Comment c : list) {
				if (c.parent != null) {
					ids.add(c.parent);
				}
			}
		}
		List<Comment> parents = new ArrayList<Comment>();
		for (Comment c : all) {
			if (ids.contains(c.id)) {
				parents.add(c);
			}
		}
		return parents;
	}

	private static List<CommentItem> items(List<Comment> comments) {
		List<CommentItem> items = new ArrayList<CommentItem>();
		for (Comment c : comments) {
			items.add(c.item());
		}
		return items;
	}

	private static int value(Integer i) {
		return i == null ? 0 : i;
	}
}
