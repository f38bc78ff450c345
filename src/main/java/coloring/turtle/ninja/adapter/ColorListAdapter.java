/*
 * Turns an array of drawable resource ids into grid cells, one image per id. getView reuses
 * recycled views when it gets one. When DIFF_SCREEN_SIZE is set, it resizes each image to the
 * pencil dimensions in Constant.SIZE. getItem returns null and getItemId returns 0, so callers can
 * identify a cell only by its position.
 */
package coloring.turtle.ninja.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import coloring.turtle.ninja.R;
import coloring.turtle.ninja.utils.Constant;

public class ColorListAdapter extends BaseAdapter {

    Context mContext;
    int[] items;

    public ColorListAdapter(Context context, int[] color_images) {

		/************ Take passed values ************/
		mContext = context;
		items = color_images;
	}


	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		
		// A layout is inflated only when there is no recycled view to reuse.
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.custom_grid_item, parent, false);
		}

		int padding = (int)(mContext.getResources().getDimension(R.dimen.coloring_listview_image_top_padding) / mContext.getResources().getDisplayMetrics().density);

		ImageView imageView = (ImageView) view.findViewById(R.id.grid_item_image);
		imageView.setImageResource(items[position]);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (Constant.DIFF_SCREEN_SIZE) {
            ViewGroup.LayoutParams param = imageView.getLayoutParams();
            param.width = Constant.SIZE.PENCIL_W;
            param.height = Constant.SIZE.PENCIL_H;
            imageView.setLayoutParams(param);
            padding = (int) (Constant.SCREEN_H * 0.04);
        }
        // Whatever was computed above, the top padding always ends up as 5% of SCREEN_H; for
        // example, a height of 1080 gives 54 px.
        padding = (int) (Constant.SCREEN_H * 0.05);
        imageView.setPadding(0, padding, 0, 0);

		return view;
	}

}
