/*
 * Lists order items with a quantity field and a plus/minus checkbox, and stores edits in
 * Global.placeOrdersPlusMinus. Entries are matched with ItemsList.equals. An item that is still in
 * Global.placeOrders (filled by ItemGridAdapter) moves into the plus/minus list the first time its
 * quantity changes here. Each row's quantity is prefilled from Global.placeOrders, and its
 * checkbox from Global.placeOrdersPlusMinus.
 */
package utility;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jsonutils.ItemsList;

import ws.catalog.R;

public class ItemAdapter extends BaseAdapter
{
	Context context;
	private int lastPosition = -1;
	List<ItemsList> itemsLists;
	private ArrayList<ItemsList> originalItemList;





	/**
	 * The given list is only read; this adapter never filters it.
	 */
	public ItemAdapter(Context context, List<ItemsList> itemsLists) {
		this.context = context;
		this.itemsLists = itemsLists;
		this.originalItemList = new ArrayList<ItemsList>();
		this.originalItemList.addAll(itemsLists);



		// Created here if absent, so the lookups below can iterate them.
		if (Global.placeOrders == null) {
			Global.placeOrders = new ArrayList<>();
		}
		if (Global.placeOrdersPlusMinus == null) {
			Global.placeOrdersPlusMinus = new ArrayList<>();
		}




	}

	@Override
	public int getCount() {
		return itemsLists.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// For now just display the text view.
		View view = inflater.inflate(R.layout.item_list_element, parent, false);
		TextView textItemName = (TextView) view.findViewById(R.id.textItemName);
		TextView textItemPriceAndQuantity = (TextView) view.findViewById(R.id.textItemPriceAndQuantity);
		final EditText editQuantity=(EditText)view.findViewById(R.id.editQuantity);
		// The text and the checkbox are set before their listeners are attached, so prefilling
		// does not create or change any order entry.
		editQuantity.setText(isAvailableQuantity(itemsLists.get(position)));
		final CheckBox checkPLusMinus=(CheckBox)view.findViewById(R.id.checkPLusMinus);
		checkPLusMinus.setChecked(isPlusMinus(itemsLists.get(position)));

		textItemName.setText(""+itemsLists.get(position).ItemName);
		textItemPriceAndQuantity.setText("Price/Type : \u20B9 "+Global.decimalFormat.format(itemsLists.get(position).Price)+" / "+itemsLists.get(position).Type);
		checkPLusMinus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				isPlusMinusSave(itemsLists.get(position),b);
			}
		});

		editQuantity.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// An item still in placeOrders is moved over by isAvailableItem. Otherwise the item's
				// entry is replaced by one for non-blank text, with the current checkbox state.
				if(!isAvailableItem(itemsLists.get(position),editQuantity.getText().toString(),checkPLusMinus.isChecked())){
					// The loop breaks right after the removal, so the for-each never advances over
					// the changed list, which would throw ConcurrentModificationException.
					for(PlaceOrderPlusMinus pc:Global.placeOrdersPlusMinus) {
						if(pc.itemsList.equals(itemsLists.get(position))) {
							Global.placeOrdersPlusMinus.remove(pc);
							break;
						}
					}
					// Whitespace-only text removes the entry without adding a new one.
					if(charSequence.toString().trim().length()!=0)
						Global.placeOrdersPlusMinus.add(new PlaceOrderPlusMinus(itemsLists.get(position),editQuantity.getText().toString(),checkPLusMinus.isChecked()));
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});






		return view;
	}

	/**
	 * Returns true when the item has an entry in Global.placeOrders. That entry is removed and, if
	 * the quantity is non-empty, a plus/minus entry is added in its place. Only the length is
	 * checked here, so "  " is carried over, while the new-entry path in onTextChanged trims it
	 * away.
	 */
	public boolean isAvailableItem(ItemsList itemsList, String quantity,boolean isPlusMinus)
	{
		boolean isAvailable=false;
		for(PlaceOrder pc:Global.placeOrders) {
			if(pc.itemsList.equals(itemsList)) {
				Global.placeOrders.remove(pc);
				isAvailable = true;


				if(quantity.length()!=0)
					Global.placeOrdersPlusMinus.add(new PlaceOrderPlusMinus(itemsList,quantity,isPlusMinus));

				break;
			}
		}
		return isAvailable;
	}

	/**
	 * Searches Global.placeOrders only, and returns "" when no entry matches.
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


	/**
	 * Defaults to true (checked) for items that have no plus/minus entry.
	 */
	public boolean isPlusMinus(ItemsList itemsList)
	{
		boolean isPlusMinus=true;
		for(PlaceOrderPlusMinus pc:Global.placeOrdersPlusMinus) {
			if(pc.itemsList.equals(itemsList)) {
				isPlusMinus = pc.isPLusMinus();
				break;
			}
		}
		return isPlusMinus;
	}


	/**
	 * Updates only an existing entry. With no entry, nothing is stored and true is returned. The
	 * checkbox state is then saved only when a later quantity edit creates an entry with it.
	 */
	public boolean isPlusMinusSave(ItemsList itemsList,boolean isCheck)
	{
		boolean isPlusMinus=true;
		for(PlaceOrderPlusMinus pc:Global.placeOrdersPlusMinus) {
			if(pc.itemsList.equals(itemsList)) {
				pc.setPLusMinus(isCheck);
				isPlusMinus = pc.isPLusMinus();
				break;
			}
		}
		return isPlusMinus;
	}



}
