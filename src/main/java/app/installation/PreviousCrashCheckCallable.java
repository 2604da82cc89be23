package app.installation;

import java.util.concurrent.Callable;

import app.logging.CrashLogger;

public final class PreviousCrashCheckCallable implements Callable<Boolean> {
    public final CrashCore owner;

    public PreviousCrashCheckCallable(CrashCore owner) {
        this.owner = owner;
    }

    @Override
    public Boolean call() throws Exception {
        CrashController controller = this.owner.controller;
        CrashMarker preferenceManager = controller.crashMarker;
        // Despite its name, isPresent is true when no crash marker exists.
        boolean isPresent = !preferenceManager.isPresent();
        boolean hasPreviousCrash = false;
        if (isPresent) {
            String currentSessionId = controller.getCurrentSessionId();
            // With no marker, fall back to stored crash data for the current session. No open
            // session yields false.
            hasPreviousCrash = currentSessionId != null 
                    && controller.reportStore.hasCrashDataForSession(currentSessionId);
        } else {
            CrashLogger.getLogger().v("Found previous crash marker.");
            CrashMarker markerFile = controller.crashMarker;
            // Removing the marker means the same marker cannot be found again by a later check.
            markerFile.remove();
            hasPreviousCrash = true;
        }
        return hasPreviousCrash;
    }
}
