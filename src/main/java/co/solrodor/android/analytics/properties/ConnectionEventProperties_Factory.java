/*
 * Supplies ConnectionEventProperties objects, which need no dependencies, through Dagger's Factory
 * interface; get and newConnectionEventProperties each build a new instance on every call.
 */
package co.solrodor.android.analytics.properties;

import dagger.internal.Factory;

public final class ConnectionEventProperties_Factory implements Factory<ConnectionEventProperties> {
  /**
   * This factory holds no state, so one shared object is enough and create returns that same
   * object on every call.
   */
  private static final ConnectionEventProperties_Factory INSTANCE = new ConnectionEventProperties_Factory();

  @Override
  public ConnectionEventProperties get() {
    return provideInstance();
  }

  public static ConnectionEventProperties provideInstance() {
    return new ConnectionEventProperties();
  }

  public static ConnectionEventProperties_Factory create() {
    return INSTANCE;
  }

  public static ConnectionEventProperties newConnectionEventProperties() {
    return new ConnectionEventProperties();
  }
}
