/*
 * Holds an immutable protobuf message with two string fields and an unsigned 32-bit id, and turns
 * it into bytes and back through the Wire library. Callers either construct it directly or fill a
 * Builder and call build(); newBuilder() goes the other way so a copy can be changed. The nested
 * adapter, published as ADAPTER, does the byte work: encodedSize and encode write each non-null
 * field under its tag, and decode reads tags back into a Builder. Tags it does not recognize are
 * kept as raw unknown-field bytes, so they survive a decode followed by a re-encode.
 */
package com.solrodor.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PreWorkoutMirrorUIState extends Message<PreWorkoutMirrorUIState, PreWorkoutMirrorUIState.Builder> {
  /**
   * One shared adapter instance; every constructor hands it to the Message base, so encoding any
   * instance goes through it.
   */
  public static final ProtoAdapter<PreWorkoutMirrorUIState> ADAPTER = new ProtoAdapter_PreWorkoutMirrorUIState();
  
  private static final long serialVersionUID = 0L;
  
  public static final String DEFAULT_WORKOUTID = "";
  
  public static final String DEFAULT_WORKOUTRESPONSE = "";
  
  public static final Integer DEFAULT_ID = Integer.valueOf(0);
  
  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String workoutId;
  
  @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String workoutResponse;
  
  /**
   * Written as an unsigned varint under tag 3; a null id is left off the wire entirely rather than
   * sent as zero.
   */
  @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
  public final Integer id;
  
  /**
   * Convenience form for messages built in code, which carry no unknown fields.
   */
  public PreWorkoutMirrorUIState(String workoutId, String workoutResponse, Integer id) {
    this(workoutId, workoutResponse, id, ByteString.EMPTY);
  }
  
  /**
   * Used by build() and decoding to carry over unknown-field bytes collected from the input.
   */
  public PreWorkoutMirrorUIState(String workoutId, String workoutResponse, Integer id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.workoutId = workoutId;
    this.workoutResponse = workoutResponse;
    this.id = id;
  }
  
  /**
   * Copies every field plus the unknown-field bytes, so calling build() on the untouched builder
   * yields an equal message.
   */
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.workoutId = this.workoutId;
    builder.workoutResponse = this.workoutResponse;
    builder.id = this.id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public boolean equals(Object other) {
    if (other == this)
      return true; 
    if (!(other instanceof PreWorkoutMirrorUIState))
      return false; 
    PreWorkoutMirrorUIState o = (PreWorkoutMirrorUIState)other;
    // Unknown fields take part in the comparison, so two messages with the same three known fields
    // but different unrecognized bytes are not equal; Internal.equals treats two nulls as equal.
    return (unknownFields().equals(o.unknownFields()) && 
      Internal.equals(this.workoutId, o.workoutId) && 
      Internal.equals(this.workoutResponse, o.workoutResponse) && 
      Internal.equals(this.id, o.id));
  }
  
  public int hashCode() {
    // The hash is cached in the base-class field, where 0 means not yet computed; a hash that
    // genuinely comes out as 0 is recomputed on every call.
    int result = this.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 before adding the next field's hash, using 0
      // for a null field.
      result = result * 37 + ((this.workoutId != null) ? this.workoutId.hashCode() : 0);
      result = result * 37 + ((this.workoutResponse != null) ? this.workoutResponse.hashCode() : 0);
      result = result * 37 + ((this.id != null) ? this.id.hashCode() : 0);
      this.hashCode = result;
    } 
    return result;
  }
  
  public String toString() {
    // Each present field is appended with a leading comma, then the first two characters are
    // replaced by the class prefix: workoutId "a" and id 7 give ", workoutId=a, id=7", which
    // becomes "PreWorkoutMirrorUIState{workoutId=a, id=7}". With every field null the buffer is
    // empty and replace only inserts the prefix, giving "PreWorkoutMirrorUIState{}".
    StringBuilder builder = new StringBuilder();
    if (this.workoutId != null)
      builder.append(", workoutId=").append(this.workoutId); 
    if (this.workoutResponse != null)
      builder.append(", workoutResponse=").append(this.workoutResponse); 
    if (this.id != null)
      builder.append(", id=").append(this.id); 
    return builder.replace(0, 2, "PreWorkoutMirrorUIState{").append('}').toString();
  }
  
  private static final class ProtoAdapter_PreWorkoutMirrorUIState extends ProtoAdapter<PreWorkoutMirrorUIState> {
    ProtoAdapter_PreWorkoutMirrorUIState() {
      // LENGTH_DELIMITED because the whole message travels as length-prefixed bytes when it is
      // embedded in another message.
      super(FieldEncoding.LENGTH_DELIMITED, PreWorkoutMirrorUIState.class);
    }
    
    public int encodedSize(PreWorkoutMirrorUIState value) {
      // Sum of each non-null field's tag, length and payload plus the raw unknown bytes; workoutId
      // "abc" alone costs 1 tag byte, 1 length byte and 3 characters, so 5.
      return ((value.workoutId != null) ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.workoutId) : 0) + ((value.workoutResponse != null) ? ProtoAdapter.STRING
        .encodedSizeWithTag(2, value.workoutResponse) : 0) + ((value.id != null) ? ProtoAdapter.UINT32
        .encodedSizeWithTag(3, value.id) : 0) + value
        .unknownFields().size();
    }
    
    public void encode(ProtoWriter writer, PreWorkoutMirrorUIState value) throws IOException {
      // Fields are written in tag order and null ones are skipped, matching what encodedSize
      // counted.
      if (value.workoutId != null)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workoutId); 
      if (value.workoutResponse != null)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.workoutResponse); 
      if (value.id != null)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.id); 
      // Unknown fields are appended after the known ones, so their position can differ from where
      // they sat in the input.
      writer.writeBytes(value.unknownFields());
    }
    
    public PreWorkoutMirrorUIState decode(ProtoReader reader) throws IOException {
      PreWorkoutMirrorUIState.Builder builder = new PreWorkoutMirrorUIState.Builder();
      // The token from beginMessage must go back to endMessage once nextTag returns -1 at the end
      // of this message.
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {
        // A tag seen twice simply calls the setter again, so the last occurrence wins.
        switch (tag) {
          case 1:
            builder.workoutId(ProtoAdapter.STRING.decode(reader));
            continue;
          case 2:
            builder.workoutResponse(ProtoAdapter.STRING.decode(reader));
            continue;
          case 3:
            builder.id(ProtoAdapter.UINT32.decode(reader));
            continue;
        } 
        // Any other tag is read raw by its wire type and stored on the builder so encode writes it
        // back out.
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        builder
          .addUnknownField(tag, fieldEncoding, value);
      } 
      reader.endMessage(token);
      return builder.build();
    }
    
    /**
     * Only the unknown fields are dropped; all three known fields are copied unchanged.
     */
    public PreWorkoutMirrorUIState redact(PreWorkoutMirrorUIState value) {
      PreWorkoutMirrorUIState.Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
  
  /**
   * Mutable counterpart of the message; fields can be set directly or through the chained setters,
   * and anything left null stays absent in the built message.
   */
  public static final class Builder extends Message.Builder<PreWorkoutMirrorUIState, Builder> {
    public String workoutId;
    
    public String workoutResponse;
    
    public Integer id;
    
    public Builder workoutId(String workoutId) {
      this.workoutId = workoutId;
      return this;
    }
    
    public Builder workoutResponse(String workoutResponse) {
      this.workoutResponse = workoutResponse;
      return this;
    }
    
    public Builder id(Integer id) {
      this.id = id;
      return this;
    }
    
    /**
     * Can be called repeatedly; each call makes a new message from the current field values and
     * the unknown fields collected so far.
     */
    public PreWorkoutMirrorUIState build() {
      return new PreWorkoutMirrorUIState(this.workoutId, this.workoutResponse, this.id, super
          
          .buildUnknownFields());
    }
  }
}
