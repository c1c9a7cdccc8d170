/*
 * Binds a phone number by SMS code. The send button validates the number and sends a
 * BindPhoneRequest; on success the button disables itself and a 59-second VerifyCountDownTimer
 * relabels it each second. The verify button sends a ConfirmCodeRequest with the stored number and
 * the typed code, and on success returns RESULT_OK with the number as the Intent data and
 * finishes. Both requests use CommonDataTask, whose tag routes the Result to onResult.
 */
package com.briviza.mobile.weiquan.find;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.b.m;
import com.briviza.mobile.music.R;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.callback.ResultCallback;
import com.briviza.mobile.weiquan.base.BaseFragmentActivity;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.api.AuthUtils;
import com.briviza.mobile.weiquan.request.BindPhoneRequest;
import com.briviza.mobile.weiquan.request.ConfirmCodeRequest;
import com.briviza.mobile.weiquan.util.ToastUtils;

public class VerifyCodeActivity extends BaseFragmentActivity
		implements View.OnClickListener, ResultCallback {
	// 手机号码
	private EditText phoneEdit;
	// 验证码
	private EditText codeEdit;
	// 发送验证码按钮
	Button sendCodeButton;
	// 绑定确认
	private Button verifyButton;

	// 请求队列
	private m requestQueue;

	// 输入的手机号码
	private String phoneNumber;
	// 输入的验证码
	private String code;

	private VerifyCountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discover_verify_code_layout);
		requestQueue = com.android.volley.b.g.a().b();
		bindViews();

		// Counts 59 seconds in one-second steps; VerifyCountDownTimer writes to sendCodeButton on
		// each tick.
		countDownTimer = new VerifyCountDownTimer(this,
				59 * 1000, 1000);
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops further ticks from touching the button after the activity is gone.
		countDownTimer.cancel();
		super.onDestroy();
	}

	/**
	 * 绑定视图
	 */
	private void bindViews() {
		setTitle("绑定手机号");

		phoneEdit = (EditText) findViewById(R.id.verify_phone_edt);
		codeEdit = (EditText) findViewById(R.id.verify_code_edt);
		sendCodeButton = (Button) findViewById(R.id.verify_code_btn);
		verifyButton = (Button) findViewById(R.id.verify_btn);
		sendCodeButton.setOnClickListener(this);
		verifyButton.setOnClickListener(this);
	}

	private boolean checkPhone() {
		// This local copy does not set the phoneNumber field; sendCode reads the text again.
		String phoneNumber = phoneEdit.getText().toString().trim();
		boolean result = false;
		if (TextUtils.isEmpty(phoneNumber)) {
			ToastUtils.show(this,
					R.string.str_login_account_hint);
		} else if (!phoneNumber.matches("[1][123456789]\\d{9}")) {
			// matches needs the whole string to fit: eleven digits, the first a 1 and the second
			// not 0.
			ToastUtils.show(this,
					R.string.weiquan_register_phone_error);
		} else {
			result = true;
		}
		return result;
	}

	private void sendCode() {
		phoneEdit.clearFocus();
		// phoneNumber is set only here, so confirmCode sends the number from the last send, or
		// null if no code was sent.
		phoneNumber = phoneEdit.getText().toString().trim();
		BindPhoneRequest request = new BindPhoneRequest(phoneNumber,
				"BindPhone");
		requestQueue.a(request,
				new CommonDataTask("SEND_CODE_TASK", this));
	}

	private void confirmCode() {
		if (TextUtils.isEmpty(codeEdit.getText())) {
			ToastUtils.show(this,
					R.string.str_register_code_hint);
		} else {
			codeEdit.clearFocus();
			code = codeEdit.getText().toString();
			ConfirmCodeRequest request = new ConfirmCodeRequest(AppContext.getInstance().getAuth(), AuthUtils.getToken(),
					phoneNumber, code);
			requestQueue.a(request,
					new CommonDataTask("CONFIRM_CODE_TASK", this));
		}
	}

	@Override
	public void onResult(String tag, Result result) {
		if (result.isSuccess()) {
			if (tag.equals("SEND_CODE_TASK")) {
				sendCodeButton.setEnabled(false);
				countDownTimer.start();
				ToastUtils.show(this, "验证码已发送");
			} else if (tag.equals("CONFIRM_CODE_TASK")) {
				// The timer is stopped before finishing, and the phone number goes back as the
				// result's Uri data.
				countDownTimer.cancel();
				Intent data = new Intent();
				data.setData(Uri.parse(phoneNumber));
				setResult(RESULT_OK, data);
				finish();
			}
		} else {
			ToastUtils.show(this, result.getMessage());
		}

	}

	@Override
	public void onError(String tag, Exception error) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.verify_code_btn:
			// A code is sent only for a valid number; otherwise checkPhone has already shown the
			// toast.
			if (checkPhone()) {
				sendCode();
			}
			break;
		case R.id.verify_btn:
			confirmCode();
			break;
		}
	}

}
