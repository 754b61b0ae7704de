/*
 * Reports connection-level socket events. A connect emits AVAILABLE, while a disconnect or an
 * error emits UNAVAILABLE on the availability flow shared with subscription handling. Incoming
 * messages are only logged.
 */
package app.websocket;

import android.util.Log;

import socketevent.ConnectEvent;
import socketevent.ErrorEvent;
import socketevent.MessageEvent;

import connection.AvailabilityStatus;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.text.Charsets;

import app.socket.EventListener;

import socketevent.DisconnectEvent;

public final class WebsocketListener extends EventListener {
    public final MutableSharedFlow<AvailabilityStatus> availabilityCallback;

    public WebsocketListener(MutableSharedFlow<AvailabilityStatus> callback) {
        this.availabilityCallback = callback;
    }

    @Override
    public final void onConnect(ConnectEvent connectEvent) {
        Log.d("Websocket", "Connect: " + connectEvent.client);
        this.availabilityCallback.tryEmit(AvailabilityStatus.AVAILABLE);
    }

    @Override
    public final void onDisconnect(DisconnectEvent disconnectEvent) {
        // The status becomes UNAVAILABLE whatever the reconnect flag says; a later connect event
        // sets it back to AVAILABLE.
        Log.d("Websocket", "Disconnect: " + disconnectEvent.reason + " " + disconnectEvent.reconnect);
        this.availabilityCallback.tryEmit(AvailabilityStatus.UNAVAILABLE);
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        Log.e("Websocket", String.valueOf(errorEvent.exception));
        this.availabilityCallback.tryEmit(AvailabilityStatus.UNAVAILABLE);
    }

    @Override
    public final void onMessage(MessageEvent messageEvent) {
        String text;
        byte[] payload = messageEvent.data;
        // The payload is decoded as UTF-8. A missing payload leaves text null, so the log shows
        // "Message: null".
        if (payload == null || (text = new String(payload, Charsets.UTF_8)) == null) {
            text = null;
        }
        Log.d("Websocket", "Message: " + text);
    }
}
