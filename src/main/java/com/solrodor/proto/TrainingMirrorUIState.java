/*
 * Holds an immutable protobuf message with two string fields under tags 1 and 2, and encodes and
 * decodes it with the Wire library. Instances come from the constructors, from Builder.build(), or
 * from ADAPTER.decode; newBuilder() copies one back into a Builder for changes. The private
 * adapter writes only non-null fields and keeps unrecognized tags as unknown-field bytes, which
 * equals, hashCode and re-encoding all take into account.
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

public final class TrainingMirrorUIState extends Message<TrainingMirrorUIState, TrainingMirrorUIState.Builder> {
  /**
   * Shared adapter passed to the Message base in the constructor, which routes all encoding of
   * this type through it.
   */
  public static final ProtoAdapter<TrainingMirrorUIState> ADAPTER = new ProtoAdapter_TrainingMirrorUIState();
  
  private static final long serialVersionUID = 0L;
  
  public static final String DEFAULT_TRAININGID = "";
  
  public static final String DEFAULT_TRAININGRESPONSE = "";
  
  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String trainingId;
  
  @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String trainingResponse;
  
  /**
   * For messages created in code, with an empty unknown-field buffer.
   */
  public TrainingMirrorUIState(String trainingId, String trainingResponse) {
    this(trainingId, trainingResponse, ByteString.EMPTY);
  }
  
  /**
   * Accepts unknown-field bytes so a decoded message can be re-encoded without losing tags it did
   * not recognize.
   */
  public TrainingMirrorUIState(String trainingId, String trainingResponse, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.trainingId = trainingId;
    this.trainingResponse = trainingResponse;
  }
  
  /**
   * The returned builder starts from the same field values and unknown bytes; changing it leaves
   * this instance untouched.
   */
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.trainingId = this.trainingId;
    builder.trainingResponse = this.trainingResponse;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public boolean equals(Object other) {
    if (other == this)
      return true; 
    if (!(other instanceof TrainingMirrorUIState))
      return false; 
    TrainingMirrorUIState o = (TrainingMirrorUIState)other;
    // Known fields compare by value with nulls equal to each other, and differing unknown bytes
    // alone make two messages unequal.
    return (unknownFields().equals(o.unknownFields()) && 
      Internal.equals(this.trainingId, o.trainingId) && 
      Internal.equals(this.trainingResponse, o.trainingResponse));
  }
  
  public int hashCode() {
    // Computed once and stored in the base-class cache; a computed value of 0 is indistinguishable
    // from "not cached" and is recomputed on each call.
    int result = this.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + ((this.trainingId != null) ? this.trainingId.hashCode() : 0);
      result = result * 37 + ((this.trainingResponse != null) ? this.trainingResponse.hashCode() : 0);
      this.hashCode = result;
    } 
    return result;
  }
  
  public String toString() {
    // Only non-null fields appear; replacing the leading ", " with the prefix turns ",
    // trainingId=t1" into "TrainingMirrorUIState{trainingId=t1}", and an all-null message prints
    // "TrainingMirrorUIState{}".
    StringBuilder builder = new StringBuilder();
    if (this.trainingId != null)
      builder.append(", trainingId=").append(this.trainingId); 
    if (this.trainingResponse != null)
      builder.append(", trainingResponse=").append(this.trainingResponse); 
    return builder.replace(0, 2, "TrainingMirrorUIState{").append('}').toString();
  }
  
  private static final class ProtoAdapter_TrainingMirrorUIState extends ProtoAdapter<TrainingMirrorUIState> {
    ProtoAdapter_TrainingMirrorUIState() {
      super(FieldEncoding.LENGTH_DELIMITED, TrainingMirrorUIState.class);
    }
    
    public int encodedSize(TrainingMirrorUIState value) {
      // A null field contributes 0 bytes because encode skips it; trainingId "ab" alone costs 1
      // tag byte, 1 length byte and 2 bytes of text, so 4.
      return ((value.trainingId != null) ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.trainingId) : 0) + ((value.trainingResponse != null) ? ProtoAdapter.STRING
        
        .encodedSizeWithTag(2, value.trainingResponse) : 0) + value
        
        .unknownFields().size();
    }
    
    /**
     * Writes tag 1, then tag 2, then any unknown bytes, each only when present.
     */
    public void encode(ProtoWriter writer, TrainingMirrorUIState value) throws IOException {
      if (value.trainingId != null)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trainingId); 
      if (value.trainingResponse != null)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.trainingResponse); 
      writer.writeBytes(value.unknownFields());
    }
    
    public TrainingMirrorUIState decode(ProtoReader reader) throws IOException {
      TrainingMirrorUIState.Builder builder = new TrainingMirrorUIState.Builder();
      // Must be paired with endMessage(token) after the loop so the reader leaves this message's
      // bounds correctly.
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {
        // Repeated occurrences of a tag overwrite the builder field, keeping the last value read.
        switch (tag) {
          case 1:
            builder.trainingId(ProtoAdapter.STRING.decode(reader));
            continue;
          case 2:
            builder.trainingResponse(ProtoAdapter.STRING.decode(reader));
            continue;
        } 
        // Unrecognized tags are decoded by their wire type and kept as unknown fields instead of
        // being discarded.
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        builder
          .addUnknownField(tag, fieldEncoding, value);
      } 
      reader.endMessage(token);
      return builder.build();
    }
    
    /**
     * Strips the unknown fields and keeps both string fields as they are.
     */
    public TrainingMirrorUIState redact(TrainingMirrorUIState value) {
      TrainingMirrorUIState.Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
  
  /**
   * Fields left null are omitted from the encoded form and from toString.
   */
  public static final class Builder extends Message.Builder<TrainingMirrorUIState, Builder> {
    public String trainingId;
    
    public String trainingResponse;
    
    public Builder trainingId(String trainingId) {
      this.trainingId = trainingId;
      return this;
    }
    
    public Builder trainingResponse(String trainingResponse) {
      this.trainingResponse = trainingResponse;
      return this;
    }
    
    /**
     * Produces a new immutable message each time it is called, bundling the collected unknown
     * fields.
     */
    public TrainingMirrorUIState build() {
      return new TrainingMirrorUIState(this.trainingId, this.trainingResponse, super
          .buildUnknownFields());
    }
  }
}
