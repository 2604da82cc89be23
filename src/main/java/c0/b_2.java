package c0;

import com.google.firebase.messaging.FirebaseMessaging;

import s6.k_2;
import s6.l_2;

import y9.a0_2;
import y9.d0_2;

/**
 * Keeps a topic and a mode. The same string is the topic in then() and the easing spec in
 * getInterpolation().
 */
public final class b_2 implements a_2, k_2 {
    public final int mode;
    public final String topic;

    @Override
    public final l_2 then(Object obj) {
        int mode = this.mode;
        String topic = this.topic;
        // Mode 1 unsubscribes from the topic. Every other mode subscribes. The task from e() is
        // returned after f() has run.
        switch (mode) {
            default:
                d0_2 client = (d0_2) obj;
                String scope = FirebaseMessaging.INSTANCE_ID_SCOPE;
                client.getClass();
                l_2<Void> task = client.e(a0_2.subscribe(topic));
                client.f();
                return task;
            case 1:
                d0_2 client1 = (d0_2) obj;
                String scope1 = FirebaseMessaging.INSTANCE_ID_SCOPE;
                client1.getClass();
                l_2<Void> task1 = client1.e(a0_2.unsubscribe(topic));
                client1.f();
                return task1;
        }
    }

    public b_2(String topic, int mode) {
        this.mode = mode;
        this.topic = topic;
    }

    @Override
    public final float getInterpolation(float fraction) {
        // The stored string doubles as the easing specification here.
        return (float) a0.d_2.getInterpolator(this.topic).get(fraction);
    }
}
