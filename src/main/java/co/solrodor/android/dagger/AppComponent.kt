/*
 * The root singleton Dagger component, which assembles the listed modules into one graph and
 * injects MirrorApp. The Builder takes the MirrorApp instance through application() before
 * build().
 */
package co.solrodor.android.dagger

import co.solrodor.android.MirrorApp

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        MainModule::class,
        ServiceModule::class,
        NetworkModule::class,
        RetrofitModule::class,
        DependencyBuilder::class,
        FragmentModule::class,
        ViewModelModule::class,
        AppleMusicNetworkModule::class,
        AcuityNetworkModule::class,
        SeeIPNetworkModule::class,
        TokenModule::class
    ]
)
interface AppComponent : AndroidInjector<DaggerApplication> {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: MirrorApp): AppComponent.Builder

        fun build(): AppComponent
    }

    fun inject(app: MirrorApp)
}
