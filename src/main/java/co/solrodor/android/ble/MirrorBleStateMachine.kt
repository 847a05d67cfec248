/*
 * Drives the BLE link to one mirror device through a fixed set of states, each owned by a handler
 * that maps an incoming BleEvent to the state the machine should move to. Public calls (connect,
 * disconnect, close, serviceFound) and outside events passed to receiveEvent all go into the same
 * sm.processEvent. Entry hooks call back into the device: they start or end the GATT connection
 * and report connected, discovered, disconnected, timeout and error. Connecting arms a 2000 ms
 * timer whose task sends ConnectTimeout from the timer's own thread. Closed absorbs every event.
 */
package co.solrodor.android.ble

import co.solrodor.android.ble.MirrorBleConstants.MIRROR_BLE_UUID
import co.solrodor.android.utils.sm.StateHandler
import co.solrodor.android.utils.sm.StateMachine
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

class MirrorBleStateMachine(mirror: MirrorBleDevice?) : BleStateMachine() {
    /**
     * Every BleState has its own handler, and the machine starts in Init. The handlers are inner
     * classes so they can reach both mirror and sm. Each onEvent returns its own state when it
     * does not ask for a transition.
     */
    val sm = StateMachine<BleState, BleEvent>(BleState.Init, mapOf(
        Pair(BleState.Init, InitStateHandler()),
        Pair(BleState.Connecting, ConnectingStateHandler()),
        Pair(BleState.Connected, ConnectedStateHandler()),
        Pair(BleState.ServiceDiscovered, ServiceDiscoveredStateHandler()),
        Pair(BleState.Active, ActiveStateHandler()),
        Pair(BleState.Disconnecting, DisconnectingStateHandler()),
        Pair(BleState.Disconnected, DisconnectedStateHandler()),
        Pair(BleState.Timeout, TimeoutStateHandler()),
        Pair(BleState.Error, ErrorStateHandler()),
        Pair(BleState.Closed, ClosedStateHandler()),
    ))
    /**
     * Every use of mirror goes through ?., so with a null device the states still change but no
     * GATT calls or callbacks happen.
     */
    val mirror = mirror

    /**
     * Entry point for events produced outside this class: each is logged at verbose level and
     * forwarded unchanged.
     */
    override fun receiveEvent(event: BleEvent) {
        Timber.v("Received event $event")
        sm.processEvent(event)
    }

    /**
     * Only the Init handler acts on Connecting. In any other state the event is logged as
     * unhandled, or ignored in Closed.
     */
    override fun connect() {
        sm.processEvent(BleEvent.Connecting)
    }

    /**
     * Connected, ServiceDiscovered, Active, Timeout and Error move to Disconnecting on this.
     * Disconnecting only logs it at debug level.
     */
    override fun disconnect() {
        sm.processEvent(BleEvent.Disconnecting)
    }

    /**
     * Only the Disconnected handler turns SetClosed into Closed. Every other state leaves it
     * unhandled.
     */
    override fun close() {
        sm.processEvent(BleEvent.SetClosed)
    }

    /**
     * SetActive is honoured only in ServiceDiscovered. This is the single way into Active.
     */
    override fun serviceFound() {
        sm.processEvent(BleEvent.SetActive)
    }

    private inner class InitStateHandler : StateHandler<BleState, BleEvent>() {
        override fun onEvent(event: BleEvent): BleState {
            var nextState = BleState.Init
            // Init also accepts Connected directly, which skips Connecting and its timeout.
            if (event is BleEvent.Connecting) nextState = BleState.Connecting
            else if (event is BleEvent.Connected) nextState = BleState.Connected
            else Timber.w("unhandled event for event %s", event.toString())
            return nextState
        }
    }

    private inner class ConnectingStateHandler : StateHandler<BleState, BleEvent>() {
        /**
         * One Timer per handler instance, shared by every entry into Connecting.
         */
        private var connectTimer = Timer()

        override fun onEnter() {
            // The timeout is armed before gattConnect, so Connecting is left even if the device
            // never reports a result.
            connectTimer.schedule(ConnectTimeoutTask(), 2000)
            mirror?.gattConnect()
        }

        override fun onEvent(event: BleEvent): BleState {
            var nextState = BleState.Connecting
            if (event is BleEvent.Connected) nextState = BleState.Connected
            else if (event is BleEvent.ConnectFail) nextState = BleState.Error
            else if (event is BleEvent.Disconnected) nextState = BleState.Disconnected
            else if (event is BleEvent.ConnectTimeout) nextState = BleState.Timeout
            else Timber.w("unhandled event for event %s", event.toString())
            return nextState
        }

        override fun onExit() {
            // Cancelling on exit drops the pending timeout once any event moves the machine out of
            // Connecting.
            connectTimer.cancel()
        }

        /**
         * Runs on the Timer's background thread. Only Connecting handles ConnectTimeout, so
         * elsewhere it is just logged as unhandled.
         */
        inner class ConnectTimeoutTask() : TimerTask() {
            override fun run() {
                sm.processEvent(BleEvent.ConnectTimeout)
            }
        }
    }

    private inner class ConnectedStateHandler : StateHandler<BleState, BleEvent>() {
        override fun onEnter() {
            mirror?.onConnected()
        }

        override fun onEvent(event: BleEvent): BleState {
            var nextState = BleState.Connected
            // The service-discovery result decides between ServiceDiscovered and Error.
            if (event is BleEvent.ServiceDiscoverSuccess) nextState = BleState.ServiceDiscovered
            else if (event is BleEvent.ServiceDiscoverFailure) nextState = BleState.Error
            else if (event is BleEvent.ConnectFail) nextState = BleState.Error
            else if (event is BleEvent.Disconnecting) nextState = BleState.Disconnecting
            else if (event is BleEvent.Disconnected) nextState = BleState.Disconnected
            else Timber.w("unhandled event for event %s", event.toString())
            return nextState
        }
    }

