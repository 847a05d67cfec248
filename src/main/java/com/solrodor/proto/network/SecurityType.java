/*
 * Lists the security types a scan entry can report, each tied to its protobuf number; fromValue
 * maps a number back and returns null for any number not listed.
 */
package com.solrodor.proto.network;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum SecurityType implements WireEnum {
  INSECURE(0),

  WEP(1),

  PSK(2),

  EAP(3);

  public static final ProtoAdapter<SecurityType> ADAPTER = ProtoAdapter.newEnumAdapter(SecurityType.class);

  private final int value;

  SecurityType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static SecurityType fromValue(int value) {
    switch (value) {
      case 0: return INSECURE;
      case 1: return WEP;
      case 2: return PSK;
      case 3: return EAP;
      default: return null;
    }
  }
}
