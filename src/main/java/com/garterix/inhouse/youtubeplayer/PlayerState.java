/*
 * Pairs each player state with the event string that YoutubeWebView.sendEvent compares its input
 * against.
 */
package com.garterix.inhouse.youtubeplayer;

public enum PlayerState {
    PLAY("playing"),
    WAITING("waiting"),
    ENDED("ended"),
    PAUSE("pause"),
    LOAD_METADATA("loadedmetadata"),
    UNKNOWN("unknown");

    public final String event;

    PlayerState(String event) {
        this.event = event;
    }
}
