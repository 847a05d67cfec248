/*
 * Makes BookmarkActivity injectable through dagger.android: its class key selects the subcomponent
 * builder declared in this module.
 */
package co.solrodor.android.dagger;

import android.app.Activity;

import co.solrodor.android.bookmark.BookmarkActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here installs it under whichever component includes this module, and
 * that is what lets its Builder be bound below as a dependency.
 */
@Module(subcomponents = DependencyBuilder_BindBookmarkActivity.BookmarkActivitySubcomponent.class)
public abstract class DependencyBuilder_BindBookmarkActivity {
  private DependencyBuilder_BindBookmarkActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(BookmarkActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BookmarkActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface BookmarkActivitySubcomponent extends AndroidInjector<BookmarkActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BookmarkActivity> {}
  }
}
