/*
 * Carries a subscribe request with a required nested elements message and a required uint64 uin.
 * Builder collects both, build checks them, and the private constructor hands the builder to
 * setBuilder. equals compares both fields, and hashCode caches uin's hash plus 37 times the
 * element's hash.
 */
package com.tencent.protocol.subscribe;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SubscribeReq
  extends Message
{
  public static final Long DEFAULT_UIN = Long.valueOf(0L);
  /**
   * The annotation leaves type at its default, and the field's declared class, elements, is the
   * nested message written under tag 1.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=1)
  public final elements element;
  @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Message.Datatype.UINT64)
  public final Long uin;
  
  /**
   * Arguments follow tag order, element (1) then uin (2). This constructor skips the
   * required-field check that build performs.
   */
  public SubscribeReq(elements element, Long uin)
  {
    this.element = element;
    this.uin = uin;
  }
  
  private SubscribeReq(Builder builder)
  {
    this(builder.element, builder.uin);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (((other instanceof SubscribeReq)) && (equals(this.element, ((SubscribeReq)other).element)) && (equals(this.uin, ((SubscribeReq)other).uin))) {
      return true;
    }
    return false;
  }
  
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      int elementHash = this.element != null ? this.element.hashCode() : 0;
      int uinHash = this.uin != null ? this.uin.hashCode() : 0;
      // Example: element null and uin 4 give 4 + 0*37 = 4; a non-null element adds 37 times its
      // own hashCode.
      result = uinHash + elementHash * 37;
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<SubscribeReq>
  {
    public elements element;
    public Long uin;
    
    public Builder() {}
    
    public Builder(SubscribeReq message)
    {
      super(message);
      if (message != null)
      {
        this.element = message.element;
        this.uin = message.uin;
      }
    }
    
    public SubscribeReq build()
    {
      // Both fields are REQUIRED, so build fails unless element and uin are set.
      checkRequiredFields();
      return new SubscribeReq(this);
    }
    
    public Builder element(elements element)
    {
      this.element = element;
      return this;
    }
    
    public Builder uin(Long uin)
    {
      this.uin = uin;
      return this;
    }
  }
}
