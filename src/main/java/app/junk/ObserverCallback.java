package app.junk;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.repositories.ScanManagerHolder;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.functions.applock.screens.DetailIntruderScreen;
import com.example.antivirus.applock.clean.functions.appmanager.viewmodels.CacheAppViewModel;
import com.example.antivirus.applock.clean.functions.cpucooler.viewmodels.ParentCpuCoolerViewModel;
import com.example.antivirus.applock.clean.functions.drarotor.screens.DraroTorIntroductionScreen;
import com.example.antivirus.applock.clean.functions.suggestion.screens.SuggestionScreen;
import com.example.antivirus.applock.clean.functions.belrilio.CheckState;
import com.example.antivirus.applock.clean.functions.belrilio.screens.BelriLioWhiteListScreen;
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.ads.AppLockItemFinder;
import app.applock.model.AppCheckItem;
import app.applock.viewmodel.AppLockManagerViewModel2;
import app.applock.viewmodel.AppLockSetupViewModel;
import app.applock.viewmodel.ListIntruderItemsContinuation;
import app.applock.viewmodel.ListIntruderViewModel;
import app.applock.viewmodel.SetupLoadCoroutine;
import app.batterysaver.viewmodel.IgnoreBatterySaverViewModel;
import app.batterysaver.viewmodel.IgnoreListSuspend;
import clipboard.ClipboardViewItem;
import clipboard.viewmodels.ClipboardManagerViewModel;
import clipboard.viewmodels.LoadClipboardItemsCoroutine;
import app.databinding2.RecyclerBinding;
import app.home.NativeAdAdapterHost;
import app.intruder.nav.DetailIntruderScreenArgs;
import app.lock.channel.ActivityEvent;
import app.lock.channel.LockActivityBase;
import app.lock.channel.ScreenEvent;
import app.lock.channel.ScreenTarget;
import app.solvevex.DraroTorMainViewModel;
import app.solvevex.RefreshListCoroutine;
import app.manager.viewmodels.CacheAppInitCoroutine;
import app.memory.viewmodel.IgnoreBoostInitCoroutine;
import app.memory.viewmodel.MemoryListViewModel;
import app.model.CPUItem;
import app.permission.AppPermissions;
import app.permission.NotificationPermissionRequest;
import app.process2.AppProcessInfo;
import app.repositories.CacheMemoryScanningInfo;
import app.settings.AppSettingsRepository;

import kotlin.jvm.internal.Intrinsics;

import xi.g1_2;
import xi.g_2;
import xi.q0_2;

/**
 * One observer class for many screens and view models. type, fixed by the constructor, picks the
 * case in onChanged, and target is cast to match.
 */
public final class ObserverCallback implements Observer<Object> {

    public final int type;

    public final Object target;

    public ObserverCallback(CacheAppViewModel cacheAppViewModel) {
        this.type = 5;
        this.target = cacheAppViewModel;
    }

    public ObserverCallback(NativeAdAdapterHost nativeAdAdapterHost) {
        this.type = 11;
        this.target = nativeAdAdapterHost;
    }
    public ObserverCallback(IgnoreBatterySaverViewModel ignoreBatterySaverViewModel) {
        this.type = 6;
        this.target = ignoreBatterySaverViewModel;
    }
    public ObserverCallback(ListIntruderViewModel listIntruderViewModel) {
        this.type = 4;
        this.target = listIntruderViewModel;
    }
    public ObserverCallback(ClipboardManagerViewModel clipboardManagerViewModel) {
        this.type = 7;
        this.target = clipboardManagerViewModel;
    }
    public ObserverCallback(AppLockSetupViewModel appLockSetupViewModel) {
        this.type = 3;
        this.target = appLockSetupViewModel;
    }
    public ObserverCallback(ParentCpuCoolerViewModel parentTallaRixViewModel) {
        this.type = 8;
        this.target = parentTallaRixViewModel;
    }
    public ObserverCallback(DetailIntruderScreen detailIntruderScreen) {
        this.type = 1;
        this.target = detailIntruderScreen;
    }
    /**
     * 15 has no case label and is handled by the default branch. Any unknown type would also cast
     * target to LockActivityBase.
     */
    public ObserverCallback(LockActivityBase lockActivityBase) {
        this.type = 15;
        this.target = lockActivityBase;
    }
    public ObserverCallback(DraroTorIntroductionScreen draroTorIntroductionScreen) {
        this.type = 9;
        this.target = draroTorIntroductionScreen;
    }
    public ObserverCallback(AppLockManagerViewModel2 appLockManagerViewModel2) {
        this.type = 2;
        this.target = appLockManagerViewModel2;
    }

