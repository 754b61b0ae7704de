package app.activityresult;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestMultiplePermissions extends ActivityResultContract<String[], Map<String, Boolean>> {
    @Override
    public final Intent createIntent(ComponentActivity componentActivity, String[] input) {
        Intrinsics.checkNotNullParameter(componentActivity, "context");
        Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
        return putExtra;
    }

    @Override
    public final ActivityResultContract.SynchronousResult getSynchronousResult(ComponentActivity componentActivity, String[] input) {
        Intrinsics.checkNotNullParameter(componentActivity, "context");
        // No permissions to ask for gives an immediate empty result, so no dialog is shown.
        if (input.length == 0) {
            return new ActivityResultContract.SynchronousResult(MapsKt.emptyMap());
        }
        int length = input.length;
        int allGranted = 1;
        // Stops at the first permission that is not granted; any value other than 0 counts as not
        // granted.
        for (int index = 0; allGranted != 0 && index < length; index++) {
            if (ContextCompat.checkSelfPermission(componentActivity, input[index]) != 0) {
                allGranted = 0;
            }
        }
        if (allGranted == 0) {
            // Null makes the caller launch the request for the whole array, including those
            // already granted.
            return null;
        }
        int mapCapacity = MapsKt.mapCapacity(input.length);
        // The capacity never goes below 16, even for one or two permissions.
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        int length2 = input.length;
        for (int index = 0; index < length2; index++) {
            // Duplicate names collapse into one entry, and the first-seen order is kept.
            linkedHashMap.put(input[index], Boolean.TRUE);
        }
        return new ActivityResultContract.SynchronousResult(linkedHashMap);
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        Map map = MapsKt.emptyMap();
        // -1 is RESULT_OK; a cancel or missing data yields an empty map.
        if (resultCode == -1 && intent != null) {
            String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] intExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (intExtra != null && stringArrayExtra != null) {
                ArrayList arrayList = new ArrayList(intExtra.length);
                int length = intExtra.length;
                int index = 0;
                while (index < length) {
                    // A grant result of 0 means granted; every other code maps to false.
                    arrayList.add(Boolean.valueOf(intExtra[index] == 0));
                    index++;
                }
                ArrayList mutableList = (ArrayList) ArraysKt.filterNotNull(stringArrayExtra);
                Iterator it = mutableList.iterator();
                Iterator it2 = arrayList.iterator();
                ArrayList arrayList2 = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(mutableList, 10), CollectionsKt.collectionSizeOrDefault(arrayList, 10)));
                // Pairs run only to the shorter of the two arrays, so extra names or results are
                // dropped.
                while (it.hasNext() && it2.hasNext()) {
                    arrayList2.add(new Pair(it.next(), it2.next()));
                }
                map = MapsKt.toMap(arrayList2);
            }
        }
        return map;
    }
}
