/*
 * Immutable Wire request message holding a game context, a user context and a badge id, all three
 * labelled REQUIRED. Values reach it through the nested Builder, whose build checks that none of
 * them is null before the private constructor copies them along with the builder's unknown fields.
 * The public constructor skips that check. The two context types are nested messages from another
 * package, so equals and hashCode delegate to those types' own implementations.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.mtgp_common.GameContext;
import com.tencent.protocol.mtgp_common.UserContext;

public final class ExchangeHonorBadgeReq
  extends Message
{
  public static final Integer DEFAULT_BADGE_ID = Integer.valueOf(0);
  /**
   * Encoded as UINT32 but held in a signed Integer, so values above 2147483647 read back as
   * negative.
   */
  @ProtoField(tag=3, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer badge_id;
  @ProtoField(tag=1, label=Message.Label.REQUIRED)
  public final GameContext game_context;
  @ProtoField(tag=2, label=Message.Label.REQUIRED)
  public final UserContext user_context;
  
  public ExchangeHonorBadgeReq(GameContext game_context, UserContext user_context, Integer badge_id)
  {
    this.game_context = game_context;
    this.user_context = user_context;
    this.badge_id = badge_id;
  }
  
  private ExchangeHonorBadgeReq(Builder builder)
  {
    this(builder.game_context, builder.user_context, builder.badge_id);
    // Keeps any unknown fields the builder collected.
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ExchangeHonorBadgeReq)) {
      return false;
    }
    ExchangeHonorBadgeReq req = (ExchangeHonorBadgeReq)other;
    return equals(this.game_context, req.game_context)
        && equals(this.user_context, req.user_context)
        && equals(this.badge_id, req.badge_id);
  }
  
  public int hashCode()
  {
    // Cached after first use. The three fields fold as (g * 37 + u) * 37 + b, so g = 1, u = 0 and
    // b = 2 give 1371.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.game_context != null ? this.game_context.hashCode() : 0;
      result = result * 37 + (this.user_context != null ? this.user_context.hashCode() : 0);
      result = result * 37 + (this.badge_id != null ? this.badge_id.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<ExchangeHonorBadgeReq>
  {
    public Integer badge_id;
    public GameContext game_context;
    public UserContext user_context;
    
    public Builder() {}
    
    public Builder(ExchangeHonorBadgeReq req)
    {
      super(req);
      // A null source yields an empty builder rather than an exception, and the copied references
      // are shared with the source.
      if (req == null) {
        return;
      }
      this.game_context = req.game_context;
      this.user_context = req.user_context;
      this.badge_id = req.badge_id;
    }
    
    public Builder badge_id(Integer badge_id)
    {
      this.badge_id = badge_id;
      return this;
    }
    
    public ExchangeHonorBadgeReq build()
    {
      // Throws when game_context, user_context or badge_id is still null.
      checkRequiredFields();
      return new ExchangeHonorBadgeReq(this);
    }
    
    public Builder game_context(GameContext game_context)
    {
      this.game_context = game_context;
      return this;
    }
    
    public Builder user_context(UserContext user_context)
    {
      this.user_context = user_context;
      return this;
    }
  }
}
