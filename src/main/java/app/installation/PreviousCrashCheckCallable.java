/*
 * Reports whether the last run ended in a crash, for Firebase Crashlytics. A crash marker found on
 * disk gives true and is removed, so a later call does not see it again. With no marker, the
 * answer depends on whether the report store holds crash data for the current session.
 */
package app.installation;

import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.common.CrashlyticsFileMarker;

import java.util.concurrent.Callable;

import com.google.firebase.crashlytics.internal.Logger;

public final class PreviousCrashCheckCallable implements Callable<Boolean> {
    public final CrashlyticsCore owner;

    public PreviousCrashCheckCallable(CrashlyticsCore owner) {
        this.owner = owner;
    }

    @Override
    public Boolean call() throws Exception {
        CrashlyticsController controller = this.owner.controller;
        CrashlyticsFileMarker preferenceManager = controller.crashMarker;
        // isPresent is true when the marker is absent, so the first branch is the no-marker case.
        boolean isPresent = !preferenceManager.isPresent();
        boolean hasPreviousCrash = false;
        if (isPresent) {
            String currentSessionId = controller.getCurrentSessionId();
            // A null session id gives false without querying the store.
            hasPreviousCrash = currentSessionId != null 
                    && controller.reportStore.hasCrashDataForSession(currentSessionId);
        } else {
            Logger.getLogger().v("Found previous crash marker.");
            CrashlyticsFileMarker markerFile = controller.crashMarker;
            markerFile.remove();
            hasPreviousCrash = true;
        }
        return hasPreviousCrash;
    }
}
