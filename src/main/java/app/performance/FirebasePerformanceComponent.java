package app.performance;

import fa.c_2;
import fa.d_2;
import fa.e_2;
import fa.f_2;
import fa.g_2;
import fa.h_2;

/**
 * Built through Builder, which checks for a non-null fa.a_2 module before construction.
 */
public final class FirebasePerformanceComponent implements PerformanceComponent {
  public c_2 configFactory;

  public e_2 remoteConfigFactory;

  public d_2 sessionFactory;

  public h_2 networkFactory;

  public f_2 appStateFactory;

  public fa.b_2 performanceCacheFactory;

  public yb.a_2<ba.b_2> firebasePerformanceProvider;

  /**
   * Every factory below is created from the same module instance passed in here.
   */
  public FirebasePerformanceComponent(fa.a_2 performanceModule) {

    configFactory = c_2.create(performanceModule);

    remoteConfigFactory = e_2.create(performanceModule);

    sessionFactory = d_2.create(performanceModule);

    networkFactory = h_2.create(performanceModule);

    appStateFactory = f_2.create(performanceModule);

    performanceCacheFactory = fa.b_2.create(performanceModule);

    // The factories must exist before this call, because ba.e_2.create takes them as arguments;
    // the g_2 factory is created inline and kept in no field.
    firebasePerformanceProvider =
        wb.a_2.provider(
            ba.e_2.create(
                configFactory,
                remoteConfigFactory,
                sessionFactory,
                networkFactory,
                appStateFactory,
                performanceCacheFactory,
                g_2.create(performanceModule)));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ba.b_2 getFirebasePerformance() {
    // Each call goes to the provider, so whether callers share one instance depends on it.
    return firebasePerformanceProvider.get();
  }

  public static final class Builder {
    public fa.a_2 performanceModule;

    public PerformanceComponent build() {
      // Checks that a module was set before the component is constructed.
      wb.d_2.checkBuilderRequirement(performanceModule, fa.a_2.class);
      return new FirebasePerformanceComponent(performanceModule);
    }

    public Builder firebasePerformanceModule(fa.a_2 performanceModule) {
      // A null module is checked here when it is set, not only later at build time.
      this.performanceModule = wb.d_2.checkNotNull(performanceModule);
      return this;
    }
  }
}
