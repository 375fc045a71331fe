// Stand-in for ksoap2-android's SoapSerializationEnvelope (see org.ksoap2.SoapEnvelope).
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope
{
	public SoapSerializationEnvelope(int version)
	{
		super(version);
	}

	public Object getResponse()
	{
		// Returns bodyIn as is, unlike ksoap2, which throws on a fault and returns the body's
		// first property.
		return bodyIn;
	}
}