    private inner class ServiceDiscoveredStateHandler : StateHandler<BleState, BleEvent>() {
        override fun onEnter() {
            // Entering only notifies the device. The move on to Active waits for SetActive, which
            // serviceFound sends.
            mirror?.onServicesDiscovered()
        }

        override fun onEvent(event: BleEvent): BleState {
            var nextState = BleState.ServiceDiscovered
            if (event is BleEvent.SetActive) nextState = BleState.Active
            else if (event is BleEvent.ConnectFail) nextState = BleState.Error
            else if (event is BleEvent.Disconnecting) nextState = BleState.Disconnecting
            else if (event is BleEvent.Disconnected) nextState = BleState.Disconnected
            else Timber.w("unhandled event for event %s", event.toString())
            return nextState
        }
    }

    private inner class ActiveStateHandler : StateHandler<BleState, BleEvent>() {
        override fun onEvent(event: BleEvent): BleState {
            var nextState = BleState.Active
            // Characteristic events keep the machine in Active. Only STATUS notifications are
            // forwarded; other UUIDs are ignored without a log.
            if (event is BleEvent.CharacteristicChanged) {
                if (event.uuid == MIRROR_BLE_UUID.STATUS.uuid) {
                    mirror?.onStatusAvailable()
                }
            } else if (event is BleEvent.CharacteristicReadSuccess) {
                // Successful reads are routed by UUID to the status, SSID or address callback. Any
                // other UUID is silently dropped.
                if (event.uuid == MIRROR_BLE_UUID.STATUS.uuid) mirror?.onStatusReadSuccess()
                else if (event.uuid == MIRROR_BLE_UUID.SSID.uuid) mirror?.onSsidReadSuccess()
                else if (event.uuid == MIRROR_BLE_UUID.NETWORK_ADDRESS.uuid) mirror?.onAddressReadSuccess()
            } else if (event is BleEvent.CharacteristicWriteSuccess) {
                if (event.uuid == MIRROR_BLE_UUID.STATUS.uuid) mirror?.onStatusWriteSuccess()
            }
            else if (event is BleEvent.Disconnecting) nextState = BleState.Disconnecting
            else if (event is BleEvent.Disconnected) nextState = BleState.Disconnected
            else if (event is BleEvent.CharacteristicReadFailure) nextState = BleState.Error
            else if (event is BleEvent.CharacteristicWriteFailure) nextState = BleState.Error
            else if (event is BleEvent.ConnectFail) nextState = BleState.Error
            else Timber.w("unhandled event for event %s", event.toString())
            return nextState
        }
    }

    private inner class DisconnectingStateHandler : StateHandler<BleState, BleEvent>() {
        override fun onEnter() {
            mirror?.gattDisconnect()
        }

        override fun onEvent(event: BleEvent): BleState {
            var nextState = BleState.Disconnecting
            // A repeated Disconnecting is only logged, so gattDisconnect is not issued again from
            // this state.
            if (event is BleEvent.Disconnecting) Timber.d("disconnecting")
            else if (event is BleEvent.Disconnected) nextState = BleState.Disconnected
            else if (event is BleEvent.ConnectFail) nextState = BleState.Error
            else Timber.w("unhandled event for event %s", event.toString())
            return nextState
        }
    }

    private inner class DisconnectedStateHandler : StateHandler<BleState, BleEvent>() {
        override fun onEnter() {
            mirror?.onDisconnected()
        }

        override fun onEvent(event: BleEvent): BleState {
            var nextState = BleState.Disconnected
            // From Disconnected the only ways out are SetClosed to Closed, or ConnectFail to
            // Error.
            if (event is BleEvent.SetClosed) nextState = BleState.Closed
            else if (event is BleEvent.ConnectFail) nextState = BleState.Error
            else Timber.w("unhandled event for event %s", event.toString())
            return nextState
        }
    }

    private inner class TimeoutStateHandler : StateHandler<BleState, BleEvent>() {
        override fun onEnter() {
            // Timeout stays put until a disconnect event or ConnectFail arrives.
            mirror?.onTimeout()
        }

        override fun onEvent(event: BleEvent): BleState {
            var nextState = BleState.Timeout
            if (event is BleEvent.Disconnecting) nextState = BleState.Disconnecting
            else if (event is BleEvent.Disconnected) nextState = BleState.Disconnected
            else if (event is BleEvent.ConnectFail) nextState = BleState.Error
            else Timber.w("unhandled event for event %s", event.toString())
            return nextState
        }
    }

    private inner class ErrorStateHandler : StateHandler<BleState, BleEvent>() {
        override fun onEnter() {
            mirror?.onError()
        }

        override fun onEvent(event: BleEvent): BleState {
            var nextState = BleState.Error
            // Error has no direct path to Closed. It has to pass through Disconnecting or
            // Disconnected first.
            if (event is BleEvent.Disconnecting) nextState = BleState.Disconnecting
            else if (event is BleEvent.Disconnected) nextState = BleState.Disconnected
            else Timber.w("unhandled event for event %s", event.toString())
            return nextState
        }
    }

    private inner class ClosedStateHandler : StateHandler<BleState, BleEvent>() {
        override fun onEvent(event: BleEvent): BleState {
            // Closed is terminal: every event is logged and the state stays Closed. It has no
            // onEnter, so the device is not notified on arrival.
            Timber.w("event %s received when CLOSED", event.toString())
            return BleState.Closed
        }
    }
}
