/*
 * Lists the audio device connection states with their protobuf numbers 0 to 3. ADAPTER encodes
 * each constant by getValue, and fromValue maps a number back to its constant, returning null for
 * any number outside 0 to 3.
 */
package com.solrodor.proto.audio;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AudioDeviceState implements WireEnum {
  AUDIO_DEVICE_STATE_UNKNOWN(0),

  DISCONNECTED(1),

  CONNECTING(2),

  CONNECTED(3);

  public static final ProtoAdapter<AudioDeviceState> ADAPTER = ProtoAdapter.newEnumAdapter(AudioDeviceState.class);

  private final int value;

  AudioDeviceState(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static AudioDeviceState fromValue(int value) {
    switch (value) {
      case 0: return AUDIO_DEVICE_STATE_UNKNOWN;
      case 1: return DISCONNECTED;
      case 2: return CONNECTING;
      case 3: return CONNECTED;
      default: return null;
    }
  }
}
