/*
 * Holds the state of an alarm map screen as LiveData: region statuses, an alert-type legend, one
 * region's alarm history, channel messages and visibility, a launch banner and availability
 * events. The constructor starts four long-running subscriptions through UseCaseRunner and one
 * statuses load. Both the load and the statuses stream go through applyStatuses, which stores the
 * statuses and derives the legend. selectRegion loads a region's history, and each result restarts
 * a minute-aligned refresh loop on the main looper, which onCleared stops. Most failure handlers
 * log, show the message and install a retry action that repeats the same request.
 */
package app.alarm.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.stfalcon.ukrainealarm.domain.models.notifications.MigType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.alarm.ActiveAlarm;
import app.alarm.Alarm;
import app.alarm.AlarmType;
import app.alarm.HistoryAlarm;
import connection.AvailabilityStatus;
import viewmodel.BaseViewModel;
import callbacks.ResultCallbacks;
import app.channel.ChannelMessages;
import app.channel.ChannelSelection;
import app.channel.ChannelType;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.util.DateUtils;
import api.ApiException;
import events.SingleLiveEvent;
import kotlin.jvm.functions.Function1;
import handlers.ResultHandlers;
import timber.log.Timber;
import notification.model.LaunchType;
import notification.model.MapNotifications;
import notification.model.MigAlert;
import runner.UseCaseRunner;
import region.RegionType;
import app.status.AlarmStatuses;
import statuses.AlarmStatusesResult;
import app.domain.remotework.SubscribeOnChannelsVisibilityUpdatesUseCase;
import app.domain.remotework.SubscribeOnCentrifugeStatusUpdatesUseCase;
import app.domain.remotework.SubscribeOnLocalStatusesUpdatesUseCase;
import app.domain.remotework.GetChannelsMessagesUseCase;
import app.domain.remotework.GetAlarmsHistoryForRegionUseCase;
import app.domain.remotework.GetRegionsStatusesUseCase;
import app.domain.remotework.SubscribeOnLocalChannelsMessagesUpdatesUseCase;
import app.domain.remotework.ChangeChannelVisibilityUseCase;
import app.util.AppUtils;
import kotlin.jvm.internal.Lambda;
import widget.AlarmTypeGrouping;

/**
 * The plain fields (isAlertActive, alertDate, migType, migTypeOverride, notificationType,
 * regionId) are not observable. The banner methods pair their writes with a notificationVisible
 * change.
 */
public final class AlarmStatusViewModel extends BaseViewModel {

    /**
     * Written only by updateNotificationFlag. It is true when the statuses' notifications report
     * the flag that matches the banner type. updateNotificationDate reads it to choose between two
     * dates for Tu and Ship.
     */
    public boolean isAlertActive;
    /**
     * Banner date picked by updateNotificationDate. It is null when no date applies or when the
     * picked date falls in year 1.
     */
    public Date alertDate;
    /**
     * The Mig kind last passed to setMigNotification. resetNotification sets it back to null.
     */
    public MigType migType;
    /**
     * Either the passed Mig kind, or MigType.UnknownType when the latest migAlerts entry is of
     * that type.
     */
    public MigType migTypeOverride;

    /**
     * Four use cases run once through execute with ResultCallbacks: the statuses load, region
     * history, the channel visibility change and the message fetch. The other four are
     * subscriptions run through UseCaseRunner with ResultHandlers.
     */
    public final GetRegionsStatusesUseCase getRegionsStatusesUseCase;
    public final GetAlarmsHistoryForRegionUseCase regionAlarmsUseCase;
    public final SubscribeOnLocalStatusesUpdatesUseCase statusesUpdatesUseCase;
    public final SubscribeOnCentrifugeStatusUpdatesUseCase availabilityUseCase;
    public final ChangeChannelVisibilityUseCase changeChannelVisibilityUseCase;
    public final GetChannelsMessagesUseCase getChannelsMessagesUseCase;
    public final SubscribeOnLocalChannelsMessagesUpdatesUseCase messagesUseCase;
    public final SubscribeOnChannelsVisibilityUpdatesUseCase visibilityUseCase;

    /**
     * Filled by the visibility subscription. Its emptiness decides whether a statuses load also
     * fetches messages, and changeChannelVisibility scans it before sending anything.
     */
    public final MutableLiveData<Set<ChannelSelection>> visibleChannels;
    /**
     * Replaced wholesale by each list the messages subscription emits.
     */
    public final MutableLiveData<List<ChannelMessages>> messages;

    /**
     * Written only by applyStatuses, and only when the incoming object differs from the stored
     * one. The banner methods read its notifications and migAlerts.
     */
    public final MutableLiveData<AlarmStatuses> statuses;
    /**
     * Region of the latest selectRegion call, stored before that call's request starts.
     */
    public String regionId;

