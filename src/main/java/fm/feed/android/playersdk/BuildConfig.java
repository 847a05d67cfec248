package fm.feed.android.playersdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "fm.feed.android.playersdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "exoDefault";
  public static final int VERSION_CODE = 37;
  public static final String VERSION_NAME = "5.3.4";
}
