/*
 * Opens the URL from the info_dialog_url string resource with an ACTION_VIEW intent limited to
 * browsable handlers. When no activity can take it, the URL is copied to the clipboard, labelled
 * with the app name, and a long toast confirms the copy.
 */
package app.browser

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.stfalcon.ukrainealarm.map.R
import com.stfalcon.ukrainealarm.map.features.main.info.AppDetailsFragment

/**
 * Таск для открытия ссылки во внешнем приложении, либо копированием ссылки
 * в буфер обмена, в случае отсутствия приложения, которое
 * способно отркыть такую ссылку
 */
class OpenLinkOrCopyAction(private val fragment: AppDetailsFragment) : () -> Unit {

    override fun invoke() {
        val context = fragment.requireContext()
        val url = fragment.getString(R.string.info_dialog_url)
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).run {
            // The BROWSABLE category restricts the match to activities that accept links opened
            // from a browser.
            addCategory(Intent.CATEGORY_BROWSABLE)
            try {
                context.startActivity(this)
            } catch (exception: ActivityNotFoundException){
                // Only ActivityNotFoundException is caught; any other failure from startActivity
                // reaches the caller.
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(context.getString(R.string.app_name), url)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, "Посилання скопійовано", Toast.LENGTH_LONG).show()
            }
        }
    }
}
