/*
 * Holds one required uint32, cur_time, as an immutable Wire message. Instances come from the
 * public constructor or from Builder.build, which checks required fields first. equals and
 * hashCode look only at cur_time, and the hash is cached in the inherited hashCode field.
 */
package com.tencent.protocol.serviceproxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HelloReq
  extends Message
{
  public static final Integer DEFAULT_CUR_TIME = Integer.valueOf(0);
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
  public final Integer cur_time;
  
  /**
   * Unlike build, this constructor runs no required-field check, so cur_time may be null here.
   */
  public HelloReq(Integer cur_time)
  {
    this.cur_time = cur_time;
  }
  
  private HelloReq(Builder builder)
  {
    this(builder.cur_time);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (((other instanceof HelloReq)) && (equals(this.cur_time, ((HelloReq)other).cur_time))) {
      return true;
    }
    return false;
  }
  
  public int hashCode()
  {
    // The inherited field caches the hash, and 0 means not yet computed. For cur_time 5 the result
    // is 5.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.cur_time != null ? this.cur_time.hashCode() : 0;
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<HelloReq>
  {
    public Integer cur_time;
    
    public Builder() {}
    
    public Builder(HelloReq message)
    {
      super(message);
      if (message != null) {
        this.cur_time = message.cur_time;
      }
    }
    
    public Builder cur_time(Integer cur_time)
    {
      this.cur_time = cur_time;
      return this;
    }
    
    public HelloReq build()
    {
      // If cur_time is unset, checkRequiredFields stops the build before the private constructor
      // runs.
      checkRequiredFields();
      return new HelloReq(this);
    }
  }
}
