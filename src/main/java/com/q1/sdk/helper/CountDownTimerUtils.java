/*
 * Drives a button through a countdown: each tick disables it and shows the seconds left, and the
 * finish puts back the text given to the constructor.
 */
package com.q1.sdk.helper;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * While it runs, the button is disabled and shows the seconds left; at the end it gets its text back.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final Button button;
    private final String text;

    public CountDownTimerUtils(Button button, String text, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.text = text;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Adding 999 rounds up, so 59001 ms left shows "60s" and 59000 ms shows "59s".
        button.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setText(text);
        button.setEnabled(true);
    }
}
