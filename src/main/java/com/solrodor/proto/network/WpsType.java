/*
 * Maps WPS type numbers 0 to 2 to constants for the type field of StartWpsRequest, with getValue
 * giving the wire number and fromValue returning null outside that range.
 */
package com.solrodor.proto.network;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum WpsType implements WireEnum {
  WPS_TYPE_UNKNOWN(0),

  PUSH_BUTTON(1),

  PIN(2);

  public static final ProtoAdapter<WpsType> ADAPTER = ProtoAdapter.newEnumAdapter(WpsType.class);

  private final int value;

  private WpsType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static WpsType fromValue(int value) {
    switch (value) {
      case 0: return WPS_TYPE_UNKNOWN;
      case 1: return PUSH_BUTTON;
      case 2: return PIN;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
