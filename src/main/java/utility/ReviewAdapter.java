/*
 * Shows each placed order as one list row with the item name, a line total and the quantity,
 * reading straight from the list reference handed to the constructor, so the row count always
 * follows that list's current size.
 */
package utility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import ws.catalog.R;

public class ReviewAdapter extends BaseAdapter {


    Context context;
    List<PlaceOrder> placeOrdersList;

    public ReviewAdapter(Context context, List<PlaceOrder> placeOrdersList) {
        this.context = context;
        this.placeOrdersList = placeOrdersList;
    }

    @Override
    public int getCount() {
        return placeOrdersList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the order, so callers must look up the order in
        // the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater =  (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is never reused.
        View rowView=inflater.inflate(R.layout.review_list_element, parent,false);

        TextView textItemName = (TextView) rowView.findViewById(R.id.textItemName);
        TextView textItemPriceAndType = (TextView) rowView.findViewById(R.id.textItemPriceAndType);
        TextView textQuantity = (TextView) rowView.findViewById(R.id.textQuantity);

        textItemName.setText(placeOrdersList.get(position).getItemsList().ItemName);

        // Line total is the item Price times the quantity string parsed as a double, for example
        // 120.5 with "2" gives 241.0, formatted by the shared decimal format after a rupee sign; a
        // non-numeric quantity makes parseDouble throw.
        textItemPriceAndType.setText("Total Items Price : \u20b9 "+ Global.decimalFormat.format(placeOrdersList.get(position).getItemsList().Price * Double.parseDouble(placeOrdersList.get(position).getQuantity())));

        textQuantity.setText("Quantity : "+ placeOrdersList.get(position).getQuantity());
        return rowView;
    }

}
