package jsonutils;

import utility.Items;

/**
 * One item of a category, with its image path and HTML description.
 */
public class ItemsList extends Items
{
	public String Image;
	public String Description;
}
