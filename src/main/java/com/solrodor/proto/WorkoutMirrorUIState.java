/*
 * Holds an immutable protobuf message with two strings, a nested CurrentSong message, a
 * PlayerState enum and an unsigned 32-bit id, and converts it to and from bytes with the Wire
 * library. Builder collects values and build() freezes them; newBuilder() reverses that for edits.
 * The private adapter delegates the nested fields to CurrentSong.ADAPTER and PlayerState.ADAPTER.
 * It writes only non-null fields and keeps unrecognized tags, and enum numbers it cannot map, as
 * unknown-field bytes so they are written back out on encode. Redaction also redacts the nested
 * song.
 */
package com.solrodor.proto;

import com.solrodor.proto.workout.PlayerState;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class WorkoutMirrorUIState extends Message<WorkoutMirrorUIState, WorkoutMirrorUIState.Builder> {
  /**
   * The single adapter used for all encoding of this type; the constructor registers it with the
   * Message base.
   */
  public static final ProtoAdapter<WorkoutMirrorUIState> ADAPTER = new ProtoAdapter_WorkoutMirrorUIState();
  
  private static final long serialVersionUID = 0L;
  
  public static final String DEFAULT_WORKOUTID = "";
  
  public static final String DEFAULT_WORKOUTRESPONSE = "";
  
  public static final PlayerState DEFAULT_PLAYERSTATE = PlayerState.PLAYER_STATE_UNKNOWN;
  
  public static final Integer DEFAULT_ID = Integer.valueOf(0);
  
  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String workoutId;
  
  @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String workoutResponse;
  
  /**
   * Nested message under tag 3, sized, written and read by CurrentSong's own adapter.
   */
  @WireField(tag = 3, adapter = "com.solrodor.proto.CurrentSong#ADAPTER")
  public final CurrentSong currentSong;
  
  /**
   * Enum under tag 4; a number on the wire with no matching constant is not stored here but kept
   * among the unknown fields.
   */
  @WireField(tag = 4, adapter = "com.solrodor.proto.workout.PlayerState#ADAPTER")
  public final PlayerState playerState;
  
  /**
   * Sent as an unsigned varint under tag 5 and omitted when null.
   */
  @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
  public final Integer id;
  
  public WorkoutMirrorUIState(String workoutId, String workoutResponse, CurrentSong currentSong, PlayerState playerState, Integer id) {
    this(workoutId, workoutResponse, currentSong, playerState, id, ByteString.EMPTY);
  }
  
  /**
   * Used by build() so unknown fields gathered during decoding, including unmapped enum numbers,
   * go along with the message.
   */
  public WorkoutMirrorUIState(String workoutId, String workoutResponse, CurrentSong currentSong, PlayerState playerState, Integer id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.workoutId = workoutId;
    this.workoutResponse = workoutResponse;
    this.currentSong = currentSong;
    this.playerState = playerState;
    this.id = id;
  }
  
  /**
   * The builder receives the same field references and unknown bytes, so build() on it unchanged
   * yields an equal message.
   */
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.workoutId = this.workoutId;
    builder.workoutResponse = this.workoutResponse;
    builder.currentSong = this.currentSong;
    builder.playerState = this.playerState;
    builder.id = this.id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public boolean equals(Object other) {
    if (other == this)
      return true; 
    if (!(other instanceof WorkoutMirrorUIState))
      return false; 
    WorkoutMirrorUIState o = (WorkoutMirrorUIState)other;
    // Unknown bytes are compared first, then each field with Internal.equals, which treats two
    // nulls as equal.
    return (unknownFields().equals(o.unknownFields()) && 
      Internal.equals(this.workoutId, o.workoutId) && 
      Internal.equals(this.workoutResponse, o.workoutResponse) && 
      Internal.equals(this.currentSong, o.currentSong) && 
      Internal.equals(this.playerState, o.playerState) && 
      Internal.equals(this.id, o.id));
  }
  
  public int hashCode() {
    // Cached in the base-class field with 0 meaning "not computed", so a true hash of 0 is
    // recalculated on every call.
    int result = this.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in as result * 37 + its hash, with 0 for null, in tag order.
      result = result * 37 + ((this.workoutId != null) ? this.workoutId.hashCode() : 0);
      result = result * 37 + ((this.workoutResponse != null) ? this.workoutResponse.hashCode() : 0);
      result = result * 37 + ((this.currentSong != null) ? this.currentSong.hashCode() : 0);
      result = result * 37 + ((this.playerState != null) ? this.playerState.hashCode() : 0);
      result = result * 37 + ((this.id != null) ? this.id.hashCode() : 0);
      this.hashCode = result;
    } 
    return result;
  }
  
  public String toString() {
    // Non-null fields are appended with a leading ", " that replace swaps for the prefix, so id 3
    // alone prints "WorkoutMirrorUIState{id=3}" and an all-null message prints
    // "WorkoutMirrorUIState{}"; currentSong shows through its own toString.
    StringBuilder builder = new StringBuilder();
    if (this.workoutId != null)
      builder.append(", workoutId=").append(this.workoutId); 
    if (this.workoutResponse != null)
      builder.append(", workoutResponse=").append(this.workoutResponse); 
    if (this.currentSong != null)
      builder.append(", currentSong=").append(this.currentSong); 
    if (this.playerState != null)
      builder.append(", playerState=").append(this.playerState); 
    if (this.id != null)
      builder.append(", id=").append(this.id); 
    return builder.replace(0, 2, "WorkoutMirrorUIState{").append('}').toString();
  }
  
  private static final class ProtoAdapter_WorkoutMirrorUIState extends ProtoAdapter<WorkoutMirrorUIState> {
    ProtoAdapter_WorkoutMirrorUIState() {
      // LENGTH_DELIMITED because the message is carried as length-prefixed bytes when nested in
      // another message.
      super(FieldEncoding.LENGTH_DELIMITED, WorkoutMirrorUIState.class);
    }
    
    public int encodedSize(WorkoutMirrorUIState value) {
      // Adds the tagged size of each non-null field, delegating nested fields to their adapters,
      // plus the unknown bytes; id 7 alone costs 1 tag byte and 1 varint byte, so 2.
      return ((value.workoutId != null) ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.workoutId) : 0) + ((value.workoutResponse != null) ? ProtoAdapter.STRING
        .encodedSizeWithTag(2, value.workoutResponse) : 0) + ((value.currentSong != null) ? CurrentSong.ADAPTER
        .encodedSizeWithTag(3, value.currentSong) : 0) + ((value.playerState != null) ? PlayerState.ADAPTER
        .encodedSizeWithTag(4, value.playerState) : 0) + ((value.id != null) ? ProtoAdapter.UINT32
        .encodedSizeWithTag(5, value.id) : 0) + value
        .unknownFields().size();
    }
    
    /**
     * Writes fields in tag order, skipping nulls exactly as encodedSize does, so the two stay
     * consistent.
     */
    public void encode(ProtoWriter writer, WorkoutMirrorUIState value) throws IOException {
      if (value.workoutId != null)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workoutId); 
      if (value.workoutResponse != null)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.workoutResponse); 
      if (value.currentSong != null)
        CurrentSong.ADAPTER.encodeWithTag(writer, 3, value.currentSong); 
      if (value.playerState != null)
        PlayerState.ADAPTER.encodeWithTag(writer, 4, value.playerState); 
      if (value.id != null)
        ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.id); 
      // Unknown fields always go last, including any unmapped playerState number captured during
      // decoding.
      writer.writeBytes(value.unknownFields());
    }
    
    public WorkoutMirrorUIState decode(ProtoReader reader) throws IOException {
      WorkoutMirrorUIState.Builder builder = new WorkoutMirrorUIState.Builder();
      // The token must reach endMessage once nextTag returns -1, which ends this message.
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {
        // A tag that appears again calls the setter again and replaces the earlier value,
        // including a nested currentSong.
        switch (tag) {
          case 1:
            builder.workoutId(ProtoAdapter.STRING.decode(reader));
            continue;
          case 2:
            builder.workoutResponse(ProtoAdapter.STRING.decode(reader));
            continue;
          case 3:
            builder.currentSong(CurrentSong.ADAPTER.decode(reader));
            continue;
          case 4:
            // An enum number with no PlayerState constant throws; the raw number is stored as a
            // varint unknown field under tag 4 and playerState keeps its previous value, null if
            // none was read.
            try {
              builder.playerState(PlayerState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf(e.value));
            } 
            continue;
          case 5:
            builder.id(ProtoAdapter.UINT32.decode(reader));
            continue;
        } 
        // Other tags are read raw by their wire type and kept, so they round-trip through encode.
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        builder
          .addUnknownField(tag, fieldEncoding, value);
      } 
      reader.endMessage(token);
      return builder.build();
    }
    
    public WorkoutMirrorUIState redact(WorkoutMirrorUIState value) {
      WorkoutMirrorUIState.Builder builder = value.newBuilder();
      // The nested song is redacted through its own adapter before this message's unknown fields
      // are cleared; the other fields are kept unchanged.
      if (builder.currentSong != null)
        builder.currentSong = CurrentSong.ADAPTER.redact(builder.currentSong); 
      builder.clearUnknownFields();
      return builder.build();
    }
  }
  
  /**
   * Mutable holder whose public fields and chained setters feed build(); a field left null is
   * omitted on the wire.
   */
  public static final class Builder extends Message.Builder<WorkoutMirrorUIState, Builder> {
    public String workoutId;
    
    public String workoutResponse;
    
    public CurrentSong currentSong;
    
    public PlayerState playerState;
    
    public Integer id;
    
    public Builder workoutId(String workoutId) {
      this.workoutId = workoutId;
      return this;
    }
    
    public Builder workoutResponse(String workoutResponse) {
      this.workoutResponse = workoutResponse;
      return this;
    }
    
    public Builder currentSong(CurrentSong currentSong) {
      this.currentSong = currentSong;
      return this;
    }
    
    public Builder playerState(PlayerState playerState) {
      this.playerState = playerState;
      return this;
    }
    
    public Builder id(Integer id) {
      this.id = id;
      return this;
    }
    
    /**
     * Each call creates a new message from the current values and the unknown fields accumulated
     * so far.
     */
    public WorkoutMirrorUIState build() {
      return new WorkoutMirrorUIState(this.workoutId, this.workoutResponse, this.currentSong, this.playerState, this.id, super
          
          .buildUnknownFields());
    }
  }
}
