package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.antivirusmaster.oneboostcleaner.R;

/**
 * "About this ad" dialog of the in-house ads: a close button and a link to the store's terms.
 */
public class InfoDialog extends Dialog {
    public InfoDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inhouse_info_dialog);
        findViewById(R.id.info_close).setOnClickListener(new DialogClickListener(this, 0));
        findViewById(R.id.info_terms).setOnClickListener(new DialogClickListener(this, 1));
    }
}
