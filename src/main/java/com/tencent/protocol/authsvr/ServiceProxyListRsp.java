/*
 * Holds the auth server's reply to a proxy-list query as a Wire protobuf message. It carries a
 * required result code, an optional error text, and two repeated uint32 lists that are matched by
 * index. Instances come from the public constructor or from Builder, whose build() rejects a
 * missing result before the private constructor copies its fields. equals and hashCode cover all
 * four fields, and the hash is cached in the inherited hashCode field after the first call.
 */
package com.tencent.protocol.authsvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Reply to ServiceProxyListReq. iplist holds IPv4 addresses as ints; portlist[i] is the port of
 * iplist[i] and may be shorter than iplist.
 */
public final class ServiceProxyListRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_ERRMSG = "";
    public static final List<Integer> DEFAULT_IPLIST = Collections.emptyList();
    public static final List<Integer> DEFAULT_PORTLIST = Collections.emptyList();

    /**
     * Peers match fields on the wire by tag number, so changing any tag here breaks decoding of
     * messages from the other side.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String errmsg;

    /**
     * uint32 values are held in a signed Integer, so an address whose first octet is 128 or more
     * has its top bit set and reads as negative in Java.
     */
    @ProtoField(tag = 3, type = Datatype.UINT32, label = Label.REPEATED)
    public final List<Integer> iplist;

    @ProtoField(tag = 4, type = Datatype.UINT32, label = Label.REPEATED)
    public final List<Integer> portlist;

    public ServiceProxyListRsp(Integer result, String errmsg, List<Integer> iplist, List<Integer> portlist) {
        this.result = result;
        this.errmsg = errmsg;
        // Only the two lists pass through immutableCopyOf; the scalar fields are stored exactly as
        // passed, so a result left null stays null.
        this.iplist = immutableCopyOf(iplist);
        this.portlist = immutableCopyOf(portlist);
    }

    private ServiceProxyListRsp(Builder builder) {
        this(builder.result, builder.errmsg, builder.iplist, builder.portlist);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ServiceProxyListRsp)) return false;
        ServiceProxyListRsp o = (ServiceProxyListRsp) obj;
        // List.equals compares element by element in order, so reordering iplist without
        // reordering portlist changes equality as well as the pairing.
        return equals(result, o.result)
                && equals(errmsg, o.errmsg)
                && equals(iplist, o.iplist)
                && equals(portlist, o.portlist);
    }

    @Override
    public int hashCode() {
        // The local result shadows the result field, hence this.result below. A computed hash of 0
        // looks the same as "not cached", so such a message rehashes on every call; null lists add
        // 1 rather than 0.
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
            result = result * 37 + (iplist != null ? iplist.hashCode() : 1);
            result = result * 37 + (portlist != null ? portlist.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ServiceProxyListRsp> {

        public Integer result;
        public String errmsg;
        public List<Integer> iplist;
        public List<Integer> portlist;

        public Builder() {
        }

        public Builder(ServiceProxyListRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.errmsg = message.errmsg;
            this.iplist = copyOf(message.iplist);
            this.portlist = copyOf(message.portlist);
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder errmsg(String errmsg) {
            this.errmsg = errmsg;
            return this;
        }

        public Builder iplist(List<Integer> iplist) {
            this.iplist = checkForNulls(iplist);
            return this;
        }

        public Builder portlist(List<Integer> portlist) {
            this.portlist = checkForNulls(portlist);
            return this;
        }

        @Override
        public ServiceProxyListRsp build() {
            checkRequiredFields();
            return new ServiceProxyListRsp(this);
        }
    }
}
