package app.installation;

import java.util.concurrent.Callable;

public final class SessionFlagCallable implements Callable<Void> {
    public final CrashController controller;
    public final String sessionId;

    public SessionFlagCallable(CrashController controller, String sessionId) {
        this.controller = controller;
        this.sessionId = sessionId;
    }

    @Override
    public Void call() throws Exception {
        CrashController controller = this.controller;
        // Runs handleSession for the captured session with Boolean.FALSE. The null return only
        // signals completion.
        CrashController.handleSession(controller, this.sessionId, Boolean.FALSE);
        return null;
    }
}
