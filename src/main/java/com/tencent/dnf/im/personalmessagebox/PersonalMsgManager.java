package com.tencent.dnf.im.personalmessagebox;

import com.tencent.common.log.TLog;
import com.tencent.component.db.EntityManager;
import com.tencent.dnf.app.BroadcastCenter;
import com.tencent.dnf.app.Session;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.components.db.DBEntityManagerFactory;
import com.tencent.dnf.im.ThreadPoolJFactory;
import com.tencent.dnf.im.personalmessagebox.protocol.AckPersonalMsgProtocol;
import com.tencent.dnf.im.personalmessagebox.protocol.GetPersonalMsgProtocol;
import com.tencent.dnf.im.personalmessagebox.protocol.PersonalConversation;
import com.tencent.dnf.im.personalmessagebox.protocol.PersonalMsgBodyParser;
import com.tencent.dnf.im.personalmessagebox.protocol.PersonalMsgEntity;
import com.tencent.dnf.personalcenter.userprofileeditor.UserProfileManager;
import com.tencent.protocol.commentsvr.NotifyInfo;
import com.tencent.protocol.msgnotifysvr_mtgp_protos.MsgBoxContent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import okio.ByteString;

public class PersonalMsgManager {
    private static PersonalMsgManager instance;

    ByteString cookie;
    PersonalConversation conversation;
    Object conversationLock = new Object();
    Object msgLock = new Object();
    HashSet<String> msgKeys;
    List<PersonalMsgEntity> msgList;

    private OnPersonalMsgsUpdatedListener msgsUpdatedListener;
    private OnUnreadNumChangeListener unreadNumListener;
    private OnConversationChangedListener conversationListener;

    private BroadcastCenter.BroadcastListener broadcastListener = new NotifyMsgBroadcastListener(this);

    boolean started;
    boolean sessionReady;

    public static synchronized PersonalMsgManager getInstance() {
        if (instance == null) {
            instance = new PersonalMsgManager();
        }

        return instance;

    }

    private PersonalMsgManager() {
        loadConversation();
        initAsync();
    }

    private static synchronized void reset() {
        instance = null;
    }

    public void start() {
        BroadcastCenter.getInstance().registerListener(
                2,
                broadcastListener);
        started = true;
        if (started && sessionReady) {
            queryMessages();
        }
    }
    public void stop() {
        BroadcastCenter.getInstance().unregisterListener(
                2,
                broadcastListener);
        reset();
    }

    final void queryMessages() {
        Session session = TApplication.getSession(TApplication.getInstance());
        if (session == null) {
            TLog.e("PersonalMsgManager", "queryPersonalMsgs failed");
            return;
        }
        GetPersonalMsgProtocol.Param param = new GetPersonalMsgProtocol.Param();
        param.uuid = session.getUuid();
        param.clientType = 701;
        param.businessTypeList = new LinkedList<Integer>();
        param.businessTypeList.add(PersonalMsgConstants.replyBusinessType);
        param.ackBuffer = cookie;
        new GetPersonalMsgProtocol().send(param, new GetPersonalMsgCallback(this, session));
    }

    void mergeMessages(List<PersonalMsgEntity> msgs) {
        if (msgs != null) {
            synchronized (msgLock) {
                for (PersonalMsgEntity msg : msgs) {
                    if (!msgKeys.contains(msg.key)) {
                        msgKeys.add(msg.key);
                        msgList.add(msg);
                    }
                }
            }

            if (msgsUpdatedListener != null) {
                msgsUpdatedListener.onMsgsUpdated();
            }

            refreshUnreadCount();
            saveMessages(new ArrayList<>(msgs));
            updateConversation(msgs);
        }
    }


    private void initAsync() {
        ThreadPoolJFactory.getHolder().execute(new LoadConversationTask(this));
    }

    final void updateConversation(List<PersonalMsgEntity> newMsgs) {
        if (newMsgs != null) {
            synchronized (conversationLock) {
                if (this.conversation == null) {
                    this.conversation = new PersonalConversation();
                }
                for (PersonalMsgEntity msg: newMsgs) {
                    if (conversation.lastMsgTimeSec < msg.msgTimeSec
                            || (conversation.lastMsgTimeSec == msg.msgTimeSec
                            &&  conversation.lastMsgTimeUsec < msg.msgTimeUsec)) {
                        conversation.lastMsgTimeSec = msg.msgTimeSec;
                        conversation.lastMsgTimeUsec = msg.msgTimeUsec;

                        if (msg.msgType == PersonalMsgConstants.replyMsgType) {
                            PersonalMsgBodyParser bodyParser = new PersonalMsgBodyParser();
                            NotifyInfo info = (NotifyInfo) bodyParser.getBody(msg);
                            if (info != null) {
                                UserProfileManager.getInstance().getUserProfile(info.from_user_id, new NotifyProfileCallback(this, info));
                            }
                        } else if (msg.msgType == PersonalMsgConstants.praiseMsgType) {
                            PersonalMsgBodyParser bodyParser = new PersonalMsgBodyParser();
                            NotifyInfo info = (NotifyInfo) bodyParser.getBody(msg);
                            if (info != null) {
                                UserProfileManager.getInstance().getUserProfile(info.from_user_id, new LikeProfileCallback(this));
                            }
                        }
                    }
                }
            }
        }
    }

