/*
 * Feeds category names to a list view and narrows them by a case-insensitive substring match on
 * the name. The constructor snapshots the passed list into originalCategoryList. filter then
 * clears and refills that same passed list from the snapshot, so getCount and getView always read
 * the current filtered set.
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

import jsonutils.Category;

import ws.catalog.R;

public class CategoryAdapter extends BaseAdapter
{
	Context context;

	private ArrayList<Category> originalCategoryList;
	List<Category> filterCategoryList;


	private int lastPosition = -1;


	/**
	 * The list passed here is kept and edited in place by filter. Its contents at this moment
	 * become the full set that filter searches.
	 */
	public CategoryAdapter(Context context, List<Category> filterCategoryList)
	{
		this.context = context;
		this.filterCategoryList = filterCategoryList;

		originalCategoryList = new ArrayList<Category>();
		originalCategoryList.addAll(this.filterCategoryList);


	}

	@Override
	public int getCount()
	{
		return filterCategoryList.size();
	}

	/**
	 * Returns the position itself rather than the Category; getItemId does the same.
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

	/**
	 * Inflates a fresh row on every call and does not reuse convertView.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// For now just display the text view.
		View view = inflater.inflate(R.layout.category_list_element, parent, false);
		TextView textCategoryName = (TextView) view.findViewById(R.id.textCategoryName);


		textCategoryName.setText(filterCategoryList.get(position).CategoryName);





		return view;
	}



	// Filters the shown categories by name
	public void filter(String charText) {
		// Both the query and each name are lowercased with the default locale, so the query "tE"
		// matches "Tea".
		charText = charText.toLowerCase(Locale.getDefault());
		filterCategoryList.clear();
		// An empty query restores every category. AddAll sends its own change notification, so
		// only the search branch calls notifyDataSetChanged here.
		if (charText.length() == 0)
		{
			AddAll();
		} else
		{
			for (Category category : originalCategoryList)
			{
				if (category.CategoryName.toLowerCase(Locale.getDefault())
						.contains(charText))
				{
					filterCategoryList.add(category);
				}
			}
			notifyDataSetChanged();
		}
	}

	public void AddAll()
	{
		filterCategoryList.addAll(originalCategoryList);
		notifyDataSetChanged();
	}

}
