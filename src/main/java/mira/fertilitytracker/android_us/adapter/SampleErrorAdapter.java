/*
 * Feeds a ViewPager. setData swaps in a list of drawable resource ids, instantiateItem builds a
 * new ImageView for a page and adds it to the pager, and destroyItem removes it again. The view
 * itself serves as the page key.
 */
package mira.fertilitytracker.android_us.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of pictures showing what a faulty sample looks like, one picture resource per page.
 */
public class SampleErrorAdapter extends PagerAdapter {

    private final Context context;
    private List<Integer> data = new ArrayList<>();

    public SampleErrorAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Integer> data) {
        // A null list becomes empty, so getCount is 0 and no page is built.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The entry at the page's position is the drawable resource id that the page shows.
        imageView.setImageResource(data.get(position));
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key returned by instantiateItem is the view, so it can be removed directly.
        container.removeView((View) object);
    }
}