    private void refreshUnreadCount() {
        synchronized (conversationLock) {
            conversation.unreadNum = 0;
            synchronized (msgLock) {
                for (PersonalMsgEntity msg: msgList) {
                    if (msg.isUnread) {
                        conversation.unreadNum ++;
                    }
                }
            }

            if (unreadNumListener != null) {
                unreadNumListener.onUnreadNumChanged(conversation == null ? 0 : conversation.unreadNum);
            }

        }
        notifyConversationChanged();
    }

    final void notifyConversationChanged() {
        saveConversation();
        if (conversationListener != null) {
            synchronized (conversationLock) {
                conversationListener.onConversationChanged(conversation);
            }
        }
    }

    public void setMsgsUpdatedListener(OnPersonalMsgsUpdatedListener listener) {
        this.msgsUpdatedListener = listener;

        if (this.msgsUpdatedListener != null) {
            this.msgsUpdatedListener.onMsgsUpdated();
        }
    }

    public void setUnreadNumListener(OnUnreadNumChangeListener listener) {
        this.unreadNumListener = listener;
        if (this.unreadNumListener != null) {
            synchronized (conversationLock) {
                unreadNumListener.onUnreadNumChanged(conversation == null ? 0 : conversation.unreadNum);
            }
        }
    }

    public List<PersonalMsgEntity> getMessages() {
        synchronized (msgLock) {
            ArrayList<PersonalMsgEntity> result = new ArrayList<>();
            if (msgList != null) {
                result.addAll(msgList);
            }
            return result;
        }
    }

    public void markAllRead() {
        List<PersonalMsgEntity> copy;
        synchronized (msgLock) {
            for (PersonalMsgEntity msg: msgList) {
                msg.isUnread = false;
            }
            copy = new ArrayList<>(msgList);
        }
        saveMessages(copy);
        refreshUnreadCount();
    }

    private void saveMessages(List<PersonalMsgEntity> msgs) {
        ThreadPoolJFactory.getHolder().execute(new SaveMessagesTask(this, msgs));
    }

    final List<PersonalMsgEntity> loadMessagesFromDb() {
        EntityManager entityManager = getEntityManager();
        if (entityManager == null) {
            return null;
        }
        return entityManager.findAll();
    }

    final List<PersonalMsgEntity> filterCommentMessages(List<PersonalMsgEntity> msgs) {
        List<PersonalMsgEntity> result = new ArrayList<PersonalMsgEntity>();

        for (PersonalMsgEntity msg: msgs) {
            if(msg!=null && (msg.msgType == PersonalMsgConstants.replyMsgType || msg.msgType == PersonalMsgConstants.praiseMsgType)) {
                result.add(msg);
            }
        }

        return result;
    }

    final EntityManager getEntityManager() {
        Session session = TApplication.getSession(TApplication.getInstance());
        if (session != null) {
            return DBEntityManagerFactory
                    .getInstance(
                            TApplication.getInstance(),
                            "PersonalMsgManager_PersonalMsg_" + session.getSessionId())
                    .getEntityManager(PersonalMsgEntity.class, null);
        }
        return null;
    }

    final List<PersonalMsgEntity> convertAll(List<MsgBoxContent> content) {
        if (content == null) {
            return null;
        }

        List<PersonalMsgEntity> nativeMsgs = new ArrayList<PersonalMsgEntity>();
        for (MsgBoxContent c: content) {
            PersonalMsgEntity msg = toEntity(c);
            nativeMsgs.add(msg);
        }
        return nativeMsgs;
    }

    private PersonalMsgEntity toEntity(MsgBoxContent content) {
        if (content == null) {
            return null;
        }

        PersonalMsgEntity entity = new PersonalMsgEntity();
        entity.msgContent = content.msg_content;
        entity.isUnread = true;
        if (content.msg_type != null) {
            entity.msgType = content.msg_type;
        }
        entity.key = "";
        if (content.msg_timestamp != null) {
            if (content.msg_timestamp.msg_sec != null) {
                entity.msgTimeSec = content.msg_timestamp.msg_sec.intValue();
                entity.key += entity.msgTimeSec;
            }
            if (content.msg_timestamp.msg_usec != null) {
                entity.msgTimeUsec = content.msg_timestamp.msg_usec.intValue();
                entity.key += "_" + content.msg_timestamp.msg_usec;
            }
        }

        if (content.random_value != null) {
            entity.key += "_" + content.random_value;
        }
        return entity;
    }


    final void ackMessages(ByteString ackBuffer, String uuid, Integer last) {
        AckPersonalMsgProtocol.Param param = new AckPersonalMsgProtocol.Param();
        param.ackBuffer = ackBuffer;
        param.clientType = 701;
        param.uuid = uuid;
        AckPersonalMsgProtocol protocol = new AckPersonalMsgProtocol();
        protocol.send(param, new AckPersonalMsgCallback(this, last));
    }

    private void loadConversation() {
        Session session = TApplication.getSession(TApplication.getInstance());

        if (session != null) {
            String key = String.format("PersonalMsgManager_Conversation_CacheKey_%d", session.getSessionId());
            ThreadPoolJFactory.getHolder().execute(
                    new LoadCacheTask(
                            this,
                            key,
                            session));
        }
    }

    private void saveConversation() {
        Session session = TApplication.getSession(TApplication.getInstance());

        if (session != null) {
            ThreadPoolJFactory.getHolder().execute(
                    new SaveCacheTask(this, session));
        }
    }

    public interface OnUnreadNumChangeListener {
        void onUnreadNumChanged(int unreadNum);
    }

    public interface OnPersonalMsgsUpdatedListener {
        void onMsgsUpdated();
    }

    public interface OnConversationChangedListener {
        void onConversationChanged(PersonalConversation conversation);
    }

}
