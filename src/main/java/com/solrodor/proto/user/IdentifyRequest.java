/*
 * Holds an immutable protobuf message of eight optional fields under tags 1 to 8: seven strings or
 * enum identity fields plus a boolean flag. Values are gathered in Builder and frozen by build(),
 * and ADAPTER converts between the message and its byte form. Decoding fills a fresh Builder tag
 * by tag. Tags it does not know are kept as raw unknown fields, so encoding a decoded message
 * writes them back out. A null field means the field is absent and is never written.
 */
package com.solrodor.proto.user;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class IdentifyRequest extends Message<IdentifyRequest, IdentifyRequest.Builder> {
  /**
   * Shared codec for this type; the message constructor hands it to Message, and the nested
   * adapter class supplies the per-field encoding rules.
   */
  public static final ProtoAdapter<IdentifyRequest> ADAPTER = new ProtoAdapter_IdentifyRequest();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are never applied by the constructors, Builder or decode, so a field that is
   * left unset stays null rather than taking these values.
   */
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_TOKEN = "";

  public static final Environment DEFAULT_ENVIRONMENT = Environment.ENVIRONMENT_UNKNOWN;

  public static final String DEFAULT_EMAIL = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_API_TOKEN = "";

  public static final String DEFAULT_DEVICE_ID = "";

  public static final Boolean DEFAULT_INTERNAL_USER = false;

  /**
   * Every field is nullable. Null drops the field from encodedSize, encode, toString and the hash,
   * while equals compares nulls as equal.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  /**
   * Decoding keeps only the constants Environment knows; any other number goes to unknownFields
   * instead (see decode).
   */
  @WireField(
      tag = 3,
      adapter = "com.solrodor.proto.user.Environment#ADAPTER"
  )
  public final Environment environment;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String email;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String api_token;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_id;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean internal_user;

  public IdentifyRequest(String id, String token, Environment environment, String email, String name,
      String api_token, String device_id, Boolean internal_user) {
    // Starts with no unknown fields, so a message built here re-encodes only the eight declared
    // fields.
    this(id, token, environment, email, name, api_token, device_id, internal_user, ByteString.EMPTY);
  }

  public IdentifyRequest(String id, String token, Environment environment, String email, String name,
      String api_token, String device_id, Boolean internal_user, ByteString unknownFields) {
    // Message keeps the adapter and the unknown bytes, which later feed unknownFields() in equals,
    // hashCode and encode.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.token = token;
    this.environment = environment;
    this.email = email;
    this.name = name;
    this.api_token = api_token;
    this.device_id = device_id;
    this.internal_user = internal_user;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.token = token;
    builder.environment = environment;
    builder.email = email;
    builder.name = name;
    builder.api_token = api_token;
    builder.device_id = device_id;
    builder.internal_user = internal_user;
    // Copies the unknown bytes too, so a message rebuilt from this Builder keeps fields this class
    // cannot name.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IdentifyRequest)) return false;
    IdentifyRequest o = (IdentifyRequest) other;
    // Unknown bytes take part in equality. Two messages with the same eight fields differ if
    // either carries extra tags.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(token, o.token)
        && Internal.equals(environment, o.environment)
        && Internal.equals(email, o.email)
        && Internal.equals(name, o.name)
        && Internal.equals(api_token, o.api_token)
        && Internal.equals(device_id, o.device_id)
        && Internal.equals(internal_user, o.internal_user);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field. A result that comes out as exactly 0
    // is never stored, so it is worked out again on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running total by 37 and adds the field's hash, with 0 for null,
      // so fields further down the list weigh less on the total.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (environment != null ? environment.hashCode() : 0);
      result = result * 37 + (email != null ? email.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (api_token != null ? api_token.hashCode() : 0);
      result = result * 37 + (device_id != null ? device_id.hashCode() : 0);
      result = result * 37 + (internal_user != null ? internal_user.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds a leading ", "; nulls are left out entirely.
    if (id != null) builder.append(", id=").append(id);
    if (token != null) builder.append(", token=").append(token);
    if (environment != null) builder.append(", environment=").append(environment);
    if (email != null) builder.append(", email=").append(email);
    if (name != null) builder.append(", name=").append(name);
    if (api_token != null) builder.append(", api_token=").append(api_token);
    if (device_id != null) builder.append(", device_id=").append(device_id);
    if (internal_user != null) builder.append(", internal_user=").append(internal_user);
    // Replaces the first separator with the type name. With id "a" alone, ", id=a" becomes
    // "IdentifyRequest{id=a}"; with no fields, the empty buffer becomes "IdentifyRequest{}".
    return builder.replace(0, 2, "IdentifyRequest{").append('}').toString();
  }

  /**
   * A mutable, unchecked holder: setters accept null and chain, and build() may be called
   * repeatedly to get separate immutable messages.
   */
  public static final class Builder extends Message.Builder<IdentifyRequest, Builder> {
    public String id;

    public String token;

    public Environment environment;

    public String email;

    public String name;

    public String api_token;

    public String device_id;

    public Boolean internal_user;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder environment(Environment environment) {
      this.environment = environment;
      return this;
    }

    public Builder email(String email) {
      this.email = email;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder api_token(String api_token) {
      this.api_token = api_token;
      return this;
    }

    public Builder device_id(String device_id) {
      this.device_id = device_id;
      return this;
    }

    public Builder internal_user(Boolean internal_user) {
      this.internal_user = internal_user;
      return this;
    }

    @Override
    public IdentifyRequest build() {
      // Any unknown fields added to the Builder, through newBuilder or decode, are packed into the
      // ByteString the message keeps.
      return new IdentifyRequest(id, token, environment, email, name, api_token, device_id, internal_user, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_IdentifyRequest extends ProtoAdapter<IdentifyRequest> {
    ProtoAdapter_IdentifyRequest() {
      // Marks the message as length-delimited when it is nested as a field in another message.
      super(FieldEncoding.LENGTH_DELIMITED, IdentifyRequest.class);
    }

    @Override
    public int encodedSize(IdentifyRequest value) {
      // Must agree byte for byte with encode, since the writer uses this size for the length
      // prefix of nested messages. Unknown bytes count at their raw size.
      return (value.id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) : 0)
          + (value.token != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.token) : 0)
          + (value.environment != null ? Environment.ADAPTER.encodedSizeWithTag(3, value.environment) : 0)
          + (value.email != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.email) : 0)
          + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.name) : 0)
          + (value.api_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.api_token) : 0)
          + (value.device_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.device_id) : 0)
          + (value.internal_user != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.internal_user) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IdentifyRequest value) throws IOException {
      // Known fields go out in tag order 1 to 8, each only when set.
      if (value.id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      if (value.token != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token);
      if (value.environment != null) Environment.ADAPTER.encodeWithTag(writer, 3, value.environment);
      if (value.email != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.email);
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.name);
      if (value.api_token != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.api_token);
      if (value.device_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.device_id);
      if (value.internal_user != null) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.internal_user);
      // Unknown fields are written after all known ones, whatever their position in the original
      // input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IdentifyRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The returned token must go to endMessage once the tags run out, so the reader can check
      // that the message's bounds were consumed.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice overwrites the earlier value, so the last occurrence wins.
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              builder.environment(Environment.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unlisted number such as 7 leaves environment unset and is stored as varint 7
              // under tag 3, so encode writes it back after the known fields.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.email(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.api_token(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.device_id(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.internal_user(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Any other tag is read raw in its wire encoding and kept, so it is preserved rather
            // than dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public IdentifyRequest redact(IdentifyRequest value) {
      // No field is marked redacted, so redacting changes only one thing: it drops the unknown
      // fields and keeps all eight declared values.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
