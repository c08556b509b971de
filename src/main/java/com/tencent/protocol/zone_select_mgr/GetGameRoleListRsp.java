/*
 * Defines the wire-format response that carries a user's game roles: a result code, optional error
 * text, the uin and zone it answers, and a repeated list of TGPRole entries that each describe one
 * role. Callers fill a Builder, whose build() checks the required fields and hands itself to a
 * private constructor that delegates to the public one. Messages are then read through final
 * public fields. equals and hashCode cover every field, and hashCode caches its result in the
 * inherited hashCode field. TGPRole follows the same builder pattern, but all of its fields are
 * optional.
 */
package com.tencent.protocol.zone_select_mgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetGameRoleListRsp extends Message
{
  /**
   * These defaults are for readers to fall back on when a field is absent; the constructors never
   * substitute them, so a field that was never set stays null on the message.
   */
  public static final String DEFAULT_ERROR_INFO = "";
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final Long DEFAULT_UIN = Long.valueOf(0L);
  public static final Integer DEFAULT_ZONE_ID = Integer.valueOf(0);
  public static final List<TGPRole> DEFAULT_TGP_ROLE_LIST = Collections.emptyList();

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public final String error_info;

  /**
   * The tag is the field's wire identity. Declaration order here differs from tag order, and the
   * public constructor takes its arguments in tag order, 1 to 5.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.SINT32)
  public final Integer result;

  @ProtoField(label=Message.Label.REQUIRED, tag=3, type=Message.Datatype.UINT64)
  public final Long uin;

  @ProtoField(label=Message.Label.REPEATED, tag=5, messageType=TGPRole.class)
  public final List<TGPRole> tgp_role_list;

  @ProtoField(label=Message.Label.REQUIRED, tag=4, type=Message.Datatype.UINT32)
  public final Integer zone_id;

  public GetGameRoleListRsp(Integer result, String error_info, Long uin, Integer zone_id, List<GetGameRoleListRsp.TGPRole> list)
  {
    this.result = result;
    this.error_info = error_info;
    this.uin = uin;
    this.zone_id = zone_id;
    // Only the role list goes through immutableCopyOf; the scalar arguments are stored exactly as
    // passed.
    this.tgp_role_list = Message.immutableCopyOf(list);
  }

  private GetGameRoleListRsp(GetGameRoleListRsp.Builder builder)
  {
    this(builder.result, builder.error_info, builder.uin, builder.zone_id, builder.tgp_role_list);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof GetGameRoleListRsp))
      return false;
    GetGameRoleListRsp rsp = (GetGameRoleListRsp)o;
    // Compares field by field through the static two-argument equals helper. Because List equality
    // is ordered, two responses with the same roles in a different order are unequal.
    return (equals(this.result, rsp.result)) && (equals(this.error_info, rsp.error_info)) && (equals(this.uin, rsp.uin)) && (equals(this.zone_id, rsp.zone_id)) && (equals(this.tgp_role_list, rsp.tgp_role_list));
  }

  @Override
  public int hashCode()
  {
    // A cached value of 0 means "not yet computed", so a message whose real hash is 0 recomputes
    // it on every call.
    int i = this.hashCode;
    if (i == 0)
    {
      i = this.result != null ? this.result.hashCode() : 0;
      i = i * 37 + (this.error_info != null ? this.error_info.hashCode() : 0);
      i = i * 37 + (this.uin != null ? this.uin.hashCode() : 0);
      i = i * 37 + (this.zone_id != null ? this.zone_id.hashCode() : 0);
      // A null list adds 1 rather than 0. Example: result 0, no error_info, uin 0L, zone_id 0 and
      // an empty list give 0 for the first four steps; the empty list's hash is 1, so the result
      // is 1.
      i = i * 37 + (this.tgp_role_list != null ? this.tgp_role_list.hashCode() : 1);
      this.hashCode = i;
    }
    return i;
  }

  public static final class Builder extends Message.Builder<GetGameRoleListRsp>
  {
    public String error_info;
    public Integer result;
    public List<GetGameRoleListRsp.TGPRole> tgp_role_list;
    public Long uin;
    public Integer zone_id;

    public Builder()
    {
    }

    /**
     * Starts from an existing response so a field can be changed and a new message built; a null
     * argument leaves every field unset.
     */
    public Builder(GetGameRoleListRsp rsp)
    {
      super(rsp);
      if (rsp == null)
        return;
      this.result = rsp.result;
      this.error_info = rsp.error_info;
      this.uin = rsp.uin;
      this.zone_id = rsp.zone_id;
      this.tgp_role_list = GetGameRoleListRsp.copyOf(rsp.tgp_role_list);
    }

    @Override
    public GetGameRoleListRsp build()
    {
      // checkRequiredFields looks at the REQUIRED-labelled fields result, uin and zone_id, so
      // build() fails if any of them was never set. error_info and the role list may stay null.
      checkRequiredFields();
      return new GetGameRoleListRsp(this);
    }

    public Builder error_info(String error_info)
    {
      this.error_info = error_info;
      return this;
    }

    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }

    public Builder tgp_role_list(List<GetGameRoleListRsp.TGPRole> list)
    {
      // checkForNulls screens the given list for null elements before it is kept.
      this.tgp_role_list = checkForNulls(list);
      return this;
    }

    public Builder uin(Long uin)
    {
      this.uin = uin;
      return this;
    }

    public Builder zone_id(Integer zone_id)
    {
      this.zone_id = zone_id;
      return this;
    }
  }

  /**
   * One role entry. Every field is optional, so its Builder's build() skips the required-field
   * check, and an empty builder yields a role with all fields null.
   */
  public static final class TGPRole extends Message
  {
    public static final Integer DEFAULT_ROLE_ID;
    public static final ByteString DEFAULT_ROLE_NAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_ROLE_PIC;
    public static final Integer DEFAULT_ZONE_ID;
    public static final Integer DEFAULT_AREA;

    /**
     * This block and the inline initializer together give each constant exactly one value; none of
     * the constants feed into the constructors.
     */
    static
    {
      DEFAULT_ROLE_ID = Integer.valueOf(0);
      DEFAULT_ROLE_PIC = ByteString.EMPTY;
      DEFAULT_AREA = Integer.valueOf(0);
      DEFAULT_ZONE_ID = Integer.valueOf(0);
    }

    @ProtoField(tag=1, type=Message.Datatype.UINT32)
    public final Integer zone_id;
    @ProtoField(tag=2, type=Message.Datatype.UINT32)
    public final Integer area;
    /**
     * Name and picture are raw bytes; nothing here decodes them to text, so choosing a character
     * set is left to whoever reads them.
     */
    @ProtoField(tag=3, type=Message.Datatype.BYTES)
    public final ByteString role_name;
    @ProtoField(tag=4, type=Message.Datatype.BYTES)
    public final ByteString role_pic;
    @ProtoField(tag=5, type=Message.Datatype.UINT32)
    public final Integer role_id;

    public TGPRole(Integer zone_id, Integer area, ByteString role_name, ByteString role_pic, Integer role_id)
    {
      this.zone_id = zone_id;
      this.area = area;
      this.role_name = role_name;
      this.role_pic = role_pic;
      this.role_id = role_id;
    }

    private TGPRole(GetGameRoleListRsp.TGPRole.Builder builder)
    {
      this(builder.zone_id, builder.area, builder.role_name, builder.role_pic, builder.role_id);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object o)
    {
      if (o == this)
        return true;
      if (!(o instanceof TGPRole))
        return false;
      GetGameRoleListRsp.TGPRole role = (GetGameRoleListRsp.TGPRole)o;
      return (equals(this.zone_id, role.zone_id)) && (equals(this.area, role.area)) && (equals(this.role_name, role.role_name)) && (equals(this.role_pic, role.role_pic)) && (equals(this.role_id, role.role_id));
    }

    @Override
    public int hashCode()
    {
      // Uses the same lazy caching as the outer hashCode. With no list field, every null field
      // adds 0, so a role with all fields null hashes to 0 and is recomputed on each call.
      int i = this.hashCode;
      if (i == 0)
      {
        i = this.zone_id != null ? this.zone_id.hashCode() : 0;
        i = i * 37 + (this.area != null ? this.area.hashCode() : 0);
        i = i * 37 + (this.role_name != null ? this.role_name.hashCode() : 0);
        i = i * 37 + (this.role_pic != null ? this.role_pic.hashCode() : 0);
        i = i * 37 + (this.role_id != null ? this.role_id.hashCode() : 0);
        this.hashCode = i;
      }
      return i;
    }

    public static final class Builder extends Message.Builder<GetGameRoleListRsp.TGPRole>
    {
      public Integer area;
      public ByteString role_name;
      public ByteString role_pic;
      public Integer zone_id;
      public Integer role_id;

      public Builder()
      {
      }

      /**
       * Copies the five fields of an existing role; a null role leaves the builder empty.
       */
      public Builder(GetGameRoleListRsp.TGPRole role)
      {
        super(role);
        if (role == null)
          return;
        this.zone_id = role.zone_id;
        this.area = role.area;
        this.role_name = role.role_name;
        this.role_pic = role.role_pic;
        this.role_id = role.role_id;
      }

      @Override
      public GetGameRoleListRsp.TGPRole build()
      {
        return new GetGameRoleListRsp.TGPRole(this);
      }

      public Builder area(Integer area)
      {
        this.area = area;
        return this;
      }

      public Builder role_id(Integer role_id)
      {
        this.role_id = role_id;
        return this;
      }

      public Builder role_name(ByteString role_name)
      {
        this.role_name = role_name;
        return this;
      }

      public Builder role_pic(ByteString role_pic)
      {
        this.role_pic = role_pic;
        return this;
      }

      public Builder zone_id(Integer zone_id)
      {
        this.zone_id = zone_id;
        return this;
      }
    }
  }
}
