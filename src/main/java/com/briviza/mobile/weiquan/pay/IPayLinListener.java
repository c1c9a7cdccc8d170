/*
 * Three outcome callbacks, each given the payment's source and transaction; check and fail also
 * receive a pay string.
 */
package com.briviza.mobile.weiquan.pay;

/**
 * Hears how a payment ended.
 */
public interface IPayLinListener {

	void paySuccess(String paySource, String transaction);

	void payCheck(String paySource, String transaction, String payStr);

	void payFail(String paySource, String transaction, String payStr);
}
