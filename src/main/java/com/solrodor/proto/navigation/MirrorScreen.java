/*
 * Lists the mirror screens a navigation request can name, pairs each with its wire number, and
 * provides the adapter for that mapping.
 */
package com.solrodor.proto.navigation;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum MirrorScreen implements WireEnum {
    MIRROR_SCREEN_UNKNOWN(0),
    DASHBOARD(1),
    SURVEY(2),
    UPDATER(3),
    NETWORK(4),
    LIBRARY(5),
    TRAINING(6);
    
    public static final ProtoAdapter<MirrorScreen> ADAPTER = ProtoAdapter.newEnumAdapter(MirrorScreen.class);
    private final int value;

    private MirrorScreen(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns the constant whose number matches, from 0 through 6. Any other number, such as 7 or
     * -1, returns null.
     */
    public static MirrorScreen fromValue(int value) {
        switch (value) {
            case 0:
                return MIRROR_SCREEN_UNKNOWN;
            case 1:
                return DASHBOARD;
            case 2:
                return SURVEY;
            case 3:
                return UPDATER;
            case 4:
                return NETWORK;
            case 5:
                return LIBRARY;
            case 6:
                return TRAINING;
            default:
                return null;
        }
    }
}
