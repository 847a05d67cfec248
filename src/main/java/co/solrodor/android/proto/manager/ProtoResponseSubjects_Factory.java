/*
 * Supplies ProtoResponseSubjects objects for Dagger through the no-argument constructor. A single
 * factory object, held in INSTANCE, is returned by create(). get() and newProtoResponseSubjects
 * both build a new subjects object on every call.
 */
package co.solrodor.android.proto.manager;

import dagger.internal.Factory;

/**
 * A factory for creating {@link ProtoResponseSubjects}.
 */
public final class ProtoResponseSubjects_Factory implements Factory<ProtoResponseSubjects> {
  @Override
  public ProtoResponseSubjects get() {
    return provideInstance();
  }

  public static ProtoResponseSubjects provideInstance() {
    return new ProtoResponseSubjects();
  }

  /**
   * The factory has no fields apart from INSTANCE, so one shared object can serve every caller of
   * create().
   */
  public static ProtoResponseSubjects_Factory create() {
    return INSTANCE;
  }

  public static ProtoResponseSubjects newProtoResponseSubjects() {
    return new ProtoResponseSubjects();
  }

  static {
    // A static block may assign a static final field declared later in the class; it runs once
    // when the class is initialised, before create() can return INSTANCE.
    INSTANCE = new ProtoResponseSubjects_Factory();
  }

  private static final ProtoResponseSubjects_Factory INSTANCE;
}
