// Stand-in for ksoap2-android, which no registry here serves: a small SOAP 1.1 envelope with the
// members the app calls. It writes the header elements and the body object, and reads back the
// text of the first element inside the body's response element.
package org.ksoap2;

import org.ksoap2.serialization.SoapObject;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

public class SoapEnvelope
{
	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public Element[] headerOut;
	public Object bodyOut;
	/** The text of the result element, or null when the response element is empty. */
	public Object bodyIn;
	/** Writes the body's properties in the body's namespace, as .NET services expect. */
	public boolean dotNet;

	public SoapEnvelope(int version)
	{
	}

	public void setOutputSoapObject(Object soapObject)
	{
		bodyOut = soapObject;
	}

	public void write(XmlSerializer writer) throws IOException
	{
		writer.setPrefix("soap", ENV);
		writer.startTag(ENV, "Envelope");
		if (headerOut != null) {
			writer.startTag(ENV, "Header");
			for (Element element : headerOut) {
				element.write(writer);
			}
			writer.endTag(ENV, "Header");
		}
		writer.startTag(ENV, "Body");
		((SoapObject) bodyOut).write(writer, dotNet);
		writer.endTag(ENV, "Body");
		writer.endTag(ENV, "Envelope");
	}

	public void parse(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		int bodyDepth = -1;
		while (parser.next() != XmlPullParser.END_DOCUMENT) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			if (bodyDepth < 0) {
				if (ENV.equals(parser.getNamespace()) && "Body".equals(parser.getName())) {
					bodyDepth = parser.getDepth();
				}
			} else if (parser.getDepth() == bodyDepth + 2) {
				bodyIn = parser.nextText();
				return;
			}
		}
	}
}
