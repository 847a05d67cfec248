/*
 * Maps the wire integers 0 to 3 to four named environments and back; ADAPTER reads and writes them
 * as protobuf enum values through fromValue and getValue.
 */
package com.solrodor.proto.user;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum Environment implements WireEnum {
  ENVIRONMENT_UNKNOWN(0),

  DEV(1),

  PROD(2),

  STAGING(3);

  public static final ProtoAdapter<Environment> ADAPTER = ProtoAdapter.newEnumAdapter(Environment.class);

  private final int value;

  private Environment(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static Environment fromValue(int value) {
    switch (value) {
      case 0: return ENVIRONMENT_UNKNOWN;
      case 1: return DEV;
      case 2: return PROD;
      case 3: return STAGING;
      // Any other number yields null, which the Wire enum adapter reports as
      // EnumConstantNotFoundException while decoding.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
