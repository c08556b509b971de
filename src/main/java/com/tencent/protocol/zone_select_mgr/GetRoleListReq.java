/*
 * Defines the request for a user's roles across zones: a required uin and a repeated list of
 * unsigned zone ids. The Builder checks uin on build(), and the message stores the zone list
 * through immutableCopyOf. Only uin is REQUIRED, so an empty or unset zone list still passes the
 * check.
 */
package com.tencent.protocol.zone_select_mgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetRoleListReq extends Message
{
  public static final Long DEFAULT_UIN = Long.valueOf(0L);
  /**
   * zone_id holds any number of ids, and its default is the empty list.
   */
  public static final List<Integer> DEFAULT_ZONE_ID = Collections.emptyList();

  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT64)
  public final Long uin;

  @ProtoField(label=Message.Label.REPEATED, tag=2, type=Message.Datatype.UINT32)
  public final List<Integer> zone_id;

  public GetRoleListReq(Long uin, List<Integer> list)
  {
    this.uin = uin;
    this.zone_id = Message.immutableCopyOf(list);
  }

  private GetRoleListReq(GetRoleListReq.Builder builder)
  {
    this(builder.uin, builder.zone_id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof GetRoleListReq))
      return false;
    GetRoleListReq req = (GetRoleListReq)o;
    return (equals(this.uin, req.uin)) && (equals(this.zone_id, req.zone_id));
  }

  @Override
  public int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      i = this.uin != null ? this.uin.hashCode() : 0;
      // Example: uin 5L and zone_id [1] give 5, then 5*37 + 32 (the hash of a one-element list
      // holding 1) = 217. A null list would add 1 instead.
      i = i * 37 + (this.zone_id != null ? this.zone_id.hashCode() : 1);
      this.hashCode = i;
    }
    return i;
  }

  public static final class Builder extends Message.Builder<GetRoleListReq>
  {
    public Long uin;
    public List<Integer> zone_id;

    public Builder()
    {
    }

    public Builder(GetRoleListReq req)
    {
      super(req);
      if (req == null)
        return;
      this.uin = req.uin;
      // A null source skips this step, so both fields stay unset.
      this.zone_id = GetRoleListReq.copyOf(req.zone_id);
    }

    @Override
    public GetRoleListReq build()
    {
      checkRequiredFields();
      return new GetRoleListReq(this);
    }

    public Builder uin(Long uin)
    {
      this.uin = uin;
      return this;
    }

    public Builder zone_id(List<Integer> list)
    {
      // checkForNulls screens the ids for null elements before the list is stored.
      this.zone_id = checkForNulls(list);
      return this;
    }
  }
}
