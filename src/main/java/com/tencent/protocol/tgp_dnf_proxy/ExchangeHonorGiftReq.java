/*
 * Immutable Wire request message carrying a game context, a user context and a gift number, each
 * labelled REQUIRED. Callers set them on the nested Builder. Its build runs the required-field
 * check before handing the builder to the private constructor, which copies the values and then
 * the builder's unknown fields. The public constructor assigns the fields directly without that
 * check. equals and hashCode take all three fields into account, with the context messages
 * compared through their own methods.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.mtgp_common.GameContext;
import com.tencent.protocol.mtgp_common.UserContext;

public final class ExchangeHonorGiftReq
  extends Message
{
  public static final Integer DEFAULT_GIFT_NO = Integer.valueOf(0);
  /**
   * Sent as UINT32 but held in a signed Integer, so numbers above 2147483647 arrive as negative
   * values.
   */
  @ProtoField(tag=3, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer gift_no;
  @ProtoField(tag=1, label=Message.Label.REQUIRED)
  public final GameContext game_context;
  @ProtoField(tag=2, label=Message.Label.REQUIRED)
  public final UserContext user_context;
  
  public ExchangeHonorGiftReq(GameContext game_context, UserContext user_context, Integer gift_no)
  {
    this.game_context = game_context;
    this.user_context = user_context;
    this.gift_no = gift_no;
  }
  
  private ExchangeHonorGiftReq(Builder builder)
  {
    this(builder.game_context, builder.user_context, builder.gift_no);
    // Copies unknown fields from the builder so that a decoded-then-rebuilt message keeps them.
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ExchangeHonorGiftReq)) {
      return false;
    }
    ExchangeHonorGiftReq req = (ExchangeHonorGiftReq)other;
    return equals(this.game_context, req.game_context)
        && equals(this.user_context, req.user_context)
        && equals(this.gift_no, req.gift_no);
  }
  
  public int hashCode()
  {
    // The hash is computed once and kept. With both contexts null and gift_no = 5, the fold is (0
    // * 37 + 0) * 37 + 5 = 5.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.game_context != null ? this.game_context.hashCode() : 0;
      result = result * 37 + (this.user_context != null ? this.user_context.hashCode() : 0);
      result = result * 37 + (this.gift_no != null ? this.gift_no.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<ExchangeHonorGiftReq>
  {
    public Integer gift_no;
    public GameContext game_context;
    public UserContext user_context;
    
    public Builder() {}
    
    public Builder(ExchangeHonorGiftReq req)
    {
      super(req);
      // A null source leaves every field unset instead of throwing.
      if (req == null) {
        return;
      }
      this.game_context = req.game_context;
      this.user_context = req.user_context;
      this.gift_no = req.gift_no;
    }
    
    public ExchangeHonorGiftReq build()
    {
      // Throws while game_context, user_context or gift_no is null.
      checkRequiredFields();
      return new ExchangeHonorGiftReq(this);
    }
    
    public Builder game_context(GameContext game_context)
    {
      this.game_context = game_context;
      return this;
    }
    
    public Builder gift_no(Integer gift_no)
    {
      this.gift_no = gift_no;
      return this;
    }
    
    public Builder user_context(UserContext user_context)
    {
      this.user_context = user_context;
      return this;
    }
  }
}
