/*
 * Holds a Wire protobuf request with three required fields, id_type, a 64-bit user_id and game_id,
 * plus an optional source_type. A Builder gathers the values. Its build() rejects a builder
 * missing any required field, then passes it to the private constructor, which forwards to the
 * public one. equals compares the four fields in tag order, and hashCode combines them in that
 * order and caches the result in the base class.
 */
package com.tencent.protocol.usercentersvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetUserGameOnlineStateReq
  extends Message
{
  public static final Integer DEFAULT_GAME_ID = Integer.valueOf(0);
  public static final Integer DEFAULT_ID_TYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_SOURCE_TYPE = Integer.valueOf(0);
  public static final Long DEFAULT_USER_ID = Long.valueOf(0L);
  /**
   * Three of the four fields are REQUIRED, so a Builder must set id_type, user_id and game_id
   * before build(); source_type may stay null.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=3, type=Message.Datatype.UINT32)
  public final Integer game_id;
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
  public final Integer id_type;
  @ProtoField(tag=4, type=Message.Datatype.UINT32)
  public final Integer source_type;
  /**
   * user_id is UINT64 held in a signed Long, so IDs above Long.MAX_VALUE appear negative in Java.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Message.Datatype.UINT64)
  public final Long user_id;
  
  public GetUserGameOnlineStateReq(Integer id_type, Long user_id, Integer game_id, Integer source_type)
  {
    this.id_type = id_type;
    this.user_id = user_id;
    this.game_id = game_id;
    this.source_type = source_type;
  }
  
  private GetUserGameOnlineStateReq(Builder builder)
  {
    this(builder.id_type, builder.user_id, builder.game_id, builder.source_type);
    setBuilder(builder);
  }
  
  public boolean equals(Object object)
  {
    boolean bool = true;
    if (object != this)
    {
      if (!(object instanceof GetUserGameOnlineStateReq)) {
        bool = false;
      } else {
        GetUserGameOnlineStateReq other = (GetUserGameOnlineStateReq)object;
        if ((!equals(this.id_type, other.id_type)) || (!equals(this.user_id, other.user_id)) || (!equals(this.game_id, other.game_id)) || (!equals(this.source_type, other.source_type))) {
          bool = false;
        }
      }
    }
    return bool;
  }
  
  public int hashCode()
  {
    // Each step multiplies the running total by 37 before adding the next field's hash, and a null
    // field adds 0. Example: id_type 1, user_id 10, game_id 3 and a null source_type give 37, then
    // (37+10)*37 = 1739, then (1739+3)*37 = 64454, plus 0, so the result is 64454.
    int j = this.hashCode;
    int i = j;
    if (j == 0)
    {
      if (this.id_type != null) {
        j = this.id_type.hashCode();
      } else {
        j = 0;
      }
      j *= 37;
      if (this.user_id != null) {
        i = this.user_id.hashCode();
      } else {
        i = 0;
      }
      j = (j + i) * 37;
      if (this.game_id != null) {
        i = this.game_id.hashCode();
      } else {
        i = 0;
      }
      i = (j + i) * 37;
      if (this.source_type != null) {
        j = this.source_type.hashCode();
      } else {
        j = 0;
      }
      i = i + j;
      this.hashCode = i;
    }
    return i;
  }
  
  public static final class Builder
    extends Message.Builder<GetUserGameOnlineStateReq>
  {
    public Integer game_id;
    public Integer id_type;
    public Integer source_type;
    public Long user_id;
    
    public Builder() {}
    
    /**
     * All four fields are immutable boxed values, so the builder shares them with the source
     * message; a null message skips the field copies and leaves them null.
     */
    public Builder(GetUserGameOnlineStateReq message)
    {
      super(message);
      if (message != null)
      {
        this.id_type = message.id_type;
        this.user_id = message.user_id;
        this.game_id = message.game_id;
        this.source_type = message.source_type;
      }
    }
    
    public GetUserGameOnlineStateReq build()
    {
      checkRequiredFields();
      return new GetUserGameOnlineStateReq(this);
    }
    
    public Builder game_id(Integer game_id)
    {
      this.game_id = game_id;
      return this;
    }
    
    public Builder id_type(Integer id_type)
    {
      this.id_type = id_type;
      return this;
    }
    
    public Builder source_type(Integer source_type)
    {
      this.source_type = source_type;
      return this;
    }
    
    public Builder user_id(Long user_id)
    {
      this.user_id = user_id;
      return this;
    }
  }
}
