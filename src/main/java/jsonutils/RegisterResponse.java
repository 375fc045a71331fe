package jsonutils;

/**
 * Code "1" means success; Message is shown to the user either way.
 */
public class RegisterResponse
{
	public RegisterResult registerResult;

	public static class RegisterResult
	{
		public String Code;
		public String Message;
	}
}
