/*
 * Immutable Wire protobuf message for one item: a REQUIRED id plus optional flag, additionalvalue,
 * logo and name, each keyed by the tag number in its annotation. Callers fill the nested Builder
 * and call build, which checks the required field before the private constructor copies the
 * builder's values and unknown fields. The public constructor sets the fields directly and does no
 * check. equals compares all five fields, and hashCode caches its result in the inherited hashCode
 * field.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class EquipItem
  extends Message
{
  /**
   * Neither constructor nor build substitutes these defaults, so an unset field stays null and a
   * reader wanting a value falls back on them itself.
   */
  public static final String DEFAULT_LOGO = "";
  public static final Integer DEFAULT_ADDITIONALVALUE = Integer.valueOf(0);
  public static final ByteString DEFAULT_NAME = ByteString.EMPTY;
  public static final Integer DEFAULT_FLAG = Integer.valueOf(0);
  public static final Integer DEFAULT_ID = Integer.valueOf(0);
  /**
   * UINT32 values are held in a signed Integer, so a wire value above 2147483647 reads as
   * negative; for example, 4294967295 becomes -1.
   */
  @ProtoField(tag=3, type=Message.Datatype.UINT32)
  public final Integer additionalvalue;
  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer flag;
  @ProtoField(tag=1, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer id;
  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public final String logo;
  /**
   * Raw bytes with no charset applied, unlike logo, which Wire encodes as a UTF-8 string.
   */
  @ProtoField(tag=5, type=Message.Datatype.BYTES)
  public final ByteString name;
  
  public EquipItem(Integer id, Integer flag, Integer additionalvalue, String logo, ByteString name)
  {
    this.id = id;
    this.flag = flag;
    this.additionalvalue = additionalvalue;
    this.logo = logo;
    this.name = name;
  }
  
  private EquipItem(Builder builder)
  {
    this(builder.id, builder.flag, builder.additionalvalue, builder.logo, builder.name);
    // Carries the builder's unknown fields over so that they survive re-encoding.
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof EquipItem)) {
      return false;
    }
    EquipItem item = (EquipItem)other;
    return equals(this.id, item.id)
        && equals(this.flag, item.flag)
        && equals(this.additionalvalue, item.additionalvalue)
        && equals(this.logo, item.logo)
        && equals(this.name, item.name);
  }
  
  public int hashCode()
  {
    // Zero means the hash is not yet computed, so a message whose hash works out to 0, such as one
    // with all fields null, recomputes it on every call; with only id = 1 set, the result is 1 *
    // 37^4 = 1874161.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.id != null ? this.id.hashCode() : 0;
      result = result * 37 + (this.flag != null ? this.flag.hashCode() : 0);
      result = result * 37 + (this.additionalvalue != null ? this.additionalvalue.hashCode() : 0);
      result = result * 37 + (this.logo != null ? this.logo.hashCode() : 0);
      result = result * 37 + (this.name != null ? this.name.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<EquipItem>
  {
    public Integer additionalvalue;
    public Integer flag;
    public Integer id;
    public String logo;
    public ByteString name;
    
    public Builder() {}
    
    public Builder(EquipItem item)
    {
      super(item);
      if (item == null) {
        return;
      }
      this.id = item.id;
      this.flag = item.flag;
      this.additionalvalue = item.additionalvalue;
      this.logo = item.logo;
      this.name = item.name;
    }
    
    public Builder additionalvalue(Integer additionalvalue)
    {
      this.additionalvalue = additionalvalue;
      return this;
    }
    
    public EquipItem build()
    {
      // Throws if id is null, because id is the only REQUIRED field here.
      checkRequiredFields();
      return new EquipItem(this);
    }
    
    public Builder flag(Integer flag)
    {
      this.flag = flag;
      return this;
    }
    
    public Builder id(Integer id)
    {
      this.id = id;
      return this;
    }
    
    public Builder logo(String logo)
    {
      this.logo = logo;
      return this;
    }
    
    public Builder name(ByteString name)
    {
      this.name = name;
      return this;
    }
  }
}
