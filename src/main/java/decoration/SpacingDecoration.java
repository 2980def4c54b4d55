package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing (px) around the items of an app-wall grid.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingDecoration(Context context, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
    }
}