    /**
     * History of the selected region. Results are stored in arrival order, so the last result to
     * arrive wins.
     */
    public final MutableLiveData<List<HistoryAlarm>> regionAlarms;
    public final MutableLiveData<Boolean> isRegionAlarmsLoading;
    /**
     * Fired with null by regionRefreshTask, first at a minute boundary after a history result and
     * then every minute.
     */
    public final SingleLiveEvent<Unit> refreshEvent;

    /**
     * Legend derived by applyStatuses. It is empty unless more than one type other than NONE was
     * collected.
     */
    public final MutableLiveData<List<AlarmType>> alertTypes;
    public final SingleLiveEvent<AvailabilityStatus> statusEvent;

    /**
     * Set to the current time on each dateTickTask run.
     */
    public final MutableLiveData<Date> currentTime;

    public final MutableLiveData<Boolean> notificationVisible;
    /**
     * Unknown after construction and after resetNotification; showNotification and
     * setMigNotification replace it.
     */
    public LaunchType notificationType;
    public final SingleLiveEvent<Unit> toggleChannelsSheetEvent;
    public final MutableLiveData<Boolean> channelsPanelShown;
    /**
     * The channels sheet starts half expanded until something writes a different state here.
     */
    public final MutableLiveData<Integer> channelsSheetState;

    /**
     * Main-looper handler, so dateTickTask can call setValue, which LiveData allows only on the
     * main thread.
     */
    public final Handler dateTickHandler;
    public final Runnable dateTickTask;
    public final Handler regionRefreshHandler;
    public final Runnable regionRefreshTask;
    /** Run (as a suspend call, from Kotlin) when the channel messages' list reaches its top. */
    public final ChannelMessagesScrollJob onChannelMessagesScrolledToTop = new ChannelMessagesScrollJob(this);

    /**
     * Stores the use cases, creates the LiveData holders with their initial banner and sheet
     * values, and builds two self-rescheduling minute tasks. It then starts the streams and the
     * statuses load.
     */
    public AlarmStatusViewModel(
            GetRegionsStatusesUseCase getRegionsStatusesUseCase,
            GetAlarmsHistoryForRegionUseCase regionAlarmsUseCase,
            SubscribeOnLocalStatusesUpdatesUseCase statusesUpdatesUseCase,
            SubscribeOnCentrifugeStatusUpdatesUseCase availabilityUseCase,
            ChangeChannelVisibilityUseCase changeChannelVisibilityUseCase,
            GetChannelsMessagesUseCase getChannelsMessagesUseCase,
            SubscribeOnLocalChannelsMessagesUpdatesUseCase messagesUseCase,
            SubscribeOnChannelsVisibilityUpdatesUseCase visibilityUseCase
    ) {
        this.getRegionsStatusesUseCase = getRegionsStatusesUseCase;
        this.regionAlarmsUseCase = regionAlarmsUseCase;
        this.statusesUpdatesUseCase = statusesUpdatesUseCase;
        this.availabilityUseCase = availabilityUseCase;
        this.changeChannelVisibilityUseCase = changeChannelVisibilityUseCase;
        this.getChannelsMessagesUseCase = getChannelsMessagesUseCase;
        this.messagesUseCase = messagesUseCase;
        this.visibilityUseCase = visibilityUseCase;
        this.visibleChannels = new MutableLiveData<>();

        this.messages = new MutableLiveData<>();
        this.statuses = new MutableLiveData<>();
        this.regionId = "";
        this.regionAlarms = new MutableLiveData<>();
        this.isRegionAlarmsLoading = new MutableLiveData<>();
        this.refreshEvent = new SingleLiveEvent<>();
        this.alertTypes = new MutableLiveData<>();
        this.statusEvent = new SingleLiveEvent<>();
        this.currentTime = new MutableLiveData<>();

        // The banner starts hidden and channelsPanelShown starts true, before any stream has answered.
        MutableLiveData<Boolean> visible = new MutableLiveData<>();
        visible.setValue(Boolean.FALSE);
        this.notificationVisible = visible;
        this.notificationType = LaunchType.Unknown.INSTANCE;
        this.toggleChannelsSheetEvent = new SingleLiveEvent<>();

        MutableLiveData<Boolean> panelShown = new MutableLiveData<>();
        panelShown.setValue(Boolean.TRUE);
        this.channelsPanelShown = panelShown;

        MutableLiveData<Integer> sheetState = new MutableLiveData<>();
        // STATE_HALF_EXPANDED is the starting value the sheet observers receive.
        sheetState.setValue(BottomSheetBehavior.STATE_HALF_EXPANDED);
        this.channelsSheetState = sheetState;

        // Same main-looper requirement as regionRefreshHandler below, since the task writes
        // currentTime.
        this.dateTickHandler = new Handler(Looper.getMainLooper());
        this.dateTickTask = new Runnable() {

            @Override
            public void run() {
                currentTime.setValue(new Date());
                // The task re-posts itself, so once started it runs every 60 000 ms until
                // onCleared removes it.
                dateTickHandler.postDelayed(this, 60000L);
            }
        };

        this.regionRefreshHandler = new Handler(Looper.getMainLooper());
        this.regionRefreshTask = new Runnable() {

            @Override
            public void run() {
                // The event carries no data; null stands in the Unit slot.
                refreshEvent.setValue(null);
                // After the first run, which RegionAlarmsHandler aligns to a minute boundary, this
                // keeps the refresh on a 60 000 ms period.
                regionRefreshHandler.postDelayed(this, 60000L);
            }
        };

        // Visibility observation starts before the statuses load, whose result reads
        // visibleChannels. If no set has arrived by the time that result lands, the load skips the
        // message fetch.
        observeMessages();
        observeVisibility();
        loadAlarmStatuses();
        observeAvailability();
        // The statuses stream starts last. Its results and the load's result both pass through
        // applyStatuses, so whichever differs from the stored value is kept.
        observeStatuses();
    }

