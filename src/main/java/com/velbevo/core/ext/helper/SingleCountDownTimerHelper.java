/*
 * Keeps at most one CountDownTimer per helper instance. Starting a countdown cancels any running
 * one. Stopping cancels the timer, fires its finish callback once by hand, and forgets it.
 */
package com.velbevo.core.ext.helper;

import android.os.CountDownTimer;

public class SingleCountDownTimerHelper {
    private CountDownTimer timer;


    private SingleCountDownTimerHelper() {

    }

    public static SingleCountDownTimerHelper get() {
        return new SingleCountDownTimerHelper();
    }

    /**
     * sum is the total length and mill the tick interval, both in milliseconds. A null call still
     * runs the timer, silently.
     */
    public void startTime(long sum, long mill, final OnCountTimeCall call) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(sum, mill) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (call != null)
                    call.onTick(millisUntilFinished);

            }

            @Override
            public void onFinish() {
                if (call != null)
                    call.onFinish();
            }
        };
        timer.start();


    }


    public void stopTime() {
        if (timer != null) {
            try {
                timer.cancel();
                // A cancelled timer never finishes on its own, so this call tells the callback the
                // countdown ended.
                timer.onFinish();
                timer = null;
            }catch (Exception e){

            }
        }
    }


    public interface OnCountTimeCall {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
