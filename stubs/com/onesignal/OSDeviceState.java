package com.onesignal;

/**
 * Stand-in for OneSignal's OSDeviceState (4.x API), which no registry serves. Written for this
 * project; it holds the one member the app calls.
 */
public class OSDeviceState {

    private final String userId;

    OSDeviceState(String userId) {
        this.userId = userId;
    }

    /** The player id of this install (see OneSignal.getDeviceState). */
    public String getUserId() {
        return userId;
    }
}
