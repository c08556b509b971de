/*
 * Defines the request for the zones a user has played, carrying only the required uin. It is built
 * through its Builder, whose build() checks that uin was set, and equality and hashing rest on uin
 * alone.
 */
package com.tencent.protocol.zone_select_mgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetPlayedZoneListReq extends Message
{
  public static final Long DEFAULT_UIN = Long.valueOf(0L);

  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT64)
  public final Long uin;

  public GetPlayedZoneListReq(Long uin)
  {
    this.uin = uin;
  }

  private GetPlayedZoneListReq(GetPlayedZoneListReq.Builder builder)
  {
    this(builder.uin);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof GetPlayedZoneListReq))
      return false;
    return equals(this.uin, ((GetPlayedZoneListReq)o).uin);
  }

  @Override
  public int hashCode()
  {
    // The hash is just uin's hash, cached in the inherited field; a uin of 0L hashes to 0 and is
    // therefore recomputed on every call.
    int i = this.hashCode;
    if (i == 0)
    {
      i = this.uin != null ? this.uin.hashCode() : 0;
      this.hashCode = i;
    }
    return i;
  }

  public static final class Builder extends Message.Builder<GetPlayedZoneListReq>
  {
    public Long uin;

    public Builder()
    {
    }

    /**
     * A null source leaves uin unset, so build() would then fail its required check.
     */
    public Builder(GetPlayedZoneListReq req)
    {
      super(req);
      if (req == null)
        return;
      this.uin = req.uin;
    }

    @Override
    public GetPlayedZoneListReq build()
    {
      checkRequiredFields();
      return new GetPlayedZoneListReq(this);
    }

    public Builder uin(Long uin)
    {
      this.uin = uin;
      return this;
    }
  }
}
