/*
 * Builds one swipe page per item, with its image, its name and an HTML description, and counts
 * description reads on the server. Constants.IsShowItemDetail chooses between a scrollable detail
 * layout using imageItem2 and a full image in imageItem. Tapping Read More expands the description
 * and, when online, runs a Counter with the item id and Global.response.Result.id.
 * Constants.InitializeGlobalData and Global.response must therefore be set before pages are built
 * and tapped.
 */
package utility;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import jsonutils.ItemsList;

import ws.catalog.R;

public class PagerAdapter extends android.support.v4.view.PagerAdapter
{
	Context context;
	private final List<ItemsList> itemsLists;
	/**
	 * Each instantiateItem call overwrites this field, so it refers to the button of the most
	 * recently built page.
	 */
	private Button buttonReadMore;
	public PagerAdapter(Context context,List<ItemsList> itemsLists)
	{
		this.context = context;
		this.itemsLists = itemsLists;

	}


	@Override
	public int getCount()
	{
		return itemsLists.size();
	}
	@SuppressWarnings("deprecation")
	@Override
	public View instantiateItem(ViewGroup container, final int position)
	{
		LayoutInflater mLayoutInflater = (LayoutInflater ) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = mLayoutInflater.inflate(R.layout.item_pager_element, container, false);
		TouchImageView imageItem2 = (TouchImageView)itemView.findViewById(R.id.imageItem2);
		TouchImageView imageItem = (TouchImageView)itemView.findViewById(R.id.imageItem);
		TextView textItemName = (TextView)itemView.findViewById(R.id.textItemName);
		final WebView textItemDescription = (WebView) itemView.findViewById(R.id.textItemDescription);
		ScrollView ifTrue=(ScrollView)itemView.findViewById(R.id.ifTrue);
		if (Constants.IsShowItemDetail)
		{
			ifTrue.setVisibility(View.VISIBLE);
			imageItem.setVisibility(View.GONE);
			ImageLoader.getInstance().displayImage(Constants.ImagePath+itemsLists.get(position).Image, imageItem2, Global.displayImageOptions);
		}else{
			ifTrue.setVisibility(View.GONE);
			imageItem.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(Constants.ImagePath+itemsLists.get(position).Image, imageItem, Global.displayImageOptions);
		}
		buttonReadMore=(Button)itemView.findViewById(R.id.buttonReadMore);
		// Copied from the description's layout params when the page is built; the click listener
		// edits this copy and applies it again.
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(textItemDescription.getLayoutParams());
		buttonReadMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Button b = (Button) view;
				// The branch is chosen by the label text, so the toggle depends on the button
				// switching between its two labels.
				if (b.getText().toString().contains("Read More")) {
					params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					textItemDescription.setLayoutParams(params);
					b.setText("Read Less");
					// Passes "0" as imageCounter and "1" as descCount, and only when the
					// description is expanded.
					if (Global.ConnectionDetector.isConnectingToInternet())
						new Counter("" + itemsLists.get(position).ItemID,
								Global.response.Result.id, "0", "1").execute();
				} else {
					// Collapses the description back to a fixed height of 100 pixels.
					params.height =100;
					textItemDescription.setLayoutParams(params);
					b.setText("Read More");
				}
			}
		});


		textItemName.setText(itemsLists.get(position).ItemName);
		// An empty description leaves the WebView with its layout's visibility and loads nothing
		// into it.
		if(itemsLists.get(position).Description.length()!=0) {
			textItemDescription.setVisibility(View.VISIBLE);
			Log.d("HtmlText",itemsLists.get(position).Description);
			textItemDescription.loadData(itemsLists.get(position).Description, "text/html", "UTF-8");

		}
		// The page is added to the container and returned as its own key, which isViewFromObject
		// compares by identity.
		container.addView(itemView);
		return itemView;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object ;
	}

}
