/*
 * Lists the error kinds a navigation error can carry, ties each to the number used on the wire,
 * and provides the adapter that maps between them.
 */
package com.solrodor.proto.navigation;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum GenericError implements WireEnum {
    GENERIC_ERROR_UNKNOWN(0),
    NETWORK_REQUEST_FAILURE(1),
    NETWORK_RETRYING(2),
    INVALID_REQUEST(3);
    
    public static final ProtoAdapter<GenericError> ADAPTER = ProtoAdapter.newEnumAdapter(GenericError.class);
    private final int value;

    private GenericError(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Maps a wire number back to its constant. Any number outside 0 to 3, including negative
     * numbers, returns null rather than throwing.
     */
    public static GenericError fromValue(int value) {
        if (value == 0) {
            return GENERIC_ERROR_UNKNOWN;
        }
        if (value == 1) {
            return NETWORK_REQUEST_FAILURE;
        }
        if (value == 2) {
            return NETWORK_RETRYING;
        }
        if (value != 3) {
            return null;
        }
        return INVALID_REQUEST;
    }
}