    public ObserverCallback(BelriLioWhiteListScreen belriLioWhiteListScreen) {
        this.type = 14;
        this.target = belriLioWhiteListScreen;
    }

    public ObserverCallback(SuggestionScreen suggestionScreen) {
        this.type = 13;
        this.target = suggestionScreen;
    }

    public ObserverCallback(MemoryListViewModel memoryListViewModel) {
        this.type = 12;
        this.target = memoryListViewModel;
    }

    public ObserverCallback(DraroTorMainViewModel draroTorMainViewModel) {
        this.type = 10;
        this.target = draroTorMainViewModel;
    }

    @Override
    public final void onChanged(Object t) {
        int caseType = this.type;
        boolean anySelected = false;
        switch (caseType) {
            case 1:
                DetailIntruderScreen detailScreen = (DetailIntruderScreen) this.target;
                int detailDefault = DetailIntruderScreen.defaultPosition;
                Intrinsics.checkNotNullParameter(detailScreen, "this$0");
                List intruders = (List) t;
                // When the list is empty, the activity is sent back, but execution goes on to
                // submit the empty list and set the page.
                if (intruders.isEmpty()) {
                    ComponentActivity activity = detailScreen.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                detailScreen.pagerAdapter.submitList(intruders);
                // The page comes from the navigation arguments, not from the current pager
                // position, and the change is not animated.
                detailScreen.getBinding().viewPager.setCurrentItem(((DetailIntruderScreenArgs) detailScreen.navArgs.getValue()).itemPosition, false);
                return;
            case 2:
                AppLockManagerViewModel2 lockManagerViewModel = (AppLockManagerViewModel2) this.target;
                AppPermissions permission = (AppPermissions) t;
                Intrinsics.checkNotNullParameter(lockManagerViewModel, "this$0");
                // Acts only once per pending request; clearing pendingSetup stops a later emission
                // from toggling the state again.
                if (permission.isGranted() && lockManagerViewModel.pendingSetup) {
                    lockManagerViewModel.pendingSetup = false;
                    lockManagerViewModel.setEnabled(!lockManagerViewModel.getState().enabled);
                    return;
                }
                return;
            case 3:
                AppLockSetupViewModel setupViewModel = (AppLockSetupViewModel) this.target;
                List apps = (List) t;
                // The job from the previous emission is passed to a(null) before the field is
                // replaced with one started for this list.
                g1_2 setupJob = setupViewModel.pendingJob;
                if (setupJob != null) {
                    setupJob.a(null);
                }
                setupViewModel.pendingJob = g_2.c(ViewModelKt.getViewModelScope(setupViewModel), null, 0, new SetupLoadCoroutine(setupViewModel, apps, null), 3, null);
                return;
            case 4:
                ListIntruderViewModel intruderViewModel = (ListIntruderViewModel) this.target;
                List intruderList = (List) t;
                g1_2 intruderJob = intruderViewModel.loadJob;
                if (intruderJob != null) {
                    intruderJob.a(null);
                }
                // Unlike most cases, q0_2.a is passed here and the flag argument is 2 rather than
                // 3.
                intruderViewModel.loadJob = g_2.c(ViewModelKt.getViewModelScope(intruderViewModel), q0_2.a, 0, new ListIntruderItemsContinuation(intruderList, intruderViewModel, null), 2, null);
                return;
            case 5:
                CacheAppViewModel cacheAppViewModel = (CacheAppViewModel) this.target;
                // The emitted value is not used; any emission starts the same init job.
                CacheMemoryScanningInfo cacheMemoryScanningInfo = (CacheMemoryScanningInfo) t;
                Intrinsics.checkNotNullParameter(cacheAppViewModel, "this$0");
                g1_2 cacheJob = cacheAppViewModel.pendingJob;
                if (cacheJob != null) {
                    cacheJob.a(null);
                }
                cacheAppViewModel.pendingJob = g_2.c(ViewModelKt.getViewModelScope(cacheAppViewModel), null, 0, new CacheAppInitCoroutine(cacheAppViewModel, null), 3, null);
                return;
            case 6:
                IgnoreBatterySaverViewModel batterySaverViewModel = (IgnoreBatterySaverViewModel) this.target;
                List processes = (List) t;
                Intrinsics.checkNotNullParameter(batterySaverViewModel, "this$0");
                g1_2 batteryJob = batterySaverViewModel.batterySaverConfig;
                if (batteryJob != null) {
                    batteryJob.a(null);
                }
                batterySaverViewModel.batterySaverConfig = g_2.c(ViewModelKt.getViewModelScope(batterySaverViewModel), null, 0, new IgnoreListSuspend(batterySaverViewModel, processes, null), 3, null);
                return;
            case 7:
                ClipboardManagerViewModel clipboardViewModel = (ClipboardManagerViewModel) this.target;
                List clipboardList = (List) t;
                Intrinsics.checkNotNullParameter(clipboardViewModel, "this$0");
                // The current items are read before the new job starts, so the job gets both the
                // old view items and the new list.
                List<ClipboardViewItem> content = clipboardViewModel.itemsLiveData.getValue();
                g1_2 clipboardJob = clipboardViewModel.checkJob;
                if (clipboardJob != null) {
                    clipboardJob.a(null);
                }
                clipboardViewModel.checkJob = g_2.c(ViewModelKt.getViewModelScope(clipboardViewModel), null, 0, new LoadClipboardItemsCoroutine(clipboardViewModel, content, clipboardList, null), 3, null);
                return;
            case 8:
                ParentCpuCoolerViewModel tallaRixViewModel = (ParentCpuCoolerViewModel) this.target;
                List cpuItems = (List) t;
                Intrinsics.checkNotNullParameter(tallaRixViewModel, "this$0");
                ArrayList appCheckItems = new ArrayList();
                List<AppCheckItem> value = tallaRixViewModel.appList.getValue();
                if (value == null) {
                    value = new ArrayList<>();
                }
                Intrinsics.checkNotNullExpressionValue(cpuItems, "listItem");
                Iterator cpuIterator = cpuItems.iterator();
                while (cpuIterator.hasNext()) {
                    CPUItem cpuItem = (CPUItem) cpuIterator.next();
                    // An app already on the list is reused as the same object, so its state
                    // carries over. Otherwise a new item is made only when processInfo is present;
                    // other entries are dropped.
                    int index = AppLockItemFinder.indexOf(value, cpuItem.appEntity);
                    if (index != -1) {
                        appCheckItems.add(value.get(index));
                    } else {
                        AppProcessInfo appProcessInfo = cpuItem.processInfo;
                        if (appProcessInfo != null) {
                            appCheckItems.add(new AppCheckItem(cpuItem.appEntity, appProcessInfo, appProcessInfo.appName, !cpuItem.isSuggestion, cpuItem.size, null, 32));
                        }
                    }
                }
                // A header row is added only for a non-empty list whose first item has an
                // appEntity. The header itself has a null appEntity.
                if (appCheckItems.size() > 0 && ((AppCheckItem) appCheckItems.get(0)).appEntity != null) {
                    // ALL_CHECK when every item is selected, SOME when at least one is, else NO_CHECK
                    boolean allChecked = true;
                    // The check state is worked out before the header is inserted, so only real
                    // items count.
                    for (Object item : appCheckItems) {
                        if (!((AppCheckItem) item).selected) {
                            allChecked = false;
                            break;
                        }
                    }
                    CheckState checkState;
                    if (allChecked) {
                        checkState = CheckState.ALL_CHECK;
                    } else {
                        boolean anyChecked = true;
                        Iterator checkIterator = appCheckItems.iterator();
                        while (true) {
                            if (!checkIterator.hasNext()) {
                                anyChecked = false;
                                break;
                            } else if (((AppCheckItem) checkIterator.next()).selected) {
                                break;
                            }
                        }
                        if (anyChecked) {
                            checkState = CheckState.SOME;
                        } else {
                            checkState = CheckState.NO_CHECK;
                        }
                    }
                    // The header has a null entity and process and size -1L, and carries the
                    // summary state.
                    appCheckItems.add(0, new AppCheckItem(null, null, "", false, -1L, checkState));
                }
                MutableLiveData<Boolean> loadingState = tallaRixViewModel.loadingState;
                // This scan runs after the header is inserted, so it covers the header too.
                if (!appCheckItems.isEmpty()) {
                    Iterator selectedIterator = appCheckItems.iterator();
                    while (true) {
                        if (selectedIterator.hasNext()) {
                            if (((AppCheckItem) selectedIterator.next()).selected) {
                                anySelected = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                loadingState.setValue(Boolean.valueOf(anySelected));
                // True when no item survived, including the case where every CPU item lacked
                // processInfo.
                tallaRixViewModel.emptyResult.setValue(Boolean.valueOf(appCheckItems.isEmpty()));
                tallaRixViewModel.appList.setValue(appCheckItems);
                return;
            case 9:
                DraroTorIntroductionScreen introScreen = (DraroTorIntroductionScreen) this.target;
                AppPermissions notificationPermission = (AppPermissions) t;
                int introFlag = DraroTorIntroductionScreen.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(introScreen, "this$0");
                // Throws NullPointerException if permissionCallback is null, before any state
                // changes.
                Objects.requireNonNull(introScreen.permissionCallback);
                // Continues only once the listener is enabled and a request was made. Clearing
                // permissionRequested keeps this one-shot.
                if (!NotificationPermissionRequest.NotificationPermissionHelper.isNotificationListenerEnabled() || !introScreen.permissionRequested) {
                    return;
                }
                introScreen.permissionRequested = false;
                introScreen.markSetupDone();
                ScanManagerHolder scanManagerHolder = ScanManagerHolder.INSTANCE;
                ((AppSettingsRepository) ScanManagerHolder.scanListener).setFirstLaunch(true);
                return;
            case 10:
                DraroTorMainViewModel notificationViewModel = (DraroTorMainViewModel) this.target;
                List groupNotificationResponse = (List) t;
                Intrinsics.checkNotNullParameter(notificationViewModel, "this$0");
                g1_2 notificationJob = notificationViewModel.job;
                if (notificationJob != null) {
                    notificationJob.a(null);
                }
                notificationViewModel.job = g_2.c(ViewModelKt.getViewModelScope(notificationViewModel), q0_2.a, 0, new RefreshListCoroutine(notificationViewModel, groupNotificationResponse, null), 2, null);
                return;
            case 11:
                NativeAdAdapterHost adHost = (NativeAdAdapterHost) this.target;
                List adItems = (List) t;
                int adHostDefault = NativeAdAdapterHost.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(adHost, "this$0");
                ListAdAdapter hostAdapter = adHost.adapter;
                // With no adapter yet, the emission is dropped, not queued.
                if (hostAdapter != null) {
                    hostAdapter.submitList(adItems);
                    return;
                }
                return;
            case 12:
                MemoryListViewModel memoryViewModel = (MemoryListViewModel) this.target;
                List memoryItems = (List) t;
                Intrinsics.checkNotNullParameter(memoryViewModel, "this$0");
                g1_2 memoryJob = memoryViewModel.job;
                if (memoryJob != null) {
                    memoryJob.a(null);
                }
                memoryViewModel.job = g_2.c(ViewModelKt.getViewModelScope(memoryViewModel), null, 0, new IgnoreBoostInitCoroutine(memoryViewModel, memoryItems, null), 3, null);
                return;
            case 13:
                SuggestionScreen suggestionScreen = (SuggestionScreen) this.target;
                List suggestionItems = (List) t;
                int suggestionDefault = SuggestionScreen.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(suggestionScreen, "this$0");
                // A null list is ignored here, while the other list cases would throw on it.
                if (suggestionItems != null) {
                    ListAdAdapter suggestionAdapter = suggestionScreen.adapter;
                    if (suggestionAdapter != null) {
                        suggestionAdapter.submitList(suggestionItems);
                    }
                    return;
                }
                return;
            case 14:
                BelriLioWhiteListScreen whiteListScreen = (BelriLioWhiteListScreen) this.target;
                List whiteList = (List) t;
                int whiteListDefault = BelriLioWhiteListScreen.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(whiteListScreen, "this$0");
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden header still keeps its
                // layout space.
                if (whiteList.isEmpty()) {
                    RecyclerBinding shownBinding = whiteListScreen.binding;
                    if (shownBinding == null) {
                        // A null binding means the view is not set up; this throws instead of
                        // updating.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    shownBinding.headerLayout.setVisibility(0);
                } else {
                    RecyclerBinding hiddenBinding = whiteListScreen.binding;
                    if (hiddenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    hiddenBinding.headerLayout.setVisibility(4);
                }
                whiteListScreen.adapter.submitList(whiteList);
                return;
            default:
                LockActivityBase lockActivity = (LockActivityBase) this.target;
                ActivityEvent activityEvent = (ActivityEvent) t;
                int lockDefault = LockActivityBase.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(lockActivity, "this$0");
                if (activityEvent instanceof ScreenEvent) {
                    ScreenEvent event = (ScreenEvent) activityEvent;
                    // Only a MAIN_ACTIVITY screen event closes this activity; other events are
                    // ignored.
                    if (event.screen == ScreenTarget.MAIN_ACTIVITY) {
                        lockActivity.finish();
                        lockActivity.overridePendingTransition(R.anim.anim_fast_fade_in, R.anim.anim_fast_fade_out);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
