/*
 * Two-value wire enum with INCOMPLETE as 0 and COMPLETE as 1; getValue returns that number and
 * fromValue maps it back, returning null for any other number such as 2.
 */
package com.solrodor.proto.oobe;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum OOBEState implements WireEnum {
  INCOMPLETE(0),

  COMPLETE(1);

  public static final ProtoAdapter<OOBEState> ADAPTER = ProtoAdapter.newEnumAdapter(OOBEState.class);

  private final int value;

  private OOBEState(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static OOBEState fromValue(int value) {
    switch (value) {
      case 0: return INCOMPLETE;
      case 1: return COMPLETE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
