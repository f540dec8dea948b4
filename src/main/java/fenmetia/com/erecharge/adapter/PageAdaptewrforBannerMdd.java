/*
 * Supplies banner images to a ViewPager for the MD screens, with one page per list entry. Each
 * page inflates banner_images_activity_md_d, and Glide loads the entry's image URL into its
 * ImageView.
 */
package fenmetia.com.erecharge.adapter;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.model.DataForNews;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

public class PageAdaptewrforBannerMdd extends PagerAdapter {
    private Context mContext;
    private List<DataForNews.ImageNewsBean>userlist;

    public PageAdaptewrforBannerMdd(Context mContext, List<DataForNews.ImageNewsBean> userlist) {
        this.mContext = mContext;
        this.userlist = userlist;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast to LinearLayout means this layout's root must be a LinearLayout.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so an empty list shows no banners.
        return userlist.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The returned view serves as its own page key.
        return view==((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.banner_images_activity_md_d, container,false);
        // The view joins the container before it is returned, which instantiateItem requires.
        container.addView(view);

        DataForNews.ImageNewsBean data = userlist.get(position);
        ImageView imageView = view.findViewById(R.id.imageView);
        // Glide loads the image asynchronously into the page's ImageView.
        Glide.with(mContext).load(data.getImgUrl()).into(imageView);
        return view;
    }
}
