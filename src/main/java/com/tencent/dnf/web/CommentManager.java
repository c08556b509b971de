/*
 * Client side of the comment service. Each public operation fills a protobuf request with the
 * session user id, the device id, the app id and the topic id, sends it through NetworkEngine
 * under the comment-server command, and gives the engine a response handler. Per-topic state lives
 * in topicInfos: getComments, getNewComments and getComment read its lists and id index, and
 * reportComment and addLocalReply change them. fillComments and cacheComments fill the lists and
 * index passed to them. Favour and report actions leave marker entries in the DbPool, keyed by
 * user, topic and comment; fillComments reads these to mark comments as praised or to hide
 * reported ones.
 */
package com.tencent.dnf.web;

import android.content.Context;
import android.text.TextUtils;

import com.squareup.wire.Wire;
import com.tencent.common.beacon.BeaconHelper;
import com.tencent.common.log.TLog;
import com.tencent.common.model.cache.DbPool;
import com.tencent.common.model.cache.Pool;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.base.DataHandler;
import com.tencent.dnf.base.EmptySerializable;
import com.tencent.dnf.base.OperationHandler;
import com.tencent.protocol.accesscomm.ClientTerminalType;
import com.tencent.protocol.commentsvr.AddCommentReq;
import com.tencent.protocol.commentsvr.AddCommentToCommentReq;
import com.tencent.protocol.commentsvr.CommentItem;
import com.tencent.protocol.commentsvr.DelCommentReq;
import com.tencent.protocol.commentsvr.FavourCommentReq;
import com.tencent.protocol.commentsvr.GameData;
import com.tencent.protocol.commentsvr.GetCommentListCombinReq;
import com.tencent.protocol.commentsvr.GetCommentListTimeReq;
import com.tencent.protocol.commentsvr.ReportCommentReq;
import com.tencent.protocol.commentsvr.TopicData;
import com.tencent.protocol.commentsvr.commentsvr_cmd;
import com.tencent.protocol.commentsvr.commentsvr_subcmd;
import com.tencent.qt.alg.util.CollectionUtils;
import com.tencent.qt.base.net.NetworkEngine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.json.JSONObject;

/**
 * 评论业务管理类
 */
public class CommentManager {
	private static CommentManager sInstance = null;
	private static String sDeviceId = null;
	/**
	 * Cached state for one topic. comments holds server-loaded items, addLocalReply puts its
	 * replies at the front of newComments, and commentsById indexes comments by id for parent
	 * lookups. lastTimeSec and lastTimeUsec are the start point for loadNewerComments; favourNum
	 * is what queryFavourNum reports.
	 */
	public static class TopicCommentInfo {
        public TopicCommentInfo(String topicId) {
            this.topicId = topicId;
        }

        public int total;
        public long lastSyncSec;
        public long lastSyncUsec;
        public List<CommentInfo> comments = new ArrayList<CommentInfo>();
		public List<CommentInfo> newComments = new ArrayList<CommentInfo>();
		public Map<String,CommentInfo> commentsById = new HashMap<String,CommentInfo>();
		public long lastTimeSec = 0;
		public long lastTimeUsec = 0;
		public long favourNum;
		public String topicId;
	}
	/**
	 * Keyed by topic id. Methods in this class read and change entries, but none inserts one, so a
	 * topic has no cached state until an entry is put here.
	 */
	Map<String,TopicCommentInfo> topicInfos = new HashMap<String,TopicCommentInfo>(); 
	/**
	 * Creates the single instance on the first call; later calls return that same instance.
	 */
	public static CommentManager getInstance(){
		if(sInstance == null){
			sInstance = new CommentManager();
		}
		return sInstance;
	}

	private CommentManager(){  }

