// Stand-in for the catalogue's SOAP 1.1 web service (productdataservice.asmx), which can't be had
// here: it answers every method that jsonutils.WebServices calls, on 127.0.0.1 only, from the
// catalogue in catalog.json beside it, and keeps its changes (accounts, codes, orders, visit
// counts) while it runs. Each answer is a JSON string as the method's Result element. It also
// serves the pictures: a GET for any other path, direct or as a proxy for the picture hosts,
// answers with that file of the images folder beside it.
package soapservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

public class ProductDataService
{
	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	static final String NS = "http://soapservice.example/";

	private final HttpServer server;
	private final File smsLog;
	private final JsonObject data;
	private final SecureRandom random = new SecureRandom();
	/** Mobile number to the code last sent to it. */
	private final Map<String, String> codes = new HashMap<>();
	/** Mobile numbers whose code was checked and whose password may now change. */
	private final Set<String> verified = new HashSet<>();
	/** Product id to its image and description view counts. */
	public final Map<String, int[]> visits = new HashMap<>();
	public final JsonArray orders = new JsonArray();

	/** Starts on a free port of 127.0.0.1; codes sent by SMS are appended to smsLog. */
	public ProductDataService(File smsLog) throws IOException
	{
		this.smsLog = smsLog;
		data = JsonParser.parseReader(new InputStreamReader(
				ProductDataService.class.getResourceAsStream("catalog.json"), StandardCharsets.UTF_8))
				.getAsJsonObject();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/productdataservice.asmx", this::handle);
		server.createContext("/", this::picture);
		server.start();
	}

	public String url()
	{
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/productdataservice.asmx";
	}

	public void stop()
	{
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException
	{
		int status = 200;
		String xml;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Document request = factory.newDocumentBuilder().parse(exchange.getRequestBody());
			Element body = firstElement(request.getElementsByTagNameNS(ENV, "Body").item(0));
			String method = body.getLocalName();
			String result = answer(method, request).toString();
			xml = "<" + method + "Response xmlns=\"" + NS + "\"><" + method + "Result>" + escape(result)
					+ "</" + method + "Result></" + method + "Response>";
		} catch (Exception e) {
			status = 500;
			xml = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(String.valueOf(e))
					+ "</faultstring></soap:Fault>";
		}
		byte[] reply = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV
				+ "\"><soap:Body>" + xml + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}

	private void picture(HttpExchange exchange) throws IOException
	{
		try (InputStream file = ProductDataService.class.getResourceAsStream("images" + exchange.getRequestURI().getPath())) {
			byte[] bytes = file == null ? new byte[0] : file.readAllBytes();
			exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		}
	}

