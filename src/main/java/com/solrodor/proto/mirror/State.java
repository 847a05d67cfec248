/*
 * Immutable protobuf message with thirteen optional fields, eight strings and five booleans,
 * identified on the wire by tags 1 to 13, plus a blob of unrecognized bytes carried through
 * unchanged. Values are collected in the nested Builder and frozen by build(), and newBuilder()
 * goes back the other way. The private adapter turns bytes into a State by feeding a Builder tag
 * by tag, and turns a State back into bytes. Any field may be null, meaning absent, and every
 * method here skips null fields. Adding a field means updating the constructor, newBuilder,
 * equals, hashCode, toString, all three adapter methods and the Builder together.
 */
package com.solrodor.proto.mirror;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class State extends Message<State, State.Builder> {
    /**
     * Shared adapter that each constructor hands to the base class, so encoding an instance
     * through the Message API runs ProtoAdapter_State.
     */
    public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();
    /**
     * Per-field default constants; neither the Builder nor decode applies them, so a field that is
     * never set stays null rather than taking one of these values.
     */
    public static final String DEFAULT_BAND = "";
    public static final String DEFAULT_CLIENT_ID = "";
    public static final String DEFAULT_DEVICE_ID = "";
    public static final Boolean DEFAULT_IS_IN_OOBE = Boolean.FALSE;
    public static final Boolean DEFAULT_IS_IN_USE = Boolean.FALSE;
    public static final Boolean DEFAULT_IS_OOBE_UPDATE_COMPLETE = Boolean.FALSE;
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_OS_VERSION = "";
    public static final String DEFAULT_PROTO_VERSION = "";
    public static final Boolean DEFAULT_ETHERNET = Boolean.FALSE;
    public static final String DEFAULT_SERIAL = "";
    public static final String DEFAULT_SSID = "";
    public static final Boolean DEFAULT_WIFI = Boolean.FALSE;
    private static final long serialVersionUID = 0;
    /**
     * The tag number, not the declaration order, fixes each field's identity on the wire. Fields
     * are declared alphabetically, but the constructor, encoding, hashing and toString all walk
     * them in tag order 1 to 13.
     */
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String band;
    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String client_id;
    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String device_id;
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean ethernet;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_in_oobe;
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_in_use;
    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_oobe_update_complete;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;
    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String os_version;
    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String proto_version;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String serial;
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ssid;
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean wifi;

    /**
     * Builds a message with no unknown bytes. Arguments follow tag order rather than declaration
     * order, so swapping two arguments of the same type silently swaps their values.
     */
    public State(String serial, String name, Boolean is_in_oobe, Boolean is_in_use, Boolean ethernet, Boolean wifi, String ssid, String band, String proto_version, Boolean is_oobe_update_complete, String os_version, String client_id, String device_id) {
        this(serial, name, is_in_oobe, is_in_use, ethernet, wifi, ssid, band, proto_version, is_oobe_update_complete, os_version, client_id, device_id, ByteString.EMPTY);
    }

    public State(String serial, String name, Boolean is_in_oobe, Boolean is_in_use, Boolean ethernet, Boolean wifi, String ssid, String band, String proto_version, Boolean is_oobe_update_complete, String os_version, String client_id, String device_id, ByteString unknownFields) {
        // The base class keeps the adapter and the unknown bytes; unknownFields() hands those
        // bytes back for equality, hashing and re-encoding.
        super(ADAPTER, unknownFields);
        this.serial = serial;
        this.name = name;
        this.is_in_oobe = is_in_oobe;
        this.is_in_use = is_in_use;
        this.ethernet = ethernet;
        this.wifi = wifi;
        this.ssid = ssid;
        this.band = band;
        this.proto_version = proto_version;
        this.is_oobe_update_complete = is_oobe_update_complete;
        this.os_version = os_version;
        this.client_id = client_id;
        this.device_id = device_id;
    }

    /**
     * Copies every known field and the unknown bytes into a fresh mutable Builder. A caller can
     * then change a few fields and build a new State while this instance stays as it is.
     */
    public State.Builder newBuilder() {
        State.Builder builder = new State.Builder();
        builder.serial = this.serial;
        builder.name = this.name;
        builder.is_in_oobe = this.is_in_oobe;
        builder.is_in_use = this.is_in_use;
        builder.ethernet = this.ethernet;
        builder.wifi = this.wifi;
        builder.ssid = this.ssid;
        builder.band = this.band;
        builder.proto_version = this.proto_version;
        builder.is_oobe_update_complete = this.is_oobe_update_complete;
        builder.os_version = this.os_version;
        builder.client_id = this.client_id;
        builder.device_id = this.device_id;
        // Without this line, a State rebuilt from the builder would lose any fields it was decoded
        // with but does not recognize.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Equal only when all thirteen fields and the unknown bytes match. Internal.equals treats two
     * nulls as equal, so an absent field matches only another absent field, not "" or FALSE.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof State)) {
            return false;
        } else {
            State o = (State) other;
            // The unknown bytes take part in equality. Two messages with identical known fields
            // but different unrecognized data are therefore unequal.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.serial, o.serial) && Internal.equals(this.name, o.name) && Internal.equals(this.is_in_oobe, o.is_in_oobe) && Internal.equals(this.is_in_use, o.is_in_use) && Internal.equals(this.ethernet, o.ethernet) && Internal.equals(this.wifi, o.wifi) && Internal.equals(this.ssid, o.ssid) && Internal.equals(this.band, o.band) && Internal.equals(this.proto_version, o.proto_version) && Internal.equals(this.is_oobe_update_complete, o.is_oobe_update_complete) && Internal.equals(this.os_version, o.os_version) && Internal.equals(this.client_id, o.client_id) && Internal.equals(this.device_id, o.device_id);
        }
    }

    /**
     * Hashes the unknown bytes and then each field in tag order, multiplying by 37 between steps
     * and counting 0 for null. The result is cached in the inherited hashCode field.
     */
    public int hashCode() {
        int result = this.hashCode;
        // Zero means not yet computed. A message whose hash really is 0 is recomputed on every
        // call and gets the same answer each time, because its fields are final.
        if (result == 0) {
            // Worked case: if every field is null and the unknown bytes hash to h, thirteen
            // multiplications follow, so the result is h times 37 to the 13th power, with int
            // overflow wrapping around.
            result = this.unknownFields().hashCode() * 37;
            String text = this.serial;
            int partial = (result + (text != null ? text.hashCode() : 0)) * 37;
            text = this.name;
            partial = (partial + (text != null ? text.hashCode() : 0)) * 37;
            Boolean flag = this.is_in_oobe;
            partial = (partial + (flag != null ? flag.hashCode() : 0)) * 37;
            flag = this.is_in_use;
            partial = (partial + (flag != null ? flag.hashCode() : 0)) * 37;
            flag = this.ethernet;
            partial = (partial + (flag != null ? flag.hashCode() : 0)) * 37;
            flag = this.wifi;
            partial = (partial + (flag != null ? flag.hashCode() : 0)) * 37;
            text = this.ssid;
            partial = (partial + (text != null ? text.hashCode() : 0)) * 37;
            text = this.band;
            partial = (partial + (text != null ? text.hashCode() : 0)) * 37;
            text = this.proto_version;
            partial = (partial + (text != null ? text.hashCode() : 0)) * 37;
            flag = this.is_oobe_update_complete;
            partial = (partial + (flag != null ? flag.hashCode() : 0)) * 37;
            text = this.os_version;
            partial = (partial + (text != null ? text.hashCode() : 0)) * 37;
            text = this.client_id;
            partial = (partial + (text != null ? text.hashCode() : 0)) * 37;
            text = this.device_id;
            // The last field is added without a trailing multiplication, which keeps the count at
            // thirteen.
            result = partial + (text != null ? text.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Lists only non-null fields, in tag order; the unknown bytes are not shown.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.serial != null) {
            builder.append(", serial=").append(this.serial);
        }

        if (this.name != null) {
            builder.append(", name=").append(this.name);
        }

        if (this.is_in_oobe != null) {
            builder.append(", is_in_oobe=").append(this.is_in_oobe);
        }

        if (this.is_in_use != null) {
            builder.append(", is_in_use=").append(this.is_in_use);
        }

        if (this.ethernet != null) {
            builder.append(", ethernet=").append(this.ethernet);
        }

        if (this.wifi != null) {
            builder.append(", wifi=").append(this.wifi);
        }

        if (this.ssid != null) {
            builder.append(", ssid=").append(this.ssid);
        }

        if (this.band != null) {
            builder.append(", band=").append(this.band);
        }

        if (this.proto_version != null) {
            builder.append(", proto_version=").append(this.proto_version);
        }

        if (this.is_oobe_update_complete != null) {
            builder.append(", is_oobe_update_complete=").append(this.is_oobe_update_complete);
        }

        if (this.os_version != null) {
            builder.append(", os_version=").append(this.os_version);
        }

        if (this.client_id != null) {
            builder.append(", client_id=").append(this.client_id);
        }

        if (this.device_id != null) {
            builder.append(", device_id=").append(this.device_id);
        }

        // Every appended piece begins with ", ", and replacing the first two characters turns that
        // leading separator into "State{". For example, serial "A" and wifi true give ", serial=A,
        // wifi=true", which becomes "State{serial=A, wifi=true}". With nothing appended, the
        // builder is empty, replace just inserts the prefix, and the result is "State{}".
        return builder.replace(0, 2, "State{").append('}').toString();
    }

    /**
     * LENGTH_DELIMITED because a State nested inside another message is written as a
     * length-prefixed blob.
     */
    private static final class ProtoAdapter_State extends ProtoAdapter<State> {
        ProtoAdapter_State() {
            super(FieldEncoding.LENGTH_DELIMITED, State.class);
        }

        /**
         * Must equal the exact byte count that encode writes. It uses the same null checks and the
         * same tags, and adds the raw unknown bytes, which encode copies as they are. If the two
         * drift apart, any enclosing length prefix will be wrong.
         */
        public int encodedSize(State value) {
            int size = value.serial != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.serial) : 0;
            size += value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0;
            size += value.is_in_oobe != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_in_oobe) : 0;
            size += value.is_in_use != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_in_use) : 0;
            size += value.ethernet != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.ethernet) : 0;
            size += value.wifi != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.wifi) : 0;
            size += value.ssid != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.ssid) : 0;
            size += value.band != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.band) : 0;
            size += value.proto_version != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.proto_version) : 0;
            size += value.is_oobe_update_complete != null ? ProtoAdapter.BOOL.encodedSizeWithTag(10, value.is_oobe_update_complete) : 0;
            size += value.os_version != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.os_version) : 0;
            size += value.client_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.client_id) : 0;
            size += value.device_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(13, value.device_id) : 0;
            // Unknown bytes are counted by their raw length because they are already fully
            // encoded, tags included.
            return size + value.unknownFields().size();
        }

        /**
         * Writes the present fields in ascending tag order and skips null ones.
         */
        public void encode(ProtoWriter writer, State value) throws IOException {
            if (value.serial != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.serial);
            }

            if (value.name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            }

            if (value.is_in_oobe != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_in_oobe);
            }

            if (value.is_in_use != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_in_use);
            }

            if (value.ethernet != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.ethernet);
            }

            if (value.wifi != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.wifi);
            }

            if (value.ssid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.ssid);
            }

            if (value.band != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.band);
            }

            if (value.proto_version != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.proto_version);
            }

            if (value.is_oobe_update_complete != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_oobe_update_complete);
            }

            if (value.os_version != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.os_version);
            }

            if (value.client_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.client_id);
            }

            if (value.device_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.device_id);
            }

            // Appends the stored unknown bytes verbatim, so fields with unrecognized tags survive
            // a decode and re-encode round trip, although they now come after the known fields.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tag and value pairs up to the end of this message and routes each known tag to its
         * Builder setter.
         */
        public State decode(ProtoReader reader) throws IOException {
            State.Builder builder = new State.Builder();

            // The token returned here marks this message's bounds and must be passed back to
            // endMessage once reading is finished.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();

                // nextTag returns -1 once this message's bytes are used up. Only then does build
                // run, so a field missing from the input stays null.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    // If a tag appears twice, the setter overwrites the earlier value, so the last
                    // occurrence wins.
                    case 1:
                        builder.serial(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.is_in_oobe(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 4:
                        builder.is_in_use(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 5:
                        builder.ethernet(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 6:
                        builder.wifi(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 7:
                        builder.ssid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        builder.band(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 9:
                        builder.proto_version(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 10:
                        builder.is_oobe_update_complete(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 11:
                        builder.os_version(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 12:
                        builder.client_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 13:
                        builder.device_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    // Any other tag is unrecognized. Its wire type is peeked so the matching raw
                    // adapter can read exactly one value.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // The raw value is kept with its tag and encoding in the builder's unknown
                        // bytes, so encode can write it back later.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        /**
         * Keeps every known field and removes only the unknown bytes.
         */
        public State redact(State value) {
            State.Builder builder = value.newBuilder();
            // After clearing, build attaches no unrecognized data to the copy.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable companion to State with public fields and chaining setters. Nothing is validated: a
     * null argument is accepted and means the field is absent.
     */
    public static final class Builder extends Message.Builder<State, State.Builder> {
        public String band;
        public String client_id;
        public String device_id;
        public Boolean ethernet;
        public Boolean is_in_oobe;
        public Boolean is_in_use;
        public Boolean is_oobe_update_complete;
        public String name;
        public String os_version;
        public String proto_version;
        public String serial;
        public String ssid;
        public Boolean wifi;

        /**
         * Each setter replaces the field and returns this, so calls can be chained, as decode does
         * once per tag.
         */
        public State.Builder serial(String serial) {
            this.serial = serial;
            return this;
        }

        public State.Builder name(String name) {
            this.name = name;
            return this;
        }

        public State.Builder is_in_oobe(Boolean is_in_oobe) {
            this.is_in_oobe = is_in_oobe;
            return this;
        }

        public State.Builder is_in_use(Boolean is_in_use) {
            this.is_in_use = is_in_use;
            return this;
        }

        public State.Builder ethernet(Boolean ethernet) {
            this.ethernet = ethernet;
            return this;
        }

        public State.Builder wifi(Boolean wifi) {
            this.wifi = wifi;
            return this;
        }

        public State.Builder ssid(String ssid) {
            this.ssid = ssid;
            return this;
        }

        public State.Builder band(String band) {
            this.band = band;
            return this;
        }

        public State.Builder proto_version(String proto_version) {
            this.proto_version = proto_version;
            return this;
        }

        public State.Builder is_oobe_update_complete(Boolean is_oobe_update_complete) {
            this.is_oobe_update_complete = is_oobe_update_complete;
            return this;
        }

        public State.Builder os_version(String os_version) {
            this.os_version = os_version;
            return this;
        }

        public State.Builder client_id(String client_id) {
            this.client_id = client_id;
            return this;
        }

        public State.Builder device_id(String device_id) {
            this.device_id = device_id;
            return this;
        }

        /**
         * Passes the fields straight to the full constructor along with the collected unknown
         * bytes. Later setter calls change only this builder, not the final fields of a State that
         * has already been built.
         */
        public State build() {
            return new State(this.serial, this.name, this.is_in_oobe, this.is_in_use, this.ethernet, this.wifi, this.ssid, this.band, this.proto_version, this.is_oobe_update_complete, this.os_version, this.client_id, this.device_id, this.buildUnknownFields());
        }
    }
}
