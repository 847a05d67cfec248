/*
 * Wire enum for the steps numbered 0 to 5 that OOBEStepRequest and OOBEStepResponse carry in field
 * 1. getValue returns each constant's number and fromValue maps a number back, giving null outside
 * that range, while the message decoders store an unmapped number in field 1 as an unknown field.
 */
package com.solrodor.proto.oobe;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum OOBEStep implements WireEnum {
  OOBESTEP_UNKNOWN(0),

  NETWORK(1),

  UPDATE(2),

  SURVEY(3),

  PAIRING(4),

  PHONE_CONNECTION(5);

  public static final ProtoAdapter<OOBEStep> ADAPTER = ProtoAdapter.newEnumAdapter(OOBEStep.class);

  private final int value;

  private OOBEStep(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static OOBEStep fromValue(int value) {
    switch (value) {
      case 0: return OOBESTEP_UNKNOWN;
      case 1: return NETWORK;
      case 2: return UPDATE;
      case 3: return SURVEY;
      case 4: return PAIRING;
      case 5: return PHONE_CONNECTION;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
