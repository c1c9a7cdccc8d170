/*
 * pay ignores both arguments and returns whatever setPaid last stored.
 */
package standin;

/**
 * Stand-in for the payment service (paySource "alipay"), which is not rebuilt here. It answers
 * unpaid; only a test's own call to setPaid makes it answer paid.
 */
public final class PayService {

	private static boolean paid;

	public static void setPaid(boolean paid) {
		PayService.paid = paid;
	}

	/** Whether the order was paid. */
	public static boolean pay(String orderId, String amount) {
		return paid;
	}
}
