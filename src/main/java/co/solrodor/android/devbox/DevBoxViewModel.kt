/*
 * Collects status for a developer screen and exposes it as LiveData: the active mirror and its
 * connection from the socket manager, and network and Wi-Fi state from the platform. Mirror
 * streams are observed on the main thread and set values directly. Connectivity callbacks may run
 * off the main thread, so they lock the view model, update the per-network map and use postValue.
 * The callback is registered in init and must be unregistered in onCleared. Build fields come from
 * a fixed version string.
 */
package co.solrodor.android.devbox

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.devbox.model.NetworkDetails
import co.solrodor.android.oobe.models.MirrorService
import co.solrodor.android.proto.ProtoResponse
import co.solrodor.android.proto.socket.MirrorSocketManager
import co.solrodor.android.util.timberSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

class DevBoxViewModel @Inject constructor(
    private val wifiManager: WifiManager,
    private val connManager: ConnectivityManager,
    mirrorSocketManager: MirrorSocketManager
) : BaseViewModel() {

    /**
     * Receives events only for networks matching the request built in init. Each handler locks the
     * view model, so updates to activeNetworks happen one at a time.
     */
    inner class DevBoxNetworkCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            synchronized(this@DevBoxViewModel) {
                // The check keeps any details already stored for this network rather than
                // replacing them with an empty entry.
                if (!activeNetworks.containsKey(network)) {
                    activeNetworks[network] = NetworkDetails()
                }
            }
        }

        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            synchronized(this@DevBoxViewModel) {
                // Creates an entry if none exists, so details are kept even when this event comes
                // before onAvailable.
                val netDetails = activeNetworks[network] ?: NetworkDetails()
                netDetails.linkProps = linkProperties
                activeNetworks[network] = netDetails
            }
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            synchronized(this@DevBoxViewModel) {
                val netDetails = activeNetworks[network] ?: NetworkDetails()
                netDetails.caps = networkCapabilities
                activeNetworks[network] = netDetails
                // The network whose capabilities changed last decides the value, so with two
                // tracked networks the most recent event wins.
                netConn.postValue(networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
                // Connection info is re-read only for Wi-Fi networks; an Ethernet change leaves
                // wifiInfo as it is.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    wifiInfo.postValue(wifiManager.connectionInfo)
                }
            }
        }

        override fun onLost(network: Network) {
            synchronized(this@DevBoxViewModel) {
                val netDetails = activeNetworks.remove(network)
                // netConn turns false only once no tracked network remains; losing Wi-Fi while
                // Ethernet stays up posts nothing here.
                if (activeNetworks.isEmpty()) {
                    netConn.postValue(false)
                }
                // The removed entry's last known capabilities decide whether it was Wi-Fi; if no
                // capabilities ever arrived, the value is null and nothing is posted.
                if (netDetails?.caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                    wifiInfo.postValue(wifiManager.connectionInfo)
                }
            }
        }
    }

    val mirrorStatus = MutableLiveData<MirrorService?>()
    val mirrorConn = MutableLiveData<Boolean>()
    val netConn = MutableLiveData<Boolean>()
    val wifiInfo = MutableLiveData<WifiInfo>()
    /**
     * Keyed by Network; the callback reads and writes it under the view model's lock.
     */
    val activeNetworks = HashMap<Network, NetworkDetails>()
    val networkCb = DevBoxNetworkCallback()

    init {
        // Track the active mirror, clearing the status when there is none
        compositeDisposable.add(
            mirrorSocketManager.activeMirror
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { mirror ->
                    mirrorStatus.value = mirror.orElse(null)
                }
        )
        mirrorSocketManager.reconnectToLatestMirror()

        compositeDisposable.add(
            mirrorSocketManager.connection
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { response ->
                    if (response is ProtoResponse.ConnectionStatusResponse) {
                        // Other response types on the connection stream are ignored, leaving
                        // mirrorConn unchanged.
                        mirrorConn.value = response.isConnected
                    }
                }
        )

        // Seeds wifiInfo with setValue, so init must run on the main thread, before callbacks
        // start posting updates.
        wifiInfo.value = wifiManager.connectionInfo
        // Only networks that use Wi-Fi or Ethernet and also have internet, unrestricted and
        // validated capabilities reach networkCb.
        connManager.registerNetworkCallback(NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .build(),
            networkCb)
    }

    override fun onCleared() {
        // Releases the platform's reference to networkCb, which as an inner class also references
        // this view model, and stops further posts.
        connManager.unregisterNetworkCallback(networkCb)
        super.onCleared()
    }

    /**
     * Splits a fixed version string on dots; "1.14.1.7712" gives four parts.
     */
    private val versionComponents : List<String>
        private get() {
            val version = "1.14.1.7712"
            return version.split('.')
        }

    val versionName : String
        get() {
            val components = versionComponents
            // With more than three parts, joins the first three, giving "1.14.1"; otherwise
            // returns the whole string.
            return if (components.size > 3) {
                components[0] + "." + components[1] + "." + components[2]
            } else "1.14.1.7712"
        }

    val buildNumber : String?
        get() {
            val components = versionComponents
            // The fourth part is the build number, "7712" here; null when there are three parts or
            // fewer.
            return if (components.size > 3) {
                components[3]
            } else null
        }

    val environment : String
        get() = "prod".toUpperCase(Locale.getDefault())

    val osVersion : String
        get() = Build.VERSION.RELEASE

    fun getCurrentSsid(): String? {
        // Reads the last value held in wifiInfo rather than querying the system; null if no value
        // is set.
        return wifiInfo.value?.ssid
    }

    fun getConfiguration(): String {
        return "release"
    }
}
