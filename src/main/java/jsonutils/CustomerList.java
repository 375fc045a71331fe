/*
 * Wraps the list of customers that CustomerActivity reads through Global.CustomerList.
 */
package jsonutils;

import java.util.List;

public class CustomerList
{
	public List<CustomerObject> CustomerList;
}
