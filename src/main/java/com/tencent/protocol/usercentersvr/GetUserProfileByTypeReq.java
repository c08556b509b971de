/*
 * Holds a Wire protobuf request with a required unsigned type, a required 64-bit user_id, and
 * optional query_online and not_query_tgp_level values. A Builder collects them. Its build()
 * rejects a builder missing type or user_id, then passes it to the private constructor, which
 * forwards to the public one. equals compares the four fields in tag order. hashCode folds them in
 * the same order with a factor of 37 and caches the result in the base class.
 */
package com.tencent.protocol.usercentersvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetUserProfileByTypeReq
  extends Message
{
  /**
   * The DEFAULT_ constants give what a reader can use for a null optional field; the constructor
   * stores nulls unchanged.
   */
  public static final Integer DEFAULT_NOT_QUERY_TGP_LEVEL = Integer.valueOf(0);
  public static final Integer DEFAULT_QUERY_ONLINE = Integer.valueOf(0);
  public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
  public static final Long DEFAULT_USER_ID = Long.valueOf(0L);
  /**
   * Both optional fields are UINT32 held in Integer, so values above Integer.MAX_VALUE read as
   * negative.
   */
  @ProtoField(tag=4, type=Message.Datatype.UINT32)
  public final Integer not_query_tgp_level;
  @ProtoField(tag=3, type=Message.Datatype.UINT32)
  public final Integer query_online;
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
  public final Integer type;
  @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Message.Datatype.UINT64)
  public final Long user_id;
  
  public GetUserProfileByTypeReq(Integer type, Long user_id, Integer query_online, Integer not_query_tgp_level)
  {
    this.type = type;
    this.user_id = user_id;
    this.query_online = query_online;
    this.not_query_tgp_level = not_query_tgp_level;
  }
  
  private GetUserProfileByTypeReq(Builder builder)
  {
    this(builder.type, builder.user_id, builder.query_online, builder.not_query_tgp_level);
    setBuilder(builder);
  }
  
  public boolean equals(Object object)
  {
    boolean bool = true;
    if (object != this)
    {
      if (!(object instanceof GetUserProfileByTypeReq)) {
        bool = false;
      } else {
        GetUserProfileByTypeReq other = (GetUserProfileByTypeReq)object;
        if ((!equals(this.type, other.type)) || (!equals(this.user_id, other.user_id)) || (!equals(this.query_online, other.query_online)) || (!equals(this.not_query_tgp_level, other.not_query_tgp_level))) {
          bool = false;
        }
      }
    }
    return bool;
  }
  
  public int hashCode()
  {
    // A null field adds 0. Example: type 1, user_id 7, query_online 1 and a null
    // not_query_tgp_level give 37, then k = (7+37)*37 = 1628, then m = (1+1628)*37 = 60273, plus
    // 0, so the result is 60273.
    int j = this.hashCode;
    int i = j;
    if (j == 0)
    {
      if (this.type != null) {
        j = this.type.hashCode();
      } else {
        j = 0;
      }
      j *= 37;
      if (this.user_id != null) {
        i = this.user_id.hashCode();
      } else {
        i = 0;
      }
      int k = (i + j) * 37;
      if (this.query_online != null) {
        i = this.query_online.hashCode();
      } else {
        i = 0;
      }
      int m = (i + k) * 37;
      if (this.not_query_tgp_level != null) {
        j = this.not_query_tgp_level.hashCode();
      } else {
        j = 0;
      }
      i = m + j;
      this.hashCode = i;
    }
    return i;
  }
  
  public static final class Builder
    extends Message.Builder<GetUserProfileByTypeReq>
  {
    public Integer not_query_tgp_level;
    public Integer query_online;
    public Integer type;
    public Long user_id;
    
    public Builder() {}
    
    /**
     * All four fields are immutable boxed values, so the builder shares them with the source; a
     * null message leaves every field unset.
     */
    public Builder(GetUserProfileByTypeReq message)
    {
      super(message);
      if (message != null)
      {
        this.type = message.type;
        this.user_id = message.user_id;
        this.query_online = message.query_online;
        this.not_query_tgp_level = message.not_query_tgp_level;
      }
    }
    
    /**
     * Fails unless both type and user_id are set; the two optional fields may remain null.
     */
    public GetUserProfileByTypeReq build()
    {
      checkRequiredFields();
      return new GetUserProfileByTypeReq(this);
    }
    
    public Builder not_query_tgp_level(Integer not_query_tgp_level)
    {
      this.not_query_tgp_level = not_query_tgp_level;
      return this;
    }
    
    public Builder query_online(Integer query_online)
    {
      this.query_online = query_online;
      return this;
    }
    
    public Builder type(Integer type)
    {
      this.type = type;
      return this;
    }
    
    public Builder user_id(Long user_id)
    {
      this.user_id = user_id;
      return this;
    }
  }
}
