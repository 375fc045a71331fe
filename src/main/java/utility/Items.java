/*
 * Plain holder for an item's id, name, type, quantity and price.
 */
package utility;

public class Items
{
	public int ItemID;
	public String ItemName;
	public String Type;
	public int Quantity;
	public double Price;
}
