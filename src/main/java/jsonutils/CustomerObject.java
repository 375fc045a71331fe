/*
 * One customer entry; only its shop name is carried here.
 */
package jsonutils;

public class CustomerObject
{
	public String ShopName;
}
