/*
 * Wraps each operation of one ASMX-style SOAP service in a static method that builds a SOAP 1.1
 * envelope, sends it synchronously to Ws_Url with HttpTransportSE and returns the reply as text.
 * Most methods put their arguments as text children of one custom header element and leave the
 * body request empty. GetAllCustomer passes its argument as a body property instead, and
 * Websmith_detail sends only the operation name. Every method catches any exception, prints its
 * stack trace and returns an empty string, so a caller cannot tell a failed call from an empty
 * reply. SubmitOrder also reads shared login and cart state from Global, which must be filled
 * before it is called.
 */
package jsonutils;

import android.util.Log;

import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

import utility.Global;
import utility.PlaceOrder;

/**
 * Has no instance state; every member is static, and the only mutable fields are the namespace and
 * the URL.
 */
public class WebServices {

	/**
	 * Not final, so it can be reassigned. Each call reads it for element namespaces, but the SOAP
	 * action constants below copied its value once at class initialization, so a later
	 * reassignment changes the XML namespaces but not the SOAPAction values sent.
	 */
	public static String Ws_NameSpace = "http://soapservice.example/";
	/**
	 * Read each time a method builds its transport, so reassigning it redirects every later call.
	 */
	public static String Ws_Url = "https://soapservice.example/productdataservice.asmx";
	public static final String Ws_ImageDescVisitCounter = "ImageDescVisitCounter";
	/**
	 * Each SOAPAction is the namespace followed by the operation name. The concatenation sees the
	 * namespace's value only because that field is declared above it, and static initializers run
	 * in textual order.
	 */
	public static final String Ws_Soap_Action_ImageDescVisitCounter = Ws_NameSpace+Ws_ImageDescVisitCounter;
	public static final String Ws_FoodOrder="FoodOrder";
	public static final String Ws_Soap_Action_FoodOrder=Ws_NameSpace+Ws_FoodOrder;
	public static final String Ws_RetailerLogin="RetailerLogin";
	public static final String Ws_Soap_Action_RetailerLogin=Ws_NameSpace+Ws_RetailerLogin;
	public static final String Ws_SignUp="FoodUser_SignUp";
	public static final String Ws_Soap_Action_SignUp=Ws_NameSpace+Ws_SignUp;
	
	public static final String Ws_FoodSendOTP = "FoodSendOTP";
	public static final String Ws_Soap_Action_FoodSendOTP = Ws_NameSpace+Ws_FoodSendOTP;
	
	public static final String Ws_FoodCheckOTP = "FoodCheckOTP";
	public static final String Ws_Soap_Action_FoodCheckOTP = Ws_NameSpace+Ws_FoodCheckOTP;
	
	public static final String Ws_FoodUser_ChangePassword = "FoodUser_ChangePassword";
	public static final String Ws_Soap_Action_FoodUser_ChangePassword = Ws_NameSpace+Ws_FoodUser_ChangePassword;
	
	public static final String Ws_RetailerGallery="RetailerGallery";
	public static final String Ws_Soap_Action_RetailerGallery=Ws_NameSpace+Ws_RetailerGallery;
	
	public static final String Ws_Contact_US="Contact_US";
	public static final String Ws_Soap_Action_Contact_US=Ws_NameSpace+Ws_Contact_US;
	
	public static final String Ws_Websmith_detail="Websmith_detail";
	public static final String Ws_Soap_Action_Websmith_detail=Ws_NameSpace+Ws_Websmith_detail;
	
	public static final String Ws_GetAllCustomer="GetAllCustomer";
	public static final String Ws_Soap_Action_GetAllCustomer=Ws_NameSpace+Ws_GetAllCustomer;
	
