/*
 * Holds a Wire protobuf response made of a required result code, an optional errmsg kept as raw
 * bytes and a repeated list of OnlineState messages. A Builder collects the fields. Its build()
 * rejects an unset result, then passes the builder to the private constructor, which forwards to
 * the public one. The public constructor runs the list through immutableCopyOf. equals and
 * hashCode walk the three fields in tag order, and hashCode caches its value in the base class.
 */
package com.tencent.protocol.usercentersvr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class BtGetOnlineStateByTypeRsp
  extends Message
{
  /**
   * errmsg is stored as bytes rather than a String, so turning it into text is left to whoever
   * reads it; result is the only REQUIRED field.
   */
  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
  public static final List<OnlineState> DEFAULT_ONLINE_LIST = Collections.emptyList();
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString errmsg;
  @ProtoField(label=Message.Label.REPEATED, tag=3, messageType=OnlineState.class)
  public final List<OnlineState> online_list;
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
  public final Integer result;
  
  public BtGetOnlineStateByTypeRsp(Integer result, ByteString errmsg, List<OnlineState> list)
  {
    this.result = result;
    this.errmsg = errmsg;
    this.online_list = immutableCopyOf(list);
  }
  
  private BtGetOnlineStateByTypeRsp(Builder builder)
  {
    this(builder.result, builder.errmsg, builder.online_list);
    setBuilder(builder);
  }
  
  public boolean equals(Object object)
  {
    boolean bool = true;
    if (object != this)
    {
      if (!(object instanceof BtGetOnlineStateByTypeRsp)) {
        bool = false;
      } else {
        BtGetOnlineStateByTypeRsp other = (BtGetOnlineStateByTypeRsp)object;
        if ((!equals(this.result, other.result)) || (!equals(this.errmsg, other.errmsg)) || (!equals(this.online_list, other.online_list))) {
          bool = false;
        }
      }
    }
    return bool;
  }
  
  public int hashCode()
  {
    // A null list adds 1 and null scalars add 0. Example: result 0 with a null errmsg and a null
    // online_list gives 0*37+0 = 0, then 0*37+1 = 1. A lone null list therefore still yields a
    // nonzero hash, and that hash gets cached.
    int j = this.hashCode;
    int i = j;
    if (j == 0)
    {
      if (this.result != null) {
        j = this.result.hashCode();
      } else {
        j = 0;
      }
      int k = j * 37;
      if (this.errmsg != null) {
        i = this.errmsg.hashCode();
      } else {
        i = 0;
      }
      j = k + i;
      if (this.online_list != null) {
        i = this.online_list.hashCode();
      } else {
        i = 1;
      }
      i = j * 37 + i;
      this.hashCode = i;
    }
    return i;
  }
  
  public static final class Builder
    extends Message.Builder<BtGetOnlineStateByTypeRsp>
  {
    public ByteString errmsg;
    public List<OnlineState> online_list;
    public Integer result;
    
    public Builder() {}
    
    /**
     * Scalars are shared with the source message, while the list goes through copyOf so the
     * builder can change it without touching the message's immutable list.
     */
    public Builder(BtGetOnlineStateByTypeRsp message)
    {
      super(message);
      if (message != null)
      {
        this.result = message.result;
        this.errmsg = message.errmsg;
        this.online_list = BtGetOnlineStateByTypeRsp.copyOf(message.online_list);
      }
    }
    
    public BtGetOnlineStateByTypeRsp build()
    {
      checkRequiredFields();
      return new BtGetOnlineStateByTypeRsp(this);
    }
    
    public Builder errmsg(ByteString errmsg)
    {
      this.errmsg = errmsg;
      return this;
    }
    
    /**
     * checkForNulls vets the list before it is stored; build() later turns it into an immutable
     * list through the constructor.
     */
    public Builder online_list(List<OnlineState> list)
    {
      this.online_list = checkForNulls(list);
      return this;
    }
    
    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
  }
}
