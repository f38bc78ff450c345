/*
 * Feeds a GridView one ImageView per drawable id in the given array, each padded pd_top pixels at
 * the top. When Constant.DIFF_SCREEN_SIZE is set, each cell is also sized from
 * Constant.SIZE.GRIDVIEW_ITEM_SIZE.
 */
package coloring.turtle.ninja.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import coloring.turtle.ninja.utils.Constant;

/**
 * One grid page of thumbnails: one cell a drawable id, below a top padding of pd_top.
 */
public class MenuGridAdapter extends BaseAdapter {

    Context mContext;
    int[] items;
    int pd_top;

    public MenuGridAdapter(Context context, int[] res_ids, int pd_top) {
        mContext = context;
        items = res_ids;
        this.pd_top = pd_top;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps the padding and layout params it was made with, so only its image
        // is swapped.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setPadding(0, pd_top, 0, 0);
            if (Constant.DIFF_SCREEN_SIZE) {
                int size = Constant.SIZE.GRIDVIEW_ITEM_SIZE;
                // The height adds pd_top to the square size so the padding does not eat into the
                // image. For example, size 150 and pd_top 20 give a 150 x 170 cell.
                imageView.setLayoutParams(new GridView.LayoutParams(size, size + pd_top));
            }
        }
        imageView.setImageResource(items[position]);
        return imageView;
    }
}
