/*
 * An RxJava BiFunction that joins a GATT list and a User into one Pair, for example when zipping
 * two streams.
 */
package co.solrodor.android.devbox

import android.bluetooth.BluetoothGatt
import co.solrodor.android.auth.model.User
import io.reactivex.functions.BiFunction

internal object GattsUserZip : BiFunction<List<BluetoothGatt>, User, Pair<List<BluetoothGatt>, User>> {
    override fun apply(gatts: List<BluetoothGatt>, user: User) = gatts to user
}
