/*
 * Drives the alarm map screen: it sets up views from the view binding, RecyclerView adapters and
 * two bottom sheets, then subscribes observer objects to LiveData from an activity-scoped
 * AlarmStatusViewModel and from MainPresenter. Each observer is built with this fragment and can
 * reach back into its public fields (binding, sheet behaviors, adapters), so data goes from
 * LiveData into those objects and from them into the views. Many binding views are nullable
 * because they exist only in some layouts, so each setup block is skipped when its view is absent.
 * Two helpers size the channels sheet once real view dimensions are known.
 */
package com.stfalcon.ukrainealarm.map.features.main.map

import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.stfalcon.ukrainealarm.map.R
import com.stfalcon.ukrainealarm.map.databinding.FragmentMapBinding
import kotlinx.coroutines.launch
import app.alarm.viewmodel.AlarmStatusViewModel
import app.alert.ui.AlarmHistoryAdapter
import app.alert.ui.AlarmTypeAdapter
import app.alert.ui.AvailabilityStatusAction
import app.alert.ui.ChannelsVisibilityAction
import app.alert.ui.ChannelMessageAdapter
import app.alert.ui.HideBottomSheetAction
import app.alert.ui.LayoutChangeListener
import app.alert.ui.MapBottomSheetTouchListener
import app.alert.ui.MapNotificationPopupUpdater
import app.alert.ui.ChannelMessagesScrollListener
import app.alert.ui.MapWidgetRenderer
import app.alert.ui.NavigateToDetailsAction
import app.alert.ui.RegionListAction
import app.alert.ui.RegionSelectListener
import app.alert.ui.ChannelMessagesAction
import ui.RefreshEventAction
import ui.RegionLoadingAction
import ui.RetryConnectionAction
import app.alert.ui.SetSheetStateAction
import app.alert.ui.ShareAppAction
import app.alert.ui.SidebarIconAction
import app.alert.ui.StatesLoadedAction
import app.alert.ui.ToggleSheetAction
import app.alert.ui.UpdatedDateAction
import app.alert.ui.ActionClickListener
import app.alert.ui.MigClickListener
import app.alert.ui.StateClickListener
import app.alert.ui.BottomSheetStateCallback
import app.alert.ui.BottomSheetHiddenCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.get
import startup.MainPresenter
import base.BaseFragment
import base.LoadingAction
import base.ConnectionErrorAction
import base.ConnectionRetryAction
import base.ErrorMessageAction
import widget.DismissClickListener
import widget.WriteSettingsClickListener
import widget.addVisibilityListener
import widget.setClickAction

/**
 * Fields are public so the listener and action objects constructed with this fragment can reach
 * them.
 */
class MapFragment : BaseFragment(R.layout.fragment_map) {

    /**
     * Set in onViewCreated only when the layout has the channels sheet, so it stays null otherwise
     * and callers must use safe calls.
     */
    @JvmField
    var channelsBottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    /**
     * Null unless the layout has the history sheet; while null, map region clicks are never wired
     * (see the block guarded by this field).
     */
    @JvmField
    var historyBottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    /**
     * Bound to the fragment's view, so it is only usable while that view exists.
     */
    val binding by viewBinding(FragmentMapBinding::bind)
    /**
     * Scoped to the activity, so the view model outlives this fragment's view and is shared with
     * whatever else uses the activity as owner.
     */
    val viewModel by viewModel<AlarmStatusViewModel>(ownerProducer = { requireActivity() })

    @JvmField
    val historyAdapter: AlarmHistoryAdapter = AlarmHistoryAdapter()
    @JvmField
    val alarmTypesAdapter: AlarmTypeAdapter = AlarmTypeAdapter()
    /**
     * Created once per fragment instance and attached to both the bottom-sheet and side-sheet
     * message lists, so both show the same items.
     */
    @JvmField
    val channelMessagesAdapter: ChannelMessageAdapter = ChannelMessageAdapter()

