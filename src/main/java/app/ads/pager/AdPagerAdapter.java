package app.ads.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.Collections;
import java.util.List;

import util.ViewUtils;

/**
 * Pages of an in-house ad's screenshots (imageUrls), one image per page; a tap goes to listener.
 */
public class AdPagerAdapter extends FragmentStatePagerAdapter {
    public List<String> imageUrls = Collections.emptyList();
    public AdSlideListener listener;

    public AdPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ImagePage page = new ImagePage();
        Bundle args = new Bundle();
        args.putString("url", imageUrls.get(position));
        page.setArguments(args);
        page.adapter = this;
        return page;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof ImagePage) ((ImagePage) item).adapter = this;
        return item;
    }

    public static class ImagePage extends Fragment {
        public AdPagerAdapter adapter;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle state) {
            ImageView image = new ImageView(inflater.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ViewUtils.loadImage(image, requireArguments().getString("url"));
            image.setOnClickListener(v -> {
                if (adapter != null && adapter.listener != null) adapter.listener.onSlideClicked();
            });
            return image;
        }
    }
}
