package util;

import com.google.firebase.perf.util.Timer;

/**
 * Reads no state of its own.
 */
public final class Clock {
    /**
     * Builds a new Timer on every call; nothing is cached.
     */
    public Timer getTime() {
        return new Timer();
    }
}
