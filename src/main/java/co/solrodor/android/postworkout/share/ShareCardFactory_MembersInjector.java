/*
 * Fills the FileUtil field of an existing ShareCardFactory from a stored provider; the static
 * injectFileUtil is shared with ShareCardFactory_Factory.
 */
package co.solrodor.android.postworkout.share;

import co.solrodor.android.util.filetype.FileUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareCardFactory_MembersInjector implements MembersInjector<ShareCardFactory> {
    private final Provider<FileUtil> fileUtilProvider;

    public ShareCardFactory_MembersInjector(Provider<FileUtil> fileUtilProvider) {
        this.fileUtilProvider = fileUtilProvider;
    }

    public static MembersInjector<ShareCardFactory> create(Provider<FileUtil> fileUtilProvider) {
        return new ShareCardFactory_MembersInjector(fileUtilProvider);
    }

    /**
     * Each call fetches a value from the provider and overwrites the previous one.
     */
    public void injectMembers(ShareCardFactory instance) {
        injectFileUtil(instance, fileUtilProvider.get());
    }

    /**
     * Direct field write, so the field cannot be private; null is stored unchecked.
     */
    public static void injectFileUtil(ShareCardFactory instance, FileUtil fileUtil) {
        instance.fileUtil = fileUtil;
    }
}
