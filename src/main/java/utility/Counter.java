/*
 * Sends a product's view counts for a customer to the web service on a background thread. The
 * returned string is not used in this class. Each call needs a new instance that is then executed,
 * since an AsyncTask runs only once.
 */
package utility;

import android.os.AsyncTask;

import jsonutils.WebServices;

public class Counter extends AsyncTask<Void, Void, String>
{
	String productId, customerId, imageCounter, descCount;
	public Counter(String productId, String customerId, String imageCounter, String descCount) {
		this.productId = productId;
		this.customerId = customerId;
		this.imageCounter = imageCounter;
		this.descCount = descCount;
	}

	@Override
	protected String doInBackground(Void... voids) {
		return WebServices
				.ImageDescVisitCounter(productId, customerId,
						imageCounter, descCount);
	}
}
