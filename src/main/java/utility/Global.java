/*
 * Static state shared across screens: the server response, preferences, image options, the
 * connectivity checker, the customer list and the two pending-order lists. Only GrandTotal and
 * decimalFormat get values here. Constants.InitializeGlobalData and the adapter constructors fill
 * in the rest.
 */
package utility;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.text.DecimalFormat;
import java.util.ArrayList;

import jsonutils.CustomerList;
import jsonutils.GalleryResponseData;
import jsonutils.Response;

public class Global
{
	public static Response response;
	public static String GrandTotal= "0";
	public static com.github.pwittchen.prefser.library.Prefser Prefser;
	public static GalleryResponseData GalleryResponse;
	public static DisplayImageOptions displayImageOptions;
	public static  ConnectionDetector ConnectionDetector;
	/**
	 * Pads to at least two integer digits and two decimals, so 5.5 prints as "05.50".
	 */
	public static DecimalFormat decimalFormat=new DecimalFormat("00.00");

	public static CustomerList CustomerList;


	/**
	 * Stays null until an item adapter's constructor creates it.
	 */
	public static ArrayList<PlaceOrder> placeOrders;


	public static ArrayList<PlaceOrderPlusMinus> placeOrdersPlusMinus;
}
