/*
 * Packs a deferred job into a Callable: the constructor stores a kind code and two untyped
 * operands, and call() casts those operands to the types that kind expects before handing them to
 * a store, messaging or config object.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.remoteconfig.internal.a_2;

import messaging.MessagingConstants;
import messaging.MessagingManager;
import remoteconfig.ConfigSettings;
import remoteconfig.RemoteConfigClient;
import configstorage.ConfigWriter;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

public final class BackgroundTask implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object call() throws IOException {
        // Kinds 0 to 2 are matched explicitly, and every other kind, negatives included, takes the
        // default write path. Kinds 0 and 2 return null, while kind 1 and the default return the
        // callee's result.
        switch (this.kind) {
            case 0:
                final SessionStore sessionStore = (SessionStore) this.first;
                sessionStore.storage.writeRolloutState(sessionStore.userKey, (List)this.second);
                return null;
            case 1:
                Object lock = MessagingConstants.lock;
                return MessagingManager.getInstance().startMessagingService((Context)this.first, (Intent)this.second);
            case 2:
                ((RemoteConfigClient) this.first).configStore.setConfigSettings((ConfigSettings) this.second);
                return null;
            default:
                return ((ConfigWriter)this.first).output.write((a_2) this.second);
        }
    }

    public BackgroundTask(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
