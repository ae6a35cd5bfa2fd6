/*
 * Turns accelerometer readings into coarse screen angles and animates views toward them. The
 * constructor finds the default accelerometer and wraps mHandler in the inner listener, and
 * setOnScreemAngleChange starts or stops sensor delivery. Each sensor event becomes an orientation
 * of 0 to 359 degrees, or -1, and is posted as message 888 to mHandler. The handler keeps
 * isPortrait and range, and calls the listener only when the device crosses between portrait and
 * landscape. setViewRotation works on its own and can animate a view to the reported range.
 */
package com.valvolia.common.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.valvolia.common.listener.OnScreemAngleChange;

public class ScreenRotateUtil {
    private SensorManager sm;
    private Sensor sensor;
    private OrientationSensorListener listener;
    /**
     * Starts true, so a first reading in a portrait band reports nothing and the first callback
     * comes from a landscape band.
     */
    private boolean isPortrait = true;
    private int range = 0;
    private OnScreemAngleChange mOnScreemAngleChange;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * this object; isPortrait and range are read and written only inside handleMessage.
     */
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 888){
                int dir = msg.arg1;
                // Angles between the bands (for example 40 or 130), and -1, leave the state
                // unchanged, so small wobbles near a boundary don't toggle the mode. Only a move
                // between portrait and landscape calls onChanged, so going straight from one
                // landscape band to the other reports nothing.
                if (dir > 60 && dir < 120){
                    if (isPortrait){
                        isPortrait = false;
                        range = 270;
                        LogUtil.d("切换成横屏" + range);
                        if (null != mOnScreemAngleChange){
                            mOnScreemAngleChange.onChanged(range);
                        }
                    }
                }else if (dir > 150 && dir < 210) {
                    if (!isPortrait){
                        isPortrait = true;
                        range = 180;
                        LogUtil.d("切换成竖屏" + range);
                        if (null != mOnScreemAngleChange){
                            mOnScreemAngleChange.onChanged(range);
                        }
                    }
                }else if(dir > 240 && dir < 300){
                    if (isPortrait){
                        isPortrait = false;
                        range = 90;
                        LogUtil.d("切换成横屏" + range);
                        if (null != mOnScreemAngleChange){
                            mOnScreemAngleChange.onChanged(range);
                        }
                    }
                }else if((dir > 330 && dir < 360) || (dir > 0 && dir < 30)){
                    if (!isPortrait){
                        isPortrait = true;
                        range = 0;
                        LogUtil.d("切换成竖屏" + range);
                        if (null != mOnScreemAngleChange){
                            mOnScreemAngleChange.onChanged(range);
                        }
                    }
                }
            }
        }
    };

    public ScreenRotateUtil(Context context) {
        sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        listener = new OrientationSensorListener(mHandler);
    }

    public void setOnScreemAngleChange(OnScreemAngleChange mOnScreemAngleChange) {
        this.mOnScreemAngleChange = mOnScreemAngleChange;
        // A null listener also unregisters from the sensor, so passing null is how callers stop
        // updates; a non-null listener registers at SENSOR_DELAY_UI.
        if (null == mOnScreemAngleChange){
            sm.unregisterListener(listener);
        }else {
            sm.registerListener(listener, sensor,
                    SensorManager.SENSOR_DELAY_UI);
        }
    }

   public class OrientationSensorListener implements SensorEventListener {
        private static final int _DATA_X = 0;
        private static final int _DATA_Y = 1;
        private static final int _DATA_Z = 2;

        public static final int ORIENTATION_UNKNOWN = -1;

        private Handler rotateHandler;

        public OrientationSensorListener(Handler handler) {
            rotateHandler = handler;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            int orientation = ORIENTATION_UNKNOWN;
            float X = -values[_DATA_X];
            float Y = -values[_DATA_Y];
            float Z = -values[_DATA_Z];
            // Squared length of gravity in the screen plane. The test below needs it to be at
            // least a quarter of Z squared, so a flat device (X=Y=0, Z=-9.8 gives 0 >= 96, which
            // fails) keeps ORIENTATION_UNKNOWN.
            float magnitude = X * X + Y * Y;
            // 设备接近水平放置时方向未知
            if (magnitude * 4 >= Z * Z) {
                float OneEightyOverPi = 57.29577957855f;
                float angle = (float) Math.atan2(-Y, X) * OneEightyOverPi;
                // For upright portrait the values are about (0, 9.8, 0): atan2(9.8, 0)=90 gives 0.
                // For landscape with values (9.8, 0, 0): atan2(0, -9.8)=180 gives -90, which wraps
                // to 270, and the handler maps that to range 90.
                orientation = 90 - Math.round(angle);
                while (orientation >= 360) {
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }
            }

            if (rotateHandler != null) {
               rotateHandler.obtainMessage(888,orientation,0).sendToTarget();
            }
        }
    }

    /**
     * 旋转界面动画
     * @param view
     * @param rotateTo
     */
    public void setViewRotation(View view, int rotateTo) {
        float currentAngle = view.getRotation();
        // The rotation is relative (rotationBy), so the view's rotation can drift outside 0..360.
        // For example, current 0 and target 270 give 270, which folds to -90, a quarter turn the
        // short way that ends at -90.
        float angleDelta = rotateTo - currentAngle;

        // 超过半圈时改为反方向旋转
        if (angleDelta > 181) {
            angleDelta = angleDelta - 360;
        } else if (angleDelta < -181) {
            angleDelta = angleDelta + 360;
        }
        view.animate()
                .rotationBy(angleDelta)
                .setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }
}
