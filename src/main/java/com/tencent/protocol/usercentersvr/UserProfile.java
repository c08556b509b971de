/*
 * Immutable Wire protobuf message whose only required field is uuid on tag 1, with eleven optional
 * fields on tags 2 to 12. A Builder collects values, build checks uuid and passes everything to
 * the private constructor, which delegates to the public all-fields constructor and then hands the
 * builder to the Message base. Unset fields are left null; the DEFAULT_ constants give the zero or
 * empty value for each but are not applied here. equals and hashCode cover all twelve fields, the
 * hash being cached in the inherited hashCode field.
 */
package com.tencent.protocol.usercentersvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class UserProfile
  extends Message
{
  /**
   * Zero or empty defaults per field, filled in by the static block; only DEFAULT_UUID is set
   * inline.
   */
  public static final String DEFAULT_UUID = "";
  public static final Long DEFAULT_UIN;
  public static final Long DEFAULT_TGPID;
  public static final Long DEFAULT_SHOWID;
  public static final Integer DEFAULT_USER_FLAG;
  public static final ByteString DEFAULT_NICK;
  public static final ByteString DEFAULT_PICURL;
  public static final Integer DEFAULT_GENDER;
  public static final ByteString DEFAULT_ONLINE_STATE;
  public static final Integer DEFAULT_QUERY_RESULT;
  public static final Integer DEFAULT_TGP_LEVEL;
  public static final Integer DEFAULT_ONLINE_STATE_FLAG;
  /**
   * Tags 1 to 8 carry the same names and wire types as in UserLolProfile; declaration order
   * differs from tag order, but only the tag matters on the wire.
   */
  @ProtoField(tag=5, type=Message.Datatype.UINT32)
  public final Integer user_flag;
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.STRING)
  public final String uuid;
  @ProtoField(tag=2, type=Message.Datatype.UINT64)
  public final Long uin;
  @ProtoField(tag=3, type=Message.Datatype.UINT64)
  public final Long tgpid;
  @ProtoField(tag=4, type=Message.Datatype.UINT64)
  public final Long showid;
  @ProtoField(tag=6, type=Message.Datatype.BYTES)
  public final ByteString nick;
  @ProtoField(tag=7, type=Message.Datatype.BYTES)
  public final ByteString picurl;
  @ProtoField(tag=8, type=Message.Datatype.UINT32)
  public final Integer gender;
  /**
   * The one signed wire type here: as INT32, negative values encode as ten-byte varints, unlike
   * the UINT32 fields around it, whose large values come back negative in the Integer.
   */
  @ProtoField(tag=10, type=Message.Datatype.INT32)
  public final Integer query_result;
  @ProtoField(tag=11, type=Message.Datatype.UINT32)
  public final Integer tgp_level;
  /**
   * Raw bytes with no charset applied, like nick and picurl; online_state_flag on tag 12 is a
   * separate numeric field.
   */
  @ProtoField(tag=9, type=Message.Datatype.BYTES)
  public final ByteString online_state;
  @ProtoField(tag=12, type=Message.Datatype.UINT32)
  public final Integer online_state_flag;
  
  /**
   * Runs once at class load; each default is 0 or ByteString.EMPTY.
   */
  static
  {
    DEFAULT_UIN = Long.valueOf(0L);
    DEFAULT_TGPID = Long.valueOf(0L);
    DEFAULT_SHOWID = Long.valueOf(0L);
    DEFAULT_USER_FLAG = Integer.valueOf(0);
    DEFAULT_NICK = ByteString.EMPTY;
    DEFAULT_PICURL = ByteString.EMPTY;
    DEFAULT_GENDER = Integer.valueOf(0);
    DEFAULT_ONLINE_STATE = ByteString.EMPTY;
    DEFAULT_QUERY_RESULT = Integer.valueOf(0);
    DEFAULT_TGP_LEVEL = Integer.valueOf(0);
    DEFAULT_ONLINE_STATE_FLAG = Integer.valueOf(0);
  }
  
  /**
   * Delegates to the public constructor in its parameter order, then setBuilder passes the
   * builder's unknown fields to the base.
   */
  private UserProfile(Builder builder)
  {
    this(builder.uuid, builder.uin, builder.tgpid, builder.showid, builder.user_flag, builder.nick, builder.picurl, builder.gender, builder.online_state, builder.query_result, builder.tgp_level, builder.online_state_flag);
    setBuilder(builder);
  }
  
  /**
   * No validation: a null uuid is accepted here, whereas Builder.build would reject it.
   */
  public UserProfile(String uuid, Long uin, Long tgpid, Long showid, Integer user_flag, ByteString nick, ByteString picurl, Integer gender, ByteString online_state, Integer query_result, Integer tgp_level, Integer online_state_flag)
  {
    this.uuid = uuid;
    this.uin = uin;
    this.tgpid = tgpid;
    this.showid = showid;
    this.user_flag = user_flag;
    this.nick = nick;
    this.picurl = picurl;
    this.gender = gender;
    this.online_state = online_state;
    this.query_result = query_result;
    this.tgp_level = tgp_level;
    this.online_state_flag = online_state_flag;
  }
  
  /**
   * Null-safe field-by-field comparison through the base helper across all twelve fields; an
   * absent field (null) never equals an explicit default such as 0.
   */
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof UserProfile)) {
      return false;
    }
    UserProfile profile = (UserProfile)other;
    return (equals(this.uuid, profile.uuid)) && (equals(this.uin, profile.uin)) && (equals(this.tgpid, profile.tgpid)) && (equals(this.showid, profile.showid)) && (equals(this.user_flag, profile.user_flag)) && (equals(this.nick, profile.nick)) && (equals(this.picurl, profile.picurl)) && (equals(this.gender, profile.gender)) && (equals(this.online_state, profile.online_state)) && (equals(this.query_result, profile.query_result)) && (equals(this.tgp_level, profile.tgp_level)) && (equals(this.online_state_flag, profile.online_state_flag));
  }
  
  public int hashCode()
  {
    // cached value; 0 means not computed yet
    int result = this.hashCode;
    // Zero doubles as the "not computed" marker, so an all-null message, whose hash is 0, is
    // recomputed on each call; the final fields keep a cached nonzero value valid.
    if (result == 0)
    {
      // Same fold as in UserLolProfile: result * 37 + field hash, null counted as 0, wrapping on
      // overflow; for example uuid "" and uin 2L give 0 * 37 + 2 = 2.
      result = this.uuid != null ? this.uuid.hashCode() : 0;
      result = result * 37 + (this.uin != null ? this.uin.hashCode() : 0);
      result = result * 37 + (this.tgpid != null ? this.tgpid.hashCode() : 0);
      result = result * 37 + (this.showid != null ? this.showid.hashCode() : 0);
      result = result * 37 + (this.user_flag != null ? this.user_flag.hashCode() : 0);
      result = result * 37 + (this.nick != null ? this.nick.hashCode() : 0);
      result = result * 37 + (this.picurl != null ? this.picurl.hashCode() : 0);
      result = result * 37 + (this.gender != null ? this.gender.hashCode() : 0);
      result = result * 37 + (this.online_state != null ? this.online_state.hashCode() : 0);
      result = result * 37 + (this.query_result != null ? this.query_result.hashCode() : 0);
      result = result * 37 + (this.tgp_level != null ? this.tgp_level.hashCode() : 0);
      result = result * 37 + (this.online_state_flag != null ? this.online_state_flag.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  /**
   * Mutable builder whose public fields mirror the message's; setters assign, return this for
   * chaining, and accept null to clear a field.
   */
  public static final class Builder
    extends Message.Builder<UserProfile>
  {
    public Integer gender;
    public Integer user_flag;
    public ByteString nick;
    public Long showid;
    public ByteString picurl;
    public String uuid;
    public Long uin;
    public Long tgpid;
    public ByteString online_state;
    public Integer query_result;
    public Integer tgp_level;
    public Integer online_state_flag;
    
    public Builder() {}
    
    /**
     * Seeds the builder from a message, sharing its immutable field values; a null message leaves
     * every field null.
     */
    public Builder(UserProfile profile)
    {
      super(profile);
      if (profile == null) {
        return;
      }
      this.uuid = profile.uuid;
      this.uin = profile.uin;
      this.tgpid = profile.tgpid;
      this.showid = profile.showid;
      this.user_flag = profile.user_flag;
      this.nick = profile.nick;
      this.picurl = profile.picurl;
      this.gender = profile.gender;
      this.online_state = profile.online_state;
      this.query_result = profile.query_result;
      this.tgp_level = profile.tgp_level;
      this.online_state_flag = profile.online_state_flag;
    }
    
    /**
     * Throws through checkRequiredFields if uuid is null; otherwise builds from the current field
     * values.
     */
    public UserProfile build()
    {
      checkRequiredFields();
      return new UserProfile(this);
    }
    
    public Builder gender(Integer gender)
    {
      this.gender = gender;
      return this;
    }
    
    public Builder nick(ByteString nick)
    {
      this.nick = nick;
      return this;
    }
    
    public Builder online_state(ByteString online_state)
    {
      this.online_state = online_state;
      return this;
    }
    
    public Builder online_state_flag(Integer online_state_flag)
    {
      this.online_state_flag = online_state_flag;
      return this;
    }
    
    public Builder picurl(ByteString picurl)
    {
      this.picurl = picurl;
      return this;
    }
    
    /**
     * Accepts negative values, in line with the INT32 wire type of this field.
     */
    public Builder query_result(Integer query_result)
    {
      this.query_result = query_result;
      return this;
    }
    
    public Builder showid(Long showid)
    {
      this.showid = showid;
      return this;
    }
    
    public Builder tgpid(Long tgpid)
    {
      this.tgpid = tgpid;
      return this;
    }
    
    public Builder tgp_level(Integer tgp_level)
    {
      this.tgp_level = tgp_level;
      return this;
    }
    
    public Builder user_flag(Integer user_flag)
    {
      this.user_flag = user_flag;
      return this;
    }
    
    public Builder uin(Long uin)
    {
      this.uin = uin;
      return this;
    }
    
    /**
     * Must be non-null before build is called.
     */
    public Builder uuid(String uuid)
    {
      this.uuid = uuid;
      return this;
    }
  }
}
