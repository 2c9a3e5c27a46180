package com.galberio.dynamic;

/**
 * Values derived from others. While paused, derived values wait; pauses nest, and the last
 * {@link #play()} ends them.
 */
public class DerivedValue {

    private static int pauses = 0;

    public static synchronized void pause() {
        pauses++;
    }

    public static synchronized void play() {
        pauses--;
    }

}
