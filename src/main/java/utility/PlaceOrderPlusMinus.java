/*
 * Pairs an item with its typed quantity text and a plus/minus flag. The flag changes in place
 * through setPLusMinus when the checkbox toggles, while the item and quantity stay fixed.
 */
package utility;

import jsonutils.ItemsList;

public class PlaceOrderPlusMinus
{
	ItemsList itemsList;
	String quantity;
	boolean isPLusMinus;
	public PlaceOrderPlusMinus(ItemsList itemsList, String quantity, boolean isPLusMinus)
	{
		this.itemsList = itemsList;
		this.quantity = quantity;
		this.isPLusMinus=isPLusMinus;
	}

	public String getQuantity()
	{
		return quantity;
	}

	public ItemsList getItemsList()
	{
		return itemsList;
	}

	public void setPLusMinus(boolean PLusMinus)
	{
		isPLusMinus = PLusMinus;
	}

	public boolean isPLusMinus()
	{
		return isPLusMinus;
	}
}