    /**
     * 获取当前设备的id
     */
	public static String getDeviceId(){
		// Caches the first non-null value; a null result is fetched again on the next call.
		if(sDeviceId == null){
			sDeviceId = BeaconHelper.getQimei();
		}
		return sDeviceId;
	}
	/**
	 * Answers synchronously from the cache, with 0 when the topic has no entry; nothing is sent to
	 * the server.
	 */
	public void queryFavourNum(Context context, String topicId, DataHandler<Long> handler) {
        TopicCommentInfo topicInfo = topicInfos.get(topicId);
        long num = 0;
        if (topicInfo != null) {
            num = topicInfo.favourNum;
        }
        if (handler != null) {
            handler.handleData(num, true);
        }
    }
    /**
     * 获取评论列表
     * @param context
     * @param topicId
     * @param handler
     */
	public void loadCommentList(Context context, int app_id, String topicId, OperationHandler<Boolean> handler) {
		// Without a logged-in user id the method returns without calling the handler at all.
		String userId = TApplication.getSession(context).getUuid();
		if (TextUtils.isEmpty(userId)) {
			return;
		}
		String deviceId = getDeviceId();
		GetCommentListCombinReq.Builder builder = new GetCommentListCombinReq.Builder();
		builder.app_id(app_id);
		builder.client_type(ClientTerminalType.AndroidLol.getValue());
		builder.op_uuid(userId);
		builder.op_device_id(deviceId);
		builder.topic_id(topicId);
		// Begin time 0/0 and start 0 ask for the list from its beginning, unlike
		// loadNewerComments, which starts at the cached time.
		builder.begin_sec(0);
		builder.begin_usec(0);
		builder.order_flag(1);
		builder.start(0);
		GetCommentListCombinReq req = builder.build();
		int result = NetworkEngine
				.shareEngine()
				.sendRequest(
						4,
						commentsvr_cmd.CMD_COMMENT_SVR.getValue(),
						commentsvr_subcmd.SUBCMD_GET_COMMENT_LIST_COMBIN
								.getValue(), req.toByteArray(), new CombinedCommentListHandler(this, handler, userId));
		// A result of -1 from sendRequest means the request was not sent, so the network error is
		// reported at once; the other send methods follow the same rule.
		if(result == -1 && handler != null){
			handler.showNetworkError();
		}
	}
    /**
     * 根据时间差获取新评论
     * @param context
     * @param topicId
     * @param handler
     */
    public void loadNewerComments(Context context, int app_id, String topicId, final OperationHandler<Boolean> handler) {
        final String userId = TApplication.getSession(context).getUuid();
        final String deviceId = getDeviceId();
        TopicCommentInfo topicInfo = topicInfos.get(topicId);
        // Returns silently when the topic has no cached entry, so this works only after the topic
        // state exists.
        if(topicInfo == null)
            return;
        GetCommentListTimeReq.Builder builder = new GetCommentListTimeReq.Builder();
        builder.app_id(app_id);
        builder.client_type(ClientTerminalType.AndroidLol.getValue());
        builder.op_uuid(userId);
        builder.op_device_id(deviceId);
        builder.topic_id(topicId);
        // The cached long times are narrowed to int for the request fields.
        builder.begin_sec((int) topicInfo.lastTimeSec);
        builder.begin_usec((int) topicInfo.lastTimeUsec);
        builder.order_flag(1);
        GetCommentListTimeReq req = builder.build();
        int result = NetworkEngine
                .shareEngine()
                .sendRequest(
                        4,
                        commentsvr_cmd.CMD_COMMENT_SVR.getValue(),
                        commentsvr_subcmd.SUBCMD_GET_COMMENT_LIST_TIME
                                .getValue(), req.toByteArray(), new TimeCommentListHandler(this, userId, handler));
        if(result == -1 && handler != null){
            handler.showNetworkError();
        }
    }

    /**
     * 发送评论到服务器
     * @param context
     * @param topicId
     * @param content
     * @param handler
     */
	public void addComment(final Context context, final int appid, final String topicId, final String content,
			final OperationHandler<Boolean> handler) {
        final String userId = TApplication.getSession(context).getUuid();
        final String deviceId = getDeviceId();
        // An empty user id is reported as result -3, and no request is sent.
        if (TextUtils.isEmpty(userId)) {
			if(handler != null){
				handler.onResult(-3, false);
			}
            return;
        }
        AddCommentReq.Builder builder = new AddCommentReq.Builder();
        builder.app_id(appid);
        builder.client_type(ClientTerminalType.AndroidLol.getValue());

        builder.op_uuid(userId);
        builder.op_device_id(deviceId);
        builder.topic_id(topicId);
        // Content goes out as UTF-8 bytes; the handler also gets the plain text, userId and
        // topicId.
        builder.content(ByteString.encodeUtf8(content));
        AddCommentReq req = builder.build();
        int result = NetworkEngine
		        .shareEngine()
		        .sendRequest(
				        4,
				        commentsvr_cmd.CMD_COMMENT_SVR.getValue(),
				        commentsvr_subcmd.SUBCMD_ADD_COMMENT.getValue(), req.toByteArray(), new AddCommentMessageHandler(this, handler, userId, topicId, content));
        if(result == -1 && handler != null){
            handler.showNetworkError();
        }
        
    }

