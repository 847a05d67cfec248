/*
 * Creates EmailValidator instances with no dependencies, through one shared, stateless factory
 * object.
 */
package co.solrodor.android.util;

import dagger.internal.Factory;

public final class EmailValidator_Factory implements Factory<EmailValidator> {
  /**
   * No state is held, so a single instance is shared by every caller.
   */
  private static final EmailValidator_Factory INSTANCE = new EmailValidator_Factory();

  @Override
  public EmailValidator get() {
    return provideInstance();
  }

  public static EmailValidator provideInstance() {
    return new EmailValidator();
  }

  public static EmailValidator_Factory create() {
    // Returns the shared factory on every call; each get() on it still makes a new validator.
    return INSTANCE;
  }

  public static EmailValidator newEmailValidator() {
    return new EmailValidator();
  }
}
