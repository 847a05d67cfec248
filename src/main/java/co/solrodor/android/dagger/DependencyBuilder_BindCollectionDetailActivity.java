/*
 * Supplies the injector factory for CollectionDetailActivity. A @Binds entry puts the
 * subcomponent's Builder into the activity injector map under CollectionDetailActivity.class.
 */
package co.solrodor.android.dagger;

import android.app.Activity;

import co.solrodor.android.home.classes.collections.CollectionDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DependencyBuilder_BindCollectionDetailActivity.CollectionDetailActivitySubcomponent.class)
public abstract class DependencyBuilder_BindCollectionDetailActivity {
  private DependencyBuilder_BindCollectionDetailActivity() {}

  /**
   * If this key were also bound in another module, the activity map would hold a duplicate and
   * Dagger would reject the graph.
   */
  @Binds
  @IntoMap
  @ActivityKey(CollectionDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CollectionDetailActivitySubcomponent.Builder builder);

  /**
   * Lists no modules, so the only binding it adds to the parent component is the
   * CollectionDetailActivity instance seeded by the Builder.
   */
  @Subcomponent
  public interface CollectionDetailActivitySubcomponent extends AndroidInjector<CollectionDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CollectionDetailActivity> {}
  }
}
