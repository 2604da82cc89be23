package app.performance;

import com.google.firebase.perf.FirebasePerformance;

/**
 * Single way to obtain the FirebasePerformance instance from a component.
 */
public interface PerformanceComponent {
  FirebasePerformance getFirebasePerformance();
}
