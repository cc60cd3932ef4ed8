// Stand-in for the store's in-app billing service, which can't be had here. Every purchase is
// answered unpaid; only a test's own call to answerPaidForTest makes it answer paid.
package billing;

import android.app.Activity;

public class BillingStandIn {
	/** Called with the store's answer for one purchase request. */
	public interface PurchaseListener {
		void onPurchaseFinished(boolean paid, String sku);
	}

	private static boolean answerPaid = false;

	/** For tests only: nothing in the app, its launcher or its settings calls this. */
	public static void answerPaidForTest(boolean paid) {
		answerPaid = paid;
	}

	/** Asks to buy sku; requestCode and payload would go to the store with the request. */
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseListener listener,
			String payload) {
		listener.onPurchaseFinished(answerPaid, sku);
	}
}
