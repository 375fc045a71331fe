/*
 * One gallery entry, carrying only the image it shows.
 */
package jsonutils;

public class GalleryItem
{
	public String Image;
}
