/*
 * Holds app-wide constant strings, such as the image base URL, intent extra keys and preference
 * keys, and sets up shared services. InitializeGlobalData fills Global's connection detector,
 * Prefser and image display options, and it initializes the ImageLoader singleton. It must
 * therefore run before any adapter that loads images or checks connectivity.
 */
package utility;

import android.content.Context;
import android.graphics.Bitmap;

import com.github.pwittchen.prefser.library.Prefser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import ws.catalog.R;

public class Constants {
	/**
	 * The prefix that is joined with each item's Image field to build its image URL.
	 */
	public static final String ImagePath = "http://catalog.example";

	public static final String GcmProjectId = "YOUR_GCM_PROJECT_ID";

	public static String ShareMessage = "Catalog App";


	public static String UserId = "1036";
	/**
	 * Intent extra keys that the item adapters use when they open ProductActivity.
	 */
	public static final String CategoryIndex = "CategoryIndex";
	public static final String ProductIndex = "ProductIndex";
	public static final String IsTakeOrder = "IsTakeOrder";



	public static String Pref_GcmRegId = "GcmRegId ";
	public static String DeveloperInfo = "DeveloperInfo";
	public static String UserName = "UserName";
	public static String Password = "Password";

	/**
	 * Read by PagerAdapter to choose between its detail layout and the full-size image.
	 */
	public static boolean IsShowItemDetail = false;

	/**
	 * Uses the application context, so the stored objects do not hold on to an activity.
	 */
	public static void InitializeGlobalData(Context context)
	{
		//Initialize connection detector
		Global.ConnectionDetector = new ConnectionDetector(
				context.getApplicationContext());
		//Initialize Prefser
		Global.Prefser = new Prefser(
				context.getApplicationContext());
		//Initialize Image Loaders
		initializeImageLoader();
		// The display options are built before the loader is initialized; displayImage needs both.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
	}

	public static void initializeImageLoader() {
		// Empty or failing URLs show the launcher icon. RGB_565 uses two bytes per pixel, images
		// fade in over 300 ms, and images are cached on disk.
		Global.displayImageOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_websmith_launcher)
				.showImageOnFail(R.drawable.ic_websmith_launcher).resetViewBeforeLoading(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();
	}


}