	/**
	 * Sends four values inside a VisitCounter header and returns the service's reply as text, or
	 * "" on any failure.
	 */
	public static String ImageDescVisitCounter(
			String ProductId,
			String CustomerId, String ImageCounter, String DescCount) {

		String Response = "";
		try {
			SoapObject request = new SoapObject(Ws_NameSpace,
					Ws_ImageDescVisitCounter);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);

			Element[] header = new Element[1];
			header[0] = new Element().createElement(Ws_NameSpace,
					"VisitCounter");
			// The attribute is written with no namespace and spelled with a capital M, so it sits
			// on the header element as a plain attribute rather than as the envelope-namespaced
			// mustUnderstand.
			header[0].setAttribute(null, "MustUnderstand", "1");
			// The envelope keeps a reference to this array, so children added to header[0] after
			// this assignment still appear in the sent header.
			envelope.headerOut = header;

			// Always set this true
			envelope.dotNet = true;

			Element s_id = new Element().createElement(Ws_NameSpace,
					"ProductId");
			s_id.addChild(Node.TEXT, ProductId);

			// The order of these addChild calls sets the order of the child elements inside the
			// header.
			header[0].addChild(Node.ELEMENT, s_id);
			
			Element CustomerId_Id = new Element().createElement(Ws_NameSpace,
					"CustomerId");
			CustomerId_Id.addChild(Node.TEXT, CustomerId);

			header[0].addChild(Node.ELEMENT, CustomerId_Id);
			
			Element ImageCounterId = new Element().createElement(Ws_NameSpace,
					"ImageCounter");
			ImageCounterId.addChild(Node.TEXT, ImageCounter);

			header[0].addChild(Node.ELEMENT, ImageCounterId);
			
			Element DescCounterId = new Element().createElement(Ws_NameSpace,
					"DescCounter");
			DescCounterId.addChild(Node.TEXT, DescCount);

			header[0].addChild(Node.ELEMENT, DescCounterId);

			// The body request carries no properties. The operation is identified by the request
			// element's name and the SOAPAction, and all data travels in the header.
			envelope.setOutputSoapObject(request);

			// The second argument is the timeout in milliseconds (60 seconds). The call below
			// blocks for up to that long, so callers on Android must run it off the main thread.
			// On the main thread the platform throws, and the catch turns that into "".
			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					Ws_Url, 60000);
			
			// Always set Debug - True so complete transaction will be logged
			androidHttpTransport.debug = true;

