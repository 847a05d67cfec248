/*
 * Has Dagger generate Android injector subcomponents for ProtoService and BluetoothService, so
 * that each service can be member-injected through dagger.android.
 */
package co.solrodor.android.dagger

import co.solrodor.android.proto.service.BluetoothService
import co.solrodor.android.proto.service.ProtoService

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class ServiceModule {

    @ContributesAndroidInjector
    abstract fun bindProtoService(): ProtoService

    @ContributesAndroidInjector
    abstract fun providesBluetoothService(): BluetoothService
}