    /**
     * Runs the messages use case without a request. It is also called when a statuses result
     * arrives while at least one channel is visible.
     */
    public static final void fetchChannelsMessages(final AlarmStatusViewModel viewModel) {
        // The first callback slot is null, so this call installs no result handler; only loading,
        // error and failure are handled here. No request object is passed.
        viewModel.getChannelsMessagesUseCase.execute(
                ViewModelKt.getViewModelScope(viewModel),
                new ResultCallbacks(
                        null,
                        new MessagesFetchLoadingHandler(viewModel),
                        new MessagesFetchErrorHandler(viewModel),
                        new MessagesFetchFailureHandler(viewModel),
                        null,
                        17
                ),
                null
        );
    }

    /**
     * Stores new statuses and rebuilds the legend. Each region-level alarm adds SEVERAL_ALARMS
     * when DateUtils.hasSingleAlarmType is false, otherwise its non-null active types. Every other
     * alarm is judged the same way, but over all alarms sharing its districtId. The LinkedHashSet
     * keeps insertion order and drops repeats.
     */
    public static final void applyStatuses(final AlarmStatusViewModel viewModel, AlarmStatuses incomingStatuses) {
        final MutableLiveData<AlarmStatuses> statusesLive = viewModel.statuses;
        final AlarmStatuses currentStatuses = statusesLive.getValue();

        // This mutates the caller's object. It takes the stored version, or null when nothing is
        // stored yet, so the stored statuses carry that version forward.
        incomingStatuses.version = currentStatuses != null ? currentStatuses.version : null;

        // When the objects are equal nothing is stored and the legend is left as it was.
        if (!Objects.equals(statusesLive.getValue(), incomingStatuses)) {
            statusesLive.setValue(incomingStatuses);

            final Set<AlarmType> shownAlarmTypes = new LinkedHashSet<>();
            int alarmTypeCount = 0;
            final List<Alarm> allAlarms = incomingStatuses.alarms;

            // A null alarms list skips both passes. The size check below then treats it as 0, so
            // only NONE is collected and the legend ends up empty.
            if (allAlarms != null) {
                final List<Alarm> regionLevelAlarms = new ArrayList<>();
                for (final Alarm alarm : allAlarms) {
                    if (alarm.regionType == RegionType.REGION) {
                        regionLevelAlarms.add(alarm);
                    }
                }
                for (final Alarm regionAlarm : regionLevelAlarms) {
                    // SEVERAL_ALARMS stands for the whole alarm, and its individual types are not
                    // added.
                    if (!DateUtils.hasSingleAlarmType(regionAlarm)) {
                        shownAlarmTypes.add(AlarmType.SEVERAL_ALARMS);
                        continue;
                    }

                    final List<ActiveAlarm> activeAlarms = regionAlarm.activeAlarms;
                    if (activeAlarms != null) {
                        for (final ActiveAlarm alarm : activeAlarms) {
                            final AlarmType alarmType = alarm.alarmType;
                            if (alarmType != null) {
                                shownAlarmTypes.add(alarmType);
                            }
                        }
                    }
                }
            }

            if (allAlarms != null) {
                final List<Alarm> otherLevelAlarms = new ArrayList<>();
                for (final Alarm alarm : allAlarms) {
                    // Every alarm that is not at REGION level takes this path, whatever its actual
                    // level.
                    if (alarm.regionType != RegionType.REGION) {
                        otherLevelAlarms.add(alarm);
                    }
                }
                for (final Alarm districtAlarm : otherLevelAlarms) {
                    // The district map is rebuilt from all alarms on every iteration. A null
                    // districtId becomes a key of its own, since LinkedHashMap accepts null keys.
                    final Map<Integer, List<Alarm>> alarmsByDistrict = new LinkedHashMap<>();
                    for (final Alarm alarm : allAlarms) {
                        final Integer districtId = alarm.districtId;
                        List<Alarm> group = alarmsByDistrict.get(districtId);
                        if (group == null) {
                            group = new ArrayList<>();
                            alarmsByDistrict.put(districtId, group);
                        }
                        group.add(alarm);
                    }

                    List<ActiveAlarm> districtActiveAlarms = new ArrayList<>();
                    // Pools the active alarms of every alarm, region-level ones included, that
                    // shares this alarm's districtId. A null activeAlarms list counts as empty.
                    final List<Alarm> districtRegionAlarms = alarmsByDistrict.get(districtAlarm.districtId);

                    if (districtRegionAlarms != null) {
                        for (final Alarm regionAlarm : districtRegionAlarms) {
                            List activeAlarms = regionAlarm.activeAlarms;
                            if (activeAlarms == null) {
                                activeAlarms = EmptyList.INSTANCE;
                            }
                            districtActiveAlarms.addAll(activeAlarms);
                        }
                    }

                    // Exactly one group from AppUtils.groupByKeyCount counts as a single type. Any
                    // other size adds SEVERAL_ALARMS and skips the individual types.
                    boolean hasSingleAlarmType = AppUtils.groupByKeyCount(
                            new AlarmTypeGrouping(districtActiveAlarms)
                    ).size() == 1;
                    if (!hasSingleAlarmType) {
                        shownAlarmTypes.add(AlarmType.SEVERAL_ALARMS);
                        continue;
                    }

                    for (final ActiveAlarm districtActive : districtActiveAlarms) {
                        final AlarmType alarmType = districtActive.alarmType;
                        if (alarmType != null) {
                            shownAlarmTypes.add(alarmType);
                        }
                    }
                }
            }

            // NONE joins the set when the alarms list has fewer than 26 entries. It is inserted
            // after all other types, so it ends the legend.
            if ((allAlarms != null ? allAlarms.size() : 0) < 26) {
                shownAlarmTypes.add(AlarmType.NONE);
            }

            final List<AlarmType> alertTypesFiltered = new ArrayList<>();
            if (!shownAlarmTypes.isEmpty()) {
                // Only types other than NONE are counted. The negative test throws
                // ArithmeticException if the int counter wraps.
                alarmTypeCount = 0;
                for (final AlarmType alarmType : shownAlarmTypes) {
                    if (alarmType != AlarmType.NONE && ++alarmTypeCount < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            // types are only listed when more than one of them is not NONE
            if (alarmTypeCount > 1) {
                // Example: {SEVERAL_ALARMS, NONE} gives a count of 1 and an empty legend.
                // {SEVERAL_ALARMS, T, NONE}, for some other type T, gives a count of 2 and a
                // legend of all three in insertion order, NONE included.
                alertTypesFiltered.addAll(shownAlarmTypes);
            }

            final MutableLiveData<List<AlarmType>> alertTypesLive = viewModel.alertTypes;
            // Compared before setting, so observers get no notification for an equal list.
            if (!Objects.equals(alertTypesLive.getValue(), alertTypesFiltered)) {
                alertTypesLive.setValue(alertTypesFiltered);
            }
        }
    }

    /**
     * The visibility use case is called only when some visible channel of channelType has selected
     * different from visible. With no visible channels, nothing is sent.
     */
    public final void changeChannelVisibility(final ChannelType channelType, final boolean visible) {
        Set<ChannelSelection> channels;

        channels = visibleChannels.getValue();

        boolean hasChannel = false;
        if (channels != null && !channels.isEmpty()) {
            for (final ChannelSelection selection : channels) {
                final ChannelType type = selection != null ? selection.channel : null;
                // The scan stops at the first selection of this type whose selected flag differs
                // from the requested state. If every matching selection already has that state, no
                // request is sent.
                if (Objects.equals(type, channelType) && selection.selected != visible) {
                    hasChannel = true;
                    break;
                }
            }
        }

        if (hasChannel) {
            // Drives the shared base loading LiveData, the same one the statuses load drives.
            final class ChannelVisibilityLoadingHandler extends Lambda implements Function1 {
                public ChannelVisibilityLoadingHandler() {
                    super(1);
                }

                @Override
                public final Object invoke(Object o1) {
                    boolean isLoading = (Boolean) o1;
                    AlarmStatusViewModel.this.loading.setValue(isLoading);
                    return Unit.INSTANCE;
                }
            }
            // API errors log and show the message with no retry.
            final class ChannelVisibilityErrorHandler extends Lambda implements Function1 {
                public ChannelVisibilityErrorHandler() {
                    super(1);
                }

                @Override
                public final Object invoke(Object o1) {
                    ApiException error = (ApiException) o1;
                    Timber.e(error);
                    AlarmStatusViewModel.this.errorMessage.setValue(error.getLocalizedMessage());
                    return Unit.INSTANCE;
                }
            }
            final class ChannelVisibilityFailureHandler extends Lambda implements Function1 {
                public ChannelVisibilityFailureHandler() {
                    super(1);
                }

                @Override
                public final Object invoke(Object o1) {
                    Throwable throwable = (Throwable) o1;
                    Timber.e(throwable);
                    AlarmStatusViewModel viewModel = AlarmStatusViewModel.this;
                    viewModel.errorMessage.setValue(throwable.getLocalizedMessage());
                    // The retry repeats this call with the same channelType and visible.
                    viewModel.setRetryAction(new RetryChannelVisibility(viewModel, channelType, visible));
                    return Unit.INSTANCE;
                }
            }

            // The request carries only channelType; visible serves the check above and the retry.
            // ErrorReporter in the fifth slot logs and shows the message without a retry.
            changeChannelVisibilityUseCase.execute(
                    ViewModelKt.getViewModelScope(this),
                    new ResultCallbacks(
                            null,
                            new ChannelVisibilityLoadingHandler(),
                            new ChannelVisibilityErrorHandler(),
                            new ChannelVisibilityFailureHandler(),
                            new ErrorReporter(this),
                            1
                    ),
                    new ChangeChannelVisibilityUseCase.SubscribeChannelRequest(channelType)
            );
        }
    }

    /** The minute tasks re-post themselves, so they end with the view model. */
    @Override
    protected void onCleared() {
        // Only callbacks posted with these exact Runnable instances are removed. Both loops run on
        // the main looper, as onCleared does.
        dateTickHandler.removeCallbacks(dateTickTask);
        regionRefreshHandler.removeCallbacks(regionRefreshTask);
    }

    /**
     * Records regionId, then requests that region's alarm history. Each result stores the list and
     * restarts the minute refresh loop.
     */
    public final void selectRegion(final String regionId) {
        this.regionId = regionId;

        final class RegionAlarmsHandler extends Lambda implements Function1 {
            public RegionAlarmsHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                List list = (List) o1;
                AlarmStatusViewModel viewModel = AlarmStatusViewModel.this;
                viewModel.regionAlarms.setValue(list);
                // first refresh at the start of the next minute, then every minute
                Calendar now = Calendar.getInstance();
                Calendar nextMinute = Calendar.getInstance();
                // Example: at 10:15:42 the minute becomes 16 and the seconds 0, giving 10:16:00
                // and a delay of about 18 000 ms. Milliseconds are not cleared. Minute 59 plus 1
                // rolls into the next hour because Calendar is lenient by default.
                nextMinute.set(Calendar.MINUTE, nextMinute.get(Calendar.MINUTE) + 1);
                nextMinute.set(Calendar.SECOND, 0);
                Handler handler = viewModel.regionRefreshHandler;
                long delay = nextMinute.getTimeInMillis() - now.getTimeInMillis();
                // One refresh loop at a time: a new result replaces the one a previous selection
                // (or a refresh) posted.
                handler.removeCallbacks(viewModel.regionRefreshTask);
                handler.postDelayed(viewModel.regionRefreshTask, delay);
                return Unit.INSTANCE;
            }
        }
        final class RegionLoadingHandler extends Lambda implements Function1 {
            public RegionLoadingHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                boolean isLoading = (Boolean) o1;
                // Kept apart from the base loading flag, so history loading does not toggle the
                // screen-wide indicator.
                AlarmStatusViewModel.this.isRegionAlarmsLoading.setValue(isLoading);
                return Unit.INSTANCE;
            }
        }
        final class RegionErrorHandler extends Lambda implements Function1 {
            public RegionErrorHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                ApiException error = (ApiException) o1;
                Timber.e(error);
                AlarmStatusViewModel.this.errorMessage.setValue(error.getLocalizedMessage());
                return Unit.INSTANCE;
            }
        }
        final class RegionFailureHandler extends Lambda implements Function1 {
            public RegionFailureHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                Throwable throwable = (Throwable) o1;
                Timber.e(throwable);
                AlarmStatusViewModel viewModel = AlarmStatusViewModel.this;
                viewModel.errorMessage.setValue(throwable.getLocalizedMessage());
                // The retry repeats the request for this call's regionId, even if another region
                // has been selected since.
                viewModel.setRetryAction(new RetryRegionAlarms(viewModel, regionId));
                return Unit.INSTANCE;
            }
        }
        // Fifth handler, separate from the failure one: it logs and shows the message but sets no
        // retry.
        final class RegionFatalHandler extends Lambda implements Function1 {
            public RegionFatalHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                Throwable throwable = (Throwable) o1;
                Timber.e(throwable);
                AlarmStatusViewModel.this.errorMessage.setValue(throwable.getLocalizedMessage());
                return Unit.INSTANCE;
            }
        }

        // Unlike the other one-time calls, this one passes all five handlers and no trailing
        // number.
        regionAlarmsUseCase.execute(
                ViewModelKt.getViewModelScope(this),
                new ResultCallbacks(
                        new RegionAlarmsHandler(),
                        new RegionLoadingHandler(),
                        new RegionErrorHandler(),
                        new RegionFailureHandler(),
                        new RegionFatalHandler()
                ),
                new GetAlarmsHistoryForRegionUseCase.RegionRequest(regionId)
        );
    }

    /**
     * One-time statuses request. Its result takes the same applyStatuses path as the statuses
     * stream.
     */
    public final void loadAlarmStatuses() {
        final class StatusesHandler extends Lambda implements Function1 {
            public StatusesHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                AlarmStatusesResult result = (AlarmStatusesResult) o1;
                AlarmStatusViewModel viewModel = AlarmStatusViewModel.this;
                AlarmStatuses loaded = result.statuses;
                // A null statuses field skips applyStatuses, but the message-fetch check below
                // still runs.
                if (loaded != null) {
                    applyStatuses(viewModel, loaded);
                }
                Collection collection = viewModel.visibleChannels.getValue();
                if (collection != null && !collection.isEmpty()) {
                    fetchChannelsMessages(viewModel);
                }
                return Unit.INSTANCE;
            }
        }
        final class StatusLoadingHandler extends Lambda implements Function1 {
            public StatusLoadingHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                boolean isLoading = (Boolean) o1;
                AlarmStatusViewModel.this.loading.setValue(isLoading);
                return Unit.INSTANCE;
            }
        }
        final class StatusErrorHandler extends Lambda implements Function1 {
            public StatusErrorHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                ApiException error = (ApiException) o1;
                Timber.e(error);
                AlarmStatusViewModel.this.errorMessage.setValue(error.getLocalizedMessage());
                return Unit.INSTANCE;
            }
        }
        final class StatusFailureHandler extends Lambda implements Function1 {
            public StatusFailureHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                Throwable throwable = (Throwable) o1;
                Timber.e(throwable);
                AlarmStatusViewModel viewModel = AlarmStatusViewModel.this;
                viewModel.errorMessage.setValue(throwable.getLocalizedMessage());
                // The retry repeats the whole load, including the message fetch check.
                viewModel.setRetryAction(new RetryAlarmStatuses(viewModel));
                return Unit.INSTANCE;
            }
        }

        getRegionsStatusesUseCase.execute(
                ViewModelKt.getViewModelScope(this),
                new ResultCallbacks(
                        new StatusesHandler(),
                        new StatusLoadingHandler(),
                        new StatusErrorHandler(),
                        new StatusFailureHandler(),
                        null,
                        16
                ),
                new GetRegionsStatusesUseCase.ToggleRequest(true)
        );
    }

    /**
     * Picks the banner date for the type. Tu and Ship depend on isAlertActive, so
     * updateNotificationFlag has to run first; Mig and Ballistic do not. Any other type, or missing
     * statuses or notifications, gives null.
     */
    public final void updateNotificationDate(final LaunchType type) {
        final AlarmStatuses current = statuses.getValue();
        final MapNotifications notifications = current != null ? current.notifications : null;
        Date date;
        if (type instanceof LaunchType.Tu) {
            // For Tu, an active flag selects the rockets time and an inactive one the aviation
            // time. Ship makes the same choice between the boats rockets time and the boats time.
            if (isAlertActive) {
                date = notifications != null ? notifications.lastStrategicAviationRocketsUpdateTime : null;
            } else {
                date = notifications != null ? notifications.lastStrategicAviationUpdateTime : null;
            }
        } else if (type instanceof LaunchType.Mig) {
            date = notifications != null ? notifications.lastMigRocketsUpdateTime : null;
        } else if (type instanceof LaunchType.Ship) {
            if (isAlertActive) {
                date = notifications != null ? notifications.lastBoatsRocketsUpdateTime : null;
            } else {
                date = notifications != null ? notifications.lastBoatsUpdateTime : null;
            }
        } else if (type instanceof LaunchType.Ballistic) {
            date = notifications != null ? notifications.lastBallisticsUpdateTime : null;
        } else {
            date = null;
        }
        alertDate = date;
        if (date != null) {
            // Calendar.getInstance applies the default time zone and calendar system to the year
            // check.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // a date in year 1 is treated as not set
            if (calendar.get(Calendar.YEAR) == 1) {
                alertDate = null;
            }
        }
    }

    /**
     * Sets isAlertActive from the flag that matches the type: Tu uses strategicAviationRockets,
     * Mig uses migRockets, Ship uses boatsRockets and Ballistic uses hasBallistics. Null statuses,
     * null notifications, a false flag or any other type give false.
     */
    public final void updateNotificationFlag(final LaunchType type) {
        LiveData statusesData = statuses;
        boolean active = true;
        if (type instanceof LaunchType.Tu) {
            AlarmStatuses current = (AlarmStatuses) statusesData.getValue();
            MapNotifications notifications;
            if (current == null || (notifications = current.notifications) == null || !notifications.strategicAviationRockets) {
                active = false;
            }
        } else if (type instanceof LaunchType.Mig) {
            AlarmStatuses current = (AlarmStatuses) statusesData.getValue();
            MapNotifications notifications;
            if (current == null || (notifications = current.notifications) == null || !notifications.migRockets) {
                active = false;
            }
        } else if (type instanceof LaunchType.Ship) {
            AlarmStatuses current = (AlarmStatuses) statusesData.getValue();
            MapNotifications notifications;
            if (current == null || (notifications = current.notifications) == null || !notifications.boatsRockets) {
                active = false;
            }
        } else if (type instanceof LaunchType.Ballistic) {
            AlarmStatuses current = (AlarmStatuses) statusesData.getValue();
            MapNotifications notifications;
            if (current == null || (notifications = current.notifications) == null || !notifications.hasBallistics) {
                active = false;
            }
        } else {
            active = false;
        }
        isAlertActive = active;
    }

    /**
     * Restores every banner field to its value after construction and hides the banner.
     */
    public final void resetNotification() {
        notificationType = LaunchType.Unknown.INSTANCE;
        migType = null;
        migTypeOverride = null;
        isAlertActive = false;
        alertDate = null;
        notificationVisible.setValue(Boolean.FALSE);
    }

    /**
     * Example: if the last migAlerts entry is MigType.UnknownType, migTypeOverride becomes
     * UnknownType while migType keeps the passed value. With no statuses, no migAlerts or an empty
     * list, lastOrNull yields null and migTypeOverride equals migType.
     */
    public final void setMigNotification(final LaunchType.Mig type, final MigType migType) {
        MigType resolvedType;

        notificationType = type;

        List<MigAlert> migAlerts;
        MigAlert lastMigAlert;
        final AlarmStatuses currentStatuses = statuses.getValue();

        if (currentStatuses != null) {
            migAlerts = currentStatuses.migAlerts;

            if (migAlerts != null) {
                lastMigAlert = CollectionsKt.lastOrNull(migAlerts);
                resolvedType = lastMigAlert != null ? lastMigAlert.type : null;
            } else {
                resolvedType = null;
            }
        } else {
            resolvedType = null;
        }

        this.migTypeOverride = resolvedType instanceof MigType.UnknownType ? MigType.UnknownType.INSTANCE : migType;
        this.migType = migType;

        updateNotificationFlag(type);
        updateNotificationDate(type);
        // The banner becomes visible only after type, flag and date are all set, so observers
        // reacting to this change read the new values.
        notificationVisible.setValue(Boolean.TRUE);
    }

    /**
     * Same sequence as setMigNotification, but migType and migTypeOverride keep whatever values
     * they held before.
     */
    public final void showNotification(final LaunchType notificationType) {
        this.notificationType = notificationType;
        updateNotificationFlag(notificationType);
        updateNotificationDate(notificationType);
        notificationVisible.setValue(Boolean.TRUE);
    }

    /**
     * Availability errors and failures both call onFlowError and report UNAVAILABLE. Only a
     * failure also sets a retry.
     */
    public final void observeAvailability() {
        final CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);

        final class AvailabilityHandler extends Lambda implements Function1 {
            public AvailabilityHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                AvailabilityStatus status = (AvailabilityStatus) o1;
                AlarmStatusViewModel viewModel = AlarmStatusViewModel.this;
                // The status is set and then immediately reset to null. A repeated status
                // therefore still reaches observers; the inequality test skips only a status equal
                // to the value held at that moment.
                if (viewModel.statusEvent.getValue() != status) {
                    SingleLiveEvent<AvailabilityStatus> event = viewModel.statusEvent;
                    event.setValue(status);
                    event.setValue(null);
                }
                return Unit.INSTANCE;
            }
        }
        final class AvailabilityErrorHandler extends Lambda implements Function1 {
            public AvailabilityErrorHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                Throwable throwable = (Throwable) o1;
                Timber.e(throwable);
                AlarmStatusViewModel viewModel = AlarmStatusViewModel.this;
                viewModel.errorMessage.setValue(throwable.getLocalizedMessage());
                viewModel.onFlowError();
                AvailabilityStatus status = AvailabilityStatus.UNAVAILABLE;
                // Here the event keeps UNAVAILABLE instead of being reset to null. A later
                // UNAVAILABLE from AvailabilityHandler then equals the held value and is not set
                // again.
                viewModel.statusEvent.setValue(status);
                return Unit.INSTANCE;
            }
        }
        final class AvailabilityFailureHandler extends Lambda implements Function1 {
            public AvailabilityFailureHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                Throwable throwable = (Throwable) o1;
                Timber.e(throwable);
                AlarmStatusViewModel viewModel = AlarmStatusViewModel.this;
                viewModel.errorMessage.setValue(throwable.getLocalizedMessage());
                viewModel.setRetryAction(new RetryAvailability(viewModel));
                viewModel.onFlowError();
                AvailabilityStatus status = AvailabilityStatus.UNAVAILABLE;
                viewModel.statusEvent.setValue(status);
                return Unit.INSTANCE;
            }
        }

        // The error handler takes the second slot and the failure handler the third.
        // ResultHandlers has no loading handler.
        final ResultHandlers resultHandlers = new ResultHandlers(
                new AvailabilityHandler(),
                new AvailabilityErrorHandler(),
                new AvailabilityFailureHandler(),
                3
        );
        // Runs in viewModelScope, so the subscription is cancelled when the view model is cleared.
        UseCaseRunner.execute(availabilityUseCase, viewModelScope, resultHandlers);
    }

    /**
     * Message errors and failures log and show the message but never call onFlowError. A failure
     * also sets a retry.
     */
    public final void observeMessages() {
        final class MessagesHandler extends Lambda implements Function1 {
            public MessagesHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                List list = (List) o1;
                // Each emitted list replaces messages with no equality check.
                AlarmStatusViewModel.this.messages.setValue(list);
                return Unit.INSTANCE;
            }
        }
        final class MessagesErrorHandler extends Lambda implements Function1 {
            public MessagesErrorHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                Throwable throwable = (Throwable) o1;
                Timber.e(throwable);
                AlarmStatusViewModel.this.errorMessage.setValue(throwable.getLocalizedMessage());
                return Unit.INSTANCE;
            }
        }
        final class MessagesFailureHandler extends Lambda implements Function1 {
            public MessagesFailureHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                Throwable throwable = (Throwable) o1;
                Timber.e(throwable);
                AlarmStatusViewModel viewModel = AlarmStatusViewModel.this;
                viewModel.errorMessage.setValue(throwable.getLocalizedMessage());
                viewModel.setRetryAction(new RetryMessages(viewModel));
                return Unit.INSTANCE;
            }
        }

        UseCaseRunner.execute(
                messagesUseCase,
                ViewModelKt.getViewModelScope(this),
                new ResultHandlers(
                        new MessagesHandler(),
                        new MessagesErrorHandler(),
                        new MessagesFailureHandler(),
                        3
                )
        );
    }

    /**
     * Errors and failures both call onFlowError. Only a failure sets a retry that observes
     * visibility again.
     */
    public final void observeVisibility() {
        final CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);

        final class VisibilityHandler extends Lambda implements Function1 {
            public VisibilityHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                Set set = (Set) o1;
                // Each emitted set replaces visibleChannels with no equality check.
                AlarmStatusViewModel.this.visibleChannels.setValue(set);
                return Unit.INSTANCE;
            }
        }
        final class VisibilityErrorHandler extends Lambda implements Function1 {
            public VisibilityErrorHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                Throwable throwable = (Throwable) o1;
                Timber.e(throwable);
                BaseViewModel viewModel = AlarmStatusViewModel.this;
                viewModel.errorMessage.setValue(throwable.getLocalizedMessage());
                viewModel.onFlowError();
                return Unit.INSTANCE;
            }
        }
        final class VisibilityFailureHandler extends Lambda implements Function1 {
            public VisibilityFailureHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                Throwable throwable = (Throwable) o1;
                Timber.e(throwable);
                AlarmStatusViewModel viewModel = AlarmStatusViewModel.this;
                viewModel.errorMessage.setValue(throwable.getLocalizedMessage());
                viewModel.setRetryAction(new RetryVisibility(viewModel));
                viewModel.onFlowError();
                return Unit.INSTANCE;
            }
        }

        UseCaseRunner.execute(
                visibilityUseCase,
                viewModelScope,
                new ResultHandlers(
                        new VisibilityHandler(),
                        new VisibilityErrorHandler(),
                        new VisibilityFailureHandler(),
                        3
                )
        );
    }

    /**
     * Each emitted statuses object goes through applyStatuses, which drops equal ones. Errors and
     * failures both call onFlowError, and only a failure also installs a retry.
     */
    public final void observeStatuses() {
        final CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);

        final class StatusesUpdateHandler extends Lambda implements Function1 {
            public StatusesUpdateHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                AlarmStatuses updated = (AlarmStatuses) o1;
                applyStatuses(AlarmStatusViewModel.this, updated);
                return Unit.INSTANCE;
            }
        }
        final class StatusesErrorHandler extends Lambda implements Function1 {
            public StatusesErrorHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                Throwable throwable = (Throwable) o1;
                Timber.e(throwable);
                BaseViewModel viewModel = AlarmStatusViewModel.this;
                viewModel.errorMessage.setValue(throwable.getLocalizedMessage());
                viewModel.onFlowError();
                return Unit.INSTANCE;
            }
        }
        final class StatusesFailureHandler extends Lambda implements Function1 {
            public StatusesFailureHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                Throwable throwable = (Throwable) o1;
                Timber.e(throwable);
                AlarmStatusViewModel viewModel = AlarmStatusViewModel.this;
                viewModel.errorMessage.setValue(throwable.getLocalizedMessage());
                // The retry restarts this subscription through RetryStatuses.
                viewModel.setRetryAction(new RetryStatuses(viewModel));
                viewModel.onFlowError();
                return Unit.INSTANCE;
            }
        }

        UseCaseRunner.execute(
                statusesUpdatesUseCase,
                viewModelScope,
                new ResultHandlers(
                        new StatusesUpdateHandler(),
                        new StatusesErrorHandler(),
                        new StatusesFailureHandler(),
                        3
                )
        );
    }

    /**
     * Fires toggleChannelsSheetEvent (which toggles the channels' sheet) shortly after, through
     * BottomSheetStateJob.
     */
    public final void toggleChannelsSheet() {
        // The coroutine runs in viewModelScope, so a pending toggle is cancelled if the view model
        // is cleared first.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new BottomSheetStateJob(this).invoke(continuation));
    }
}