			// call the actual service method.
			// You should add all the input parameter in envelope before calling
			// the method.
			androidHttpTransport.call(Ws_Soap_Action_ImageDescVisitCounter,
					envelope);
			// getResponse returns the result from the reply body. If it is null, toString throws a
			// NullPointerException, which the catch absorbs, leaving Response as "".
			Object result = envelope.getResponse();
			Response = result.toString();
			Log.d("Response_VisitCounter", result.toString());
		} catch (Exception e) {
			// Network errors, timeouts and SOAP faults (ksoap2's SoapFault is an IOException) all
			// end here, and the method returns "".
			e.printStackTrace();

		}
		return Response;
	
		
	}
	
	/**
	 * Calls the FoodUser_SignUp operation with seven values in an UP_Customer header.
	 * Mobile_Number is sent under the element name Mobile_no1, so element names need not match
	 * parameter names.
	 */
	public static String RegisterUser(
			String AdminUserId,
			String Password, String Email_id, String Mobile_Number, String Name,String IMEI_NO,String DeviceID) {

		String Response = "";
		try {
			SoapObject request = new SoapObject(Ws_NameSpace,
					Ws_SignUp);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);

			Element[] header = new Element[1];
			header[0] = new Element().createElement(Ws_NameSpace,
					"UP_Customer");
			header[0].setAttribute(null, "MustUnderstand", "1");
			envelope.headerOut = header;

			// Always set this true
			envelope.dotNet = true;
			
			Element AdminUserIdElement = new Element().createElement(Ws_NameSpace,
					"AdminUserId");
			AdminUserIdElement.addChild(Node.TEXT, AdminUserId);

			header[0].addChild(Node.ELEMENT, AdminUserIdElement);
			
			Element PasswordId = new Element().createElement(Ws_NameSpace,
					"Password");
			PasswordId.addChild(Node.TEXT, Password);

			header[0].addChild(Node.ELEMENT, PasswordId);
			
			Element Email_idId = new Element().createElement(Ws_NameSpace,
					"Email_id");
			Email_idId.addChild(Node.TEXT, Email_id);

			header[0].addChild(Node.ELEMENT, Email_idId);
			
			Element Mobile_no1Id = new Element().createElement(Ws_NameSpace,
					"Mobile_no1");
			Mobile_no1Id.addChild(Node.TEXT, Mobile_Number);

			header[0].addChild(Node.ELEMENT, Mobile_no1Id);
			
			Element NameId = new Element().createElement(Ws_NameSpace,
					"Name");
			NameId.addChild(Node.TEXT, Name);

			header[0].addChild(Node.ELEMENT, NameId);
			
			Element IMEI_NO_Id = new Element().createElement(Ws_NameSpace,
					"IMEI_NO");
			IMEI_NO_Id.addChild(Node.TEXT, IMEI_NO);

			header[0].addChild(Node.ELEMENT, IMEI_NO_Id);
			
			Element DeviceIDId = new Element().createElement(Ws_NameSpace,
					"DeviceID");
			DeviceIDId.addChild(Node.TEXT, DeviceID);

			header[0].addChild(Node.ELEMENT, DeviceIDId);

			// As in the other methods, the body request stays empty and every registration field
			// is in the header built above.
			envelope.setOutputSoapObject(request);

			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					Ws_Url, 60000);
			
			// With debug on, ksoap2 keeps the raw request and response text on the transport
			// object after the call.
			androidHttpTransport.debug = true;

			// call the actual service method.
			// You should add all the input parameter in envelope before calling
			// the method.
			androidHttpTransport.call(Ws_Soap_Action_SignUp,
					envelope);
			Object result = envelope.getResponse();
			Response = result.toString();
			Log.d("Response_Register", result.toString());
		} catch (Exception e) {
			e.printStackTrace();

		}
		return Response;
	
		
	}
		/*	FoodOrder	*/
	
	public static String SubmitOrder(
			ArrayList<PlaceOrder> arrPlaceOrderList,String Latitude, String Longitude,String PayementOption) {

		// Builds an Order header from three sources: retailer and admin details in
		// Global.response.Result, the cart total in Global.GrandTotal, and this method's
		// arguments. It then appends one PlaceOrder child per cart line.
		String Response = "";
		try {
			SoapObject request = new SoapObject(Ws_NameSpace,
					Ws_FoodOrder);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);

			Element[] header = new Element[1];
			header[0] = new Element().createElement(Ws_NameSpace,
					"Order");
			header[0].setAttribute(null, "MustUnderstand", "1");
			envelope.headerOut = header;

			// Always set this true
			envelope.dotNet = true;
			
			Element Retailer_idEle = new Element().createElement(Ws_NameSpace,
					"Retailer_id");
			// Global.response and its Result must already be set. If either is null, a
			// NullPointerException aborts the call before anything is sent, and the method returns
			// "".
			Retailer_idEle.addChild(Node.TEXT, Global.response.Result.id);

			header[0].addChild(Node.ELEMENT, Retailer_idEle);
			
			Element RetMobileNo1Ele = new Element().createElement(Ws_NameSpace,
					"RetMobileNo1");
			// The RetMobileNo1 element's text comes from the Result's Message field.
			RetMobileNo1Ele.addChild(Node.TEXT, Global.response.Result.Message);

			header[0].addChild(Node.ELEMENT, RetMobileNo1Ele);
			
			Element RetEmail_idEle = new Element().createElement(Ws_NameSpace,
					"RetEmail_id");
			RetEmail_idEle.addChild(Node.TEXT, Global.response.Result.Email_id);

			header[0].addChild(Node.ELEMENT, RetEmail_idEle);
			
			Element Admin_user_idEle = new Element().createElement(Ws_NameSpace,
					"Admin_user_id");
			// Admin values come from the nested User_detail object, which must also be non-null.
			Admin_user_idEle.addChild(Node.TEXT, Global.response.Result.User_detail.User_id);

			header[0].addChild(Node.ELEMENT, Admin_user_idEle);
			
			Element Admin_Mobile_NOEle = new Element().createElement(Ws_NameSpace,
					"Admin_Mobile_NO");
			Admin_Mobile_NOEle.addChild(Node.TEXT, Global.response.Result.User_detail.Mobile_no1);

			header[0].addChild(Node.ELEMENT, Admin_Mobile_NOEle);
			
			Element Admin_Email_idEle = new Element().createElement(Ws_NameSpace,
					"Admin_Email_id");
			Admin_Email_idEle.addChild(Node.TEXT, Global.response.Result.User_detail.Email_id);

			header[0].addChild(Node.ELEMENT, Admin_Email_idEle);
			
			Element TotalEle = new Element().createElement(Ws_NameSpace,
					"Total");
			// The header total is taken as is from Global.GrandTotal. This method does not derive
			// it from the line totals built below.
			TotalEle.addChild(Node.TEXT, Global.GrandTotal);

			header[0].addChild(Node.ELEMENT, TotalEle);
			
			Element LatitudeEle = new Element().createElement(Ws_NameSpace,
					"Latitude");
			// A null latitude becomes "0.0", so the element always has text. An empty string
			// passes through unchanged.
			LatitudeEle.addChild(Node.TEXT, Latitude == null ? "0.0" : Latitude);

			header[0].addChild(Node.ELEMENT, LatitudeEle);
			
			
			// The element name is spelled "Logitude" exactly as it appears in the XML sent.
			// Renaming it changes the request the service receives.
			Element LogitudeEle = new Element().createElement(Ws_NameSpace,
					"Logitude");
			LogitudeEle.addChild(Node.TEXT, Longitude == null ? "0.0" : Longitude);

			header[0].addChild(Node.ELEMENT, LogitudeEle);
			
			
			Element PaymentOptionEle = new Element().createElement(Ws_NameSpace,
					"PaymentOption");
			PaymentOptionEle.addChild(Node.TEXT, PayementOption);

			header[0].addChild(Node.ELEMENT, PaymentOptionEle);
		
			//place order List
			
			Element plceorder = new Element().createElement(Ws_NameSpace,
					"plceorder");
			
			// Adds one PlaceOrder element per list entry, in list order. An empty list sends an
			// empty plceorder element. A null list throws in the for-each, so nothing is sent and
			// the method returns "".
			for (PlaceOrder o : arrPlaceOrderList) {
				Element PlaceOrderEle = new Element().createElement(Ws_NameSpace,
						"PlaceOrder");
				
				Element Prod_idEle = new Element().createElement(Ws_NameSpace,
						"Prod_id");
				
				// Concatenating with "" turns ItemID into text whatever its declared type.
				Prod_idEle.addChild(Node.TEXT, ""+o.getItemsList().ItemID);

				PlaceOrderEle.addChild(Node.ELEMENT, Prod_idEle);
				
				

				Element QuantityEle = new Element().createElement(Ws_NameSpace,
						"Quantity");
				
				// Quantity is sent as the same string that is parsed for the line total below.
				QuantityEle.addChild(Node.TEXT, o.getQuantity());

				PlaceOrderEle.addChild(Node.ELEMENT, QuantityEle);
				
				

				Element TotalEle1 = new Element().createElement(Ws_NameSpace,
						"Total");
				
				
				// The line total is the unit price times the parsed quantity. For example, Price
				// 12.5 with quantity "3" gives 37.5, sent as "37.5". Price 10 with "2" gives
				// "20.0", because a double always prints a decimal. A non-numeric quantity throws
				// NumberFormatException, which aborts the whole order, and the method returns "".
				double Total = o.getItemsList().Price * (Double.parseDouble(o.getQuantity()));
				TotalEle1.addChild(Node.TEXT, ""+Total);

				PlaceOrderEle.addChild(Node.ELEMENT, TotalEle1);
				
				plceorder.addChild(Node.ELEMENT, PlaceOrderEle);
				}
			
			
			// The list element is attached only after all its children exist, so the whole cart
			// sits inside the Order header, not in the body.
			header[0].addChild(Node.ELEMENT, plceorder);
						
			envelope.setOutputSoapObject(request);

			
			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					Ws_Url, 60000);
			
			androidHttpTransport.debug = true;

			// call the actual service method.
			// You should add all the input parameter in envelope before calling
			// the method.
			androidHttpTransport.call(Ws_Soap_Action_FoodOrder,
					envelope);
			Object result = envelope.getResponse();
			Response = result.toString();
			// Logs the full reply text under a tag that includes spaces.
			Log.d("Response - Food order ", Response);
		} catch (Exception e) {
			e.printStackTrace();

		}
		return Response;
		 
	}
	
	/*Retailer_Login*/
	
	
	public static String RetailerLogin(
			String Admin_Id,
			String Email,String Password,String DeviceId,String IMEINo) {
		// Sends five login values in a Login header and returns the reply text, or "" on failure.
		String Response = "";
		
		// This log call runs before the try block, so anything it throws reaches the caller
		// instead of becoming "".
		Log.d("----####-----",DeviceId);
		try {
			SoapObject request = new SoapObject(Ws_NameSpace,
					Ws_RetailerLogin);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);

			Element[] header = new Element[1];
			header[0] = new Element().createElement(Ws_NameSpace,
					"Login");
			header[0].setAttribute(null, "MustUnderstand", "1");
			envelope.headerOut = header;

			// Always set this true
			envelope.dotNet = true;
			
			Element Admin_IdElement = new Element().createElement(Ws_NameSpace,
					"Admin_Id");
			Admin_IdElement.addChild(Node.TEXT, Admin_Id);

			header[0].addChild(Node.ELEMENT, Admin_IdElement);
			
			Element Email_idElement = new Element().createElement(Ws_NameSpace,
					"Email_id");
			Email_idElement.addChild(Node.TEXT, Email);

			header[0].addChild(Node.ELEMENT, Email_idElement);
			
			Element Password_Element = new Element().createElement(Ws_NameSpace,
					"Password");
			Password_Element.addChild(Node.TEXT, Password);

			header[0].addChild(Node.ELEMENT, Password_Element);
			
			Element DeviceId_Element = new Element().createElement(Ws_NameSpace,
					"DeviceId");
			DeviceId_Element.addChild(Node.TEXT, DeviceId);

			header[0].addChild(Node.ELEMENT, DeviceId_Element);
			
			Element Imei_no_Element = new Element().createElement(Ws_NameSpace,
					"Imei_no");
			Imei_no_Element.addChild(Node.TEXT, IMEINo);

			header[0].addChild(Node.ELEMENT, Imei_no_Element);
			
			envelope.setOutputSoapObject(request);

			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					Ws_Url, 60000);
			
			// Always set Debug - True so complete transaction will be logged
			androidHttpTransport.debug = true;

			// call the actual service method.
			// You should add all the input parameter in envelope before calling
			// the method.
			androidHttpTransport.call(Ws_Soap_Action_RetailerLogin,
					envelope);
			Object result = envelope.getResponse();
			Response = result.toString();
			Log.d("Response", result.toString());
		} catch (Exception e) {
			e.printStackTrace();

		}
		return Response;
		
		
		
	
	}
	
	// FoodSendOTP
	public static String FoodSendOTP(String mobileNo) {
		// Sends one mobile number in a SendOTP header. The reply text is returned uninterpreted,
		// and "" means any failure.
		String Response = "";
		try {
			SoapObject request = new SoapObject(Ws_NameSpace,
					Ws_FoodSendOTP);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);

			Element[] header = new Element[1];
			header[0] = new Element().createElement(Ws_NameSpace,
					"SendOTP");
			header[0].setAttribute(null, "MustUnderstand", "1");
			envelope.headerOut = header;

			// Always set this true
			envelope.dotNet = true;
			
			Element MobileNoElement = new Element().createElement(Ws_NameSpace,
					"MobileNo");
			MobileNoElement.addChild(Node.TEXT, mobileNo);

			header[0].addChild(Node.ELEMENT, MobileNoElement);
			
			envelope.setOutputSoapObject(request);

		
			
			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					Ws_Url, 60000);
			
			androidHttpTransport.debug = true;

			// Unlike most methods here, there is no Log.d before the call, but the transport still
			// runs with debug on.
			androidHttpTransport.call(Ws_Soap_Action_FoodSendOTP,
					envelope);
			Object result = envelope.getResponse();
			Response = result.toString();
			Log.d("Response", result.toString());
		} catch (Exception e) {
			e.printStackTrace();

		}
		return Response;
		
		
		
	
	}
	
	
	//FoodCheckOTP

	public static String FoodCheckOTP(String mobileNo,String OTP) {
		
		// Sends the mobile number and the entered code in a CheckOTP header. The method returns
		// whatever text the service replies and does not itself decide whether the code matched.
		String Response = "";
		try {
			SoapObject request = new SoapObject(Ws_NameSpace,
					Ws_FoodCheckOTP);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);

			Element[] header = new Element[1];
			header[0] = new Element().createElement(Ws_NameSpace,
					"CheckOTP");
			header[0].setAttribute(null, "MustUnderstand", "1");
			envelope.headerOut = header;

			// Always set this true
			envelope.dotNet = true;
			
			Element MobileNoElement = new Element().createElement(Ws_NameSpace,
					"MobileNo");
			MobileNoElement.addChild(Node.TEXT, mobileNo);

			header[0].addChild(Node.ELEMENT, MobileNoElement);
			
			Element OTPElement = new Element().createElement(Ws_NameSpace,
					"OTP");
			OTPElement.addChild(Node.TEXT, OTP);

			header[0].addChild(Node.ELEMENT, OTPElement);
			
			
			envelope.setOutputSoapObject(request);

		
			
			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					Ws_Url, 60000);
			
			androidHttpTransport.debug = true;

			androidHttpTransport.call(Ws_Soap_Action_FoodCheckOTP,
					envelope);
			Object result = envelope.getResponse();
			Response = result.toString();
			Log.d("Response", result.toString());
		} catch (Exception e) {
			e.printStackTrace();

		}
		return Response;
		
		
	}
		
	/**
	 * Sends a mobile number and new password in a ChangePassword header. Nothing here checks the
	 * password; the service's reply text is returned as is, or "" on failure.
	 */
	public static String ChangePassword(String MobileNo,String Password) {
		
		String Response = "";
		try {
			SoapObject request = new SoapObject(Ws_NameSpace,
					Ws_FoodUser_ChangePassword);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);

			Element[] header = new Element[1];
			header[0] = new Element().createElement(Ws_NameSpace,
					"ChangePassword");
			header[0].setAttribute(null, "MustUnderstand", "1");
			envelope.headerOut = header;

			// Always set this true
			envelope.dotNet = true;
			
			Element MobileNoElement = new Element().createElement(Ws_NameSpace,
					"MobileNo");
			MobileNoElement.addChild(Node.TEXT, MobileNo);

			header[0].addChild(Node.ELEMENT, MobileNoElement);
			
			Element PasswordElement = new Element().createElement(Ws_NameSpace,
					"Password");
			PasswordElement.addChild(Node.TEXT, Password);

			header[0].addChild(Node.ELEMENT, PasswordElement);
			
			
			
			envelope.setOutputSoapObject(request);

		
			
			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					Ws_Url, 60000);
			
			androidHttpTransport.debug = true;

			androidHttpTransport.call(Ws_Soap_Action_FoodUser_ChangePassword,
					envelope);
			Object result = envelope.getResponse();
			Response = result.toString();
			Log.d("Response", result.toString());
		} catch (Exception e) {
			e.printStackTrace();

		}
		return Response;
		
		
	}
	
	/**
	 * Sends a single ID in a header named LoginID. This has the same envelope shape as Contact_US,
	 * differing only in the operation name and SOAPAction.
	 */
	public static String RetailerGallery(String ID) 
	{
		String Response = "";
		try {
			SoapObject request = new SoapObject(Ws_NameSpace,
					Ws_RetailerGallery);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);

			Element[] header = new Element[1];
			header[0] = new Element().createElement(Ws_NameSpace,
					"LoginID");
			header[0].setAttribute(null, "MustUnderstand", "1");
			envelope.headerOut = header;

			// Always set this true
			envelope.dotNet = true;
			
			Element IDElement = new Element().createElement(Ws_NameSpace,
					"ID");
			IDElement.addChild(Node.TEXT, ID);

			header[0].addChild(Node.ELEMENT, IDElement);
			
			
			
			
			envelope.setOutputSoapObject(request);

		
			
			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					Ws_Url, 60000);
			
			androidHttpTransport.debug = true;

			androidHttpTransport.call(Ws_Soap_Action_RetailerGallery,
					envelope);
			
			// A gallery reply is returned as one string. Any structure in it is left to the caller
			// to parse.
			Object result = envelope.getResponse();
			Response = result.toString();
			Log.d("ResponseGallery", result.toString());
		} catch (Exception e) 
		{
			e.printStackTrace();

		}
		return Response;
		
		
	}
	
	/**
	 * Builds the same LoginID header with one ID child as RetailerGallery, but calls the
	 * Contact_US operation.
	 */
	public static String Contact_US(String ID) {
		String Response = "";
		try {
			SoapObject request = new SoapObject(Ws_NameSpace,
					Ws_Contact_US);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);

			Element[] header = new Element[1];
			header[0] = new Element().createElement(Ws_NameSpace,
					"LoginID");
			header[0].setAttribute(null, "MustUnderstand", "1");
			envelope.headerOut = header;

			// Always set this true
			envelope.dotNet = true;
			
			Element IDElement = new Element().createElement(Ws_NameSpace,
					"ID");
			IDElement.addChild(Node.TEXT, ID);

			header[0].addChild(Node.ELEMENT, IDElement);
			
			
			
			
			envelope.setOutputSoapObject(request);

		
			
			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					Ws_Url, 60000);
			
			androidHttpTransport.debug = true;

			androidHttpTransport.call(Ws_Soap_Action_Contact_US,
					envelope);
			
			Object result = envelope.getResponse();
			Response = result.toString();
			Log.d("Contact Us", result.toString());
		} catch (Exception e) 
		{
			e.printStackTrace();

		}
		return Response;
		
		
	}

	
