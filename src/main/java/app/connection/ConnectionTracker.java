/*
 * Wraps Context service binding and unbinding in a process-wide singleton that records each
 * tracked ServiceConnection in a concurrent map, with the connection as both key and value. bind
 * goes through bindInternal, which refuses packages marked stopped, records the connection and
 * removes it again if binding fails. unbind uses the record to decide which object to unbind and
 * always clears it afterwards. UntrackedConnection instances skip the map on both paths.
 */
package app.connection;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.common.internal.Preconditions;
import services.UntrackedConnection;

public final class ConnectionTracker
{
  public final ConcurrentHashMap<ServiceConnection,ServiceConnection> connections;

  /**
   * Volatile so that the double-checked creation in getInstance publishes a fully built tracker.
   */
  @Nullable
  public static volatile ConnectionTracker instance;
  public static final Object lock;

  static
  {
    lock = new Object();
  }

  public ConnectionTracker()
  {
    connections = new ConcurrentHashMap<>();
  }

  public static ConnectionTracker getInstance()
  {
    if(instance == null)
      synchronized(lock)
      {
        if(instance == null)
          instance = new ConnectionTracker();
      }

    final ConnectionTracker tracker = instance;
    Preconditions.checkNotNull(tracker);
    return tracker;
  }

  public final boolean bind(final Context context, final Intent intent, final ServiceConnection connection, final int flags)
  {
    // The context's class name only labels the duplicate-binding warning.
    return bindInternal(context,context.getClass().getName(),intent,connection,flags);
  }

  public final void unbind(final Context context, final ServiceConnection connection)
  {
    // Unbind failures of the three caught types are swallowed, and the finally drops the record
    // even when unbinding throws some other exception.
    if(!(connection instanceof UntrackedConnection) && connections.containsKey(connection))
      try
      {
        final var serviceConnection = connections.get(connection);

        try
        { context.unbindService(serviceConnection); }
        catch(final IllegalArgumentException | IllegalStateException | NoSuchElementException ignored)
        {  }
      }
      finally
      { connections.remove(connection); }
    else
      try
      { context.unbindService(connection); }
      catch(final IllegalArgumentException | IllegalStateException | NoSuchElementException ignored)
      {  }
  }

  public final boolean bindInternal(final Context context, final String localClassName, final Intent intent, final ServiceConnection connection, final int flags)
  {
    final var component = intent.getComponent();

    if(component != null)
    {
      final var packageName = component.getPackageName();
      "com.google.android.gms".equals(packageName);

      try
      {
        // If the package lookup throws NameNotFoundException, it is ignored and binding proceeds.
        final var applicationInfo = Wrappers.packageManager(context).getApplicationInfo(packageName,0);

        // ApplicationInfo.FLAG_STOPPED
        if((applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0)
        {
          Log.w("ConnectionTracker","Attempted to bind to a service in a STOPPED package.");
          // A stopped package returns false without calling bindService or touching the map.
          return false;
        }
      }
      catch(final PackageManager.NameNotFoundException ignored)
      {  }
    }

    if(!(connection instanceof UntrackedConnection))
    {
      final var serviceConnection = connections.putIfAbsent(connection,connection);

      // putIfAbsent keeps the first stored value, so the warning fires only when an equal but
      // distinct connection object is already recorded.
      if(serviceConnection != null && connection != serviceConnection)
        Log.w("ConnectionTracker",String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.",connection,localClassName,intent.getAction()));

      boolean bindService = false;

      try
      { bindService = context.bindService(intent,connection,flags); }
      finally
      {
        // Removing the entry when bindService returned false or threw keeps the map limited to
        // connections that bound successfully.
        if(!bindService)
          connections.remove(connection,connection);
      }

      return bindService;
    }

    return context.bindService(intent,connection,flags);
  }
}
