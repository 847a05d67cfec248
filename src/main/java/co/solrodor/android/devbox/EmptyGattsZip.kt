/*
 * An RxJava Function that pairs a User with an empty GATT list, giving the same Pair shape as
 * GattsUserZip.
 */
package co.solrodor.android.devbox

import android.bluetooth.BluetoothGatt
import co.solrodor.android.auth.model.User
import io.reactivex.functions.Function

internal object EmptyGattsZip : Function<User, Pair<List<BluetoothGatt>, User>> {
    override fun apply(t: User): Pair<List<BluetoothGatt>, User> = emptyList<BluetoothGatt>() to t
}
