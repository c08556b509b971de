/*
 * Defines the response to the played-zone request: a result code, optional error text, the uin it
 * answers, and a repeated list of GameItem entries. Each entry holds one zone's id plus its name,
 * picture and URL field as bytes. A Builder collects the values; build() checks the required
 * fields and passes the builder to a private constructor that calls the public one. equals and
 * hashCode cover every field, with hashCode cached in the inherited field. GameItem repeats the
 * pattern without required fields.
 */
package com.tencent.protocol.zone_select_mgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetPlayedZoneListRsp extends Message
{
  /**
   * These defaults are declared for readers; the constructors don't apply them, so unset fields
   * remain null.
   */
  public static final String DEFAULT_ERROR_INFO = "";
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final Long DEFAULT_UIN = Long.valueOf(0L);
  public static final List<GameItem> DEFAULT_GAME_ITEM_LIST = Collections.emptyList();

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public final String error_info;

  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.SINT32)
  public final Integer result;

  @ProtoField(label=Message.Label.REQUIRED, tag=3, type=Message.Datatype.UINT64)
  public final Long uin;

  @ProtoField(label=Message.Label.REPEATED, tag=4, messageType=GameItem.class)
  public final List<GameItem> game_item_list;

  public GetPlayedZoneListRsp(Integer result, String error_info, Long uin, List<GameItem> list)
  {
    this.result = result;
    this.error_info = error_info;
    this.uin = uin;
    // Only the item list goes through immutableCopyOf; the scalar arguments are stored as passed.
    this.game_item_list = Message.immutableCopyOf(list);
  }

  private GetPlayedZoneListRsp(GetPlayedZoneListRsp.Builder builder)
  {
    this(builder.result, builder.error_info, builder.uin, builder.game_item_list);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof GetPlayedZoneListRsp))
      return false;
    GetPlayedZoneListRsp rsp = (GetPlayedZoneListRsp)o;
    // The list comparison is ordered, so two responses listing the same zones in a different order
    // are unequal.
    return (equals(this.result, rsp.result)) && (equals(this.error_info, rsp.error_info)) && (equals(this.uin, rsp.uin)) && (equals(this.game_item_list, rsp.game_item_list));
  }

  @Override
  public int hashCode()
  {
    // A cached 0 is treated as "not computed", so a response whose true hash is 0 is rehashed on
    // every call.
    int i = this.hashCode;
    if (i == 0)
    {
      i = this.result != null ? this.result.hashCode() : 0;
      i = i * 37 + (this.error_info != null ? this.error_info.hashCode() : 0);
      i = i * 37 + (this.uin != null ? this.uin.hashCode() : 0);
      // A null list adds 1. Example: result 3, error_info null, uin 0L and an empty list give 3,
      // then 3*37+0=111, then 111*37+0=4107, then 4107*37+1=151960.
      i = i * 37 + (this.game_item_list != null ? this.game_item_list.hashCode() : 1);
      this.hashCode = i;
    }
    return i;
  }

  public static final class Builder extends Message.Builder<GetPlayedZoneListRsp>
  {
    public String error_info;
    public Integer result;
    public List<GetPlayedZoneListRsp.GameItem> game_item_list;
    public Long uin;

    public Builder()
    {
    }

    public Builder(GetPlayedZoneListRsp rsp)
    {
      super(rsp);
      if (rsp == null)
        return;
      this.result = rsp.result;
      this.error_info = rsp.error_info;
      this.uin = rsp.uin;
      this.game_item_list = GetPlayedZoneListRsp.copyOf(rsp.game_item_list);
    }

    @Override
    public GetPlayedZoneListRsp build()
    {
      // checkRequiredFields covers result and uin, so build() fails if either is unset. error_info
      // and game_item_list may be left null.
      checkRequiredFields();
      return new GetPlayedZoneListRsp(this);
    }

    public Builder error_info(String error_info)
    {
      this.error_info = error_info;
      return this;
    }

    public Builder game_item_list(List<GetPlayedZoneListRsp.GameItem> list)
    {
      // checkForNulls screens the list for null elements before it is stored.
      this.game_item_list = checkForNulls(list);
      return this;
    }

    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }

    public Builder uin(Long uin)
    {
      this.uin = uin;
      return this;
    }
  }

  /**
   * One played zone. All four fields are optional, so its build() constructs directly without a
   * required-field check.
   */
  public static final class GameItem extends Message
  {
    public static final Integer DEFAULT_ZONE_ID;
    public static final ByteString DEFAULT_ZONE_NAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_ZONE_PIC;
    public static final ByteString DEFAULT_MICRO_SNS_URL;

    /**
     * Three constants are set here and DEFAULT_ZONE_NAME inline; each gets one value, and none are
     * used by the constructors.
     */
    static
    {
      DEFAULT_ZONE_ID = Integer.valueOf(0);
      DEFAULT_ZONE_PIC = ByteString.EMPTY;
      DEFAULT_MICRO_SNS_URL = ByteString.EMPTY;
    }

    @ProtoField(tag=1, type=Message.Datatype.UINT32)
    public final Integer zone_id;

    @ProtoField(tag=2, type=Message.Datatype.BYTES)
    public final ByteString zone_name;
    @ProtoField(tag=3, type=Message.Datatype.BYTES)
    public final ByteString zone_pic;
    /**
     * micro_sns_url is carried as raw bytes, like the name and picture, rather than as a String,
     * so callers decode it themselves.
     */
    @ProtoField(tag=4, type=Message.Datatype.BYTES)
    public final ByteString micro_sns_url;

    public GameItem(Integer zone_id, ByteString zone_name, ByteString zone_pic, ByteString micro_sns_url)
    {
      this.zone_id = zone_id;
      this.zone_name = zone_name;
      this.zone_pic = zone_pic;
      this.micro_sns_url = micro_sns_url;
    }

    private GameItem(GetPlayedZoneListRsp.GameItem.Builder builder)
    {
      this(builder.zone_id, builder.zone_name, builder.zone_pic, builder.micro_sns_url);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object o)
    {
      if (o == this)
        return true;
      if (!(o instanceof GameItem))
        return false;
      GetPlayedZoneListRsp.GameItem item = (GetPlayedZoneListRsp.GameItem)o;
      return (equals(this.zone_id, item.zone_id)) && (equals(this.zone_name, item.zone_name)) && (equals(this.zone_pic, item.zone_pic)) && (equals(this.micro_sns_url, item.micro_sns_url));
    }

    @Override
    public int hashCode()
    {
      // Cached like the other hashes; an item with every field null hashes to 0 and so is
      // recomputed on each call.
      int i = this.hashCode;
      if (i == 0)
      {
        i = this.zone_id != null ? this.zone_id.hashCode() : 0;
        i = i * 37 + (this.zone_name != null ? this.zone_name.hashCode() : 0);
        i = i * 37 + (this.zone_pic != null ? this.zone_pic.hashCode() : 0);
        i = i * 37 + (this.micro_sns_url != null ? this.micro_sns_url.hashCode() : 0);
        this.hashCode = i;
      }
      return i;
    }

    public static final class Builder extends Message.Builder<GetPlayedZoneListRsp.GameItem>
    {
      public ByteString zone_name;
      public ByteString zone_pic;
      public ByteString micro_sns_url;
      public Integer zone_id;

      public Builder()
      {
      }

      /**
       * Copies all four fields from an existing item; a null item leaves the builder empty.
       */
      public Builder(GetPlayedZoneListRsp.GameItem item)
      {
        super(item);
        if (item == null)
          return;
        this.zone_id = item.zone_id;
        this.zone_name = item.zone_name;
        this.zone_pic = item.zone_pic;
        this.micro_sns_url = item.micro_sns_url;
      }

      @Override
      public GetPlayedZoneListRsp.GameItem build()
      {
        return new GetPlayedZoneListRsp.GameItem(this);
      }

      public Builder micro_sns_url(ByteString micro_sns_url)
      {
        this.micro_sns_url = micro_sns_url;
        return this;
      }

      public Builder zone_id(Integer zone_id)
      {
        this.zone_id = zone_id;
        return this;
      }

      public Builder zone_name(ByteString zone_name)
      {
        this.zone_name = zone_name;
        return this;
      }

      public Builder zone_pic(ByteString zone_pic)
      {
        this.zone_pic = zone_pic;
        return this;
      }
    }
  }
}
