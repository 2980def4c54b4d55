package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.antivirusmaster.oneboostcleaner.R;
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import ad.video.AdError2;
import adgate.AdGate;
import ads.interstitial.AdsUtils;
import app.ads.holder.AdViewHolder;
import app.mediation.MediationManager;

/** Job: list screens show a native-ad row among their items while the ad loads, and drop it on no fill. */
@RunWith(RobolectricTestRunner.class)
public class ListAdsTest {
    private Application app;

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View v) {
            super(v);
        }
    }

    /** A list screen's adapter, as the app's list adapters extend ListAdAdapter. */
    class FileAdapter extends ListAdAdapter<String, Holder> {
        FileAdapter() {
            super(new DiffUtil.ItemCallback<String>() {
                @Override
                public boolean areItemsTheSame(@NonNull String a, @NonNull String b) {
                    return a.equals(b);
                }

                @Override
                public boolean areContentsTheSame(@NonNull String a, @NonNull String b) {
                    return a.equals(b);
                }
            });
        }

        @Override
        public AdError2 createHelper() {
            return new AdError2("YOUR_AD_UNIT_ID");
        }

        @Override
        public Holder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(new TextView(parent.getContext()));
        }

        @Override
        public void bindItemViewHolder(@NonNull Holder holder, int idx) {
        }

        @Override
        public List<Slot> convertToAdItems(List<String> items) {
            return AdsUtils.INSTANCE.createNativeAdItems(app);
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        new File(app.getCacheDir(), "mediation.json").delete();
    }

    private int adRows(FileAdapter adapter) {
        int ads = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == R.layout.native_common_holder) ads++;
        }
        return ads;
    }

    @Test
    public void aLoadingAdRowSitsAtItsSlotUntilTheWaterfallFindsNoAd() throws Exception {
        AdGate.instance = new AdGate(app);
        FileAdapter adapter = new FileAdapter();
        adapter.onResume();
        adapter.submitList(List.of("a", "b", "c", "d"));

        // the config is still loading: the ad row waits at position 1
        assertEquals(5, adapter.getItemCount());
        assertEquals(R.layout.native_common_holder, adapter.getItemViewType(1));
        assertEquals("b", adapter.getItem(1));
        RecyclerView.ViewHolder adRow = adapter.onCreateViewHolder(new FrameLayout(app), R.layout.native_common_holder);
        adapter.onBindViewHolder(adRow, 1);
        View shown = ((AdViewHolder<?>) adRow).adContainer.getChildAt(0);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ad_matrix_native_loading).getVisibility());
        assertEquals(View.INVISIBLE, shown.findViewById(R.id.ad_matrix_native).getVisibility());

        for (int i = 0; i < 1000 && (adapter.getItemCount() != 4 || !MediationManager.instance.isReady()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(4, adapter.getItemCount());
        assertEquals(0, adRows(adapter));
    }

    @Test
    public void withoutTheAdClientTheListHasNoAdRows() {
        AdGate.instance = null;
        FileAdapter adapter = new FileAdapter();
        adapter.onResume();
        adapter.submitList(List.of("a", "b"));
        assertEquals(2, adapter.getItemCount());
        assertTrue(adRows(adapter) == 0);
    }
}
