package jsonutils;

/**
 * Contact_US and Websmith_detail answer in this shape.
 */
public class ResponseContactUs
{
	public ResultContactUs ResultContactUs;

	public static class ResultContactUs
	{
		public String Company_Name;
		public String Address;
		public String City;
		public String EmailId;
		public String MobileNo;
		public String Logo;
	}
}
