/*
 * Immutable EventBus message made of a name, matched against the two constants, and a Bundle
 * payload; AudioService subscribes to posted events.
 */
package com.valvolia.boya.media.event;

import android.os.Bundle;

public class DeviceMsg {
    public static final String AUDIO_DEVICE_MODIFICATION = "audio_device_modification";
    public static final String AUDIO_DEVICE_TOGGLE = "audio_device_toggle";
    public final String name;
    public final Bundle bundle;

    public DeviceMsg(String name, Bundle bundle) {
        this.name = name;
        this.bundle = bundle;
    }
}
