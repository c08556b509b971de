/*
 * Carries a request for subscription state: a required uin and element_type plus a repeated list
 * of uint64 element ids. Values flow from Builder through build, which checks the two required
 * fields, into the private constructor. That constructor stores the list via immutableCopyOf and
 * hands the builder to setBuilder; the public constructor skips the required check. equals
 * compares all three fields, and hashCode caches a 37-based fold of them.
 */
package com.tencent.protocol.subscribe;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetSubscribeStatReq
  extends Message
{
  public static final subscribe_elements_types DEFAULT_ELEMENT_TYPE = subscribe_elements_types.ELEMENTS_DNF_ACTIVITY;
  public static final List<Long> DEFAULT_ELEMENTS_ID = Collections.emptyList();
  public static final Long DEFAULT_UIN = Long.valueOf(0L);
  @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Message.Datatype.ENUM)
  public final subscribe_elements_types element_type;
  /**
   * The repeated ids carry no REQUIRED label, so an unset or empty list still passes build. Long
   * is signed, so ids above Long.MAX_VALUE cannot appear as positive values.
   */
  @ProtoField(label=Message.Label.REPEATED, tag=3, type=Message.Datatype.UINT64)
  public final List<Long> elements_id;
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT64)
  public final Long uin;
  
  public GetSubscribeStatReq(Long uin, subscribe_elements_types element_type, List<Long> elements_id)
  {
    this.uin = uin;
    this.element_type = element_type;
    this.elements_id = immutableCopyOf(elements_id);
  }
  
  private GetSubscribeStatReq(Builder builder)
  {
    this(builder.uin, builder.element_type, builder.elements_id);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (((other instanceof GetSubscribeStatReq)) && (equals(this.uin, ((GetSubscribeStatReq)other).uin)) && (equals(this.element_type, ((GetSubscribeStatReq)other).element_type)) && (equals(this.elements_id, ((GetSubscribeStatReq)other).elements_id))) {
      return true;
    }
    return false;
  }
  
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      int uinHash = this.uin != null ? this.uin.hashCode() : 0;
      int elementTypeHash = this.element_type != null ? this.element_type.hashCode() : 0;
      int elementsIdHash = this.elements_id != null ? this.elements_id.hashCode() : 1;
      // A null list counts as 1, like an empty one. Example: uin 2, element_type null and
      // elements_id [5] (list hash 31*1+5 = 36) give 36 + (2*37+0)*37 = 2774.
      result = elementsIdHash + (uinHash * 37 + elementTypeHash) * 37;
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<GetSubscribeStatReq>
  {
    public subscribe_elements_types element_type;
    public List<Long> elements_id;
    public Long uin;
    
    public Builder() {}
    
    public Builder(GetSubscribeStatReq message)
    {
      super(message);
      if (message != null)
      {
        this.uin = message.uin;
        this.element_type = message.element_type;
        this.elements_id = GetSubscribeStatReq.copyOf(message.elements_id);
      }
    }
    
    public GetSubscribeStatReq build()
    {
      // checkRequiredFields covers uin and element_type; elements_id is REPEATED and is not part
      // of that check.
      checkRequiredFields();
      return new GetSubscribeStatReq(this);
    }
    
    public Builder element_type(subscribe_elements_types element_type)
    {
      this.element_type = element_type;
      return this;
    }
    
    public Builder elements_id(List<Long> elements_id)
    {
      // Only the list setter screens its argument with checkForNulls. uin and element_type are
      // stored as given, including null, and are caught only at build.
      this.elements_id = checkForNulls(elements_id);
      return this;
    }
    
    public Builder uin(Long uin)
    {
      this.uin = uin;
      return this;
    }
  }
}
