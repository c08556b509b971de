/*
 * Immutable Wire response message with a REQUIRED numeric result and seven optional fields: error
 * message bytes, game and user contexts, svr_time, status, a cd_key string and a gift_id. Values
 * are set on the nested Builder, whose build checks only that result is present before the private
 * constructor copies every field plus the builder's unknown fields. The public constructor takes
 * all eight values positionally and performs no check. equals compares the eight fields in tag
 * order, and hashCode combines them in the same order and caches the outcome.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.mtgp_common.GameContext;
import com.tencent.protocol.mtgp_common.UserContext;

import okio.ByteString;

public final class ExchangeHonorGiftRsp
  extends Message
{
  /**
   * The constructors and build never apply these defaults, so each optional field left unset is
   * null and a reader chooses its own fallback.
   */
  public static final String DEFAULT_CD_KEY = "";
  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
  public static final Integer DEFAULT_GIFT_ID = Integer.valueOf(0);
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
  public static final Integer DEFAULT_SVR_TIME = Integer.valueOf(0);
  /**
   * Encoded as a protobuf string, which Wire writes as UTF-8, whereas errmsg below is raw bytes
   * with no charset.
   */
  @ProtoField(tag=7, type=Message.Datatype.STRING)
  public final String cd_key;
  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString errmsg;
  /**
   * gift_id, status and svr_time are UINT32 held in signed Integers, so wire values above
   * 2147483647 read as negative.
   */
  @ProtoField(tag=8, type=Message.Datatype.UINT32)
  public final Integer gift_id;
  @ProtoField(tag=3)
  public final GameContext game_context;
  @ProtoField(tag=1, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer result;
  @ProtoField(tag=6, type=Message.Datatype.UINT32)
  public final Integer status;
  @ProtoField(tag=5, type=Message.Datatype.UINT32)
  public final Integer svr_time;
  @ProtoField(tag=4)
  public final UserContext user_context;
  
  /**
   * The parameters follow tag numbers 1 to 8, which is not the field declaration order. Four of
   * them are Integer, so swapping svr_time and status, for instance, still compiles and silently
   * stores wrong values.
   */
  public ExchangeHonorGiftRsp(Integer result, ByteString errmsg, GameContext game_context, UserContext user_context, Integer svr_time, Integer status, String cd_key, Integer gift_id)
  {
    this.result = result;
    this.errmsg = errmsg;
    this.game_context = game_context;
    this.user_context = user_context;
    this.svr_time = svr_time;
    this.status = status;
    this.cd_key = cd_key;
    this.gift_id = gift_id;
  }
  
  private ExchangeHonorGiftRsp(Builder builder)
  {
    this(builder.result, builder.errmsg, builder.game_context, builder.user_context, builder.svr_time, builder.status, builder.cd_key, builder.gift_id);
    // Brings the builder's unknown fields along so they are written again on encoding.
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ExchangeHonorGiftRsp)) {
      return false;
    }
    ExchangeHonorGiftRsp rsp = (ExchangeHonorGiftRsp)other;
    return equals(this.result, rsp.result)
        && equals(this.errmsg, rsp.errmsg)
        && equals(this.game_context, rsp.game_context)
        && equals(this.user_context, rsp.user_context)
        && equals(this.svr_time, rsp.svr_time)
        && equals(this.status, rsp.status)
        && equals(this.cd_key, rsp.cd_key)
        && equals(this.gift_id, rsp.gift_id);
  }
  
  public int hashCode()
  {
    int hash = this.hashCode;
    // Zero means not yet computed. Int arithmetic wraps, so result = 1 with the other seven fields
    // null gives 37^7 = 94931877133, which wraps to 442596621.
    if (hash == 0)
    {
      hash = this.result != null ? this.result.hashCode() : 0;
      hash = hash * 37 + (this.errmsg != null ? this.errmsg.hashCode() : 0);
      hash = hash * 37 + (this.game_context != null ? this.game_context.hashCode() : 0);
      hash = hash * 37 + (this.user_context != null ? this.user_context.hashCode() : 0);
      hash = hash * 37 + (this.svr_time != null ? this.svr_time.hashCode() : 0);
      hash = hash * 37 + (this.status != null ? this.status.hashCode() : 0);
      hash = hash * 37 + (this.cd_key != null ? this.cd_key.hashCode() : 0);
      hash = hash * 37 + (this.gift_id != null ? this.gift_id.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<ExchangeHonorGiftRsp>
  {
    public String cd_key;
    public ByteString errmsg;
    public Integer gift_id;
    public GameContext game_context;
    public Integer result;
    public Integer status;
    public Integer svr_time;
    public UserContext user_context;
    
    public Builder() {}
    
    public Builder(ExchangeHonorGiftRsp rsp)
    {
      super(rsp);
      // A null source gives an empty builder, and otherwise the references are shared with the
      // source.
      if (rsp == null) {
        return;
      }
      this.result = rsp.result;
      this.errmsg = rsp.errmsg;
      this.game_context = rsp.game_context;
      this.user_context = rsp.user_context;
      this.svr_time = rsp.svr_time;
      this.status = rsp.status;
      this.cd_key = rsp.cd_key;
      this.gift_id = rsp.gift_id;
    }
    
    public ExchangeHonorGiftRsp build()
    {
      // Throws only when result is null; every other field may be left unset.
      checkRequiredFields();
      return new ExchangeHonorGiftRsp(this);
    }
    
    public Builder cd_key(String cd_key)
    {
      this.cd_key = cd_key;
      return this;
    }
    
    public Builder errmsg(ByteString errmsg)
    {
      this.errmsg = errmsg;
      return this;
    }
    
    public Builder gift_id(Integer gift_id)
    {
      this.gift_id = gift_id;
      return this;
    }
    
    public Builder game_context(GameContext game_context)
    {
      this.game_context = game_context;
      return this;
    }
    
    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
    
    public Builder status(Integer status)
    {
      this.status = status;
      return this;
    }
    
    public Builder svr_time(Integer svr_time)
    {
      this.svr_time = svr_time;
      return this;
    }
    
    public Builder user_context(UserContext user_context)
    {
      this.user_context = user_context;
      return this;
    }
  }
}
