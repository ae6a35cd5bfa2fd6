/*
 * Pairs an event name, such as one of the two audio device constants, with a Bundle payload, both
 * held in final fields set by the constructor.
 */
package com.valvolia.libraryjiayzsdk.event;

import android.os.Bundle;

public class EventNotification {
    public static final String AUDIO_DEVICE_MODIFICATION = "audio_device_modification";
    public static final String AUDIO_DEVICE_TOGGLE = "audio_device_toggle";
    public final String name;
    public final Bundle bundle;

    public EventNotification(String name, Bundle bundle) {
        this.name = name;
        this.bundle = bundle;
    }
}
