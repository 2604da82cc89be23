/*
 * Assembles a lazily created FirebasePerformance from a FirebasePerformanceModule. The Builder
 * stores the module, and build passes it to the constructor. The constructor turns the module into
 * seven factories and feeds them, in a fixed positional order, to
 * FirebasePerformance_Factory.create, wrapping the result in DoubleCheck.provider.
 * getFirebasePerformance asks that provider, which creates the instance on the first call and
 * returns the same one on every later call for this component. A component built from another
 * Builder gets its own instance.
 */
package app.performance;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.FirebasePerformance_Factory;
import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;
import com.google.firebase.perf.injection.modules.FirebasePerformanceModule_ProvidesConfigResolverFactory;
import com.google.firebase.perf.injection.modules.FirebasePerformanceModule_ProvidesFirebaseAppFactory;
import com.google.firebase.perf.injection.modules.FirebasePerformanceModule_ProvidesFirebaseInstallationsFactory;
import com.google.firebase.perf.injection.modules.FirebasePerformanceModule_ProvidesRemoteConfigComponentFactory;
import com.google.firebase.perf.injection.modules.FirebasePerformanceModule_ProvidesRemoteConfigManagerFactory;
import com.google.firebase.perf.injection.modules.FirebasePerformanceModule_ProvidesSessionManagerFactory;
import com.google.firebase.perf.injection.modules.FirebasePerformanceModule_ProvidesTransportFactoryProviderFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Built through Builder, which checks for a non-null FirebasePerformanceModule module before construction.
 */
public final class FirebasePerformanceComponent implements PerformanceComponent {
  /**
   * Named configFactory but holds the FirebaseApp factory, passed first to
   * FirebasePerformance_Factory.create. The other factory fields likewise hold what their types
   * say, not what their names suggest.
   */
  public FirebasePerformanceModule_ProvidesFirebaseAppFactory configFactory;

  public FirebasePerformanceModule_ProvidesRemoteConfigComponentFactory remoteConfigFactory;

  public FirebasePerformanceModule_ProvidesFirebaseInstallationsFactory sessionFactory;

  public FirebasePerformanceModule_ProvidesTransportFactoryProviderFactory networkFactory;

  public FirebasePerformanceModule_ProvidesRemoteConfigManagerFactory appStateFactory;

  public FirebasePerformanceModule_ProvidesConfigResolverFactory performanceCacheFactory;

  /**
   * Captures the factory objects at construction, so reassigning the public factory fields
   * afterwards does not change what this provider builds.
   */
  public Provider<FirebasePerformance> firebasePerformanceProvider;

  public FirebasePerformanceComponent(FirebasePerformanceModule performanceModule) {

    configFactory = FirebasePerformanceModule_ProvidesFirebaseAppFactory.create(performanceModule);

    remoteConfigFactory = FirebasePerformanceModule_ProvidesRemoteConfigComponentFactory.create(performanceModule);

    sessionFactory = FirebasePerformanceModule_ProvidesFirebaseInstallationsFactory.create(performanceModule);

    networkFactory = FirebasePerformanceModule_ProvidesTransportFactoryProviderFactory.create(performanceModule);

    appStateFactory = FirebasePerformanceModule_ProvidesRemoteConfigManagerFactory.create(performanceModule);

    performanceCacheFactory = FirebasePerformanceModule_ProvidesConfigResolverFactory.create(performanceModule);

    // The factories must exist before this call, because FirebasePerformance_Factory.create takes
    // them as arguments; the session-manager factory is created inline and kept in no field.
    firebasePerformanceProvider =
        DoubleCheck.provider(
            FirebasePerformance_Factory.create(
                configFactory,
                remoteConfigFactory,
                sessionFactory,
                networkFactory,
                appStateFactory,
                performanceCacheFactory,
                FirebasePerformanceModule_ProvidesSessionManagerFactory.create(performanceModule)));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public FirebasePerformance getFirebasePerformance() {
    // The first call runs FirebasePerformance_Factory under DoubleCheck's locking; later calls
    // return the cached instance without building again.
    return firebasePerformanceProvider.get();
  }

  public static final class Builder {
    public FirebasePerformanceModule performanceModule;

    public PerformanceComponent build() {
      // Throws IllegalStateException when no module was set, so the constructor never receives a
      // null module.
      Preconditions.checkBuilderRequirement(performanceModule, FirebasePerformanceModule.class);
      return new FirebasePerformanceComponent(performanceModule);
    }

    public Builder firebasePerformanceModule(FirebasePerformanceModule performanceModule) {
      // Null is rejected here with NullPointerException, before build is reached; returning this
      // lets the call be chained into build.
      this.performanceModule = Preconditions.checkNotNull(performanceModule);
      return this;
    }
  }
}
