package jsonutils;

import java.util.List;

/**
 * RetailerLogin's answer: the retailer's id and message, and the admin's details with the
 * categories.
 */
public class Response
{
	public Result Result;

	public static class Result
	{
		public String id;
		public String Message;
		public String Email_id;
		public UserDetail User_detail;
	}

	public static class UserDetail
	{
		public String User_id;
		public String Mobile_no1;
		public String Email_id;
		public String Flag;
		public List<Category> Category;
	}
}
