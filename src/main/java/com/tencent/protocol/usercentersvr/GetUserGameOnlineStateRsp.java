/*
 * Holds a Wire protobuf response with a required result code, an optional errmsg kept as raw
 * bytes, and optional id_type, user_id, game_id and game_online_sta values. A Builder collects the
 * fields. Its build() rejects an unset result, then hands the builder to the private constructor,
 * which forwards to the public one. equals compares the six fields in tag order. hashCode combines
 * them in that same order, multiplying by 37 at each step, and caches any nonzero result in the
 * base class.
 */
package com.tencent.protocol.usercentersvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GetUserGameOnlineStateRsp
  extends Message
{
  /**
   * Only result is REQUIRED; the other five fields may be null, and these DEFAULT_ constants give
   * the value a reader can use in their place.
   */
  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
  public static final Integer DEFAULT_GAME_ID = Integer.valueOf(0);
  public static final Integer DEFAULT_GAME_ONLINE_STA = Integer.valueOf(0);
  public static final Integer DEFAULT_ID_TYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final Long DEFAULT_USER_ID = Long.valueOf(0L);
  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString errmsg;
  @ProtoField(tag=5, type=Message.Datatype.UINT32)
  public final Integer game_id;
  @ProtoField(tag=6, type=Message.Datatype.UINT32)
  public final Integer game_online_sta;
  @ProtoField(tag=3, type=Message.Datatype.UINT32)
  public final Integer id_type;
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
  public final Integer result;
  /**
   * UINT32 fields held in Integer and the UINT64 user_id held in Long read as negative when the
   * unsigned value passes the signed maximum.
   */
  @ProtoField(tag=4, type=Message.Datatype.UINT64)
  public final Long user_id;
  
  public GetUserGameOnlineStateRsp(Integer result, ByteString errmsg, Integer id_type, Long user_id, Integer game_id, Integer game_online_sta)
  {
    this.result = result;
    this.errmsg = errmsg;
    this.id_type = id_type;
    this.user_id = user_id;
    this.game_id = game_id;
    this.game_online_sta = game_online_sta;
  }
  
  private GetUserGameOnlineStateRsp(Builder builder)
  {
    this(builder.result, builder.errmsg, builder.id_type, builder.user_id, builder.game_id, builder.game_online_sta);
    setBuilder(builder);
  }
  
  public boolean equals(Object object)
  {
    boolean bool = true;
    if (object != this)
    {
      if (!(object instanceof GetUserGameOnlineStateRsp)) {
        bool = false;
      } else {
        GetUserGameOnlineStateRsp other = (GetUserGameOnlineStateRsp)object;
        if ((!equals(this.result, other.result)) || (!equals(this.errmsg, other.errmsg)) || (!equals(this.id_type, other.id_type)) || (!equals(this.user_id, other.user_id)) || (!equals(this.game_id, other.game_id)) || (!equals(this.game_online_sta, other.game_online_sta))) {
          bool = false;
        }
      }
    }
    return bool;
  }
  
  public int hashCode()
  {
    // A null field adds 0 at its step. Example: result 1 with every other field null gives 1*37^5
    // = 69343957. Result 0 with all other fields null gives 0, which is never cached, so such a
    // message recomputes its hash on every call.
    int j = this.hashCode;
    int i = j;
    if (j == 0)
    {
      if (this.result != null) {
        j = this.result.hashCode();
      } else {
        j = 0;
      }
      j *= 37;
      if (this.errmsg != null) {
        i = this.errmsg.hashCode();
      } else {
        i = 0;
      }
      i = (j + i) * 37;
      if (this.id_type != null) {
        j = this.id_type.hashCode();
      } else {
        j = 0;
      }
      j = (i + j) * 37;
      if (this.user_id != null) {
        i = this.user_id.hashCode();
      } else {
        i = 0;
      }
      i = (j + i) * 37;
      if (this.game_id != null) {
        j = this.game_id.hashCode();
      } else {
        j = 0;
      }
      j = (i + j) * 37;
      if (this.game_online_sta != null) {
        i = this.game_online_sta.hashCode();
      } else {
        i = 0;
      }
      i = j + i;
      this.hashCode = i;
    }
    return i;
  }
  
  public static final class Builder
    extends Message.Builder<GetUserGameOnlineStateRsp>
  {
    public ByteString errmsg;
    public Integer game_id;
    public Integer game_online_sta;
    public Integer id_type;
    public Integer result;
    public Long user_id;
    
    public Builder() {}
    
    /**
     * Every field is an immutable value, so the builder shares them with the source message; with
     * a null message the field copies are skipped.
     */
    public Builder(GetUserGameOnlineStateRsp message)
    {
      super(message);
      if (message != null)
      {
        this.result = message.result;
        this.errmsg = message.errmsg;
        this.id_type = message.id_type;
        this.user_id = message.user_id;
        this.game_id = message.game_id;
        this.game_online_sta = message.game_online_sta;
      }
    }
    
    /**
     * Fails when result is unset; every other field may pass through as null.
     */
    public GetUserGameOnlineStateRsp build()
    {
      checkRequiredFields();
      return new GetUserGameOnlineStateRsp(this);
    }
    
    public Builder errmsg(ByteString errmsg)
    {
      this.errmsg = errmsg;
      return this;
    }
    
    public Builder game_id(Integer game_id)
    {
      this.game_id = game_id;
      return this;
    }
    
    public Builder game_online_sta(Integer game_online_sta)
    {
      this.game_online_sta = game_online_sta;
      return this;
    }
    
    public Builder id_type(Integer id_type)
    {
      this.id_type = id_type;
      return this;
    }
    
    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
    
    public Builder user_id(Long user_id)
    {
      this.user_id = user_id;
      return this;
    }
  }
}
