/*
 * Pairs an item with the quantity text typed for it. The adapters find entries by comparing
 * itemsList with equals.
 */
package utility;

import jsonutils.ItemsList;

public class PlaceOrder
{
	ItemsList itemsList;
	String quantity;

	public PlaceOrder(ItemsList itemsList,String quantity)
	{
		this.itemsList = itemsList;
		this.quantity = quantity;
	}

	public String getQuantity()
	{
		return quantity;
	}

	public ItemsList getItemsList()
	{
		return itemsList;
	}
}