	private JsonObject answer(String method, Document request) throws IOException
	{
		JsonObject admin = data.getAsJsonObject("admin");
		switch (method) {
			case "RetailerLogin": {
				JsonObject retailer = find("retailers", "Email_id", value(request, "Email_id"));
				JsonObject result = new JsonObject();
				if (!string(admin, "User_id").equals(value(request, "Admin_Id")) || retailer == null
						|| !string(retailer, "Password").equals(value(request, "Password"))) {
					result.addProperty("id", "0");
					result.addProperty("Message", "Invalid email or password");
				} else {
					retailer.addProperty("DeviceId", value(request, "DeviceId"));
					result.addProperty("id", string(retailer, "id"));
					// The app sends Message back as the retailer's mobile number with each order
					result.addProperty("Message", string(retailer, "Mobile_no1"));
					result.addProperty("Email_id", string(retailer, "Email_id"));
					JsonObject detail = admin.deepCopy();
					detail.addProperty("Flag", string(retailer, "Flag"));
					detail.add("Category", data.get("categories"));
					result.add("User_detail", detail);
				}
				return wrap("Result", result);
			}
			case "FoodUser_SignUp": {
				if (find("retailers", "Email_id", value(request, "Email_id")) != null) {
					return code("0", "Email id already registered");
				}
				JsonArray retailers = data.getAsJsonArray("retailers");
				int id = 0;
				for (JsonElement retailer : retailers) {
					id = Math.max(id, Integer.parseInt(string(retailer.getAsJsonObject(), "id")));
				}
				JsonObject retailer = new JsonObject();
				retailer.addProperty("id", String.valueOf(id + 1));
				for (String field : new String[] {"Name", "Email_id", "Password", "Mobile_no1"}) {
					retailer.addProperty(field, value(request, field));
				}
				retailer.addProperty("Flag", "0");
				retailers.add(retailer);
				return code("1", "Registered successfully");
			}
			case "FoodSendOTP": {
				String mobile = value(request, "MobileNo");
				if (find("retailers", "Mobile_no1", mobile) == null) {
					return code("0", "Mobile number not registered");
				}
				String otp = String.format("%04d", random.nextInt(10000));
				codes.put(mobile, otp);
				verified.remove(mobile);
				try (Writer log = new FileWriter(smsLog, true)) {
					log.write(mobile + " " + otp + "\n");
				}
				return code("1", "OTP sent");
			}
			case "FoodCheckOTP": {
				String mobile = value(request, "MobileNo");
				if (codes.get(mobile) == null || !codes.get(mobile).equals(value(request, "OTP"))) {
					return code("0", "Invalid OTP");
				}
				codes.remove(mobile);
				verified.add(mobile);
				return code("1", "OTP verified");
			}
			case "FoodUser_ChangePassword": {
				String mobile = value(request, "MobileNo");
				if (!verified.remove(mobile)) {
					return code("0", "Verify the OTP first");
				}
				find("retailers", "Mobile_no1", mobile).addProperty("Password", value(request, "Password"));
				return code("1", "Password changed");
			}
			case "RetailerGallery": {
				JsonObject list = new JsonObject();
				list.add("GalleryItemList", find("retailers", "id", value(request, "ID")) == null
						? new JsonArray() : data.get("gallery"));
				return wrap("GalleryItemsList", list);
			}
			case "Contact_US":
				return wrap("ResultContactUs", find("retailers", "id", value(request, "ID")) == null
						? new JsonObject() : data.get("contact"));
			case "Websmith_detail":
				return wrap("ResultContactUs", data.get("developer"));
			case "GetAllCustomer":
				return wrap("CustomerList", string(admin, "User_id").equals(value(request, "AdminIDF"))
						? data.get("customers") : new JsonArray());
			case "FoodOrder": {
				NodeList lines = request.getElementsByTagNameNS(NS, "PlaceOrder");
				if (find("retailers", "id", value(request, "Retailer_id")) == null || lines.getLength() == 0) {
					return code("0", "Order not accepted");
				}
				JsonObject order = new JsonObject();
				order.addProperty("OrderNo", orders.size() + 1);
				for (String field : new String[] {"Retailer_id", "RetMobileNo1", "RetEmail_id", "Admin_user_id",
						"Admin_Mobile_NO", "Admin_Email_id", "Total", "Latitude", "Logitude", "PaymentOption"}) {
					order.addProperty(field, value(request, field));
				}
				JsonArray items = new JsonArray();
				for (int i = 0; i < lines.getLength(); i++) {
					JsonObject line = new JsonObject();
					for (Node n = lines.item(i).getFirstChild(); n != null; n = n.getNextSibling()) {
						if (n instanceof Element) {
							line.addProperty(n.getLocalName(), n.getTextContent());
						}
					}
					items.add(line);
				}
				order.add("Lines", items);
				orders.add(order);
				return code("1", "Order placed, number " + orders.size());
			}
			case "ImageDescVisitCounter": {
				int[] counts = visits.computeIfAbsent(value(request, "ProductId"), id -> new int[2]);
				counts[0] += Integer.parseInt(value(request, "ImageCounter"));
				counts[1] += Integer.parseInt(value(request, "DescCounter"));
				JsonObject result = new JsonObject();
				result.addProperty("ImageCounter", counts[0]);
				result.addProperty("DescCounter", counts[1]);
				return result;
			}
			default:
				throw new IllegalArgumentException("No method " + method);
		}
	}

	private JsonObject find(String list, String field, String value)
	{
		for (JsonElement element : data.getAsJsonArray(list)) {
			if (string(element.getAsJsonObject(), field).equals(value)) {
				return element.getAsJsonObject();
			}
		}
		return null;
	}

	private static JsonObject code(String code, String message)
	{
		JsonObject result = new JsonObject();
		result.addProperty("Code", code);
		result.addProperty("Message", message);
		return wrap("registerResult", result);
	}

	private static JsonObject wrap(String name, JsonElement value)
	{
		JsonObject object = new JsonObject();
		object.add(name, value);
		return object;
	}

	private static String string(JsonObject object, String field)
	{
		return object.has(field) ? object.get(field).getAsString() : "";
	}

	/** The text of the first element of that name, in the header or the body; "" when absent. */
	private static String value(Document request, String name)
	{
		Node node = request.getElementsByTagNameNS("*", name).item(0);
		return node == null ? "" : node.getTextContent();
	}

	private static Element firstElement(Node parent)
	{
		Node node = parent.getFirstChild();
		while (!(node instanceof Element)) {
			node = node.getNextSibling();
		}
		return (Element) node;
	}

	private static String escape(String text)
	{
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