    /**
     * 从本地存储中获取评论
     * @param topicId
     */
    public List<CommentInfo> getComments(String topicId) {
        // Returns the cached list itself, so callers see later changes. For an unknown topic it
        // returns a new empty list that nothing else holds.
        TopicCommentInfo topicInfo = topicInfos.get(topicId);
        if(topicInfo == null)
            return new ArrayList<CommentInfo>();

        return topicInfo.comments;
    }

	/**
	 * 显示新评论的特例版本
	 * @param topicId
	 */
	public List<CommentInfo> getNewComments(String topicId) {
		// Works like getComments but for newComments, the list addLocalReply prepends to.
		TopicCommentInfo topicInfo = topicInfos.get(topicId);
		if(topicInfo == null)
			return new ArrayList<CommentInfo>();
		return topicInfo.newComments;
	}

    /**
     * 判断评论是否已从服务器获取了
     * @param topicId
     */
    public boolean isLoaded(String topicId) {
        // A topic counts as loaded when it has an entry and its lastTimeSec is not -1; that field
        // starts at 0.
        TopicCommentInfo topicInfo = topicInfos.get(topicId);
        if(topicInfo == null)
            return false;
        return topicInfo.lastTimeSec != -1;
    }

    /**
     * 点赞
     * 
     * @param context
     * @param topicId
     * @param handler
     */
	public boolean favourComment(Context context, int app_id, String topicId, String commentId, String topic_title, String topic_id,
			final OperationHandler<Boolean> handler) {
		final String userId = TApplication.getSession(context).getUuid();
		String deviceId = getDeviceId();

		FavourCommentReq.Builder builder = new FavourCommentReq.Builder();
		builder.app_id(app_id);
		builder.client_type(ClientTerminalType.AndroidLol.getValue());
		builder.op_uuid(userId);
		builder.op_device_id(deviceId);
		builder.topic_id(topicId);
		builder.comment_id(commentId);
		GameData.Builder gbuilder = new GameData.Builder();
        // The session zone id goes into game_id and the session id into uin.
        int game_id = TApplication.getSession(context).getZoneId();
        gbuilder.uin(TApplication.getSession(context).getSessionId());
		gbuilder.area_id(TApplication.getSession(context).getAreaId());
        gbuilder.game_id(game_id);
		builder.game_data(gbuilder.build());
		TopicData.Builder tbuilder = new TopicData.Builder();
		// A null title is sent as an empty string.
		tbuilder.title(ByteString.encodeUtf8(topic_title == null ? "" : topic_title));
		JSONObject json = new JSONObject();
		try{
			// jump_info is a JSON object with one key; for example, topic_id "abc" gives
			// {"intent":"abc"}. JSONObject.put drops the key when the value is null, which leaves
			// {}.
			json.put("intent", topic_id);
		}catch(Exception e){
			TLog.e("comment", e.toString());
		}
		
		tbuilder.jump_info(ByteString.encodeUtf8(json.toString()));
		builder.topic_data(tbuilder.build());
		FavourCommentReq req = builder.build();
		int result = NetworkEngine
				.shareEngine()
				.sendRequest(
						4,
						commentsvr_cmd.CMD_COMMENT_SVR.getValue(),
						commentsvr_subcmd.SUBCMD_FAVOUR_COMMENT.getValue(), req.toByteArray(), new FavourCommentMessageHandler(this, handler));
		// The favour marker is written as soon as the request is sent, before any server reply, so
		// fillComments shows the comment as praised from then on. The return value only says
		// whether the send was accepted.
		if(result != -1){
			DbPool<Serializable> instance = Pool.Factory.getDbPool();
			String key = favourKey(userId, topicId, commentId);
            TLog.log("CommentManager","点赞key = " + key);
			instance.put(key, new EmptySerializable());
		}
		return result != -1;
	}

