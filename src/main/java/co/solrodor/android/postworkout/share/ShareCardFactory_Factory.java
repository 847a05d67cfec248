/*
 * Creates ShareCardFactory objects whose only injected field is a FileUtil: get() builds a fresh
 * instance and sets that field through ShareCardFactory_MembersInjector, while newShareCardFactory
 * returns one with the field still unset.
 */
package co.solrodor.android.postworkout.share;

import co.solrodor.android.util.filetype.FileUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareCardFactory_Factory implements Factory<ShareCardFactory> {
  private final Provider<FileUtil> fileUtilProvider;

  public ShareCardFactory_Factory(Provider<FileUtil> fileUtilProvider) {
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public ShareCardFactory get() {
    return provideInstance(fileUtilProvider);
  }

  /**
   * The provider is asked once for each card factory built.
   */
  public static ShareCardFactory provideInstance(Provider<FileUtil> fileUtilProvider) {
    ShareCardFactory instance = new ShareCardFactory();
    ShareCardFactory_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    return instance;
  }

  public static ShareCardFactory_Factory create(Provider<FileUtil> fileUtilProvider) {
    return new ShareCardFactory_Factory(fileUtilProvider);
  }

  public static ShareCardFactory newShareCardFactory() {
    return new ShareCardFactory();
  }
}
