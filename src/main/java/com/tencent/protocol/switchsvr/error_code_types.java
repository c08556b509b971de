/*
 * Protobuf enum of result codes 0, 1 and 2; getValue returns the integer Wire encodes for each
 * constant.
 */
package com.tencent.protocol.switchsvr;

import com.squareup.wire.ProtoEnum;

public enum error_code_types
  implements ProtoEnum
{
  RESULT_OK(0),  RESULT_SYSTEM_ERROR(1),  RESULT_PARAMETER_ERROR(2);
  
  private final int value;
  
  private error_code_types(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
