package app.performance;

/**
 * Single way to obtain the ba.b_2 instance from a component.
 */
public interface PerformanceComponent {
  ba.b_2 getFirebasePerformance();
}
