/*
 * Immutable Wire protobuf message with one required string field, uuid on tag 1, and seventeen
 * optional numeric and byte-string fields. Instances are made either directly through the public
 * all-fields constructor or by filling a Builder and calling build, which checks that uuid is set
 * before the private constructor copies every builder field. Unset optional fields stay null in
 * the message; the DEFAULT_ constants hold protobuf's zero or empty defaults, but nothing in this
 * class applies them. equals and hashCode both cover all eighteen fields, and hashCode caches its
 * result in the base class's hashCode field.
 */
package com.tencent.protocol.usercentersvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class UserLolProfile
  extends Message
{
  /**
   * Defaults for the optional fields, assigned in the static block below: 0 for numbers and
   * ByteString.EMPTY for byte fields; only DEFAULT_UUID is initialised inline.
   */
  public static final Long DEFAULT_ACCOUNT_ID;
  public static final Long DEFAULT_AREA_ID;
  public static final ByteString DEFAULT_GAME_PICURL;
  public static final Integer DEFAULT_GAME_LEVEL;
  public static final Integer DEFAULT_GENDER;
  public static final ByteString DEFAULT_NICK;
  public static final Long DEFAULT_SHOWID;
  public static final ByteString DEFAULT_PICURL;
  public static final Integer DEFAULT_USER_FLAG;
  public static final String DEFAULT_UUID = "";
  public static final Long DEFAULT_UIN;
  public static final Long DEFAULT_TGPID;
  public static final ByteString DEFAULT_ROLE_NAME;
  public static final ByteString DEFAULT_TIER;
  public static final ByteString DEFAULT_RANK;
  public static final Integer DEFAULT_LEAGUE_POINTS;
  public static final Integer DEFAULT_TIER_FLAG;
  public static final Integer DEFAULT_RANK_FLAG;
  @ProtoField(tag=22, type=Message.Datatype.UINT64)
  public final Long account_id;
  @ProtoField(tag=21, type=Message.Datatype.UINT64)
  public final Long area_id;
  @ProtoField(tag=24, type=Message.Datatype.BYTES)
  public final ByteString game_picurl;
  /**
   * UINT32 fields are held as signed Integer, so wire values above 2147483647 show up negative.
   */
  @ProtoField(tag=25, type=Message.Datatype.UINT32)
  public final Integer game_level;
  @ProtoField(tag=8, type=Message.Datatype.UINT32)
  public final Integer gender;
  /**
   * BYTES rather than STRING: the value is kept as raw bytes and no charset decoding happens in
   * this class.
   */
  @ProtoField(tag=6, type=Message.Datatype.BYTES)
  public final ByteString nick;
  @ProtoField(tag=4, type=Message.Datatype.UINT64)
  public final Long showid;
  @ProtoField(tag=7, type=Message.Datatype.BYTES)
  public final ByteString picurl;
  /**
   * A plain UINT32, not an enum type, so any integer is accepted here.
   */
  @ProtoField(tag=5, type=Message.Datatype.UINT32)
  public final Integer user_flag;
  /**
   * The only REQUIRED field; Builder.build rejects a builder whose uuid is null.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.STRING)
  public final String uuid;
  @ProtoField(tag=2, type=Message.Datatype.UINT64)
  public final Long uin;
  @ProtoField(tag=3, type=Message.Datatype.UINT64)
  public final Long tgpid;
  /**
   * Tags jump from 8 to 21 here; tags 9 to 20 are not used by this message.
   */
  @ProtoField(tag=23, type=Message.Datatype.BYTES)
  public final ByteString role_name;
  @ProtoField(tag=26, type=Message.Datatype.BYTES)
  public final ByteString tier;
  @ProtoField(tag=27, type=Message.Datatype.BYTES)
  public final ByteString rank;
  /**
   * With a boxed Integer, an absent field is null while an explicit 0 is a present value, and
   * equals treats the two as different.
   */
  @ProtoField(tag=28, type=Message.Datatype.UINT32)
  public final Integer league_points;
  @ProtoField(tag=29, type=Message.Datatype.UINT32)
  public final Integer tier_flag;
  @ProtoField(tag=30, type=Message.Datatype.UINT32)
  public final Integer rank_flag;
  
  /**
   * Every default is zero or empty, matching protobuf's own defaults for these wire types.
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
    DEFAULT_AREA_ID = Long.valueOf(0L);
    DEFAULT_ACCOUNT_ID = Long.valueOf(0L);
    DEFAULT_ROLE_NAME = ByteString.EMPTY;
    DEFAULT_GAME_PICURL = ByteString.EMPTY;
    DEFAULT_GAME_LEVEL = Integer.valueOf(0);
    DEFAULT_TIER = ByteString.EMPTY;
    DEFAULT_RANK = ByteString.EMPTY;
    DEFAULT_LEAGUE_POINTS = Integer.valueOf(0);
    DEFAULT_TIER_FLAG = Integer.valueOf(0);
    DEFAULT_RANK_FLAG = Integer.valueOf(0);
  }
  
  /**
   * Passes builder fields in the public constructor's parameter order, uuid first; setBuilder then
   * lets the Message base carry over the builder's unknown fields.
   */
  private UserLolProfile(Builder builder)
  {
    this(builder.uuid, builder.uin, builder.tgpid, builder.showid, builder.user_flag, builder.nick, builder.picurl, builder.gender, builder.area_id, builder.account_id, builder.role_name, builder.game_picurl, builder.game_level, builder.tier, builder.rank, builder.league_points, builder.tier_flag, builder.rank_flag);
    setBuilder(builder);
  }
  
  /**
   * Unlike Builder.build, performs no check at all: a null uuid or any null optional field is
   * stored as is.
   */
  public UserLolProfile(String uuid, Long uin, Long tgpid, Long showid, Integer user_flag, ByteString nick, ByteString picurl, Integer gender, Long area_id, Long account_id, ByteString role_name, ByteString game_picurl, Integer game_level, ByteString tier, ByteString rank, Integer league_points, Integer tier_flag, Integer rank_flag)
  {
    this.uuid = uuid;
    this.uin = uin;
    this.tgpid = tgpid;
    this.showid = showid;
    this.user_flag = user_flag;
    this.nick = nick;
    this.picurl = picurl;
    this.gender = gender;
    this.area_id = area_id;
    this.account_id = account_id;
    this.role_name = role_name;
    this.game_picurl = game_picurl;
    this.game_level = game_level;
    this.tier = tier;
    this.rank = rank;
    this.league_points = league_points;
    this.tier_flag = tier_flag;
    this.rank_flag = rank_flag;
  }
  
  /**
   * Compares all eighteen fields with the base class's null-safe equals helper, so two nulls match
   * but null and a default such as 0 do not.
   */
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof UserLolProfile)) {
      return false;
    }
    UserLolProfile profile = (UserLolProfile)other;
    return (equals(this.uuid, profile.uuid)) && (equals(this.uin, profile.uin)) && (equals(this.tgpid, profile.tgpid)) && (equals(this.showid, profile.showid)) && (equals(this.user_flag, profile.user_flag)) && (equals(this.nick, profile.nick)) && (equals(this.picurl, profile.picurl)) && (equals(this.gender, profile.gender)) && (equals(this.area_id, profile.area_id)) && (equals(this.account_id, profile.account_id)) && (equals(this.role_name, profile.role_name)) && (equals(this.game_picurl, profile.game_picurl)) && (equals(this.game_level, profile.game_level)) && (equals(this.tier, profile.tier)) && (equals(this.rank, profile.rank)) && (equals(this.league_points, profile.league_points)) && (equals(this.tier_flag, profile.tier_flag)) && (equals(this.rank_flag, profile.rank_flag));
  }
  
  /**
   * Folds the fields in constructor order as result * 37 + fieldHash, with null counted as 0, and
   * stores the total in the inherited hashCode field.
   */
  public int hashCode()
  {
    // cached value; 0 means not computed yet
    int result = this.hashCode;
    // A computed result of 0 cannot be told apart from "not yet computed", so a message whose hash
    // works out to 0, for example one with every field null, is rehashed on each call; the fields
    // are final, so a cached nonzero value never goes stale.
    if (result == 0)
    {
      result = this.uuid != null ? this.uuid.hashCode() : 0;
      // Example: uuid "" hashes to 0 and uin 1L to 1, giving 0 * 37 + 1 = 1; a null tgpid next
      // gives 1 * 37 + 0 = 37. Overflow simply wraps.
      result = result * 37 + (this.uin != null ? this.uin.hashCode() : 0);
      result = result * 37 + (this.tgpid != null ? this.tgpid.hashCode() : 0);
      result = result * 37 + (this.showid != null ? this.showid.hashCode() : 0);
      result = result * 37 + (this.user_flag != null ? this.user_flag.hashCode() : 0);
      result = result * 37 + (this.nick != null ? this.nick.hashCode() : 0);
      result = result * 37 + (this.picurl != null ? this.picurl.hashCode() : 0);
      result = result * 37 + (this.gender != null ? this.gender.hashCode() : 0);
      result = result * 37 + (this.area_id != null ? this.area_id.hashCode() : 0);
      result = result * 37 + (this.account_id != null ? this.account_id.hashCode() : 0);
      result = result * 37 + (this.role_name != null ? this.role_name.hashCode() : 0);
      result = result * 37 + (this.game_picurl != null ? this.game_picurl.hashCode() : 0);
      result = result * 37 + (this.game_level != null ? this.game_level.hashCode() : 0);
      result = result * 37 + (this.tier != null ? this.tier.hashCode() : 0);
      result = result * 37 + (this.rank != null ? this.rank.hashCode() : 0);
      result = result * 37 + (this.league_points != null ? this.league_points.hashCode() : 0);
      result = result * 37 + (this.tier_flag != null ? this.tier_flag.hashCode() : 0);
      result = result * 37 + (this.rank_flag != null ? this.rank_flag.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  /**
   * Mutable accumulator for a UserLolProfile; its public fields may be set directly or through the
   * chained setters, each of which assigns and returns this.
   */
  public static final class Builder
    extends Message.Builder<UserLolProfile>
  {
    public Long account_id;
    public Long area_id;
    public ByteString game_picurl;
    public Integer game_level;
    public Integer gender;
    public ByteString nick;
    public Long showid;
    public ByteString picurl;
    public Integer user_flag;
    public String uuid;
    public Long uin;
    public Long tgpid;
    public ByteString role_name;
    public ByteString tier;
    public ByteString rank;
    public Integer league_points;
    public Integer tier_flag;
    public Integer rank_flag;
    
    public Builder() {}
    
    /**
     * Starts from an existing message, for instance to change one field; super(profile) lets the
     * base builder pick up the message's unknown fields. A null profile yields an empty builder.
     */
    public Builder(UserLolProfile profile)
    {
      super(profile);
      if (profile == null) {
        return;
      }
      // References are shared rather than copied; String, Long, Integer and ByteString are
      // immutable, so later setter calls on this builder cannot affect the source message.
      this.uuid = profile.uuid;
      this.uin = profile.uin;
      this.tgpid = profile.tgpid;
      this.showid = profile.showid;
      this.user_flag = profile.user_flag;
      this.nick = profile.nick;
      this.picurl = profile.picurl;
      this.gender = profile.gender;
      this.area_id = profile.area_id;
      this.account_id = profile.account_id;
      this.role_name = profile.role_name;
      this.game_picurl = profile.game_picurl;
      this.game_level = profile.game_level;
      this.tier = profile.tier;
      this.rank = profile.rank;
      this.league_points = profile.league_points;
      this.tier_flag = profile.tier_flag;
      this.rank_flag = profile.rank_flag;
    }
    
    /**
     * Setters accept null, which puts the field back to unset; none of them validates its
     * argument.
     */
    public Builder account_id(Long account_id)
    {
      this.account_id = account_id;
      return this;
    }
    
    public Builder area_id(Long area_id)
    {
      this.area_id = area_id;
      return this;
    }
    
    /**
     * checkRequiredFields throws when uuid is null, so a builder missing it never produces a
     * message; on success the private constructor copies every field.
     */
    public UserLolProfile build()
    {
      checkRequiredFields();
      return new UserLolProfile(this);
    }
    
    public Builder game_level(Integer game_level)
    {
      this.game_level = game_level;
      return this;
    }
    
    public Builder game_picurl(ByteString game_picurl)
    {
      this.game_picurl = game_picurl;
      return this;
    }
    
    public Builder gender(Integer gender)
    {
      this.gender = gender;
      return this;
    }
    
    public Builder league_points(Integer league_points)
    {
      this.league_points = league_points;
      return this;
    }
    
    public Builder nick(ByteString nick)
    {
      this.nick = nick;
      return this;
    }
    
    public Builder picurl(ByteString picurl)
    {
      this.picurl = picurl;
      return this;
    }
    
    public Builder rank(ByteString rank)
    {
      this.rank = rank;
      return this;
    }
    
    public Builder rank_flag(Integer rank_flag)
    {
      this.rank_flag = rank_flag;
      return this;
    }
    
    public Builder role_name(ByteString role_name)
    {
      this.role_name = role_name;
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
    
    public Builder tier(ByteString tier)
    {
      this.tier = tier;
      return this;
    }
    
    public Builder tier_flag(Integer tier_flag)
    {
      this.tier_flag = tier_flag;
      return this;
    }
    
    /**
     * Takes any Integer; nothing here restricts it to a particular set of codes.
     */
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
     * The one field build insists on; leave it null and build throws.
     */
    public Builder uuid(String uuid)
    {
      this.uuid = uuid;
      return this;
    }
  }
}
