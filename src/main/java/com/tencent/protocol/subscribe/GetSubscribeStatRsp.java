/*
 * Carries the reply to a subscription-state request: a required uint32 result, optional uin and
 * element_type, and a repeated list of subscriptions entries. Builder holds the values, build
 * checks result, and the private constructor stores the list via immutableCopyOf and passes the
 * builder to setBuilder. equals compares all four fields. hashCode caches a 37-based fold in the
 * inherited hashCode field, where 0 means not yet computed.
 */
package com.tencent.protocol.subscribe;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetSubscribeStatRsp
  extends Message
{
  /**
   * The constructor does not substitute this default, so an unset element_type stays null rather
   * than becoming ELEMENTS_DNF_ACTIVITY.
   */
  public static final subscribe_elements_types DEFAULT_ELEMENT_TYPE = subscribe_elements_types.ELEMENTS_DNF_ACTIVITY;
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final List<subscriptions> DEFAULT_SUBSCRIPTION = Collections.emptyList();
  public static final Long DEFAULT_UIN = Long.valueOf(0L);
  /**
   * Here element_type uses tag 3, while the request message uses tag 2; each message numbers its
   * own fields, so the two need not match.
   */
  @ProtoField(tag=3, type=Message.Datatype.ENUM)
  public final subscribe_elements_types element_type;
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
  public final Integer result;
  @ProtoField(label=Message.Label.REPEATED, tag=4, messageType=subscriptions.class)
  public final List<subscriptions> subscription;
  @ProtoField(tag=2, type=Message.Datatype.UINT64)
  public final Long uin;
  
  public GetSubscribeStatRsp(Integer result, Long uin, subscribe_elements_types element_type, List<subscriptions> subscription)
  {
    this.result = result;
    this.uin = uin;
    this.element_type = element_type;
    // Only the list goes through immutableCopyOf; result, uin and element_type are stored exactly
    // as passed.
    this.subscription = immutableCopyOf(subscription);
  }
  
  private GetSubscribeStatRsp(Builder builder)
  {
    this(builder.result, builder.uin, builder.element_type, builder.subscription);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (((other instanceof GetSubscribeStatRsp)) && (equals(this.result, ((GetSubscribeStatRsp)other).result)) && (equals(this.uin, ((GetSubscribeStatRsp)other).uin)) && (equals(this.element_type, ((GetSubscribeStatRsp)other).element_type)) && (equals(this.subscription, ((GetSubscribeStatRsp)other).subscription))) {
      return true;
    }
    return false;
  }
  
  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      int resultHash = this.result != null ? this.result.hashCode() : 0;
      int uinHash = this.uin != null ? this.uin.hashCode() : 0;
      int elementTypeHash = this.element_type != null ? this.element_type.hashCode() : 0;
      int subscriptionHash = this.subscription != null ? this.subscription.hashCode() : 1;
      // Null and empty lists both contribute 1. Example: result 1, uin null, element_type null and
      // an empty subscription list give 1 + ((1*37+0)*37+0)*37 = 50654.
      hash = subscriptionHash + (((resultHash * 37 + uinHash) * 37 + elementTypeHash) * 37);
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<GetSubscribeStatRsp>
  {
    public subscribe_elements_types element_type;
    public Integer result;
    public List<subscriptions> subscription;
    public Long uin;
    
    public Builder() {}
    
    public Builder(GetSubscribeStatRsp message)
    {
      super(message);
      // If message is null, every field stays null. Otherwise the list is taken through copyOf and
      // the other fields are assigned directly.
      if (message != null)
      {
        this.result = message.result;
        this.uin = message.uin;
        this.element_type = message.element_type;
        this.subscription = GetSubscribeStatRsp.copyOf(message.subscription);
      }
    }
    
    public GetSubscribeStatRsp build()
    {
      // Only result is REQUIRED, so a reply without uin or element_type still builds.
      checkRequiredFields();
      return new GetSubscribeStatRsp(this);
    }
    
    public Builder element_type(subscribe_elements_types element_type)
    {
      this.element_type = element_type;
      return this;
    }
    
    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
    
    public Builder subscription(List<subscriptions> subscription)
    {
      // Only this setter runs checkForNulls; the scalar setters accept null unchecked.
      this.subscription = checkForNulls(subscription);
      return this;
    }
    
    public Builder uin(Long uin)
    {
      this.uin = uin;
      return this;
    }
  }
}
