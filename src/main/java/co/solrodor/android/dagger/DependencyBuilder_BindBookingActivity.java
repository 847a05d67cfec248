/*
 * Registers BookingActivity for dagger.android injection by mapping its class to the builder of
 * the subcomponent below.
 */
package co.solrodor.android.dagger;

import android.app.Activity;

import co.solrodor.android.training.booking.BookingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DependencyBuilder_BindBookingActivity.BookingActivitySubcomponent.class)
public abstract class DependencyBuilder_BindBookingActivity {
  private DependencyBuilder_BindBookingActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(BookingActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BookingActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface BookingActivitySubcomponent extends AndroidInjector<BookingActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BookingActivity> {}
  }
}
