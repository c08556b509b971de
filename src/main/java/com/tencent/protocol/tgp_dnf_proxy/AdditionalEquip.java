/*
 * Defines the Wire protobuf message for one group of additional equipment: a text description, an
 * AdditionalEquipType, a uint32 total and a repeated list of EquipItem messages. Objects are made
 * either directly or through Builder.build, and both paths end in the public constructor. That
 * constructor passes equip_list through immutableCopyOf and stores the scalar fields as given.
 * equals and the cached hash cover all four fields in tag order.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * A group of additional equipment of one type, with its description.
 */
public final class AdditionalEquip extends Message {

    public static final String DEFAULT_ADDITIONAL = "";
    /**
     * WhiteEquip is the only constant in AdditionalEquipType, so it is the only possible default.
     * As with the other defaults here, constructors don't apply it.
     */
    public static final AdditionalEquipType DEFAULT_TYPE = AdditionalEquipType.WhiteEquip;
    public static final Integer DEFAULT_EQUIP_TOTAL = 0;
    public static final List<EquipItem> DEFAULT_EQUIP_LIST = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String additional;

    /**
     * An ENUM field is sent as the constant's getValue number, 1 for WhiteEquip, not as its
     * ordinal.
     */
    @ProtoField(tag = 2, type = Datatype.ENUM)
    public final AdditionalEquipType type;

    /**
     * equip_total is a separate field, and nothing here ties it to equip_list.size(), so the two
     * can differ.
     */
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer equip_total;

    @ProtoField(tag = 4, label = Label.REPEATED, messageType = EquipItem.class)
    public final List<EquipItem> equip_list;

    public AdditionalEquip(String additional, AdditionalEquipType type, Integer equip_total, List<EquipItem> equip_list) {
        this.additional = additional;
        this.type = type;
        this.equip_total = equip_total;
        this.equip_list = immutableCopyOf(equip_list);
    }

    private AdditionalEquip(Builder builder) {
        this(builder.additional, builder.type, builder.equip_total, builder.equip_list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof AdditionalEquip)) return false;
        AdditionalEquip o = (AdditionalEquip) obj;
        return equals(additional, o.additional)
                && equals(type, o.type)
                && equals(equip_total, o.equip_total)
                && equals(equip_list, o.equip_list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = additional != null ? additional.hashCode() : 0;
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (equip_total != null ? equip_total.hashCode() : 0);
            // A null list contributes 1, while other null fields contribute 0. With only
            // equip_total set to 3, the steps give 0, then 0, then 3, then 3*37+1 = 112.
            result = result * 37 + (equip_list != null ? equip_list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AdditionalEquip> {

        public String additional;
        public AdditionalEquipType type;
        public Integer equip_total;
        public List<EquipItem> equip_list;

        public Builder() {
        }

        public Builder(AdditionalEquip message) {
            super(message);
            if (message == null) return;
            this.additional = message.additional;
            this.type = message.type;
            this.equip_total = message.equip_total;
            // The scalar fields are shared by reference, since String, Integer and enum values are
            // immutable; the list goes through copyOf instead.
            this.equip_list = copyOf(message.equip_list);
        }

        public Builder additional(String additional) {
            this.additional = additional;
            return this;
        }

        public Builder type(AdditionalEquipType type) {
            this.type = type;
            return this;
        }

        public Builder equip_total(Integer equip_total) {
            this.equip_total = equip_total;
            return this;
        }

        public Builder equip_list(List<EquipItem> equip_list) {
            // Only the list setter runs checkForNulls; the other setters store whatever they get,
            // null included.
            this.equip_list = checkForNulls(equip_list);
            return this;
        }

        @Override
        public AdditionalEquip build() {
            return new AdditionalEquip(this);
        }
    }
}
