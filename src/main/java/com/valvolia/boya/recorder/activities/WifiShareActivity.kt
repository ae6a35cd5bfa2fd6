/*
 * Starts a local web-sharing service on port 2233 and shows the address that other devices on the
 * network can open, with a button to copy it. onCreate builds the service intent with the port
 * before calling startWebService, which finds the device IP and starts the service. updateUI then
 * shows either the http address or an error tip. The IP is kept in a field, so the displayed text
 * and the copied text use the same value. onDestroyBase stops the service with the same intent.
 */
package com.valvolia.boya.recorder.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.base.BaseActivity
import com.valvolia.boya.recorder.util.ContinueToast
import com.valvolia.libraryjiayzsdk.utils.LogUtil
import com.valvolia.libraryjiayzsdk.utils.StatusBarUtils
import com.calsabex.wifishare.services.WifiShareService
import com.calsabex.wifishare.utils.Constant
import com.calsabex.wifishare.utils.NetUtils

class WifiShareActivity : BaseActivity() {

    /**
     * Sent to the service as the "port" extra and used in both the shown and the copied address.
     */
    private val mPort = 2233

    private var cm: ClipboardManager? = null
    private var mClipData: ClipData? = null
    private var IP: String? = null
    private var serviceIntent: Intent? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, false, true)
        Constant.DEBUG = false
        findViewById<TextView>(R.id.toolbar_txt)?.setText(getString(R.string.wifi_share))
        serviceIntent = Intent(this, WifiShareService::class.java)
        // The intent must exist before startWebService runs, because that method passes it to
        // startService.
        serviceIntent!!.putExtra("port", mPort)

        var isStarted: Boolean = startWebService(false)
        updateUI(isStarted)
        cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

        findViewById<RelativeLayout>(R.id.rl_copy)?.setOnClickListener {
            mClipData = ClipData.newPlainText("Label", "http://" + IP + ":" + mPort)
            if (cm != null) {
                cm!!.setPrimaryClip(mClipData!!)
            }
            ContinueToast.getInstance()!!
                .show(this, getString(R.string.copy_address) + getString(R.string.success), Toast.LENGTH_SHORT)
        }


    }

    private fun startWebService(serviceStop: Boolean): Boolean {
        IP = updateIP()
        // TextUtils.isEmpty is true for both null and "", so either one hides the copy row and
        // reports failure.
        if (TextUtils.isEmpty(IP)) {
            LogUtil.i("Invalid IP. address = $IP")
            Toast.makeText(this, getString(R.string.wifi_error_tip2), Toast.LENGTH_SHORT).show()
            findViewById<RelativeLayout>(R.id.rl_copy)?.visibility = View.GONE
            return false
        } else {
            var isSuccess = false
            LogUtil.i("Start Service. IP = $IP")
            try {
                // Any exception from startService makes this return false, and updateUI then shows
                // the error tip.
                startService(serviceIntent)
                isSuccess = true
            } catch (e: Exception) {
                isSuccess = false
                e.printStackTrace()
            }
            return isSuccess
        }
    }


    private fun updateUI(isStarted: Boolean) {
        if (isStarted) {
            findViewById<TextView>(R.id.tip_wifi_success)?.text = getString(R.string.wifi_http_tip)
            var text = "http://$IP:$mPort"
            findViewById<TextView>(R.id.tv_wifi_http)?.text = text
            LogUtil.d("http://$IP:$mPort")
            findViewById<RelativeLayout>(R.id.rl_copy)?.visibility = View.VISIBLE

        } else {
            findViewById<TextView>(R.id.tip_wifi_success)?.text = getString(R.string.wifi_error_tip)
            findViewById<RelativeLayout>(R.id.rl_copy)?.visibility = View.GONE
        }
    }

    private fun updateIP(): String? {
        var ipAddress = NetUtils.getLocalIPAddress(this)
        if ("0.0.0.0" == ipAddress) {
            ipAddress = NetUtils.getWifiApIpAddress()
        }
        return ipAddress
    }

    override fun onDestroyBase() {
        // Uses the same intent that onCreate passed to startService. It is called even when the
        // start failed.
        stopService(serviceIntent)
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_wifi_share
    }


}
