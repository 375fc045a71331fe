/*
 * Shows customers' shop names in a list and narrows them by a case-insensitive substring match.
 * The constructor snapshots the passed list, and filter rewrites that same list from the snapshot.
 * getCount and getView read the rewritten list.
 */
package utility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jsonutils.CustomerObject;

import ws.catalog.R;

public class CustomerAdapter extends BaseAdapter
{
	Context context;

	private ArrayList<CustomerObject> originalCustomerObjects;
	List<CustomerObject> filterCustomerObjects;


	private int lastPosition = -1;


	/**
	 * The passed list is edited in place by filter. Its current contents become the full set to
	 * search.
	 */
	public CustomerAdapter(Context context, List<CustomerObject> filterCustomerObjects)
	{
		this.context = context;
		this.filterCustomerObjects = filterCustomerObjects;

		originalCustomerObjects = new ArrayList<CustomerObject>();
		originalCustomerObjects.addAll(this.filterCustomerObjects);


	}

	@Override
	public int getCount()
	{
		return filterCustomerObjects.size();
	}

	/**
	 * Returns the position, not the CustomerObject; getItemId returns the same value.
	 */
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// For now just display the text view.
		View view = inflater.inflate(R.layout.customer_list_element, parent, false);
		// The customer row uses the textCategoryName id to show the shop name.
		TextView textCategoryName = (TextView) view.findViewById(R.id.textCategoryName);


		textCategoryName.setText(filterCustomerObjects.get(position).ShopName);





		return view;
	}



	// Filters the shown customers by shop name
	public void filter(String charText) {
		// The query and each shop name are lowercased with the default locale, so the query "mart"
		// matches "City Mart".
		charText = charText.toLowerCase(Locale.getDefault());
		filterCustomerObjects.clear();
		// Empty text brings back every customer. AddAll notifies on its own, so only the search
		// branch calls notifyDataSetChanged.
		if (charText.length() == 0)
		{
			AddAll();
		} else
		{
			for (CustomerObject customerObject : originalCustomerObjects)
			{
				if (customerObject.ShopName.toLowerCase(Locale.getDefault())
						.contains(charText))
				{
					filterCustomerObjects.add(customerObject);
				}
			}
			notifyDataSetChanged();
		}
	}

	public void AddAll()
	{
		filterCustomerObjects.addAll(originalCustomerObjects);
		notifyDataSetChanged();
	}

}
