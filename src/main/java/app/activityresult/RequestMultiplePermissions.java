/*
 * Requests a set of runtime permissions and reports each one's outcome as a map from permission
 * name to Boolean. createIntent packs the names into a REQUEST_PERMISSIONS intent.
 * getSynchronousResult answers at once when nothing is asked or when everything is already
 * granted. Otherwise the request runs, and parseResult pairs the returned names with their grant
 * codes.
 */
package app.activityresult;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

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
        // parseResult reads the permission list back from the returned intent under this same
        // PERMISSIONS extra key.
        Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
        return intent;
    }

    @Override
    public final ActivityResultContract.SynchronousResult getSynchronousResult(ComponentActivity componentActivity, String[] input) {
        Intrinsics.checkNotNullParameter(componentActivity, "context");
        // With nothing to ask there is nothing to launch, so an empty map is the immediate answer.
        if (input.length == 0) {
            return new ActivityResultContract.SynchronousResult(MapsKt.emptyMap());
        }
        int length = input.length;
        int allGranted = 1;
        // allGranted works as a 1/0 flag, and the loop stops at the first permission that is not
        // held. For example, with [A granted, B denied, C], only A and B are checked.
        for (int index = 0; allGranted != 0 && index < length; index++) {
            if (ContextCompat.checkSelfPermission(componentActivity, input[index]) != PackageManager.PERMISSION_GRANTED) {
                allGranted = 0;
            }
        }
        if (allGranted == 0) {
            // Returning null, as the base default does, gives no immediate result when any
            // permission is still missing.
            return null;
        }
        // The capacity is never below 16, even for a single permission.
        int mapCapacity = MapsKt.mapCapacity(input.length);
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap grantedPermissions = new LinkedHashMap(mapCapacity);
        int permissionCount = input.length;
        for (int index = 0; index < permissionCount; index++) {
            // Every entry is true, because the loop above confirmed each grant. Duplicate names
            // collapse into one key, and LinkedHashMap keeps the input order.
            grantedPermissions.put(input[index], Boolean.TRUE);
        }
        return new ActivityResultContract.SynchronousResult(grantedPermissions);
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        Map map = MapsKt.emptyMap();
        // -1 is RESULT_OK; a cancel or missing data yields an empty map.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (grantResults != null && permissions != null) {
                // Only PERMISSION_GRANTED becomes true; every other code becomes false.
                ArrayList grants = new ArrayList(grantResults.length);
                int length = grantResults.length;
                int index = 0;
                while (index < length) {
                    grants.add(Boolean.valueOf(grantResults[index] == PackageManager.PERMISSION_GRANTED));
                    index++;
                }
                // Null names are dropped before pairing, and pairing stops at the shorter list.
                // For example, three names and two codes yield two entries, and the third name is
                // absent.
                ArrayList permissionList = (ArrayList) ArraysKt.filterNotNull(permissions);
                Iterator permissionIterator = permissionList.iterator();
                Iterator grantIterator = grants.iterator();
                ArrayList pairs = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(permissionList, 10), CollectionsKt.collectionSizeOrDefault(grants, 10)));
                while (permissionIterator.hasNext() && grantIterator.hasNext()) {
                    pairs.add(new Pair(permissionIterator.next(), grantIterator.next()));
                }
                // If a name repeats, toMap keeps the value from its later pair.
                map = MapsKt.toMap(pairs);
            }
        }
        return map;
    }
}
