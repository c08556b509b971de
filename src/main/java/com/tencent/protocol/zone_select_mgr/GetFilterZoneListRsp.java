/*
 * Carries a signed result code, optional error text, a user number and a list of zone ids through
 * the Wire protobuf runtime. Its fields match GetFilterZoneListReq, with result and error_info
 * added. Both result and uin are REQUIRED, so a Builder needs both before build() calls the
 * private constructor, which wraps the id list with immutableCopyOf and records the builder.
 */
package com.tencent.protocol.zone_select_mgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetFilterZoneListRsp extends Message {

    public static final List<Integer> DEFAULT_ZONE_ID = Collections.emptyList();
    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_ERROR_INFO = "";
    public static final Long DEFAULT_UIN = 0L;
    /**
     * SINT32 zigzag encoding keeps negative result codes short on the wire.
     */
    @ProtoField(tag = 1, type = Datatype.SINT32, label = Label.REQUIRED)
    public final Integer result;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String error_info;
    /**
     * Unlike in GetAllZoneListRsp, uin is REQUIRED here; UINT64 values above Long.MAX_VALUE read
     * back as negative.
     */
    @ProtoField(tag = 3, type = Datatype.UINT64, label = Label.REQUIRED)
    public final Long uin;
    @ProtoField(tag = 4, type = Datatype.UINT32, label = Label.REPEATED)
    public final List<Integer> zone_id;

    public GetFilterZoneListRsp(Integer result, String error_info, Long uin, List<Integer> zone_id) {
        this.result = result;
        this.error_info = error_info;
        this.uin = uin;
        this.zone_id = immutableCopyOf(zone_id);
    }

    private GetFilterZoneListRsp(GetFilterZoneListRsp.Builder builder) {
        this(builder.result, builder.error_info, builder.uin, builder.zone_id);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetFilterZoneListRsp)) {
            return false;
        }

        GetFilterZoneListRsp o = (GetFilterZoneListRsp)obj;
        return equals(result, o.result) &&
        equals(error_info, o.error_info) &&
        equals(uin, o.uin) &&
        equals(zone_id, o.zone_id);
    }

    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not computed. Example: result 2,
        // error_info null, uin 1 and zone_id null give 2, 74, 74*37+1 = 2739, then 2739*37+1 =
        // 101344.
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (this.error_info != null ? this.error_info.hashCode() : 0);
            result = result * 37 + (this.uin != null ? this.uin.hashCode() : 0);
            result = result * 37 + (this.zone_id != null ? this.zone_id.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetFilterZoneListRsp> {
        public Integer result;
        public String error_info;
        public Long uin;
        public List<Integer> zone_id;

        public Builder() {
        }

        /**
         * A null message leaves every field unset; otherwise the scalars are shared and the id
         * list goes through copyOf.
         */
        public Builder(GetFilterZoneListRsp message) {
            super(message);
            if (message == null) {
                return;
            }

            this.result = message.result;
            this.error_info = message.error_info;
            this.uin = message.uin;
            this.zone_id = copyOf(message.zone_id);
        }

        public GetFilterZoneListRsp.Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public GetFilterZoneListRsp.Builder error_info(String error_info) {
            this.error_info = error_info;
            return this;
        }

        public GetFilterZoneListRsp.Builder uin(Long uin) {
            this.uin = uin;
            return this;
        }

        public GetFilterZoneListRsp.Builder zone_id(List<Integer> zone_id) {
            // Stored after checkForNulls; it is wrapped as immutable only when build() runs the
            // constructor.
            this.zone_id = checkForNulls(zone_id);
            return this;
        }

        public GetFilterZoneListRsp build() {
            // Checks both REQUIRED fields, result and uin; error_info and zone_id may stay unset.
            checkRequiredFields();
            return new GetFilterZoneListRsp(this);
        }
    }
}
