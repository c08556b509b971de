/*
 * Carries the reply to a subscription query: a required uint32 result, optional uin and
 * last_timestamp, and a repeated list of subscriptions entries. Builder collects the values, build
 * checks the required field, and the private constructor passes the list through immutableCopyOf
 * before storing it. equals compares all four fields, and hashCode caches a 37-based fold of them
 * in the inherited hashCode field.
 */
package com.tencent.protocol.subscribe;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetSubscribeRsp
  extends Message
{
  public static final Integer DEFAULT_LAST_TIMESTAMP = Integer.valueOf(0);
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final List<subscriptions> DEFAULT_SUBSCRIPTION = Collections.emptyList();
  public static final Long DEFAULT_UIN = Long.valueOf(0L);
  /**
   * Only result is REQUIRED, so a reply can be built with uin and last_timestamp left null, and
   * readers must handle null for both.
   */
  @ProtoField(tag=4, type=Message.Datatype.UINT32)
  public final Integer last_timestamp;
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
  public final Integer result;
  @ProtoField(label=Message.Label.REPEATED, tag=3, messageType=subscriptions.class)
  public final List<subscriptions> subscription;
  @ProtoField(tag=2, type=Message.Datatype.UINT64)
  public final Long uin;
  
  public GetSubscribeRsp(Integer result, Long uin, List<subscriptions> subscription, Integer last_timestamp)
  {
    this.result = result;
    this.uin = uin;
    // The list goes through immutableCopyOf while the three scalar fields are stored directly.
    this.subscription = immutableCopyOf(subscription);
    this.last_timestamp = last_timestamp;
  }
  
  private GetSubscribeRsp(Builder builder)
  {
    this(builder.result, builder.uin, builder.subscription, builder.last_timestamp);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (((other instanceof GetSubscribeRsp)) && (equals(this.result, ((GetSubscribeRsp)other).result)) && (equals(this.uin, ((GetSubscribeRsp)other).uin)) && (equals(this.subscription, ((GetSubscribeRsp)other).subscription)) && (equals(this.last_timestamp, ((GetSubscribeRsp)other).last_timestamp))) {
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
      // A null list hashes as 1, the same value List.hashCode gives an empty list, so null and
      // empty contribute alike.
      int subscriptionHash = this.subscription != null ? this.subscription.hashCode() : 1;
      int lastTimestampHash = this.last_timestamp != null ? this.last_timestamp.hashCode() : 0;
      // Example: result 0, uin null, an empty subscription list and last_timestamp 7 give
      // ((0*37+0)*37+1)*37+7 = 44.
      hash = lastTimestampHash + (((resultHash * 37 + uinHash) * 37 + subscriptionHash) * 37);
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<GetSubscribeRsp>
  {
    public Integer last_timestamp;
    public Integer result;
    public List<subscriptions> subscription;
    public Long uin;
    
    public Builder() {}
    
    public Builder(GetSubscribeRsp message)
    {
      super(message);
      if (message != null)
      {
        this.result = message.result;
        this.uin = message.uin;
        this.subscription = GetSubscribeRsp.copyOf(message.subscription);
        this.last_timestamp = message.last_timestamp;
      }
    }
    
    public GetSubscribeRsp build()
    {
      // Only result is checked here, so a reply without it cannot be built through the Builder.
      checkRequiredFields();
      return new GetSubscribeRsp(this);
    }
    
    public Builder last_timestamp(Integer last_timestamp)
    {
      this.last_timestamp = last_timestamp;
      return this;
    }
    
    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
    
    public Builder subscription(List<subscriptions> subscription)
    {
      // The list is screened by checkForNulls when it is set, whereas the scalar setters store
      // their argument unchecked, including null.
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