    /**
     * 举报
     * @param context
     * @param topicId
     * @param info
     * @param reason
     * @param handler
     */
	public boolean reportComment(Context context, int app_id, String topicId, CommentInfo info, int reason,
			final OperationHandler<Boolean> handler) {
        final String userId = TApplication.getSession(context).getUuid();
        final String deviceId = getDeviceId();

        ReportCommentReq.Builder builder = new ReportCommentReq.Builder();
        builder.app_id(app_id);
        builder.client_type(ClientTerminalType.AndroidLol.getValue());
        builder.op_uuid(userId);
        builder.op_device_id(deviceId);
        builder.topic_id(topicId);
        builder.comment_id(info.id);
        builder.reason(reason);
        ReportCommentReq req = builder.build();
        int result = NetworkEngine
		        .shareEngine()
		        .sendRequest(
				        4,
				        commentsvr_cmd.CMD_COMMENT_SVR.getValue(),
				        commentsvr_subcmd.SUBCMD_REPORT_COMMENT.getValue(), req.toByteArray(), new CommentResultHandler(this, handler));
        // Once the send is accepted, the report marker hides the comment in later fillComments
        // calls, and the comment is removed from both cached lists at once.
        if(result != -1){
            DbPool<Serializable> pool = Pool.Factory.getDbPool();
            pool.put(reportKey(userId, topicId, info.id), new EmptySerializable());

            TopicCommentInfo topicInfo = topicInfos.get(topicId);
            if(topicInfo != null) {
                synchronized (this) {
                    // Removal goes by the lists' equality check on info; any entry for it in
                    // commentsById is left in place.
                    topicInfo.newComments.remove(info);
                    topicInfo.comments.remove(info);
                }
            }
        }
        return result != -1;
    }

    /**
     * 发送回复到服务器
     * @param context
     * @param topicId
     * @param parentId
     * @param content
     * @param topic_title
     * @param topic_id
     * @param handler
     */
	public void addReply(final Context context, final int app_id, final String topicId, final String content,
			final String parentId, final String topic_title, final String topic_id, final OperationHandler<Boolean> handler) {
		final String userId = TApplication.getSession(context).getUuid();
		if (TextUtils.isEmpty(userId)) {
			if(handler != null){
				handler.onResult(-3, false);
			}
			return;
		}
		final String deviceId = getDeviceId();

		AddCommentToCommentReq.Builder builder = new AddCommentToCommentReq.Builder();
		builder.app_id(app_id);
		// Unlike the other requests, replies use the TGP_Andriod client type.
		builder.client_type(ClientTerminalType.TGP_Andriod.getValue());
		builder.op_uuid(userId);
		builder.op_device_id(deviceId);
		builder.topic_id(topicId);
		builder.parent_comment_id(parentId);
		builder.content(ByteString.encodeUtf8(content));
		GameData.Builder gbuilder = new GameData.Builder();
        int game_id = TApplication.getSession(context).getZoneId();
        gbuilder.uin(TApplication.getSession(context).getSessionId());
		gbuilder.area_id(TApplication.getSession(context).getAreaId());
        gbuilder.game_id(game_id);
		builder.game_data(gbuilder.build());
		// Topic title and jump info are attached only when a title is given; the jump info JSON is
		// built the same way as in favourComment.
		if(!TextUtils.isEmpty(topic_title)){
			TopicData.Builder tbuilder = new TopicData.Builder();
			tbuilder.title(ByteString.encodeUtf8(topic_title));
			JSONObject json = new JSONObject();
			try{
				json.put("intent", topic_id);
			}catch(Exception e){
				TLog.e("comment", e.toString());
			}
			
			tbuilder.jump_info(ByteString.encodeUtf8(json.toString()));
			builder.topic_data(tbuilder.build());
		}
		AddCommentToCommentReq req = builder.build();
		int result = NetworkEngine
				.shareEngine()
				.sendRequest(
						4,
						commentsvr_cmd.CMD_COMMENT_SVR.getValue(),
						commentsvr_subcmd.SUBCMD_ADD_COMMENT_TO_COMMENT
								.getValue(), req.toByteArray(), new AddReplyMessageHandler(this, handler, userId, topicId, content, parentId));
		if(result == -1 && handler != null){
			handler.showNetworkError();
		}
	}

