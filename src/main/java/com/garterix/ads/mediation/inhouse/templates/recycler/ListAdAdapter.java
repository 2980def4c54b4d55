/*
 * Backs a RecyclerView with a subclass's items mixed with ad rows, and diffs the combined list in
 * the background through AsyncListDiffer. submitList wraps each item in a Result. When ads are
 * allowed, it inserts ad rows: the first goes at the first slot's index, and later ones are spaced
 * by each slot's flags gap. Binding, view types and holder creation all ask the loader whether a
 * row hasContent. Those rows take the ad path here, and the rest go to the subclass's item
 * methods, which receive the row's code instead of the adapter position. The loader is created
 * lazily by getHelper, and each resume restarts its initialisation.
 */
package com.garterix.ads.mediation.inhouse.templates.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import ads.Result;
import ads.Slot;

import app.ads.holder.AdViewHolder;

import com.antivirusmaster.oneboostcleaner.R;

import ads.views.NativeAdViews;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ad.video.AdError2;
import adgate.AdGate;

import torrarix.ListAdHelper;
import torrarix.RecycleAdLoader;

public abstract class ListAdAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LifecycleObserver {
    /**
     * Forwards each differ list change to the item-level hook, with both lists turned into plain
     * item lists by the loader's extractItems.
     */
    public final AsyncListDiffer.ListListener<Result<T>> listListener =
            new AsyncListDiffer.ListListener<Result<T>>() {
                @Override
                public void onCurrentListChanged(@NonNull List<Result<T>> previousList, @NonNull List<Result<T>> currentList) {
                    ListAdAdapter.this.onCurrentListChanged(
                            ((RecycleAdLoader<T, VH>) ListAdAdapter.this.getHelper()).extractItems(previousList),
                            ((RecycleAdLoader<T, VH>) ListAdAdapter.this.getHelper()).extractItems(currentList)
                    );
                }
            };

    /**
     * Hook for subclasses; the default does nothing.
     */
    public void onCurrentListChanged(@NonNull List<T> previousList, @NonNull List<T> currentList) {
        // ignored
    }

    public final AsyncListDiffer<Result<T>> differ;

    public ListAdAdapter(@NonNull DiffUtil.ItemCallback<T> callback) {
        // Wraps the caller's item callback: rows whose codes are both above -1 are compared as
        // items, and all other pairs are compared through their headers and sources.
        differ = new AsyncListDiffer<>(
                new AdapterListUpdateCallback(this),
                new AsyncDifferConfig.Builder<>(new DiffUtil.ItemCallback<Result<T>>() {
                    @Override
                    public boolean areItemsTheSame(@NonNull Result<T> oldItem, @NonNull Result<T> newItem) {
                        // For any other pair, both headers must exist and carry equal count
                        // values, the running ad number that submitList assigns.
                        return oldItem.code > -1 && newItem.code > -1 ? callback.areItemsTheSame(oldItem.data, newItem.data)
                                : oldItem.header != null && newItem.header != null && oldItem.header.count == newItem.header.count;
                    }

                    @Override
                    public boolean areContentsTheSame(@NonNull Result<T> oldItem, @NonNull Result<T> newItem) {
                        // Non-item rows count as unchanged only while their source objects stay
                        // equal, so a newly arrived ad source triggers a rebind.
                        return oldItem.code > -1 && newItem.code > -1 ? callback.areContentsTheSame(oldItem.data, newItem.data)
                                : oldItem.header != null && newItem.header != null && Objects.equals(oldItem.source, newItem.source);
                    }

                    @Nullable
                    @Override
                    public Object getChangePayload(@NonNull Result<T> oldItem, @NonNull Result<T> newItem) {
                        // Non-item rows never produce a payload, so any change to them means a
                        // full rebind.
                        return oldItem.code > -1 && newItem.code > -1 ? callback.getChangePayload(oldItem.data, newItem.data) : null;
                    }
                }).build());
        this.differ.addListListener(listListener);
    }

    /**
     * Set by getHelper on first use; the casts throughout this class assume it is a
     * RecycleAdLoader.
     */
    public ListAdHelper<T> helper;
    public boolean resumed = false;

    public final ListAdHelper<T> getHelper() {
        if (helper == null) {
            helper = new RecycleAdLoader<>(this, createHelper());
        }
        return helper;
    }

    public abstract AdError2 createHelper();

    /**
     * A view type counts as an ad type when any slot in the loader's slot list carries it, and
     * onCreateViewHolder relies on this to choose the holder.
     */
    public boolean isNativeAdType(int viewType) {
        List<Slot> types = ((RecycleAdLoader<T, VH>) getHelper()).listeners;
        for (Slot t : types) {
            if (t.type == viewType) {
                return true;
            }
        }
        return false;
    }

    /**
     * Receives the row's code for item rows; returns 0 unless overridden.
     */
    public int getNonAdViewType(int index) {
        return 0;
    }

    /**
     * Linear scan for the row whose code equals idx; returns null when none matches. The
     * requireNonNull call only forces the loader to exist.
     */
    public T getItem(int idx) {
        Objects.requireNonNull(getHelper());
        for (Result<T> item : differ.getCurrentList()) {
            if (item.code == idx) {
                return item.data;
            }
        }
        return null;
    }

    public abstract VH createItemViewHolder(@NonNull ViewGroup parent, int viewType);

