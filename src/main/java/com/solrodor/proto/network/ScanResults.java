/*
 * Models a list of ScanResult entries at repeated tag 1, plus retained unknown fields. The
 * constructor stores an immutable copy of the list, while newBuilder hands out a fresh mutable
 * copy, so edits never reach the message. The adapter writes each element as its own
 * length-delimited tag 1 entry, and decode appends one element per entry in wire order.
 */
package com.solrodor.proto.network;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class ScanResults extends Message<ScanResults, ScanResults.Builder> {
  public static final ProtoAdapter<ScanResults> ADAPTER = new ProtoAdapter_ScanResults();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.solrodor.proto.network.ScanResult#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ScanResult> results;

  public ScanResults(List<ScanResult> results) {
    this(results, ByteString.EMPTY);
  }

  public ScanResults(List<ScanResult> results, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copying here keeps the message unchanged even if the caller later modifies its list.
    this.results = Internal.immutableCopyOf("results", results);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.results = Internal.copyOf("results", results);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ScanResults)) return false;
    ScanResults o = (ScanResults) other;
    return unknownFields().equals(o.unknownFields())
        && results.equals(o.results);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + results.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is omitted, giving ScanResults{}.
    if (!results.isEmpty()) builder.append(", results=").append(results);
    return builder.replace(0, 2, "ScanResults{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ScanResults, Builder> {
    public List<ScanResult> results;

    public Builder() {
      // The list starts empty rather than null, so decode can append to it directly.
      results = Internal.newMutableList();
    }

    /**
     * This rejects null elements but keeps the caller's list itself, so later changes by the
     * caller show up in this builder until build copies it.
     */
    public Builder results(List<ScanResult> results) {
      Internal.checkElementsNotNull(results);
      this.results = results;
      return this;
    }

    @Override
    public ScanResults build() {
      return new ScanResults(results, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ScanResults extends ProtoAdapter<ScanResults> {
    ProtoAdapter_ScanResults() {
      super(FieldEncoding.LENGTH_DELIMITED, ScanResults.class);
    }

    @Override
    public int encodedSize(ScanResults value) {
      // Each element costs a tag byte, a length varint and its own encodedSize; an empty list adds
      // 0.
      return ScanResult.ADAPTER.asRepeated().encodedSizeWithTag(1, value.results)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ScanResults value) throws IOException {
      ScanResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ScanResults decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          // Each tag 1 entry holds one element, so a list of three arrives as three separate
          // entries.
          case 1: builder.results.add(ScanResult.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ScanResults redact(ScanResults value) {
      Builder builder = value.newBuilder();
      // Each element is replaced by its redacted form inside the builder's copy, which strips
      // their unknown fields while the original message's list stays untouched.
      Internal.redactElements(builder.results, ScanResult.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
