package com.google.android.gms.ads;

// Stand-in for the ad SDK's video controller (not served): keeps the remote controller it is given.
public class VideoController {
    public Object remoteController;

    /**
     * The SDK's public VideoController offers playback controls such as play, pause and mute; this
     * one has none and only keeps the object it is given.
     */
    public void setRemoteController(Object remoteController) {
        this.remoteController = remoteController;
    }
}
