/*
 * Carries one optional failure reason as a protobuf message. The immutable ConnectNetworkFailure
 * holds the reason, its Builder assembles one, and the private adapter turns it into wire bytes
 * and back. Decoding feeds each tag into a Builder and then calls build(). Encoding writes tag 1
 * when it is set, then any unknown fields kept from an earlier decode. Unknown fields travel
 * through newBuilder(), equals, hashCode and encoding, so bytes this schema does not know survive
 * a round trip.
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

import okio.ByteString;

public final class ConnectNetworkFailure extends Message<ConnectNetworkFailure, ConnectNetworkFailure.Builder> {
  public static final ProtoAdapter<ConnectNetworkFailure> ADAPTER = new ProtoAdapter_ConnectNetworkFailure();

  private static final long serialVersionUID = 0L;

  /**
   * Decoding does not apply this default: when tag 1 is absent, the decoded failureType stays
   * null.
   */
  public static final ConnectionFailureType DEFAULT_FAILURETYPE = ConnectionFailureType.FAILURE_UNKNOWN;

  @WireField(
      tag = 1,
      adapter = "com.solrodor.proto.network.ConnectionFailureType#ADAPTER"
  )
  public final ConnectionFailureType failureType;

  public ConnectNetworkFailure(ConnectionFailureType failureType) {
    this(failureType, ByteString.EMPTY);
  }

  public ConnectNetworkFailure(ConnectionFailureType failureType, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.failureType = failureType;
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.failureType = failureType;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ConnectNetworkFailure)) return false;
    ConnectNetworkFailure o = (ConnectNetworkFailure) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(failureType, o.failureType);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
    // message whose hash really is 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (failureType != null ? failureType.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (failureType != null) builder.append(", failureType=").append(failureType);
    // replace(0, 2, ...) overwrites the leading ", " of the first field. With failureType null the
    // builder is empty, so the prefix is simply inserted, giving ConnectNetworkFailure{}.
    return builder.replace(0, 2, "ConnectNetworkFailure{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ConnectNetworkFailure, Builder> {
    public ConnectionFailureType failureType;

    public Builder failureType(ConnectionFailureType failureType) {
      this.failureType = failureType;
      return this;
    }

    @Override
    public ConnectNetworkFailure build() {
      return new ConnectNetworkFailure(failureType, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ConnectNetworkFailure extends ProtoAdapter<ConnectNetworkFailure> {
    ProtoAdapter_ConnectNetworkFailure() {
      super(FieldEncoding.LENGTH_DELIMITED, ConnectNetworkFailure.class);
    }

    @Override
    public int encodedSize(ConnectNetworkFailure value) {
      // Must agree with what encode writes: a null field adds nothing, and unknown fields count by
      // their raw length.
      return (value.failureType != null ? ConnectionFailureType.ADAPTER.encodedSizeWithTag(1, value.failureType) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ConnectNetworkFailure value) throws IOException {
      if (value.failureType != null) ConnectionFailureType.ADAPTER.encodeWithTag(writer, 1, value.failureType);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ConnectNetworkFailure decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.failureType(ConnectionFailureType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number with no ConnectionFailureType constant, say 5, throws here. It is then
              // kept as a varint unknown field under tag 1, so re-encoding still writes it, while
              // failureType stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Any other tag is read raw in its own wire encoding and kept rather than skipped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage is handed back once the loop ends, closing this message's
      // bounds in the reader.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ConnectNetworkFailure redact(ConnectNetworkFailure value) {
      // Redaction here only drops unknown fields; failureType is copied unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
