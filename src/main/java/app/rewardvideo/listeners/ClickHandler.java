/*
 * Routes a view click to one of nineteen branches, picked by an integer kind that each constructor
 * fixes along with two untyped payloads. Most branches cast the payloads back to an adapter and a
 * holder or item, resolve the bound item and hand it to the adapter's listener. Branch 0 saves a
 * close count in shared preferences and closes the reward video screen. Branch 10 rebuilds a junk
 * group with every child set to one selection state and publishes a new group list. The default
 * branch passes two strings to AdUtils.handleClick. The casts in onClick depend on each
 * constructor's pairing, so a new kind needs both a constructor and a matching case.
 */
package app.rewardvideo.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.fenreria.sdk.rewardedvideo.SspRewardVideoShowActivity;
import com.example.antivirus.applock.clean.functions.applock.adapter.IntruderMugshotAdapter;
import com.example.antivirus.applock.clean.functions.common.adapter.AdapterSuggestion;
import com.example.antivirus.applock.clean.functions.tallalia.viewmodels.JunkFileCleanerViewModel;
import com.example.antivirus.applock.clean.functions.main.adapter.AdapterFeatures;
import com.example.antivirus.applock.clean.functions.belrilio.CheckState;

import app.apklist.ApkListAdapter;
import app.apklist.AppItemClickListener;
import app.apklist.AppListAdapter;
import app.apklist.AppSelectionCallback;
import app.applock.model.AppCheckItem;
import app.cleanitems.ApkEntityItem;
import app.cleanitems.AppEntityItem;
import app.list.TallaRixAdapter;
import app.diff.AppLockAdapter;
import app.features.ActionButtonMainModel;
import app.junk.ui.IgnoreJunkAdapter;
import app.junk.ui.JunkResultAdapter;
import app.mireria.MireRiaItem;
import app.mireria.ParentJunkItem;
import app.lock.item.NotificationLockAppItemView;
import app.lock.notification.NotificationAdapter;
import app.lock.notification.NotificationClickListener;
import app.model.AppEntity;
import app.model.SuggestionUiModel;
import app.model.VirusItem;
import app.scan.ui.JunkItemAdapter;
import app.scan.ui.JunkItemCallback;
import app.scan.ui.VirusItemAdapter;
import app.scan.ui.VirusItemListener;
import app.utils.AdUtils;
import app.viewitem.AppLockViewItem;
import app.viewitem.IntruderViewItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shared click listener for several screens; {@code kind} selects which handler runs.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Set once by the constructor to a value from 0 to 18. Only 0 to 17 have their own case; 18
     * reaches the default branch.
     */
    public final int kind;
    /**
     * Typed as Object so one field fits every pairing. onClick casts it according to kind, and a
     * payload of the wrong type for its kind throws ClassCastException.
     */
    public final Object first;
    /**
     * Same casting rule as first. The role swaps between kinds: for some it is the adapter, for
     * others the holder or item.
     */
    public final Object second;

    /**
     * Kind 0 pairs the reward video activity with the dialog whose button gets this listener; both
     * are needed because the click closes each of them.
     */
    public ClickHandler(SspRewardVideoShowActivity first, Dialog second) {
        this.kind = 0;
        this.first = first;
        this.second = second;
    }

    /**
     * Kinds 1 and 2 take the holder first and the adapter second, which is the reverse of kinds 4,
     * 5 and 6.
     */
    public ClickHandler(AppLockAdapter.AppItemViewHolder first, AppLockAdapter second) {
        this.kind = 1;
        this.first = first;
        this.second = second;
    }

    public ClickHandler(AppLockAdapter.HeaderViewHolder first, AppLockAdapter second) {
        this.kind = 2;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 3 binds a fixed IntruderViewItem at construction time instead of looking the item up by
     * position when clicked.
     */
    public ClickHandler(IntruderMugshotAdapter first, IntruderViewItem second) {
        this.kind = 3;
        this.first = first;
        this.second = second;
    }

    /**
     * Kinds 4 and 5 share one behaviour and differ only in the holder type, so header and normal
     * rows route the same way.
     */
    public ClickHandler(ApkListAdapter first, ApkListAdapter.HeaderViewHolder second) {
        this.kind = 4;
        this.first = first;
        this.second = second;
    }

    public ClickHandler(ApkListAdapter first, ApkListAdapter.ApkViewHolder second) {
        this.kind = 5;
        this.first = first;
        this.second = second;
    }

    public ClickHandler(AppListAdapter first, AppListAdapter.AppViewHolder second) {
        this.kind = 6;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 7 binds a fixed SuggestionUiModel at construction, like kind 3.
     */
    public ClickHandler(AdapterSuggestion first, SuggestionUiModel second) {
        this.kind = 7;
        this.first = first;
        this.second = second;
    }

    public ClickHandler(TallaRixAdapter.HeaderViewHolder first, TallaRixAdapter second) {
        this.kind = 8;
        this.first = first;
        this.second = second;
    }

    public ClickHandler(TallaRixAdapter.NormalViewHolder first, TallaRixAdapter second) {
        this.kind = 9;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 10 holds the clicked group as it was when bound; onClick finds its current slot by id,
     * not by position.
     */
    public ClickHandler(JunkResultAdapter first, ParentJunkItem second) {
        this.kind = 10;
        this.first = first;
        this.second = second;
    }

    public ClickHandler(IgnoreJunkAdapter first, IgnoreJunkAdapter.IgnoreJunkViewHolder second) {
        this.kind = 11;
        this.first = first;
        this.second = second;
    }

    public ClickHandler(NotificationAdapter first, NotificationAdapter.NotificationViewHolder second) {
        this.kind = 12;
        this.first = first;
        this.second = second;
    }

    public ClickHandler(AdapterFeatures first, ActionButtonMainModel second) {
        this.kind = 13;
        this.first = first;
        this.second = second;
    }

    /**
     * Kinds 14 and 15 use nested holder types of the same imported app.list.TallaRixAdapter as
     * kinds 8 and 9, and handle clicks the same way.
     */
    public ClickHandler(app.list.TallaRixAdapter.TallaRixHeaderViewHolder first, app.list.TallaRixAdapter second) {
        this.kind = 14;
        this.first = first;
        this.second = second;
    }

    public ClickHandler(app.list.TallaRixAdapter.TallaRixNormalViewHolder first, app.list.TallaRixAdapter second) {
        this.kind = 15;
        this.first = first;
        this.second = second;
    }

    /**
     * Kinds 16 and 17 are the only position-based kinds that check for a missing adapter position
     * before looking up the item.
     */
    public ClickHandler(VirusItemAdapter.VirusItemViewHolder first, VirusItemAdapter second) {
        this.kind = 16;
        this.first = first;
        this.second = second;
    }

    public ClickHandler(JunkItemAdapter.JunkItemViewHolder first, JunkItemAdapter second) {
        this.kind = 17;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 18 takes two strings that reach AdUtils.handleClick unchanged, with the clicked view's
     * context.
     */
    public ClickHandler(String first, String second) {
        this.kind = 18;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int kindValue = kind;
        switch (kindValue) {
            case 0: {
                SspRewardVideoShowActivity activity = (SspRewardVideoShowActivity) first;
                Dialog dialog = (Dialog) second;
                // Saves e() plus one under rewards_close_playing_count in the
                // com.fenreria.sdk_preferences file (mode 0 is private). apply updates the
                // in-memory values at once and writes to disk in the background, so finishing the
                // activity straight after keeps the value.
                int closeCount = activity.e() + 1;
                SharedPreferences preferences = activity.getSharedPreferences("com.fenreria.sdk_preferences", 0);
                preferences.edit().putInt("rewards_close_playing_count", closeCount).apply();
                // Cancels the dialog before finishing so it is not left showing over an activity
                // that is closing.
                dialog.cancel();
                activity.finish();
    break;
            }
            case 1: {
                AppLockAdapter.AppItemViewHolder holder = (AppLockAdapter.AppItemViewHolder) first;
                AppLockAdapter adapter = (AppLockAdapter) second;
                AppLockViewItem item = holder.item;
                // A holder with no item yet ignores the click instead of handing null to the
                // listener; kinds 2, 8, 9, 14 and 15 do the same.
                if (item != null) {
                    adapter.listener.onAppLockItemClicked(item);
                }
    break;
            }
            case 2: {
                AppLockAdapter.HeaderViewHolder holder = (AppLockAdapter.HeaderViewHolder) first;
                AppLockAdapter adapter = (AppLockAdapter) second;
                AppLockViewItem item = holder.item;
                if (item != null) {
                    adapter.listener.onAppLockItemClicked(item);
                }
    break;
            }
            case 3: {
                IntruderMugshotAdapter adapter = (IntruderMugshotAdapter) first;
                IntruderViewItem intruderViewItem = (IntruderViewItem) second;
                // No null check here: the item is fixed when the listener is built.
                adapter.listener.onIntruderClicked(intruderViewItem);
    break;
            }
            case 4: {
                ApkListAdapter adapter = (ApkListAdapter) first;
                ApkListAdapter.HeaderViewHolder holder = (ApkListAdapter.HeaderViewHolder) second;
                AppItemClickListener listener = adapter.listener;
                // Looks the item up by the holder's adapter position at click time, so it follows
                // inserts and moves made after binding.
                ApkEntityItem item = adapter.getItem(holder.getAdapterPosition());
                listener.onItemClick(item);
    break;
            }
            case 5: {
                ApkListAdapter adapter = (ApkListAdapter) first;
                ApkListAdapter.ApkViewHolder holder = (ApkListAdapter.ApkViewHolder) second;
                AppItemClickListener listener = adapter.listener;
                ApkEntityItem item = adapter.getItem(holder.getAdapterPosition());
                listener.onItemClick(item);
    break;
            }
            case 6: {
                AppListAdapter adapter = (AppListAdapter) first;
                AppListAdapter.AppViewHolder holder = (AppListAdapter.AppViewHolder) second;
                AppSelectionCallback listener = adapter.listener;
                AppEntityItem item = adapter.getItem(holder.getAdapterPosition());
                listener.onAppSelected(item);
    break;
            }
            case 7: {
                AdapterSuggestion adapter = (AdapterSuggestion) first;
                SuggestionUiModel model = (SuggestionUiModel) second;
                AdapterSuggestion.SuggestionClickListener listener = adapter.listener;
                listener.onSuggestionClicked(model);
    break;
            }
            case 8: {
                TallaRixAdapter.HeaderViewHolder holder = (TallaRixAdapter.HeaderViewHolder) first;
                TallaRixAdapter adapter = (TallaRixAdapter) second;
                AppCheckItem item = holder.item;
                if (item != null) {
                    adapter.listener.onAppCheckItemClicked(item);
                }
    break;
            }
            case 9: {
                TallaRixAdapter.NormalViewHolder holder = (TallaRixAdapter.NormalViewHolder) first;
                TallaRixAdapter adapter = (TallaRixAdapter) second;
                AppCheckItem item = holder.item;
                if (item != null) {
                    adapter.listener.onAppCheckItemClicked(item);
                }
    break;
            }
            case 10: {
                JunkResultAdapter adapter = (JunkResultAdapter) first;
                ParentJunkItem parentJunkItem = (ParentJunkItem) second;
                JunkFileCleanerViewModel viewModel = adapter.viewModel;
                // Reads from junkGroupsLive but publishes to junkGroups below. If the list has no
                // value yet, the click does nothing.
                List currentGroups = viewModel.junkGroupsLive.getValue();
                if (currentGroups != null) {
                    Iterator iterator = currentGroups.iterator();
                    int index = 0;
                    // Linear search by id: index stops at the first group whose id equals the
                    // clicked group's id, or becomes -1 when none matches. For example, ids [4, 7,
                    // 9] with clicked id 9 give index 2.
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (((ParentJunkItem) iterator.next()).id == parentJunkItem.id) break;
                        ++index;
                    }
                    // A group no longer in the list, because it was removed after binding, is
                    // ignored.
                    if (index != -1) {
                        // Toggle every child of the clicked group to the group's new check state
                        CheckState checkState = CheckState.NO_CHECK;
                        // checkType ordinals 0 and 1 set every child selected and the group state
                        // to ALL_CHECK; any other ordinal clears them all and uses NO_CHECK.
                        int ordinal = parentJunkItem.checkType.ordinal();
                        boolean isChecked = ordinal == 0 || ordinal == 1;
                        if (isChecked) {
                            checkState = CheckState.ALL_CHECK;
                        }
                        // Copies the children into a new list so the clicked group's own list is
                        // not modified in place.
                        ArrayList junkList = new ArrayList<>(parentJunkItem.junkList);
                        int size = junkList.size();
                        for (int i = 0; i < size; ++i) {
                            MireRiaItem item = (MireRiaItem) junkList.get(i);
                            // Only children whose selected flag differs are replaced with a copy;
                            // matching ones keep their instance.
                            if (item.selected != isChecked) {
                                junkList.set(i, MireRiaItem.copy(item, null, null, isChecked, 3));
                            }
                        }
                        // Every child now holds isChecked, so anyUnselected is true only when
                        // isChecked is false and the list is not empty. An empty group counts as
                        // fully selected.
                        boolean anyUnselected = false;
                        if (!junkList.isEmpty()) {
                            Iterator selectionIterator = junkList.iterator();
                            while (selectionIterator.hasNext()) {
                                if (!((MireRiaItem) selectionIterator.next()).selected) {
                                    anyUnselected = true;
                                    break;
                                }
                            }
                        }

                        // The rebuilt group carries the updated children, the all-selected flag
                        // (the inverse of anyUnselected) and checkState.
                        ParentJunkItem updated = ParentJunkItem.copy(parentJunkItem, null, junkList, 0L, false, !anyUnselected, false, checkState, 45);
                        // Copies the outer list and swaps in the rebuilt group at the found index,
                        // so the value published is a new list object rather than the old one
                        // changed.
                        ArrayList updatedList = new ArrayList<>(currentGroups);
                        updatedList.set(index, updated);
                        viewModel.junkGroups.setValue(updatedList);
                    }
                }
    break;
            }
            case 11: {
                IgnoreJunkAdapter adapter = (IgnoreJunkAdapter) first;
                IgnoreJunkAdapter.IgnoreJunkViewHolder holder = (IgnoreJunkAdapter.IgnoreJunkViewHolder) second;
                // Hands the listener the holder's adapter position itself, not an item looked up
                // from it.
                adapter.listener.onItemPositionClicked(holder.getAdapterPosition());
    break;
            }
            case 12: {
                NotificationAdapter adapter = (NotificationAdapter) first;
                NotificationAdapter.NotificationViewHolder holder = (NotificationAdapter.NotificationViewHolder) second;
                NotificationClickListener listener = adapter.listener;
                NotificationLockAppItemView item = adapter.getItem(holder.getAdapterPosition());
                listener.onItemClicked(item);
    break;
            }
            case 13: {
                ActionButtonMainModel itemAction = (ActionButtonMainModel) second;
                AdapterFeatures adapter = (AdapterFeatures) first;
                // Hands the listener only the model's typeAction, not the model.
                adapter.listener.onFeatureClicked(itemAction.typeAction);
    break;
            }
            case 14: {
                app.list.TallaRixAdapter.TallaRixHeaderViewHolder holder = (app.list.TallaRixAdapter.TallaRixHeaderViewHolder) first;
                app.list.TallaRixAdapter adapter = (app.list.TallaRixAdapter) second;
                AppCheckItem item = holder.item;
                if (item != null) {
                    adapter.listener.onAppCheckItemClicked(item);
                }
    break;
            }
            case 15: {
                app.list.TallaRixAdapter.TallaRixNormalViewHolder holder = (app.list.TallaRixAdapter.TallaRixNormalViewHolder) first;
                app.list.TallaRixAdapter adapter = (app.list.TallaRixAdapter) second;
                AppCheckItem item = holder.item;
                if (item != null) {
                    adapter.listener.onAppCheckItemClicked(item);
                }
    break;
            }
            case 16: {
                VirusItemAdapter.VirusItemViewHolder holder = (VirusItemAdapter.VirusItemViewHolder) first;
                VirusItemAdapter adapter = (VirusItemAdapter) second;
                // -1 means the holder has no adapter position, for example while it is being
                // removed. Such clicks are dropped instead of calling getItem with -1.
                if (holder.getAdapterPosition() != -1) {
                    VirusItemListener listener = adapter.listener;
                    VirusItem item = adapter.getItem(holder.getAdapterPosition());
                    listener.onVirusItemClicked(item);
                }
        break;
            }
            case 17: {
                JunkItemAdapter.JunkItemViewHolder holder = (JunkItemAdapter.JunkItemViewHolder) first;
                JunkItemAdapter adapter = (JunkItemAdapter) second;
                // Same guard as kind 16, with the position read again for the lookup.
                if (holder.getAdapterPosition() != -1) {
                    JunkItemCallback listener = adapter.listener;
                    AppEntity item = adapter.getItem(holder.getAdapterPosition());
                    listener.onJunkItemClicked(item);
                }
    break;
            }
            // Reached by kind 18. The casts assume the String constructor was used.
            default: {
                String first = (String) this.first;
                String second = (String) this.second;
                AdUtils.handleClick(view.getContext(), first, second);
            }
        }
    }
}
