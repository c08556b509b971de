/*
 * Holds a Wire protobuf request made of a required unsigned type, a repeated list of 64-bit user
 * IDs, and optional query_online and source_type values. Callers fill a Builder. Its build()
 * rejects an unset type, then hands the builder to the private constructor, which forwards to the
 * public one. The public constructor passes the list through immutableCopyOf. equals and hashCode
 * treat the four fields in tag order, with hashCode cached in the base class after its first
 * nonzero result.
 */
package com.tencent.protocol.usercentersvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BtGetUserProfileByTypeReq
  extends Message
{
  /**
   * The DEFAULT_ constants are what a reader can substitute for a null field; the message itself
   * keeps null for fields the builder never set.
   */
  public static final Integer DEFAULT_QUERY_ONLINE = Integer.valueOf(0);
  public static final Integer DEFAULT_SOURCE_TYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
  public static final List<Long> DEFAULT_USER_ID_LIST = Collections.emptyList();
  /**
   * UINT32 values stored in Integer and UINT64 values in Long read as negative once they exceed
   * the signed maximum.
   */
  @ProtoField(tag=3, type=Message.Datatype.UINT32)
  public final Integer query_online;
  @ProtoField(tag=4, type=Message.Datatype.UINT32)
  public final Integer source_type;
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
  public final Integer type;
  @ProtoField(label=Message.Label.REPEATED, tag=2, type=Message.Datatype.UINT64)
  public final List<Long> user_id_list;
  
  public BtGetUserProfileByTypeReq(Integer type, List<Long> list, Integer query_online, Integer source_type)
  {
    this.type = type;
    this.user_id_list = immutableCopyOf(list);
    this.query_online = query_online;
    this.source_type = source_type;
  }
  
  private BtGetUserProfileByTypeReq(Builder builder)
  {
    this(builder.type, builder.user_id_list, builder.query_online, builder.source_type);
    setBuilder(builder);
  }
  
  public boolean equals(Object object)
  {
    boolean bool = true;
    if (object != this)
    {
      if (!(object instanceof BtGetUserProfileByTypeReq)) {
        bool = false;
      } else {
        BtGetUserProfileByTypeReq other = (BtGetUserProfileByTypeReq)object;
        if ((!equals(this.type, other.type)) || (!equals(this.user_id_list, other.user_id_list)) || (!equals(this.query_online, other.query_online)) || (!equals(this.source_type, other.source_type))) {
          bool = false;
        }
      }
    }
    return bool;
  }
  
  public int hashCode()
  {
    // A null list adds 1 and null scalars add 0. Example: type 2, a list holding 5L (hash 31+5 =
    // 36), query_online 1 and a null source_type give 2*37 = 74, then (74+36)*37 = 4070, then
    // (1+4070)*37 = 150627, plus 0, so the result is 150627.
    int j = this.hashCode;
    int i = j;
    if (j == 0)
    {
      if (this.type != null) {
        j = this.type.hashCode();
      } else {
        j = 0;
      }
      j *= 37;
      if (this.user_id_list != null) {
        i = this.user_id_list.hashCode();
      } else {
        i = 1;
      }
      j = (j + i) * 37;
      if (this.query_online != null) {
        i = this.query_online.hashCode();
      } else {
        i = 0;
      }
      i = (i + j) * 37;
      if (this.source_type != null) {
        j = this.source_type.hashCode();
      } else {
        j = 0;
      }
      i = j + i;
      this.hashCode = i;
    }
    return i;
  }
  
  public static final class Builder
    extends Message.Builder<BtGetUserProfileByTypeReq>
  {
    public Integer query_online;
    public Integer source_type;
    public Integer type;
    public List<Long> user_id_list;
    
    public Builder() {}
    
    /**
     * The list goes through copyOf so later builder edits leave the source message's list alone;
     * the scalar values are shared.
     */
    public Builder(BtGetUserProfileByTypeReq message)
    {
      super(message);
      if (message != null)
      {
        this.type = message.type;
        this.user_id_list = BtGetUserProfileByTypeReq.copyOf(message.user_id_list);
        this.query_online = message.query_online;
        this.source_type = message.source_type;
      }
    }
    
    public BtGetUserProfileByTypeReq build()
    {
      checkRequiredFields();
      return new BtGetUserProfileByTypeReq(this);
    }
    
    public Builder query_online(Integer query_online)
    {
      this.query_online = query_online;
      return this;
    }
    
    public Builder source_type(Integer source_type)
    {
      this.source_type = source_type;
      return this;
    }
    
    public Builder type(Integer type)
    {
      this.type = type;
      return this;
    }
    
    /**
     * checkForNulls vets the list before it is kept; the constructor later wraps it through
     * immutableCopyOf.
     */
    public Builder user_id_list(List<Long> list)
    {
      this.user_id_list = checkForNulls(list);
      return this;
    }
  }
}
