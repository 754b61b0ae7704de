package transport;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * Small stand-in for datatransport's TransportContext as the library copy in app/socket/ConnectErrorCallback
 * names it.
 */
public abstract class EventContext extends TransportContext {
}
