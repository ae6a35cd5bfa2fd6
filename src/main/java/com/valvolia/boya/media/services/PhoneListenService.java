/*
 * Registers one PhoneStateListener with the TelephonyManager in onCreate and unregisters it in
 * onDestroy. Between those calls, each call-state callback turns the telephony constant into a
 * name and posts a DeviceMsg with an empty Bundle on the default EventBus. onBind returns null, so
 * clients cannot bind and the service only runs when started.
 */
package com.valvolia.boya.media.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.valvolia.boya.media.constant.Constant;
import com.valvolia.boya.media.event.DeviceMsg;

import org.greenrobot.eventbus.EventBus;

/**
 * Watches the phone's call state while the app runs and posts each change on EventBus as a
 * DeviceMsg named Constant.CALL_STATE_IDLE, CALL_STATE_RINGING or CALL_STATE_OFFHOOK, which the
 * recorder and the players act on.
 */
public class PhoneListenService extends Service {

    /**
     * Kept from onCreate so that onDestroy can unregister the same listener.
     */
    private TelephonyManager telephonyManager;

    private final PhoneStateListener listener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            String name;
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    name = Constant.CALL_STATE_RINGING;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    name = Constant.CALL_STATE_OFFHOOK;
                    break;
                // Any state other than ringing or off-hook, idle included, is reported as idle.
                default:
                    name = Constant.CALL_STATE_IDLE;
                    break;
            }
            // phoneNumber is not passed on, so receivers get only the state name.
            EventBus.getDefault().post(new DeviceMsg(name, new Bundle()));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onDestroy() {
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
