/*
 * Nests the gallery item list one level down, inside a GalleryItemsList object.
 */
package jsonutils;

import java.util.List;

public class GalleryResponseData
{
	public GalleryItemsList GalleryItemsList;

	public static class GalleryItemsList
	{
		public List<GalleryItem> GalleryItemList;
	}
}