    public void bindViewHolderWithPayloads(@NonNull VH holder, int idx, @NonNull List<Object> payloads) {
        bindItemViewHolder(holder, idx);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full bind. With payloads, only rows without content get a partial
        // bind, and content rows are left untouched.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Result<T> item = differ.getCurrentList().get(position);
            if (!((RecycleAdLoader<T, VH>) getHelper()).hasContent(item)) {
                bindViewHolderWithPayloads((VH) holder, differ.getCurrentList().get(position).code, payloads);
            }
        }
    }

    public abstract void bindItemViewHolder(@NonNull VH holder, int idx);

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        Result<T> item = differ.getCurrentList().get(position);

        // Content rows are treated as ads; they are only drawn when the holder is an AdViewHolder.
        if (((RecycleAdLoader<T, VH>) getHelper()).hasContent(item)) {
            if (holder instanceof AdViewHolder) {
                AdViewHolder adh = (AdViewHolder) holder;
                adh.adContainer.removeAllViews();
                if (item.header != null) {
                    NativeAdViews views = item.header.info;

                    // The ad layout holds a loading indicator and the ad view, and which one shows
                    // depends on whether a source has arrived.
                    View progressBar = views.root.findViewById(R.id.ad_matrix_native_loading);
                    View adView = views.root.findViewById(R.id.ad_matrix_native);

                    View view;
                    if (item.source != null) {
                        progressBar.setVisibility(View.GONE);
                        adView.setVisibility(View.VISIBLE);
                        view = item.source.createView(views);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        adView.setVisibility(View.INVISIBLE);
                        view = views.root;
                    }

                    // The same root view can still be attached to another container, and addView
                    // would throw, so it is detached first.
                    if (view.getParent() instanceof ViewGroup)
                        ((ViewGroup) view.getParent()).removeView(view);

                    adh.adContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    adh.adContainer.setVisibility(View.VISIBLE);
                } else {
                    // Content rows without a header collapse their container.
                    adh.adContainer.setVisibility(View.GONE);
                }
            }
        } else {
            // Item rows pass the row's code, the same value getItem searches by, not the adapter
            // position.
            bindItemViewHolder((VH) holder, differ.getCurrentList().get(position).code);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        Result<T> item = differ.getCurrentList().get(position);
        // Ad rows use their header's type, which onCreateViewHolder also inflates as a layout
        // resource; a content row without a header gets 0.
        return ((RecycleAdLoader<T, VH>) getHelper()).hasContent(item) ?
                item.header != null ?
                        item.header.type :
                        0 :
                getNonAdViewType(differ.getCurrentList().get(position).code);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isNativeAdType(viewType)) {
            // The view type doubles as the layout resource of the ad holder's root.
            return new AdViewHolder<>((ViewGroup) LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        } else {
            return createItemViewHolder(parent, viewType);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Only makes sure the loader exists; no teardown happens here.
        Objects.requireNonNull(getHelper());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        resumed = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Each resume restarts loader initialisation and then turns auto-refresh off.
        resumed = true;
        ((RecycleAdLoader<T, VH>) getHelper()).startInit();
        ((RecycleAdLoader<T, VH>) getHelper()).autoRefresh = false;
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public abstract List<Slot> convertToAdItems(List<T> items);

    /**
     * The slot list is rebuilt only when a different list object is passed, so resubmitting the
     * same list instance keeps the current slots.
     */
    public void submitList(@Nullable List<T> list) {
        AsyncListDiffer<Result<T>> target = differ;
        RecycleAdLoader<T, VH> loader = (RecycleAdLoader<T, VH>) getHelper();
        if (list != loader.items) {
            List<Slot> slots = loader.adapter.convertToAdItems(list);
            loader.listeners.clear();
            loader.listeners.addAll(slots);
        }
        loader.items = list;
        loader.startInit();
        // Ads go in only when the loader has ads enabled or an ad present, the list is non-empty
        // and AdGate reports enabled; otherwise the rows are the items in order.
        boolean insertAds = (loader.adsEnabled || loader.ad != null)
                && loader.items != null && loader.items.size() > 0 && AdGate.isEnabled();
        ArrayList<Result<T>> results;
        if (insertAds) {
            if (list != null && list.size() != 0) {
                results = new ArrayList<>();
                ArrayList<Slot> pending = new ArrayList<>(loader.listeners);
                Slot slot = null;
                int nextAdPosition;
                // The first slot's index, capped at the list size, is where the first ad goes.
                // With no slots, slot stays null and no ad is inserted.
                if (pending.size() > 0) {
                    slot = pending.remove(0);
                    nextAdPosition = slot.index;
                    if (list.size() < nextAdPosition) {
                        nextAdPosition = list.size();
                    }
                } else {
                    nextAdPosition = 0;
                }
                int adCount = 0;
                // Interleave ad slots with the items; the last slot repeats at its interval
                for (int index = 0; index <= list.size(); index++) {
                    if (slot != null && nextAdPosition == index) {
                        adCount++;
                        // Each ad row gets its own copy numbered by adCount, so the shared slot's
                        // count is never overwritten.
                        Slot copy = new Slot(slot.type, slot.index, slot.info, slot.flags);
                        copy.count = adCount;
                        results.add(new Result<>(copy, loader.ad));
                        // The next ad comes flags items after this one, counted in item indices,
                        // not adapter positions.
                        nextAdPosition = slot.flags + index;
                        // A later slot's own index is never used; its position comes from the
                        // previous slot's flags gap.
                        if (pending.size() > 0) {
                            slot = pending.remove(0);
                        }
                    }
                    if (index < list.size()) {
                        results.add(new Result<>(index, list.get(index)));
                    }
                }
            } else {
                results = new ArrayList<>();
            }
        } else if (list != null && list.size() != 0) {
            results = new ArrayList<>();
            for (int index = 0; index < list.size(); index++) {
                results.add(new Result<>(index, list.get(index)));
            }
        } else {
            results = new ArrayList<>();
        }
        // The differ computes the diff off the main thread and sends the updates to this adapter
        // through AdapterListUpdateCallback.
        target.submitList(results);
    }
}
