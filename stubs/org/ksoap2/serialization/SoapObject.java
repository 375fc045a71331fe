// Stand-in for ksoap2-android's SoapObject (see org.ksoap2.SoapEnvelope): the request element and
// its properties, written in the order they were added.
package org.ksoap2.serialization;

import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class SoapObject
{
	private final String namespace;
	private final String name;
	private final Map<String, Object> properties = new LinkedHashMap<>();

	public SoapObject(String namespace, String name)
	{
		this.namespace = namespace;
		this.name = name;
	}

	public SoapObject addProperty(String name, Object value)
	{
		// A repeated name replaces the earlier value in its first place, unlike ksoap2, which adds
		// a second property.
		properties.put(name, value);
		return this;
	}

	public void write(XmlSerializer writer, boolean dotNet) throws IOException
	{
		String ns = dotNet ? namespace : "";
		writer.startTag(namespace, name);
		for (Map.Entry<String, Object> property : properties.entrySet()) {
			writer.startTag(ns, property.getKey());
			if (property.getValue() != null) {
				writer.text(property.getValue().toString());
			}
			writer.endTag(ns, property.getKey());
		}
		writer.endTag(namespace, name);
	}
}