/**
 * Takes no arguments and sets no header, so the envelope carries only the empty Websmith_detail
 * request element.
 */
public static String Websmith_detail() {
		
		String Response = "";
		try {
			SoapObject request = new SoapObject(Ws_NameSpace,
					Ws_Websmith_detail);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);

			// Always set this true
			envelope.dotNet = true;
			
			// The body request has no properties, so the operation name and SOAPAction alone
			// select what the service returns.
			envelope.setOutputSoapObject(request);

		
			
			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					Ws_Url, 60000);
			
			androidHttpTransport.debug = true;

			androidHttpTransport.call(Ws_Soap_Action_Websmith_detail,
					envelope);
			
			Object result = envelope.getResponse();
			Response = result.toString();
			Log.d("WebSmith_Details", result.toString());
		} catch (Exception e) 
		{
			e.printStackTrace();

		}
		return Response;
	
	}

/**
 * Differs from the header-based methods: its one argument travels in the SOAP body as a named
 * parameter, and no header is set.
 */
public static String GetAllCustomer(String AdminIDF) {
	
	String Response = "";
	try {
		SoapObject request = new SoapObject(Ws_NameSpace,
				Ws_GetAllCustomer);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);

		// The property name AdminIDF becomes a child element of the GetAllCustomer body element,
		// with the string value as its text.
		request.addProperty("AdminIDF", AdminIDF);
		
		// This setting matters most here. With dotNet true, ksoap2 writes body properties in the
		// request's namespace, which ASMX services need in order to bind AdminIDF to the
		// operation's parameter.
		envelope.dotNet = true;

		envelope.setOutputSoapObject(request);

	
		
		HttpTransportSE androidHttpTransport = new HttpTransportSE(
				Ws_Url, 60000);
		
		androidHttpTransport.debug = true;

		androidHttpTransport.call(Ws_Soap_Action_GetAllCustomer,
				envelope);
		
		// As elsewhere, a null result makes toString throw inside the try, so the method falls
		// back to returning "".
		Object result = envelope.getResponse();
		Response = result.toString();
		Log.d("GetCustomer", result.toString());
	} catch (Exception e) 
	{
		e.printStackTrace();

	}
	// Returns the reply text on success. On any exception, including one from a null AdminIDF path
	// through the transport, it returns "".
	return Response;
	
	
	}
	
}
