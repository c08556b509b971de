/*
 * Holds a Wire protobuf request made of a required unsigned type, a repeated list of 64-bit user
 * IDs and an optional source_type, all in final fields. Callers fill a Builder. Its build()
 * rejects an unset type, then hands the builder to the private constructor, which forwards to the
 * public one. The public constructor passes the list through immutableCopyOf. equals and hashCode
 * compare and combine the three fields in tag order, and hashCode caches its result in the base
 * class's hashCode field.
 */
package com.tencent.protocol.usercentersvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BtGetOnlineStateByTypeReq
  extends Message
{
  /**
   * The DEFAULT_ constants give the value a reader can use when a field is null; the constructor
   * stores whatever it is given and never substitutes them.
   */
  public static final Integer DEFAULT_SOURCE_TYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
  public static final List<Long> DEFAULT_USER_ID_LIST = Collections.emptyList();
  /**
   * UINT32 and UINT64 values land in signed Java types, so numbers above Integer.MAX_VALUE or
   * Long.MAX_VALUE read as negative.
   */
  @ProtoField(tag=3, type=Message.Datatype.UINT32)
  public final Integer source_type;
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
  public final Integer type;
  @ProtoField(label=Message.Label.REPEATED, tag=2, type=Message.Datatype.UINT64)
  public final List<Long> user_id_list;
  
  public BtGetOnlineStateByTypeReq(Integer type, List<Long> list, Integer source_type)
  {
    this.type = type;
    this.user_id_list = immutableCopyOf(list);
    this.source_type = source_type;
  }
  
  private BtGetOnlineStateByTypeReq(Builder builder)
  {
    this(builder.type, builder.user_id_list, builder.source_type);
    setBuilder(builder);
  }
  
  public boolean equals(Object object)
  {
    boolean bool = true;
    if (object != this)
    {
      if (!(object instanceof BtGetOnlineStateByTypeReq)) {
        bool = false;
      } else {
        BtGetOnlineStateByTypeReq other = (BtGetOnlineStateByTypeReq)object;
        if ((!equals(this.type, other.type)) || (!equals(this.user_id_list, other.user_id_list)) || (!equals(this.source_type, other.source_type))) {
          bool = false;
        }
      }
    }
    return bool;
  }
  
  public int hashCode()
  {
    // A cached 0 means not yet computed, so a message whose fields hash to 0 recomputes on every
    // call. A null list adds 1 and a null scalar adds 0. Example: type 1, an empty list (hash 1)
    // and a null source_type give 1*37+1 = 38, then 38*37+0 = 1406.
    int j = this.hashCode;
    int i = j;
    if (j == 0)
    {
      if (this.type != null) {
        j = this.type.hashCode();
      } else {
        j = 0;
      }
      i = j * 37;
      if (this.user_id_list != null) {
        j = this.user_id_list.hashCode();
      } else {
        j = 1;
      }
      j = i + j;
      if (this.source_type != null) {
        i = this.source_type.hashCode();
      } else {
        i = 0;
      }
      i = j * 37 + i;
      this.hashCode = i;
    }
    return i;
  }
  
  public static final class Builder
    extends Message.Builder<BtGetOnlineStateByTypeReq>
  {
    public Integer source_type;
    public Integer type;
    public List<Long> user_id_list;
    
    public Builder() {}
    
    public Builder(BtGetOnlineStateByTypeReq message)
    {
      super(message);
      if (message != null)
      {
        this.type = message.type;
        this.user_id_list = BtGetOnlineStateByTypeReq.copyOf(message.user_id_list);
        this.source_type = message.source_type;
      }
    }
    
    public BtGetOnlineStateByTypeReq build()
    {
      checkRequiredFields();
      return new BtGetOnlineStateByTypeReq(this);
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
     * checkForNulls vets the list before it is stored; the constructor later makes it immutable
     * through immutableCopyOf.
     */
    public Builder user_id_list(List<Long> list)
    {
      this.user_id_list = checkForNulls(list);
      return this;
    }
  }
}
