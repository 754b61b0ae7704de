/*
 * Shows, hides and places the map's notification popup each time it is invoked with the alert
 * visibility flag. It reads the fragment's view model to choose the marker for the current launch
 * type, and for Mig also the mig type, then chooses the popup text from the launch type, whether
 * an alert is active and the mig type override. Once both a marker and a text exist, it fills the
 * text and date lines and rebuilds the popup's constraints so it sits against that marker.
 */
package app.alert.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.stfalcon.ukrainealarm.domain.models.notifications.MigType
import com.stfalcon.ukrainealarm.map.R
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment
import notification.model.LaunchType
import widget.resetConstraints
import java.text.SimpleDateFormat
import java.util.Locale

class MapNotificationPopupUpdater(private val fragment: MapFragment) : (Boolean?) -> Unit {

    override fun invoke(isAlertVisible: Boolean?) {
        // A null flag counts as false, so the popup is hidden for both null and false, and nothing
        // else runs.
        fragment.binding.mapNotificationPopUpLl.isVisible = isAlertVisible == true
        if (isAlertVisible == true) {
            // Unknown, an unmatched launch type or a Mig with no matching mig type gives null. The
            // rest is then skipped and the popup stays visible as set above.
            val viewToAttachTo = when (fragment.viewModel.notificationType) {
                is LaunchType.Tu -> fragment.binding.mapStrategicAviationMarker
                is LaunchType.Mig -> when (fragment.viewModel.migType) {
                    is MigType.MozdokType -> fragment.binding.mapMigMozdokMarker
                    is MigType.UnknownType -> fragment.binding.mapMigUnknownMarker
                    is MigType.SavasleikaType -> fragment.binding.mapMigSavasleikaMarker
                    null -> null
                    else -> null
                }
                is LaunchType.Ship -> fragment.binding.mapShipMarker
                is LaunchType.Ballistic -> fragment.binding.mapBallisticMarker
                is LaunchType.Unknown -> null
                else -> null
            }
            if (viewToAttachTo != null) {
                val context = fragment.requireContext()
                // The text reads migTypeOverride while the marker reads migType, so the two can
                // follow different values.
                val text = when (fragment.viewModel.notificationType) {
                    is LaunchType.Tu -> if (fragment.viewModel.isAlertActive) {
                        R.string.map_notification_popup_strategical_aviation_with_rockets
                    } else R.string.map_notification_popup_strategical_aviation
                    is LaunchType.Mig -> when {
                        // An active alert takes precedence over any mig type override.
                        fragment.viewModel.isAlertActive -> R.string.map_notification_popup_mig_with_rockets
                        fragment.viewModel.migTypeOverride is MigType.MozdokType -> R.string.map_notification_popup_mig_mozdok
                        fragment.viewModel.migTypeOverride is MigType.SavasleikaType -> R.string.map_notification_popup_mig_savasleika
                        fragment.viewModel.migTypeOverride is MigType.UnknownType -> R.string.map_notification_popup_mig_unknown
                        else -> null
                    }
                    is LaunchType.Ship -> if (fragment.viewModel.isAlertActive) {
                        R.string.map_notification_popup_ship_with_rockets
                    } else R.string.map_notification_popup_ship
                    is LaunchType.Ballistic -> R.string.map_notification_popup_balistic_with_rockets
                    is LaunchType.Unknown -> null
                    else -> null
                }?.let { context.getString(it) }
                // Set again because a marker can exist without a text, e.g. a Mig with no active
                // alert and no matching override; that case must hide the popup.
                fragment.binding.mapNotificationPopUpLl.isVisible = text != null
                if (text != null) {
                    fragment.binding.mapNotificationPopUpTextTv.text = text
                    // With no alert date the line is left empty; otherwise it shows
                    // day.month.year, then hour:minute in 24-hour form, using the Ukrainian
                    // locale.
                    fragment.binding.mapNotificationPopUpDateTv.text =
                        fragment.viewModel.alertDate?.let {
                            SimpleDateFormat(
                                "dd.MM.yyyy, HH:mm",
                                Locale("uk")
                            ).format(it)
                        } ?: ""
                    // Pin the popup to the marker of the current launch type
                    if (fragment.viewModel.notificationType == LaunchType.Mig.INSTANCE && fragment.viewModel.migType == MigType.UnknownType.INSTANCE) {
                        // For an unknown Mig the popup is centred vertically on the marker and
                        // aligned to its end edge.
                        fragment.binding.mapNotificationPopUpLl.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            this.resetConstraints()
                            this.topToTop = viewToAttachTo.id
                            this.bottomToBottom = viewToAttachTo.id
                            this.endToEnd = viewToAttachTo.id
                        }
                    } else {
                        // Every other case places the popup just above the marker, aligned to its
                        // end edge.
                        fragment.binding.mapNotificationPopUpLl.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            this.resetConstraints()
                            this.bottomToTop = viewToAttachTo.id
                            this.endToEnd = viewToAttachTo.id
                        }
                    }
                }
            }
        }
    }
}
