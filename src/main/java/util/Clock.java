package util;

/**
 * Reads no state of its own.
 */
public final class Clock {
    /**
     * Builds a new Time on every call; nothing is cached.
     */
    public Time getTime() {
        return new Time();
    }
}
