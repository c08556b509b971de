/*
 * Immutable Wire response message with a REQUIRED numeric result plus an optional error message as
 * bytes and optional game and user contexts. It is built through the nested Builder, whose build
 * rejects a null result before the private constructor copies the values and the builder's unknown
 * fields. The public constructor accepts any values, including a null result. equals compares all
 * four fields, and hashCode caches a combination of them that uses 37 as the multiplier.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.mtgp_common.GameContext;
import com.tencent.protocol.mtgp_common.UserContext;

import okio.ByteString;

public final class ExchangeHonorBadgeRsp
  extends Message
{
  /**
   * Nothing in this class fills these defaults in, so an absent errmsg or result stays null.
   */
  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  /**
   * Raw bytes rather than a String, so the caller picks the charset when turning it into text.
   */
  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString errmsg;
  @ProtoField(tag=3)
  public final GameContext game_context;
  /**
   * This is the only required field. It is a UINT32 held in a signed Integer, so values above
   * 2147483647 appear negative.
   */
  @ProtoField(tag=1, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer result;
  @ProtoField(tag=4)
  public final UserContext user_context;
  
  public ExchangeHonorBadgeRsp(Integer result, ByteString errmsg, GameContext game_context, UserContext user_context)
  {
    this.result = result;
    this.errmsg = errmsg;
    this.game_context = game_context;
    this.user_context = user_context;
  }
  
  private ExchangeHonorBadgeRsp(Builder builder)
  {
    this(builder.result, builder.errmsg, builder.game_context, builder.user_context);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ExchangeHonorBadgeRsp)) {
      return false;
    }
    ExchangeHonorBadgeRsp rsp = (ExchangeHonorBadgeRsp)other;
    return equals(this.result, rsp.result)
        && equals(this.errmsg, rsp.errmsg)
        && equals(this.game_context, rsp.game_context)
        && equals(this.user_context, rsp.user_context);
  }
  
  public int hashCode()
  {
    int hash = this.hashCode;
    // A value of 0 marks an uncomputed hash; for example, result = 1 with the rest null gives 1 *
    // 37^3 = 50653, which is stored for later calls.
    if (hash == 0)
    {
      hash = this.result != null ? this.result.hashCode() : 0;
      hash = hash * 37 + (this.errmsg != null ? this.errmsg.hashCode() : 0);
      hash = hash * 37 + (this.game_context != null ? this.game_context.hashCode() : 0);
      hash = hash * 37 + (this.user_context != null ? this.user_context.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<ExchangeHonorBadgeRsp>
  {
    public ByteString errmsg;
    public GameContext game_context;
    public Integer result;
    public UserContext user_context;
    
    public Builder() {}
    
    public Builder(ExchangeHonorBadgeRsp rsp)
    {
      super(rsp);
      if (rsp == null) {
        return;
      }
      this.result = rsp.result;
      this.errmsg = rsp.errmsg;
      this.game_context = rsp.game_context;
      this.user_context = rsp.user_context;
    }
    
    public ExchangeHonorBadgeRsp build()
    {
      // Throws if result is null; errmsg and both contexts may stay null.
      checkRequiredFields();
      return new ExchangeHonorBadgeRsp(this);
    }
    
    public Builder errmsg(ByteString errmsg)
    {
      this.errmsg = errmsg;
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
    
    public Builder user_context(UserContext user_context)
    {
      this.user_context = user_context;
      return this;
    }
  }
}
