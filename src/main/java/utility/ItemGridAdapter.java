/*
 * Shows items as a grid of images or as a list with prices, narrows them by name, and records
 * typed quantities in Global.placeOrders. Each row stores its position as its view id, and a tap
 * opens ProductActivity with that position and the category index. A quantity edit replaces the
 * item's PlaceOrder entry, found with ItemsList.equals, or adds one for non-blank text. Each row
 * prefills its quantity from that list.
 */
package utility;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jsonutils.ItemsList;

import ws.android.catalog.ProductActivity;
import ws.catalog.R;

public class ItemGridAdapter extends BaseAdapter {
	Context context;

	private ArrayList<ItemsList> originalItemList;
	List<ItemsList> filterItemsLists;

	private int lastPosition = -1;
	private boolean isGrid;
	private final int CategoryIndex;
	private int column;


	/**
	 * The passed list is edited in place by filter, and its contents now become the full search
	 * set. Global.placeOrders is created if absent, so the lookups can iterate it.
	 */
	public ItemGridAdapter(Context context, List<ItemsList> filterItemsLists, int CategoryIndex,
						   boolean isGrid)
	{
		this.context = context;
		this.filterItemsLists = filterItemsLists;

		originalItemList = new ArrayList<>();
		originalItemList.addAll(this.filterItemsLists);
		this.isGrid =isGrid;
		this.CategoryIndex = CategoryIndex;

		if (Global.placeOrders == null) {
			Global.placeOrders = new ArrayList<>();
		}



	}

	/**
	 * Only switches the flag. Rows already shown keep their layout until the caller refreshes the
	 * adapter.
	 */
	public void SetView(boolean isGrid)
	{
		this.isGrid =isGrid;
	}

	@Override
	public int getCount()
	{
		return filterItemsLists.size();
	}

	@Override
	public Object getItem(int position)
	{
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view;
		if(isGrid)
		{
			view= inflater.inflate(R.layout.item_grid_element, parent, false);
			TextView textItemName = (TextView) view.findViewById(R.id.textItemName);
			ImageView imageView = (ImageView) view.findViewById(R.id.imageItem);
			final EditText editQuantity=(EditText)view.findViewById(R.id.editQuantity);
			// The quantity is prefilled before the watcher is attached, so the initial value does
			// not add an order.
			editQuantity.setText(isAvailableQuantity(filterItemsLists.get(position)));

			ImageLoader.getInstance().displayImage(Constants.ImagePath+filterItemsLists.get(position).Image, imageView, Global.displayImageOptions);
			textItemName.setText(""+filterItemsLists.get(position).ItemName);

			// The id is the position in the filtered list. After filtering, the passed
			// ProductIndex therefore indexes filterItemsLists, not the full list.
			view.setId(position);

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Log.d("GridId", "" + view.getId());
					context.startActivity(new Intent(context,
							ProductActivity.class).putExtra(Constants.ProductIndex,
							view.getId()).putExtra(Constants.CategoryIndex, CategoryIndex));
				}
			});
			editQuantity.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

				}

				@Override
				public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
					// isAvailableItem runs first and updates any existing entry. A new entry is
					// added only when none existed, and only for non-blank text. For example,
					// typing "2" then "25" adds an entry with "2" and then replaces it with "25".
					if(!isAvailableItem(filterItemsLists.get(position),editQuantity.getText().toString()) && charSequence.toString().trim().length()!=0){
						Global.placeOrders.add(new PlaceOrder(filterItemsLists.get(position),editQuantity.getText().toString()));
					}
				}

				@Override
				public void afterTextChanged(Editable editable) {

				}

			});
		}else {
			view = inflater.inflate(R.layout.item_list_element, parent, false);
			TextView textItemName = (TextView) view.findViewById(R.id.textItemName);
			TextView textItemPriceAndQuantity = (TextView) view.findViewById(R.id.textItemPriceAndQuantity);
			final EditText editQuantity=(EditText)view.findViewById(R.id.editQuantity);
			editQuantity.setText(isAvailableQuantity(filterItemsLists.get(position)));
			// The price is formatted with Global.decimalFormat, so 120 shows as "120.00".
			textItemPriceAndQuantity.setText("Price/Type : \u20B9 "+ Global.decimalFormat.format(filterItemsLists.get(position).Price)+" / "+filterItemsLists.get(position).Type);
			textItemName.setText(""+filterItemsLists.get(position).ItemName);
			view.setId(position);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Log.d("ListId", "" + view.getId());
					context.startActivity(new Intent(context,
							ProductActivity.class).putExtra(Constants.ProductIndex,
							view.getId()).putExtra(Constants.CategoryIndex, CategoryIndex));
				}
			});
			editQuantity.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

				}

				@Override
				public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
					if(!isAvailableItem(filterItemsLists.get(position),editQuantity.getText().toString()) && charSequence.toString().trim().length()!=0){
						Global.placeOrders.add(new PlaceOrder(filterItemsLists.get(position),editQuantity.getText().toString()));
					}
				}

				@Override
				public void afterTextChanged(Editable editable) {

				}
			});

		}

		return view;
	}




	// Filters the shown items by name
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		filterItemsLists.clear();
		// An empty query restores all items, and AddAll sends the change notification.
		if (charText.length() == 0)
		{
			AddAll();
		} else
		{
			for (ItemsList itemsList : originalItemList)
			{
				if (itemsList.ItemName.toLowerCase(Locale.getDefault())
						.contains(charText))
				{
					filterItemsLists.add(itemsList);
				}
			}
			notifyDataSetChanged();
		}
	}

	public void AddAll()
	{
		filterItemsLists.addAll(originalItemList);
		notifyDataSetChanged();
	}



	/**
	 * On a match, the old entry is removed and, unless the text is empty, re-added with the new
	 * quantity at the end of the list. It returns true so the caller does not add a second entry.
	 * Clearing the field therefore deletes the order.
	 */
	public boolean isAvailableItem(ItemsList itemsList, String quantity)
	{
		boolean isAvailable=false;
		for(PlaceOrder pc:Global.placeOrders) {
			if(pc.itemsList.equals(itemsList)) {
				Global.placeOrders.remove(pc);
				isAvailable = true;

				if(quantity.length()!=0)
					Global.placeOrders.add(new PlaceOrder(itemsList,quantity));
				// Breaking right after the removal ends the for-each loop before it can throw
				// ConcurrentModificationException.
				break;
			}
		}
		return isAvailable;
	}

	/**
	 * Returns the quantity of the first matching entry, or "" when the item has no order.
	 */
	public String isAvailableQuantity(ItemsList itemsList)
	{
		String quantity="";
		for(PlaceOrder pc:Global.placeOrders) {
			if(pc.itemsList.equals(itemsList)) {
				quantity = pc.getQuantity();
				break;
			}
		}
		return quantity;
	}

}