    /** Registered with the fragment, as the activity result API requires; the API 23 prompt launches it. */
    val writeSettingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()) { }

    /**
     * One instance handles touches on both the sheet header and its title.
     */
    val mapBottomSheetTouchListener = MapBottomSheetTouchListener(this)

    /**
     * The view model outlives this view, so its date tick task is removed from its handler here to
     * drop any pending run.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.dateTickHandler.removeCallbacks(viewModel.dateTickTask)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class's loading and error containers are assigned before the loading and
        // connection-error observers below are registered.
        connectionErrorLayout = binding.connectionErrorContainer.root
        loadingLayout = binding.loadingContainer.root

        binding.mapBottomSheetHeader?.apply {
            // If the header has already been laid out and no new layout is pending, its height is
            // final and the peek height can be set now; otherwise the listener waits for the
            // layout pass.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                updatePeekHeight()
            } else {
                addOnLayoutChangeListener(LayoutChangeListener(this@MapFragment))
            }
        }

        binding.mapBottomSheetChannelsMessagesRv?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = channelMessagesAdapter
            addOnScrollListener(ChannelMessagesScrollListener(this@MapFragment))
            // Posted so the margin is computed after layout, when the sheet's top offset is known.
            post {
                updateBottomSheetMargin()
            }
        }

        binding.mapSideSheetChannelsMessagesRv?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = channelMessagesAdapter
        }

        // The history sheet starts hidden and, with skipCollapsed, moves straight between expanded
        // and hidden.
        binding.mainMapHistoryBottomSheet?.root?.apply {
            historyBottomSheetBehavior = BottomSheetBehavior.from(this).apply {
                isHideable = true
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_HIDDEN
                addBottomSheetCallback(BottomSheetHiddenCallback(this@MapFragment))
            }
        }

        binding.mainMapHistoryBottomSheet?.historyAlarmsRv?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = historyAdapter
        }

        // The channels sheet cannot be hidden and opens half-expanded; its callback receives both
        // the sheet view and this fragment.
        binding.mainMapChannelsMessagesBottomSheet?.apply {
            channelsBottomSheetBehavior = BottomSheetBehavior.from(this).apply {
                isHideable = false
                skipCollapsed = false
                state = BottomSheetBehavior.STATE_HALF_EXPANDED
                addBottomSheetCallback(BottomSheetStateCallback(this, this@MapFragment))
            }
        }

        binding.mapBottomSheetHeader?.setOnTouchListener(mapBottomSheetTouchListener)
        binding.mapBottomSheetTitleTv?.setOnTouchListener(mapBottomSheetTouchListener)

        // When every listed view has become invisible, HideBottomSheetAction runs.
        addVisibilityListener(
            topLevelView = binding.root,
            targetIds = listOf(
                binding.mainMapToolbar.id,
                binding.mapShipRadiusIv.id,
                binding.mapBallisticRadiusIv.id,
                binding.mapMigBottomRightRadiusIv.id,
                binding.mapTuRightRadiusIv.id,
                binding.mapMigTopRightRadiusIv.id
            ),
            onAllInvisible = HideBottomSheetAction(this@MapFragment)
        )

        // The same listener classes are reused, and the index 0 or 1 is the only thing telling
        // paired views apart.
        binding.mapMigTopRightIv.setOnClickListener(MigClickListener(this, 0))
        binding.mapTuRightIv.setOnClickListener(StateClickListener(this, 0))
        binding.mapMigBottomRightIv.setOnClickListener(ActionClickListener(this, 1))
        binding.mapShipIv.setOnClickListener(MigClickListener(this, 1))
        binding.mapBallisticIv.setOnClickListener(StateClickListener(this, 1))

        binding.mainAppShareIb.setClickAction(ShareAppAction(this))
        binding.mainAppDetailsIb.setClickAction(NavigateToDetailsAction(this))

        // Region taps on the map are only handled when the history sheet behavior exists.
        historyBottomSheetBehavior?.apply {
            binding.mapMapIv.setOnPathClickListener(RegionSelectListener(this@MapFragment))
        }

        binding.mainMapAlarmTypesRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = alarmTypesAdapter
        }

        binding.mapShowHideSideChannelMessagesIv?.setOnClickListener(ActionClickListener(this, 0))

        // Each observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and re-added on the next onViewCreated.
        viewModel.statuses.observe(viewLifecycleOwner, MapWidgetRenderer(this))

        viewModel.notificationVisible.observe(viewLifecycleOwner, MapNotificationPopupUpdater(this))

        viewModel.regionAlarms.observe(viewLifecycleOwner, RegionListAction(this))

        viewModel.isRegionAlarmsLoading.observe(viewLifecycleOwner, RegionLoadingAction(this))

        viewModel.refreshEvent.observe(viewLifecycleOwner, RefreshEventAction(this))

        viewModel.statusEvent.observe(viewLifecycleOwner, AvailabilityStatusAction(this))

        viewModel.currentTime.observe(viewLifecycleOwner, UpdatedDateAction(this))

        viewModel.alertTypes.observe(viewLifecycleOwner, StatesLoadedAction(this))

        viewModel.visibleChannels.observe(viewLifecycleOwner, ChannelsVisibilityAction(this))

        viewModel.messages.observe(viewLifecycleOwner, ChannelMessagesAction(this))

        viewModel.toggleChannelsSheetEvent.observe(viewLifecycleOwner, ToggleSheetAction(this))

        viewModel.channelsPanelShown.observe(viewLifecycleOwner, SidebarIconAction(this))

        viewModel.channelsSheetState.observe(viewLifecycleOwner, SetSheetStateAction(this))

        (viewModel.loading)
            .observe(viewLifecycleOwner, LoadingAction(this))

        // The same retry action is shared by the initial retry launch and both connection-error
        // observers.
        val connectionError = viewModel.connectionError
        val container = binding.root
        val act = RetryConnectionAction(this)

        // API 23 only: ask for the write-settings permission first
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && !Settings.System.canWrite(requireActivity().applicationContext)) {
            val launcher: ActivityResultLauncher<Intent> = writeSettingsLauncher
            AlertDialog.Builder(requireActivity())
                .setMessage(R.string.permission_required_write_settings)
                .setPositiveButton(R.string.permission_required_ok, WriteSettingsClickListener(requireActivity(), launcher))
                .setNegativeButton(R.string.permission_required_cancel, DismissClickListener())
                .show()
        }
        // Runs in the fragment's lifecycleScope, which is tied to the fragment itself rather than
        // to its view.
        lifecycleScope.launch {
            ConnectionRetryAction(this@MapFragment, act)()
        }
        connectionError.observe(viewLifecycleOwner, ConnectionErrorAction(this, container, act))
        // The live feed's failures show the same error, whose retry runs their retries too.
        get<MainPresenter>().connectionError.observe(viewLifecycleOwner, ConnectionErrorAction(this, container, act))

        viewModel.errorMessage.observe(viewLifecycleOwner, ErrorMessageAction(this))
    }

    /**
     * Makes the collapsed channels sheet show exactly its header, and lifts the alarm-types list
     * above that header by 16dp. For example, a 120px header at density 2.75 gives a margin of 120
     * + 44 = 164px. A missing header counts as 0, which leaves only the 16dp gap.
     */
    fun updatePeekHeight() {
        binding.mainMapChannelsMessagesBottomSheet?.let {
            val headerHeight: Int = binding.mapBottomSheetHeader?.height ?: 0
            channelsBottomSheetBehavior?.peekHeight = headerHeight
            binding.mainMapAlarmTypesRv.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = headerHeight + (16 * Resources.getSystem().displayMetrics.density).toInt()
            }
        }
    }

    /**
     * Sets the sheet's bottom margin to its current top offset, so a sheet whose top is at 300px
     * gets a 300px bottom margin. This reads top, so it is only meaningful after layout, which is
     * why it is called through post.
     */
    fun updateBottomSheetMargin() {
        binding.mainMapChannelsMessagesBottomSheet?.apply {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = top
            }
        }
    }
}
