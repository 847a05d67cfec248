/*
 * Network kinds, each bound to the integer written on the wire through getValue. fromValue maps 0,
 * 1 and 2 back to constants and returns null for any other number.
 */
package com.solrodor.proto.network;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum NetworkType implements WireEnum {
  NONE(0),
  ETHERNET(1),
  WIFI(2);

  public static final ProtoAdapter<NetworkType> ADAPTER = ProtoAdapter.newEnumAdapter(NetworkType.class);

  private final int value;

  NetworkType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static NetworkType fromValue(int value) {
    switch (value) {
      case 0: return NONE;
      case 1: return ETHERNET;
      case 2: return WIFI;
      default: return null;
    }
  }
}
