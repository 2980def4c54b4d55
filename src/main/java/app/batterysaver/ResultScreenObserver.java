/*
 * Binds the battery saver result screen to its LiveData streams, with one observer class switching
 * on the kind given at construction. Kind 0 shows the app list and finishes saving once the list
 * becomes empty. Kinds 1 to 3 enable the action button, finish saving or start resolving. Kind 4
 * draws the battery level, kind 5 switches the header between warning and normal colours, and
 * other kinds set the status text.
 */
package app.batterysaver;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import app.list.TallaRixAdapter;
import app.databinding2.BatteryScanBaseBinding;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.functions.batterysaver.screeens.BatterySaverResultScreen;
import com.example.antivirus.applock.clean.ui.savebattery.MyBattery;

import java.util.List;

public final class ResultScreenObserver implements Observer {
    public final int kind;
    public final BatterySaverResultScreen screen;

    public ResultScreenObserver(BatterySaverResultScreen batterySaverResultScreen, int i) {
        this.kind = i;
        this.screen = batterySaverResultScreen;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                List list = (List) obj;
                TallaRixAdapter adapter = this.screen.adapter;
                // The adapter may be absent, but the empty check below still runs, so an empty
                // list ends saving even without an adapter.
                if (adapter != null) {
                    adapter.submitList(list);
                }
                if (list.isEmpty()) {
                    this.screen.onSavingFinished();
                }
                return;
            }
            case 1: {
                Boolean enabled = (Boolean) obj;
                BatteryScanBaseBinding binding = this.screen.binding;
                binding.actionButton.setEnabled(enabled);
                return;
            }
            case 2: {
                Boolean finished = (Boolean) obj;
                // Only true acts; false is ignored rather than undoing anything. The same holds
                // for kind 3.
                if (finished) {
                    this.screen.onSavingFinished();
                }
                return;
            }
            case 3: {
                Boolean start = (Boolean) obj;
                if (start) {
                    this.screen.startResolving();
                }
                return;
            }
            case 4: {
                Integer level = (Integer) obj;
                // Keep the shown level within 0..100
                Number value;
                // For example, 130 becomes 100, -5 becomes 0 and 57 is kept. The checks cannot
                // conflict because no value is both above 100 and below 0.
                if (level.intValue() > 100) {
                    value = 100;
                } else {
                    value = level;
                }
                if (level.intValue() < 0) {
                    value = 0;
                }
                MyBattery battery = this.screen.binding.myBattery;
                battery.setLevel(value.intValue(), true);
                return;
            }
            case 5: {
                Boolean warning = (Boolean) obj;
                // The header background and the battery background colour change together, so both
                // always show the same state.
                if (warning) {
                    this.screen.binding.headerLayout.setBackground(ContextCompat.getDrawable(this.screen.requireActivity(),
                            R.drawable.actionbar_gradient_red));
                    this.screen.binding.myBattery.setColorBg(R.color.redGradientEndColor);
                } else {
                    this.screen.binding.headerLayout.setBackground(ContextCompat.getDrawable(this.screen.requireActivity(),
                            R.drawable.callassistant_actionbar_gradient));
                    this.screen.binding.myBattery.setColorBg(R.color.actionbar_gradient_startcolor);
                }
                return;
            }
            default: {
                String text = (String) obj;
                this.screen.binding.statusText.setText(text);
                return;
            }
        }
    }
}
