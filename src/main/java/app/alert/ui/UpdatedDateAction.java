/*
 * Shows when the map data was last updated: each date received is formatted and inserted into the
 * as_of_formatter string in the updated-date text view.
 */
package app.alert.ui;

import android.widget.TextView;

import com.stfalcon.ukrainealarm.map.R;
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class UpdatedDateAction extends Lambda implements Function1 {

    public final MapFragment fragment;

    public UpdatedDateAction(MapFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        Date date = (Date) o;
        String text;
        TextView textView = this.fragment.getBinding().mainMapUpdatedDateTv;
        String format = this.fragment.getString(R.string.as_of_formatter);
        Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
        // The pattern gives day, month, four-digit year and 24-hour time to the minute, using the
        // Ukrainian locale and the device's default time zone. Building a new formatter on each
        // call means no SimpleDateFormat instance is shared.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", new Locale("uk"));
        text = String.format(format, Arrays.copyOf(new Object[]{simpleDateFormat.format(date)}, 1));
        Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
        textView.setText(text);
        return Unit.INSTANCE;
    }
}
