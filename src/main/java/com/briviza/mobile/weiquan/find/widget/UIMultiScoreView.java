/*
 * Compound view that lets the user spend points against a price. setScore stores the available
 * points and the value of one point, and the edit field holds how many points to use. Prices come
 * from calculatePrice, which multiplies points by the point value and truncates the result to two
 * decimals. A toggle shows or hides the input and clears it when switched off. Each change of the
 * shown price or of the toggle is reported through DiscoverCallBack.onPriceChanged, after which
 * callers can read getIntegral or getScorePrice.
 */
package com.briviza.mobile.weiquan.find.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briviza.mobile.music.R;
import com.briviza.mobile.weiquan.find.callback.DiscoverCallBack;
import com.briviza.mobile.weiquan.find.widget.togglebutton.OnToggleChanged;
import com.briviza.mobile.weiquan.find.widget.togglebutton.ToggleButton;

import java.math.BigDecimal;

public class UIMultiScoreView extends LinearLayout implements OnToggleChanged{

    private LinearLayout rootLayout;
    private TextView explanText; // 说明积分使用的Text
    private TextView priceText; // 积分相当于价格金额的Text

    EditText integralEdit;
    private ToggleButton toggleButton;

    private DiscoverCallBack callBack;

    private boolean enabled = true;

    /**
     * Set only by setScore; pointPrice stays 0 until then, so getScorePrice returns 0 before the
     * first setScore call.
     */
    int score;
    float pointPrice;

    public UIMultiScoreView(Context context) {
        this(context, null);
    }

    public UIMultiScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void notifyCallBack() {
        if(callBack != null){
            callBack.onPriceChanged();
        }
    }

    private void initView(Context context){
        View rootView = View.inflate(context, R.layout.discover_common_score_layout, null);

        explanText = (TextView) rootView.findViewById(R.id.discover_score_explan);
        priceText = (TextView) rootView.findViewById(R.id.discover_score2price);
        rootLayout = (LinearLayout) rootView.findViewById(R.id.discover_score_root_layout);
        integralEdit = (EditText) rootView.findViewById(R.id.discover_score_edt);
        // 设置软键盘中回车键的类型及事件
        integralEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        integralEdit.setOnEditorActionListener(new ScoreEditorActionListener(this));
        // 设置TextChanged转化
        integralEdit.addTextChangedListener(new ScoreTextWatcher(this));
        toggleButton = (ToggleButton) rootView.findViewById(R.id.discover_score_tb);
        toggleButton.setOnToggleChanged(this);
        toggleButton.setToggleOn(true);
        addView(rootView);
    }

    final void updatePriceText(int score, float pointPrice) {
        // String.valueOf of a float drops trailing zeros, so 10.00 is shown as 10.0 and 0.50 as
        // 0.5.
        String price = String.valueOf(calculatePrice(score, pointPrice));
        priceText.setText(price + "元");
        notifyCallBack();
    }

    private float calculatePrice(int score, float pointPrice) {
        // 保留两位小数，多余位舍去
        return new BigDecimal(String.valueOf(pointPrice)).multiply(BigDecimal.valueOf(score)).setScale(2, BigDecimal.ROUND_DOWN).floatValue();
    }

    /**
     * 设置integral说明text
     * @param score 积分
     * @param pointPrice 积分转换成人民币的值
     */
    public void setScore(int score, float pointPrice) {
        this.score = score;
        this.pointPrice = pointPrice;
        updatePriceText(score, pointPrice);
        // The explanation shows the full available score and its full price, whatever number has
        // been typed.
        String explan = String.format(getContext().getString(R.string.discover_tariffe_score_explan),
                String.valueOf(score), String.valueOf(calculatePrice(score, pointPrice)));
        explanText.setText(explan);
    }

    @Override
    public void onToggle(boolean on) {
         enabled = on;
        if (on) {
            rootLayout.setVisibility(View.VISIBLE);
        } else {
            rootLayout.setVisibility(View.GONE);
            // Switching off clears the typed points, so getScorePrice falls back to 0.
            integralEdit.setText("");
        }
        notifyCallBack();
    }

    public String getIntegral(){
        return integralEdit.getText().toString();
    }

    public float getScorePrice() {
        String scoreText = integralEdit.getText().toString();
        // Empty text counts as 0. Text that is not an int, including a number above 2147483647,
        // makes Integer.parseInt throw NumberFormatException.
        return calculatePrice(Integer.parseInt(TextUtils.isEmpty(scoreText) ? "0" : scoreText), pointPrice);
    }

    public void setCallBack(DiscoverCallBack callBack) {
        this.callBack = callBack;
    }

    public void setToggleButtonVisibility(int visible){
        toggleButton.setVisibility(visible);
    }
}
