/*
 * Runs CrashlyticsController.handleSession for a fixed session id with Boolean.FALSE as its flag,
 * wrapped as a Callable that returns no value.
 */
package app.installation;

import com.google.firebase.crashlytics.internal.common.CrashlyticsController;

import java.util.concurrent.Callable;

public final class SessionFlagCallable implements Callable<Void> {
    public final CrashlyticsController controller;
    public final String sessionId;

    public SessionFlagCallable(CrashlyticsController controller, String sessionId) {
        this.controller = controller;
        this.sessionId = sessionId;
    }

    @Override
    public Void call() throws Exception {
        CrashlyticsController controller = this.controller;
        CrashlyticsController.handleSession(controller, this.sessionId, Boolean.FALSE);
        return null;
    }
}
