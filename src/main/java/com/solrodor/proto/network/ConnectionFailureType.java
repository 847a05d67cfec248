/*
 * Lists connection failure reasons, each tied to a fixed protobuf number. getValue returns that
 * number for encoding, and fromValue maps it back, giving null for any number without a constant,
 * such as 3.
 */
package com.solrodor.proto.network;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ConnectionFailureType implements WireEnum {
  FAILURE_UNKNOWN(0),

  FAILURE_TIMEOUT(1),

  FAILURE_INVALID_PASSWORD(2);

  public static final ProtoAdapter<ConnectionFailureType> ADAPTER = ProtoAdapter.newEnumAdapter(ConnectionFailureType.class);

  private final int value;

  ConnectionFailureType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static ConnectionFailureType fromValue(int value) {
    switch (value) {
      case 0: return FAILURE_UNKNOWN;
      case 1: return FAILURE_TIMEOUT;
      case 2: return FAILURE_INVALID_PASSWORD;
      default: return null;
    }
  }
}
