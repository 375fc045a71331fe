/*
 * Holds one category's name and the items listed under it.
 */
package jsonutils;

import java.util.List;

public class Category
{
	public String CategoryName;
	public List<ItemsList> ItemsList;
}
