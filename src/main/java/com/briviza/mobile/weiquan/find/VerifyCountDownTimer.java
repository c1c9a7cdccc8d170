/*
 * Counts down the resend wait for VerifyCodeActivity, writing the remaining seconds onto its send
 * button on each tick and re-enabling the button with a retry label at the end.
 */
package com.briviza.mobile.weiquan.find;

import android.os.CountDownTimer;

import com.briviza.mobile.music.R;

class VerifyCountDownTimer extends CountDownTimer {

	final VerifyCodeActivity activity;

	public VerifyCountDownTimer(VerifyCodeActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.sendCodeButton.setEnabled(true);
		activity.sendCodeButton.setText(R.string.weiquan_retry_sendcode_text);
	}

	@Override
	public void onTick(long untilFinishedMillis) {
		// Integer division drops the fraction, so 58400 ms left shows as 58.
		String leftText = activity.getString(R.string.weiquan_verify_code_tips,
				untilFinishedMillis / 1000);
		activity.sendCodeButton.setText(leftText);
	}

}
