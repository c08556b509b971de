/*
 * Carries a user number and a list of zone ids, mapped to protobuf tags 1 and 2 through Wire
 * annotations. A message is made directly or through the nested Builder, whose build() checks the
 * REQUIRED uin before the private constructor wraps the id list with immutableCopyOf.
 */
package com.tencent.protocol.zone_select_mgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetFilterZoneListReq extends Message {

    public static final List<Integer> DEFAULT_ZONE_ID = Collections.emptyList();
    public static final Long DEFAULT_UIN = 0L;
    @ProtoField(tag = 1, type = Datatype.UINT64, label = Label.REQUIRED)
    public final Long uin;
    /**
     * Repeated UINT32 ids are held as Integers, so ids above Integer.MAX_VALUE read back as
     * negative.
     */
    @ProtoField(tag = 2, type = Datatype.UINT32, label = Label.REPEATED)
    public final List<Integer> zone_id;

    public GetFilterZoneListReq(Long uin, List<Integer> zone_id) {
        this.uin = uin;
        this.zone_id = immutableCopyOf(zone_id);
    }

    private GetFilterZoneListReq(GetFilterZoneListReq.Builder builder) {
        this(builder.uin, builder.zone_id);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetFilterZoneListReq)) {
            return false;
        }

        GetFilterZoneListReq o = (GetFilterZoneListReq)obj;
        return equals(uin, o.uin) &&
        equals(zone_id, o.zone_id);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = uin != null ? uin.hashCode() : 0;
            // A null list adds 1, not 0. Example: uin 5 with a null list gives 5*37+1 = 186, which
            // is then cached.
            result = result * 37 + (zone_id != null ? zone_id.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetFilterZoneListReq> {
        public Long uin;
        public List<Integer> zone_id;

        public Builder() {
        }

        public Builder(GetFilterZoneListReq message) {
            super(message);
            if (message == null) {
                return;
            }

            this.uin = message.uin;
            // The scalar uin is shared, while the id list goes through copyOf.
            this.zone_id = copyOf(message.zone_id);
        }

        public GetFilterZoneListReq.Builder uin(Long uin) {
            this.uin = uin;
            return this;
        }

        public GetFilterZoneListReq.Builder zone_id(List<Integer> zone_id) {
            // Stored after checkForNulls; it is wrapped as immutable only when build() runs the
            // constructor.
            this.zone_id = checkForNulls(zone_id);
            return this;
        }

        public GetFilterZoneListReq build() {
            // uin is REQUIRED and must be set before build(); the zone list may be left unset.
            checkRequiredFields();
            return new GetFilterZoneListReq(this);
        }
    }
}
