/*
 * Carries a subscription query as an immutable Wire message with four required fields: uin,
 * element_type, timestamp and num. Callers fill a Builder and call build, which runs
 * checkRequiredFields before the private constructor takes the builder's values and passes the
 * builder to setBuilder. The public constructor takes the same values in tag order but skips that
 * check. equals compares all four fields, and hashCode folds them with a factor of 37 and caches
 * the result in the inherited hashCode field.
 */
package com.tencent.protocol.subscribe;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetSubscribeReq
  extends Message
{
  public static final subscribe_elements_types DEFAULT_ELEMENT_TYPE = subscribe_elements_types.ELEMENTS_DNF_ACTIVITY;
  /**
   * This constant gets its value in the static block below rather than inline; either way it is
   * set once, when the class is initialized.
   */
  public static final Integer DEFAULT_NUM;
  public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
  public static final Long DEFAULT_UIN = Long.valueOf(0L);
  /**
   * Fields are declared alphabetically, but the tags (uin 1, element_type 2, timestamp 3, num 4)
   * fix the wire order, and the constructor takes its arguments in that tag order.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Message.Datatype.ENUM)
  public final subscribe_elements_types element_type;
  @ProtoField(label=Message.Label.REQUIRED, tag=4, type=Message.Datatype.UINT32)
  public final Integer num;
  @ProtoField(label=Message.Label.REQUIRED, tag=3, type=Message.Datatype.UINT32)
  public final Integer timestamp;
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT64)
  public final Long uin;
  
  static
  {
    DEFAULT_NUM = Integer.valueOf(0);
  }
  
  /**
   * Arguments are assigned as given: a null stays null, and the DEFAULT_ constants are not
   * substituted.
   */
  public GetSubscribeReq(Long uin, subscribe_elements_types element_type, Integer timestamp, Integer num)
  {
    this.uin = uin;
    this.element_type = element_type;
    this.timestamp = timestamp;
    this.num = num;
  }
  
  private GetSubscribeReq(Builder builder)
  {
    this(builder.uin, builder.element_type, builder.timestamp, builder.num);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (((other instanceof GetSubscribeReq)) && (equals(this.uin, ((GetSubscribeReq)other).uin)) && (equals(this.element_type, ((GetSubscribeReq)other).element_type)) && (equals(this.timestamp, ((GetSubscribeReq)other).timestamp)) && (equals(this.num, ((GetSubscribeReq)other).num))) {
      return true;
    }
    return false;
  }
  
  public int hashCode()
  {
    // A 0 in the inherited cache means not yet computed, so a message whose hash really is 0 is
    // recomputed on each call.
    int result = this.hashCode;
    if (result == 0)
    {
      int uinHash = this.uin != null ? this.uin.hashCode() : 0;
      int elementTypeHash = this.element_type != null ? this.element_type.hashCode() : 0;
      int timestampHash = this.timestamp != null ? this.timestamp.hashCode() : 0;
      int numHash = this.num != null ? this.num.hashCode() : 0;
      // Example: uin 1, element_type null, timestamp 2 and num 3 give ((1*37+0)*37+2)*37+3 =
      // 50730. Larger values wrap around silently in int arithmetic.
      result = ((uinHash * 37 + elementTypeHash) * 37 + timestampHash) * 37 + numHash;
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<GetSubscribeReq>
  {
    public subscribe_elements_types element_type;
    public Integer num;
    public Integer timestamp;
    public Long uin;
    
    public Builder() {}
    
    public Builder(GetSubscribeReq message)
    {
      super(message);
      // If message is null, every field stays null, as with the no-argument constructor.
      if (message != null)
      {
        this.uin = message.uin;
        this.element_type = message.element_type;
        this.timestamp = message.timestamp;
        this.num = message.num;
      }
    }
    
    public GetSubscribeReq build()
    {
      // checkRequiredFields enforces the four REQUIRED labels before the message exists; the
      // public constructor has no such guard.
      checkRequiredFields();
      return new GetSubscribeReq(this);
    }
    
    public Builder element_type(subscribe_elements_types element_type)
    {
      this.element_type = element_type;
      return this;
    }
    
    public Builder num(Integer num)
    {
      this.num = num;
      return this;
    }
    
    public Builder timestamp(Integer timestamp)
    {
      this.timestamp = timestamp;
      return this;
    }
    
    public Builder uin(Long uin)
    {
      this.uin = uin;
      return this;
    }
  }
}
