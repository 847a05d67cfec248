/*
 * Builds a diagnostics screen of labelled rows, each a layout with a title plus a text or image
 * value, showing facts about the app and about a connected mirror. onCreate fills the app rows
 * once, keeps references to the mirror value views, then attaches four observers to the view
 * model's live data so later updates rewrite those views. The mirror connection flag switches
 * between a status section and a details section, while mirror status updates fill or blank the
 * detail rows. Text values pass through setText and flag values through setBooleanDrawable.
 */
package co.solrodor.android.devbox

import android.net.wifi.WifiInfo
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.MirrorActivity
import co.solrodor.android.R
import co.solrodor.android.launchActivity
import co.solrodor.android.oobe.models.MirrorService
import javax.inject.Inject

class DevBoxActivity : MirrorActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs only when viewModel is first read in onCreate, so viewModelFactory
     * must be injected by then or the lateinit read throws.
     */
    private val viewModel: DevBoxViewModel by viewModels {
        viewModelFactory
    }

    /**
     * These views are assigned in onCreate and written by the observers, so the observers must be
     * attached only after every assignment.
     */
    private lateinit var mirrorSerial: TextView
    private lateinit var mirrorIpAddr: TextView
    private lateinit var mirrorSsid: TextView
    private lateinit var appSsid: TextView

    private lateinit var mirrorVersion: TextView

    private lateinit var mirrorStatusSection: ViewGroup

    private lateinit var mirrorDetailSection: ViewGroup

    private lateinit var mirrorConnStatus: TextView

    private lateinit var mirrorInOobe: ImageView

    private lateinit var mirrorOobeUpdateComplete: ImageView

    private lateinit var mirrorInUse: ImageView

    private lateinit var mirrorHasEth: ImageView

    private lateinit var mirrorHasWifi: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be inflated first, because each setupRow helper looks its row up with
        // findViewById.
        setContentView(R.layout.activity_devbox)

        setupRowWithText(R.id.app_version_row, R.string.app_version, viewModel.versionName)
        setupRowWithText(R.id.app_build_row, R.string.app_build, viewModel.buildNumber)
        setupRowWithText(R.id.app_env_row, R.string.app_env, viewModel.environment)
        setupRowWithText(R.id.app_config_row, R.string.app_config, viewModel.getConfiguration())
        setupRowWithText(R.id.app_osvers_row, R.string.app_os, viewModel.osVersion)
        // The SSID value view is kept so the network and Wi-Fi observers can overwrite it later.
        appSsid = setupRowWithText(R.id.app_ssid_row, R.string.app_ssid, viewModel.getCurrentSsid())

        mirrorStatusSection = findViewById(R.id.devbox_mirror_status_section)
        mirrorDetailSection = findViewById(R.id.devbox_mirror_details_section)

        // The status row starts with the not-connected text.
        mirrorConnStatus = setupRowWithText(
            R.id.mirror_conn_status_row,
            R.string.mirror_status,
            getString(R.string.mirror_not_connected)
        )

        // With no value given, null becomes EMPTY_STRING, so these rows start blank rather than
        // showing the unknown text.
        mirrorVersion = setupRowWithText(R.id.mirror_vers_row, R.string.mirror_os_version)
        mirrorSerial = setupRowWithText(R.id.mirror_serial_row, R.string.mirror_serial)
        mirrorIpAddr = setupRowWithText(R.id.mirror_ipaddr_row, R.string.mirror_ipaddr)
        mirrorSsid = setupRowWithText(R.id.mirror_ssid_row, R.string.app_ssid)
        // No drawable id is passed, so the value image stays hidden until the first mirror status
        // arrives.
        mirrorInOobe = setupRowWithImage(R.id.mirror_inoobe_row, R.string.mirror_is_in_oobe)
        mirrorInUse = setupRowWithImage(R.id.mirror_inuse_row, R.string.mirror_is_in_use)
        mirrorHasEth = setupRowWithImage(R.id.mirror_has_eth_row, R.string.mirror_ethernet)
        mirrorHasWifi = setupRowWithImage(R.id.mirror_has_wifi_row, R.string.mirror_wifi)
        mirrorOobeUpdateComplete =
            setupRowWithImage(R.id.mirror_oobe_update_completed_row, R.string.mirror_oobe_update_complete)

        // setup HR Scanner button
        findViewById<Button>(R.id.devbox_hrm_scan).setOnClickListener {
            launchActivity(BleHrmDiagnosticActivity::class.java)
        }

        // Bound to this activity's lifecycle, so each observer receives the current value once the
        // activity is active and stops when it is destroyed.
        viewModel.mirrorConn.observe(this, mirrorConnObserver)
        viewModel.mirrorStatus.observe(this, mirrorServiceObserver)
        viewModel.netConn.observe(this, netConnObserver)
        viewModel.wifiInfo.observe(this, wifiInfoObserver)
    }

    /**
     * Title and value are found inside the given row, so every row layout reuses the same child
     * ids, and the returned value view is what callers keep for updates.
     */
    private fun setupRowWithText(rowId: Int, titleResId: Int, valueText: String? = null): TextView {
        val valueView = findViewById<ViewGroup>(rowId)
        val titleView = valueView.findViewById<TextView>(R.id.row_title)
        val textView = valueView.findViewById<TextView>(R.id.value_text)
        val cleanValueText = valueText ?: EMPTY_STRING

        titleView.setText(titleResId)
        setText(textView, cleanValueText)

        return textView
    }

    private fun setupRowWithImage(
        rowId: Int,
        titleResId: Int,
        valueImgResId: Int? = null
    ): ImageView {
        val valueView = findViewById<ViewGroup>(rowId)
        val titleView = valueView.findViewById<TextView>(R.id.row_title)
        val valueImage = valueView.findViewById<ImageView>(R.id.value_image)

        titleView.setText(titleResId)

        // A drawable id shows that image; null hides the image view.
        valueImgResId?.let { drawableId ->
            valueImage.setImageResource(drawableId)
            valueImage.isVisible = true
        } ?: run {
            valueImage.isVisible = false
        }

        return valueImage
    }

    /**
     * Losing the network clears the SSID to blank; regaining it reads the SSID again, and a null
     * result shows the unknown text.
     */
    private val netConnObserver = Observer<Boolean> { netConn ->
        setText(appSsid, if (netConn) viewModel.getCurrentSsid() else EMPTY_STRING)
    }

    /**
     * A null WifiInfo or SSID shows the unknown text; this observer and netConnObserver write the
     * same view, so the last update wins.
     */
    private val wifiInfoObserver = Observer<WifiInfo> { wifiInfo ->
        setText(appSsid, wifiInfo?.ssid)
    }

    /**
     * A null status blanks every text row and marks every flag with the X icon; a present status
     * with null fields shows the unknown text or the X icon instead.
     */
    private val mirrorServiceObserver = Observer<MirrorService?> { mirrorStatus ->
        mirrorStatus?.let {
            val mirrorState = it.state
            val mirrorMetadata = it.metadata

            setText(mirrorVersion, mirrorState.osVersion)
            setText(mirrorSerial, mirrorState.serial)
            // The row labelled as the IP address shows the metadata host name.
            setText(mirrorIpAddr, mirrorMetadata.hostName)
            setText(mirrorSsid, mirrorState.ssid)
            setBooleanDrawable(mirrorInOobe, mirrorState.isInOobe)
            setBooleanDrawable(mirrorInUse, mirrorState.isInUse)
            setBooleanDrawable(mirrorHasEth, mirrorState.ethernet)
            setBooleanDrawable(mirrorHasWifi, mirrorState.wifi)
            setBooleanDrawable(mirrorOobeUpdateComplete, mirrorState.oobeUpdateCompleted)
        } ?: run {
            setText(mirrorVersion, EMPTY_STRING)
            setText(mirrorSerial, EMPTY_STRING)
            setText(mirrorIpAddr, EMPTY_STRING)
            setText(mirrorSsid, EMPTY_STRING)
            setBooleanDrawable(mirrorInOobe, false)
            setBooleanDrawable(mirrorInUse, false)
            setBooleanDrawable(mirrorHasEth, false)
            setBooleanDrawable(mirrorHasWifi, false)
            setBooleanDrawable(mirrorOobeUpdateComplete, false)
        }
    }

    /**
     * The two sections are always opposite, so exactly one is visible at a time.
     */
    private val mirrorConnObserver = Observer<Boolean> { mirrorConn ->
        mirrorDetailSection.isVisible = mirrorConn
        mirrorStatusSection.isVisible = !mirrorConn
    }

    /**
     * Only true gives the check icon; false and null both give the X, and the image is always made
     * visible.
     */
    private fun setBooleanDrawable(imgView: ImageView, enable: Boolean?) {
        val drawableId = when (enable) {
            true -> R.drawable.ic_check_black_24dp
            else -> R.drawable.ic_x_black_24dp
        }
        imgView.setImageResource(drawableId)
        imgView.isVisible = true
    }

    /**
     * Null shows the unknown text, while an empty string stays blank, which keeps cleared values
     * apart from missing ones.
     */
    private fun setText(tv: TextView, text: String?) {
        tv.text = text ?: getString(R.string.mirror_unknown)
        tv.isVisible = true
    }

    companion object {
        const val EMPTY_STRING = ""
    }
}
