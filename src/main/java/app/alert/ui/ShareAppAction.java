/*
 * Shares the app from the map screen. It formats the app_name_formatter string with the store URL
 * string as its only argument and sends the result as plain text in an ACTION_SEND intent.
 */
package app.alert.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.stfalcon.ukrainealarm.map.R;
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareAppAction extends Lambda implements Function1 {

    public final MapFragment fragment;

    public ShareAppAction(MapFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        String shareText;
        // The View must be non-null and is otherwise unused. requireContext throws
        // IllegalStateException when the fragment is not attached.
        Intrinsics.checkNotNullParameter((View) o, "it");
        String storeUrl = fragment.requireContext().getString(R.string.url_app_google_play);
        Intrinsics.checkNotNullExpressionValue(storeUrl, "getString(...)");
        Context context = this.fragment.requireContext();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        String format = context.getString(R.string.app_name_formatter);
        Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
        shareText = String.format(format, Arrays.copyOf(new Object[]{storeUrl}, 1));
        Intrinsics.checkNotNullExpressionValue(shareText, "format(format, *args)");
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.setType("text/plain");
        // The intent is started without a chooser, and startActivity throws
        // ActivityNotFoundException if no app accepts it.
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
