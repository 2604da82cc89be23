/*
 * Writes one non-fatal exception for Firebase Crashlytics into the current session's report data.
 * The event is dropped while the controller's crash handler is handling an exception. It is also
 * dropped when no session is open, in which case a warning is logged.
 */
package app.installation;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.CrashlyticsUncaughtExceptionHandler;

public final class NonFatalEventRunnable implements Runnable {
    public final CrashlyticsController controller;
    public final long timestampMillis;
    public final Throwable throwable;
    public final Thread thread;

    public NonFatalEventRunnable(CrashlyticsController controller, long timestampMillis, Throwable throwable, Thread thread) {
        this.controller = controller;
        this.timestampMillis = timestampMillis;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public void run() {
        CrashlyticsController controller = this.controller;
        CrashlyticsUncaughtExceptionHandler openSession = controller.crashHandler;
        // With no crash handler installed, isCrashed stays false and the event is written.
        boolean isCrashed = openSession == null ? false : openSession.handlingException.get();
        if (!isCrashed) {
            // Integer division truncates to whole seconds, so 1,699 ms becomes 1 s.
            long timestampSeconds = this.timestampMillis / 1000;
            String sessionId = controller.getCurrentSessionId();
            if (sessionId == null) {
                Logger.getLogger().w("Tried to write a non-fatal exception while no session was open.");
                return;
            }
            controller.reportingCoordinator.persistNonFatalEvent(this.throwable, this.thread, sessionId, timestampSeconds);
        }
    }
}
