package widget

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher

/**
 * A dialog button that opens the system screen where the user lets this app change system settings.
 */
class WriteSettingsClickListener(
    private val activity: Activity,
    private val launcher: ActivityResultLauncher<Intent>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        launcher.launch(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.packageName)))
    }
}
