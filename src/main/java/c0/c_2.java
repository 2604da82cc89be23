/*
 * Bundles many small callback implementations behind one int, which selects the behaviour in the
 * methods that switch on it. It covers touch fling thresholds and velocity, named easing curves,
 * animator updates that write one view property, permission dialogs, and helpers for the
 * datatransport SQLite event store and HTTP redirect retries. The instance built for one role is
 * used only through that role's interface, so each method reads the variant independently. The
 * context query in apply creates a new instance with variant 19 to turn its cursor into transport
 * contexts.
 */
package c0;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.core.view.DifferentialMotionFlingController;
import androidx.core.view.VelocityTrackerCompat;
import androidx.core.view.ViewConfigurationCompat;

import com.dalrotra.sipcalc.activity.MainActivity;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.RetryStrategy;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.material.internal.MultiViewUpdateListener;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class c_2 implements Interpolator, MultiViewUpdateListener.Listener,
        DifferentialMotionFlingController.FlingVelocityThresholdCalculator,
        DifferentialMotionFlingController.DifferentialVelocityProvider, i5.c_2,
        TransportScheduleCallback, SQLiteEventStore.Function, RetryStrategy,
        ExplainReasonCallbackWithBeforeParam, ForwardToSettingsCallback, RequestCallback {
    /**
     * Values matter in getInterpolation (0–5), onAnimationUpdate (22–28) and apply (12–20); the
     * other methods act the same for any value.
     */
    public final int variant;

    public c_2(int variant) {
        this.variant = variant;
    }

    /**
     * Needs an array of at least two slots: index 0 gets the scaled minimum fling velocity and
     * index 1 the maximum, both for the event's device, source and the given axis.
     */
    @Override
    public final void calculateFlingVelocityThresholds(Context context, int[] thresholds, final MotionEvent event, final int axis) {
        switch (this.variant) {
            default:
                ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
                thresholds[0] = ViewConfigurationCompat.getScaledMinimumFlingVelocity(context, viewConfiguration, event.getDeviceId(), axis, event.getSource());
                thresholds[1] = ViewConfigurationCompat.getScaledMaximumFlingVelocity(context, viewConfiguration, event.getDeviceId(), axis, event.getSource());
                return;
        }
    }

    /**
     * The event is added before computing, so the result includes it; 1000 as the unit gives
     * pixels per second along the axis.
     */
    @Override
    public float getCurrentVelocity(VelocityTracker tracker, MotionEvent event, int axis) {
        switch (this.variant) {
            default:
                VelocityTrackerCompat.addMovement(tracker, event);
                VelocityTrackerCompat.computeCurrentVelocity(tracker, 1000);
                return VelocityTrackerCompat.getAxisVelocity(tracker, axis);
        }
    }

    /**
     * Variants 0–5 pick the named curves; any other value, including negatives, uses the spline
     * string.
     */
    @Override
    public float getInterpolation(float fraction) {
        switch (this.variant) {
            case 0:
                return (float) Easing.getInterpolator("standard").get(fraction);
            case 1:
                return (float) Easing.getInterpolator("accelerate").get(fraction);
            case 2:
                return (float) Easing.getInterpolator("decelerate").get(fraction);
            case 3:
                return (float) Easing.getInterpolator("linear").get(fraction);
            case 4:
                return (float) Easing.getInterpolator("anticipate").get(fraction);
            case 5:
                return (float) Easing.getInterpolator("overshoot").get(fraction);
            default:
                return (float) Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").get(fraction);
        }
    }

    /**
     * The animated value must be a Float, or the cast throws ClassCastException.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animator, View view) {
        switch (this.variant) {
            // 22 and 25 move along X, 26 and 28 along Y, 23 and 24 scale, and 27 and any other
            // value set alpha.
            case 22:
                view.setTranslationX((float) ((Float) animator.getAnimatedValue()).floatValue());
                break;
            case 23:
                // One value drives both axes, so scaling stays uniform.
                Float scale = (Float) animator.getAnimatedValue();
                view.setScaleX(scale);
                view.setScaleY(scale);
                break;
            case 24:
                Float scale2 = (Float) animator.getAnimatedValue();
                view.setScaleX(scale2);
                view.setScaleY(scale2);
                break;
            case 25:
                view.setTranslationX((float) ((Float) animator.getAnimatedValue()).floatValue());
                break;
            case 26:
                view.setTranslationY((float) ((Float) animator.getAnimatedValue()).floatValue());
                break;
            case 27:
                view.setAlpha((float) ((Float) animator.getAnimatedValue()).floatValue());
                break;
            case 28:
                view.setTranslationY((float) ((Float) animator.getAnimatedValue()).floatValue());
                break;
            default:
                view.setAlpha((float) ((Float) animator.getAnimatedValue()).floatValue());
                break;
        }
    }

    /**
     * Shows the rationale dialog for the permissions in list with fixed text and an "Ok" button;
     * beforeRequest is not read.
     */
    @Override
    public final void onExplainReason(ExplainScope scope, final List list, boolean beforeRequest) {
        switch (this.variant) {
            default:
                int unused = MainActivity.ZERO;
                scope.showRequestReasonDialog(list, "Allow notification permission to stay updated with the latest news, updates and announcement", "Ok");
                return;
        }
    }

    /**
     * Shows the dialog that sends the user to settings for the permissions in list, with an
     * "Allow" button.
     */
    @Override
    public final void onForwardToSettings(ForwardScope scope, final List list) {
        switch (this.variant) {
            default:
                int unused = MainActivity.ZERO;
                scope.showForwardToSettingsDialog(list, "Please allow following permissions in settings to stay updated with the latest news", "Allow");
                return;
        }
    }

    /**
     * Both branches do the same and no argument is read, so the request outcome has no effect
     * here.
     */
    @Override
    public final void onResult(boolean allGranted, List grantedList, List deniedList) {
        switch (this.variant) {
            case 0:
                int unused = MainActivity.ZERO;
                return;
            default:
                int unused2 = MainActivity.ZERO;
                return;
        }
    }

    /**
     * The exception passed in is ignored.
     */
    @Override
    public void onSchedule(Exception exc) {
    }

    /**
     * True only for a null argument.
     */
    @Override
    public final boolean test(Object obj) {
        switch (this.variant) {
            default:
                return Objects.isNull(obj);
        }
    }

    /**
     * What obj is depends on the variant: a database for 12 and 13, a Throwable for 14 and 16, and
     * a cursor for the others.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.variant) {
            case 12:
                SQLiteDatabase db = (SQLiteDatabase) obj;
                Encoding logTag = SQLiteEventStore.PROTOBUF_ENCODING;
                // A null where clause deletes every row, so events are emptied before
                // transport_contexts.
                db.delete("events", null, new String[0]);
                db.delete("transport_contexts", null, new String[0]);
                return null;
            case 13:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Encoding logTag2 = SQLiteEventStore.PROTOBUF_ENCODING;
                // The join keeps only contexts that have at least one event, and distinct drops
                // repeats when a context has several events. The column order matches the indices
                // case 19 reads: backend name 1, priority 2, extras 3.
                String query = "SELECT distinct t._id, t.backend_name, t." + "priority" + ", t." + "extras" + " FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
                // The cursor goes to a new variant-19 instance, which builds the list of contexts.
                return (List) SQLiteEventStore.tryWithCursor(database.rawQuery(query, new String[]{}), new c_2(19));
            case 14:
                Throwable error = (Throwable) obj;
                Encoding logTag3 = SQLiteEventStore.PROTOBUF_ENCODING;
                // Never returns; the timeout cause is wrapped and thrown.
                throw new SynchronizationException("Timed out while trying to open db.", error);
            case 15:
                Cursor cursor = (Cursor) obj;
                Encoding logTag4 = SQLiteEventStore.PROTOBUF_ENCODING;
                // Reads column 0 of the first row, or 0 when there is no row; an empty result
                // gives 0L.
                return Long.valueOf(cursor.moveToNext() ? cursor.getLong(0) : 0L);
            case 16:
                Throwable error2 = (Throwable) obj;
                Encoding logTag5 = SQLiteEventStore.PROTOBUF_ENCODING;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", error2);
            case 17:
                Cursor cursor2 = (Cursor) obj;
                Encoding logTag6 = SQLiteEventStore.PROTOBUF_ENCODING;
                // Checks only the row count and does not move the cursor.
                return Boolean.valueOf(cursor2.getCount() > 0);
            case 18:
                // Advances one row and reports whether a row was there.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 19:
                Cursor cursor3 = (Cursor) obj;
                Encoding logTag7 = SQLiteEventStore.PROTOBUF_ENCODING;
                ArrayList arrayList = new ArrayList();
                while (cursor3.moveToNext()) {
                    // Column 0, the _id, is not read; the integer priority is turned back into a
                    // Priority through PriorityMapping.
                    TransportContext.Builder builder = TransportContext.builder().setBackendName(cursor3.getString(1)).setPriority(PriorityMapping.valueOf(cursor3.getInt(2)));
                    byte[] decode = null;
                    String string = cursor3.getString(3);
                    // Null extras stay null; otherwise the stored string is Base64-decoded with
                    // default flags.
                    if (string != null) {
                        decode = Base64.decode(string, 0);
                    }
                    arrayList.add(builder.setExtras(decode).build());
                }
                return arrayList;
            case 20:
                Cursor cursor4 = (Cursor) obj;
                Encoding logTag8 = SQLiteEventStore.PROTOBUF_ENCODING;
                // Unlike variant 15, an empty result gives null instead of 0.
                if (cursor4.moveToNext()) {
                    return Long.valueOf(cursor4.getLong(0));
                }
                return null;
            default:
                // Concatenates the first column's blobs of all rows.
                Cursor cursor5 = (Cursor) obj;
                Encoding logTag9 = SQLiteEventStore.PROTOBUF_ENCODING;
                ArrayList blobs = new ArrayList();
                // The first pass collects the blobs and sums their lengths so the buffer is sized
                // exactly. For blobs of 3 and 5 bytes, the buffer holds 8 and the second blob is
                // copied at offset 3. No rows give an empty array.
                int total = 0;
                while (cursor5.moveToNext()) {
                    byte[] blob = cursor5.getBlob(0);
                    blobs.add(blob);
                    total += blob.length;
                }
                byte[] buffer = new byte[total];
                int offset = 0;
                for (int index = 0; index < blobs.size(); index++) {
                    byte[] chunk = (byte[]) blobs.get(index);
                    System.arraycopy(chunk, 0, buffer, offset, chunk.length);
                    offset += chunk.length;
                }
                return buffer;
        }
    }

    /**
     * Builds a retry only when the response carries a redirect URL; only the URL changes, and the
     * body and API key come from the original request. Without a redirect it returns null.
     */
    @Override
    public Object shouldRetry(Object obj, Object obj2) {
        CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) obj;
        CctTransportBackend.HttpResponse response = (CctTransportBackend.HttpResponse) obj2;
        URL redirectUrl = response.redirectUrl;
        CctTransportBackend.HttpRequest retryRequest;
        if (redirectUrl != null) {
            Logging.d("CctTransportBackend", "Following redirect to: %s", redirectUrl);
            BatchedLogRequest body = request.requestBody;
            String key = request.apiKey;
            URL url = response.redirectUrl;
            retryRequest = new CctTransportBackend.HttpRequest(url, body, key);
        } else {
            retryRequest = null;
        }
        return retryRequest;
    }
}
