/*
 * Pages through gallery images, one page per item. Each page's image is loaded asynchronously by
 * the shared image loader from a fixed host prefix joined to the item's Image path, using the
 * shared display options. The pager uses the page view itself as the key object, so the add,
 * remove and identity-check methods must stay consistent.
 */
package utility.autoscrollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import jsonutils.GalleryItem;

import utility.Global;

import ws.catalog.R;

public class GalleryPagerAdapter extends PagerAdapter{

    Context context;

    private final List<GalleryItem> galleryItems;

    public GalleryPagerAdapter(Context context,List<GalleryItem> galleryItems) {
        this.context = context;
        this.galleryItems = galleryItems;
    }

    @Override
    public int getCount() {
        return galleryItems.size();
    }

    @Override
    public View instantiateItem( ViewGroup container, int position) {


        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot false is needed because the view is added to the container
        // explicitly below.
        View v = inflater.inflate(R.layout.item_gallery_pager_element, container, false);

        ImageView imageItem = (ImageView)v.findViewById(R.id.imageItem);

        ImageLoader.getInstance().displayImage("http://shop.example"+galleryItems.get(position).Image, imageItem, Global.displayImageOptions);

        // The pager expects instantiateItem to attach the page, and the returned view becomes the
        // key later passed to destroyItem and isViewFromObject.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matching holds only because instantiateItem returns the view itself as its key.
        return view == object;
    }
}