    /**
     * 获取指定评论
     * @param topicId
     * @param commentId
     */
	public CommentInfo getComment(String topicId, String commentId) {
		// Returns null when the topic has no entry or the id is not indexed; in this class only
		// cacheComments and addLocalReply fill commentsById.
		TopicCommentInfo topicInfo = topicInfos.get(topicId);
		if(topicInfo != null){
			return topicInfo.commentsById.get(commentId);
		}
        return null;
    }

    /**
     * 删除评论
     * @param context
     * @param topicId
     * @param info
     * @param android_uuid
     * @param handler
     */
	public void deleteComment(Context context, final int app_id, final String topicId, final CommentInfo info,
			String android_uuid, final OperationHandler<Boolean> handler) {
        final String userId = TApplication.getSession(context).getUuid();
        final String deviceId = getDeviceId();
        DelCommentReq.Builder builder = new DelCommentReq.Builder();
        builder.app_id(app_id);
        builder.client_type(ClientTerminalType.AndroidLol.getValue());
        builder.op_uuid(userId);
        builder.op_device_id(deviceId);
        builder.topic_id(topicId);
        builder.comment_id(info.id);
        // android_uuid is sent as comment_uuid, next to the current user's op_uuid. No cached list
        // is changed here; the handler receives topicId and info.
        builder.comment_uuid(android_uuid);
        DelCommentReq req = builder.build();
	    int result = NetworkEngine
			    .shareEngine()
			    .sendRequest(
					    4,
					    commentsvr_cmd.CMD_COMMENT_SVR.getValue(),
					    commentsvr_subcmd.SUBCMD_DEL_COMMENT.getValue(), req.toByteArray(), new DeleteCommentMessageHandler(this, handler, topicId, info));
	    if(result == -1 && handler != null){
		    handler.showNetworkError();
	    }
    }

