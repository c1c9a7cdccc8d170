/*
 * Works out the amount left to pay after points and formats it as the "实付" text.
 */
package com.briviza.mobile.weiquan.find.model;

import java.math.BigDecimal;

/**
 * The price that is paid once the points' value is taken off.
 */
public class DisComModel {

    /**
     * The price less the points' value, to two decimals: 15 less 3.37 gives 11.63.
     */
    public static float getFinalPrice(float price, float scorePrice) {
        // String.valueOf keeps each float's printed digits, e.g. 0.1, not its binary expansion,
        // before subtracting and rounding half up.
        return new BigDecimal(String.valueOf(price)).subtract(new BigDecimal(String.valueOf(scorePrice)))
                .setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static String getFinalPriceText(float price, float scorePrice) {
        return "实付：" + getFinalPrice(price, scorePrice) + "元";
    }
}
