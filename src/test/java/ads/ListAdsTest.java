package ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.BigFileActivity;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.adapter.BigfilePhotoListAdapter;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.screens.BigFileListPhotosScreen;
import com.example.antivirus.applock.clean.functions.bigfilecleaner.ui.CustomMediaLayoutItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import adgate.AdGate;
import adserver.AdServer;
import app.ads.holder.AdViewHolder;
import app.bigfile.BigFileCleanerTest;
import app.diff.callback.ItemActionCallback;
import app.bigfile2.BigfileMediaItem;
import app.filemanager.MediaItem;
import fenreria.tracker.AdsSdk;

/** Job: list screens show a native-ad row among their items, loading first, then the filled ad. */
@RunWith(RobolectricTestRunner.class)
public class ListAdsTest {
    private Application app;
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        FenreRiaAdServer.resetMediation();
        // the list adapters' native unit
        server = FenreRiaAdServer.start("{\"id\":\"<NATIVE_AD_UNIT_ID>\",\"units\":[{\"network\":\"fenreria\",\"unit\":\"1002\"}]}");
        // as MyApplication.onCreate does
        AdGate.instance = new AdGate(app);
        MediationConfigTest.awaitReady();
        FenreRiaSdkTest.await(() -> AdsSdk.Holder.INSTANCE.initialized);
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    private static TextView headline(View row) {
        return row == null ? null : row.findViewById(R.id.ad_matrix_native_headline);
    }

    private static BigFileListPhotosScreen photoList(FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            if (f instanceof BigFileListPhotosScreen && f.isResumed()) return (BigFileListPhotosScreen) f;
            BigFileListPhotosScreen child = photoList(f.getChildFragmentManager());
            if (child != null) return child;
        }
        return null;
    }

    @Test
    public void thePhotoListShowsAFilledNativeAdRowAfterItsFirstFile() throws Exception {
        // one big photo in MediaStore, on the device's shared storage (as BigFileCleanerTest sets it up)
        File photo = BigFileCleanerTest.Companion.getPhoto();
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[64]);
        Robolectric.setupContentProvider(BigFileCleanerTest.FakeMediaStore.class, MediaStore.AUTHORITY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(), "Internal storage",
                        Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the grid cell opens the big-file cleaner; its photo card opens the photo list
        BigFileActivity activity = Robolectric.buildActivity(BigFileActivity.class, new Intent(app, BigFileActivity.class)).setup().get();
        CustomMediaLayoutItem card = activity.findViewById(R.id.bigfile_screen_card_photo);
        FenreRiaSdkTest.await(() -> card.getSizeView().getText().length() > 0);
        card.performClick();
        BigFileListPhotosScreen[] screen = {null};
        FenreRiaSdkTest.await(() -> (screen[0] = photoList(activity.getSupportFragmentManager())) != null);
        RecyclerView list = screen[0].requireView().findViewById(R.id.bigfile_list_rv);

        FenreRiaSdkTest.await(() -> headline(list.getChildAt(1)) != null
                && "Stand-in ad 1002".contentEquals(headline(list.getChildAt(1)).getText()));
        assertEquals("holiday.jpg", ((TextView) list.getChildAt(0).findViewById(R.id.bigfile_item_name_file)).getText().toString());
        View ad = list.getChildAt(1);
        assertEquals(View.GONE, ad.findViewById(R.id.ad_matrix_native_loading).getVisibility());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.ad_matrix_native).getVisibility());
        assertEquals(1002, server.nativeRequests.get(0).get("wid").getAsInt());
    }

    private final ItemActionCallback noActions = new ItemActionCallback() {
        @Override
        public void onItemAdded(BigfileMediaItem item) {
        }

        @Override
        public void onItemRemoved(BigfileMediaItem item) {
        }
    };

    private static BigfileMediaItem file(String name) {
        return new BigfileMediaItem(new MediaItem(name, 1, 1, "/sdcard/" + name, "content://media/" + name, 0), false);
    }

    private static int adRows(BigfilePhotoListAdapter adapter) {
        int ads = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == R.layout.native_common_holder) ads++;
        }
        return ads;
    }

    @Test
    public void aLoadingAdRowSitsAtItsSlotUntilNoFillDropsIt() throws Exception {
        server.noFill.add("fenreria");
        BigfilePhotoListAdapter adapter = new BigfilePhotoListAdapter(app, noActions);
        adapter.onResume();
        adapter.submitList(List.of(file("a"), file("b"), file("c"), file("d")));

        assertEquals(5, adapter.getItemCount());
        assertEquals(R.layout.native_common_holder, adapter.getItemViewType(1));
        assertEquals("b", ((BigfileMediaItem) adapter.getItem(1)).getMediaFile().getTitle());
        RecyclerView.ViewHolder adRow = adapter.onCreateViewHolder(new FrameLayout(app), R.layout.native_common_holder);
        adapter.onBindViewHolder(adRow, 1);
        View shown = ((AdViewHolder<?>) adRow).adContainer.getChildAt(0);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ad_matrix_native_loading).getVisibility());
        assertEquals(View.INVISIBLE, shown.findViewById(R.id.ad_matrix_native).getVisibility());

        FenreRiaSdkTest.await(() -> adapter.getItemCount() == 4);
        assertEquals(0, adRows(adapter));
    }

    @Test
    public void withoutTheAdClientTheListHasNoAdRows() {
        AdGate.instance = null;
        BigfilePhotoListAdapter adapter = new BigfilePhotoListAdapter(app, noActions);
        adapter.onResume();
        adapter.submitList(List.of(file("a"), file("b")));
        assertEquals(2, adapter.getItemCount());
        assertEquals(0, adRows(adapter));
    }
}
