/*
 * Holds a mode and a string and serves two unrelated callers. As a Firebase task continuation it
 * receives a TopicsSubscriber, queues a subscribe or unsubscribe operation for the topic, then
 * starts topic syncing. As a ConstraintLayout interpolator it ignores the mode and maps a fraction
 * through the easing named by the string.
 */
package c0;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicOperation;
import com.google.firebase.messaging.TopicsSubscriber;

public final class b_2 implements Interpolator, SuccessContinuation {
    /**
     * Read only by then(); 1 unsubscribes and any other value subscribes.
     */
    public final int mode;
    public final String topic;

    @Override
    public final Task then(Object obj) {
        int mode = this.mode;
        String topic = this.topic;
        // Mode 1 unsubscribes from the topic. Every other mode subscribes. The task from
        // scheduleTopicOperation() is returned after startTopicsSyncIfNecessary() has run.
        switch (mode) {
            default:
                TopicsSubscriber client = (TopicsSubscriber) obj;
                String scope = FirebaseMessaging.INSTANCE_ID_SCOPE;
                // Throws NullPointerException when the preceding task yields null, so nothing is
                // scheduled then.
                client.getClass();
                Task<Void> task = client.scheduleTopicOperation(TopicOperation.subscribe(topic));
                client.startTopicsSyncIfNecessary();
                return task;
            case 1:
                TopicsSubscriber client1 = (TopicsSubscriber) obj;
                String scope1 = FirebaseMessaging.INSTANCE_ID_SCOPE;
                client1.getClass();
                Task<Void> task1 = client1.scheduleTopicOperation(TopicOperation.unsubscribe(topic));
                client1.startTopicsSyncIfNecessary();
                return task1;
        }
    }

    /**
     * Note the argument order: topic first, then mode.
     */
    public b_2(String topic, int mode) {
        this.mode = mode;
        this.topic = topic;
    }

    /**
     * Works the same for any mode value.
     */
    @Override
    public final float getInterpolation(float fraction) {
        // The stored string doubles as the easing specification here.
        return (float) Easing.getInterpolator(this.topic).get(fraction);
    }
}
