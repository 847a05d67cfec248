/*
 * Lists the operation codes with their fixed wire numbers. fromValue maps a number back to its
 * constant and returns null for any number outside 0 to 2, so callers must handle null.
 */
package com.solrodor.proto.mirror;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ContentOperation implements WireEnum {
  CONTENT_OPERATION_UNKNOWN(0),

  ADD(1),

  REMOVE(2);

  public static final ProtoAdapter<ContentOperation> ADAPTER = ProtoAdapter.newEnumAdapter(ContentOperation.class);

  private final int value;

  ContentOperation(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static ContentOperation fromValue(int value) {
    switch (value) {
      case 0: return CONTENT_OPERATION_UNKNOWN;
      case 1: return ADD;
      case 2: return REMOVE;
      default: return null;
    }
  }
}
