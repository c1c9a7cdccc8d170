/*
 * Reads an account from the text field, sends it as a login request tagged "LOGIN", and parses the
 * reply's "user" data into a Result. The activity is its own ResultCallback: on success onResult
 * hands the User to AppContext, which also saves it, and closes the page, while a failed reply
 * shows the server's message.
 */
package com.briviza.mobile.weiquan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.briviza.mobile.music.R;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.app.AsyncRequestTask;
import com.briviza.mobile.weiquan.base.BaseFragmentActivity;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.bean.User;
import com.briviza.mobile.weiquan.callback.ResultCallback;
import com.briviza.mobile.weiquan.request.LoginRequest;
import com.briviza.mobile.weiquan.util.ResultParser;
import com.briviza.mobile.weiquan.util.ToastUtils;

/**
 * 登录: signs in with an account and keeps the user in AppContext.
 */
public class LoginActivity extends BaseFragmentActivity implements ResultCallback {

	// 账号
	private EditText accountEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weiquan_login_layout);
		setTitle("登录");
		accountEdit = (EditText) findViewById(R.id.login_account_edt);
	}

	/**
	 * The button's click.
	 */
	public void login(View view) {
		String account = accountEdit.getText().toString().trim();
		// Blank or spaces-only input is empty after trim, so only a hint toast shows and no
		// request is sent.
		if (TextUtils.isEmpty(account)) {
			ToastUtils.show(this, R.string.str_login_account_hint);
			return;
		}
		com.android.volley.b.g.a().a().a(new LoginRequest(account), new AsyncRequestTask("LOGIN", this) {
			@Override
			public Object doInBackground(Object t) {
				return ResultParser.parse((String) t, "user");
			}
		});
	}

	@Override
	public void onResult(String tag, Result result) {
		if (result.isSuccess()) {
			AppContext.getInstance().setUser((User) result.getData());
			finish();
		} else {
			ToastUtils.show(this, result.getMessage());
		}
	}

	@Override
	public void onError(String tag, Exception error) {
		// An error is only printed; no toast shows and the page stays open for another try.
		error.printStackTrace();
	}
}
