/*
 * Stand-in for the phone maker's Sound, which no registry serves. No speaker is rebuilt: it keeps
 * the tone bytes and whether the tone is playing, so the game's sound logic runs as on the phone.
 */
package com.nokia.mid.sound;

public class Sound {

    public static final int FORMAT_TONE = 1;

    private static final int PLAYING = 0;
    private static final int STOPPED = 1;

    private final byte[] data;
    private boolean playing;

    public Sound(byte[] data, int type) {
        this.data = data;
    }

    public void play(int loop) {
        playing = true;
    }

    public void stop() {
        playing = false;
    }

    public int getState() {
        return playing ? PLAYING : STOPPED;
    }
}