	/**
	 * Converts server items into CommentInfo and adds them to comments. With addFirst false the
	 * list is cleared first, so it ends with just this batch. With addFirst true the old entries
	 * stay and the batch follows them at the end.
	 */
	void fillComments(String userId, String topicId, List<CommentInfo> comments, List<CommentItem> list,
			boolean addFirst) {
		// Locks the manager, the same monitor that reportComment and addLocalReply use when they
		// change topic lists.
		synchronized(CommentManager.this){
			DbPool<Serializable> pool = Pool.Factory.getDbPool();
            if(!addFirst)
                comments.clear();
            for(CommentItem item : list) {
                CommentInfo comment = new CommentInfo();
                comment.id = item.comment_id;
                comment.userId = item.comment_uuid;
                if(item.content != null) {
                    comment.content = item.content.utf8();
                }
                // Wire.get substitutes the declared default for any field the server left unset.
                comment.type = Wire.get(item.floor, CommentItem.DEFAULT_FLOOR);
                // Seconds become milliseconds; for example, 1500 gives 1500000, and the long
                // literal makes the product a long.
                comment.createTime = Wire.get(item.timestamp, CommentItem.DEFAULT_TIMESTAMP) * 1000L;
                comment.updateTime = Wire.get(item.time_difference, CommentItem.DEFAULT_TIME_DIFFERENCE);
                comment.praiseCount = Wire.get(item.favour_num, CommentItem.DEFAULT_FAVOUR_NUM);
                if(!CollectionUtils.isEmpty(item.parent_comment_id_list))
                    comment.replyIds.addAll(item.parent_comment_id_list);

                // The markers are keyed per user, so a comment praised or reported by one account
                // is unaffected for another.
                String key = favourKey(userId, topicId, comment.id);
                boolean favoured = pool.get(key) != null;
                TLog.log("CommentManager","是否点赞key = " + key + ",result = " + favoured);
                comment.praised = favoured;
                // Reported comments are skipped entirely, so the list can end up shorter than the
                // server batch.
                boolean report = pool.get(reportKey(userId, topicId, comment.id)) != null;
                if (!report) {
                    comments.add(comment);
                }
            }
		} 
	}
	/**
	 * Puts a just-sent reply into the topic cache without waiting for a reload, and does nothing
	 * when the topic has no entry. infoCommentId becomes the new comment's id.
	 */
	void addLocalReply(String userId, String topicId, String infoCommentId, String commentText, int time, String parentId) {
		 TopicCommentInfo topicInfo = topicInfos.get(topicId); 
	     if(topicInfo == null)
	          return;
	     CommentInfo comment = new CommentInfo();
         comment.id = infoCommentId;
		 comment.userId = userId;
		 comment.content = commentText;
		 // time is in seconds, and 0 means none was given, so the current clock is used. The long
		 // cast comes before the multiply, so 2000000000 gives 2000000000000 ms instead of
		 // overflowing int.
		 if(time == 0){
			 comment.createTime = System.currentTimeMillis();
		 }else{
			 comment.createTime = (long) time * 1000;
		 }
		 synchronized (CommentManager.this) {
			 if(!TextUtils.isEmpty(parentId)){
				 comment.replyIds.add(parentId);
				 // When the parent is not yet indexed, it is looked for in newComments first, then
				 // in comments. If found, it is cached in commentsById so getComment can resolve
				 // it later.
				 CommentInfo parentComment = topicInfo.commentsById.get(parentId);
				 if(parentComment == null){
					 CommentInfo whichComment = null;
					 for(CommentInfo c : topicInfo.newComments){
						 if(c.id.equals(parentId)){
							 whichComment = c;
							 break;
						 }
					 }
					 if(whichComment == null){
						for(CommentInfo c : topicInfo.comments){
							if(c.id.equals(parentId)){
								whichComment = c;
								break;
							}
						}
					 }
					 if(whichComment != null){
						 topicInfo.commentsById.put(parentId, whichComment);
					 }
				 }
			 }
	         // The new reply goes at the front of newComments, and favourNum grows by one, which
	         // queryFavourNum then reports.
	         topicInfo.newComments.add(0, comment);
	         topicInfo.favourNum++;
		 }
	}
    /**
     * Indexes server items by id without touching the comment lists or reading the favour and
     * report markers. A repeated id overwrites the earlier entry, so the last one wins.
     */
    void cacheComments(TopicCommentInfo topicInfo, List<CommentItem> list){
        for(CommentItem item : list) {
            CommentInfo comment = new CommentInfo();
            comment.id = item.comment_id;
            comment.userId = item.comment_uuid;
            if(item.content != null) {
                comment.content = item.content.utf8();
            }
            comment.type = Wire.get(item.floor, CommentItem.DEFAULT_FLOOR);
            comment.createTime = Wire.get(item.timestamp, CommentItem.DEFAULT_TIMESTAMP) * 1000L;
            comment.updateTime = Wire.get(item.time_difference, CommentItem.DEFAULT_TIME_DIFFERENCE);
            comment.praiseCount = Wire.get(item.favour_num, CommentItem.DEFAULT_FAVOUR_NUM);
            if(!CollectionUtils.isEmpty(item.parent_comment_id_list))
                comment.replyIds.addAll(item.parent_comment_id_list);
            topicInfo.commentsById.put(comment.id, comment);
        }
    }
    /**
     * Gives keys like info_comment_up_u1_t9_c3 for user u1, topic t9 and comment c3; a null part
     * is formatted as "null".
     */
    private String favourKey(String userId, String topicId, String commentId) {
        return String.format("info_comment_up_%s_%s_%s", userId, topicId,
                commentId);
    }
    /**
     * Uses the same layout as favourKey with the prefix info_comment_report_, so the two kinds of
     * marker never share a key.
     */
    private String reportKey(String userId, String topicId, String commentId) {
        return String.format("info_comment_report_%s_%s_%s", userId, topicId,
                commentId);
    }

}
