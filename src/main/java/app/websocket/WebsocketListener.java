package app.websocket;

import android.util.Log;

import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.y_2;

import connection.AvailabilityStatus;

import events.Emitter;

import app.socket.AlarmPreferenceStore;

import socketevent.DisconnectEvent;

/**
 * Maps socket lifecycle to availability: connect emits AVAILABLE, disconnect and error emit
 * UNAVAILABLE. Messages are only logged and emit nothing.
 */
public final class WebsocketListener extends AlarmPreferenceStore {
    public final Emitter<AvailabilityStatus> availabilityCallback;

    public WebsocketListener(Emitter<AvailabilityStatus> callback) {
        this.availabilityCallback = callback;
    }

    @Override
    public final void onConnect(y_2 connectEvent) {
        Log.d("Websocket", "Connect: " + ((String) connectEvent.o));
        this.availabilityCallback.emit(AvailabilityStatus.AVAILABLE);
    }

    @Override
    public final void onDisconnect(DisconnectEvent disconnectEvent) {
        Log.d("Websocket", "Disconnect: " + ((String) disconnectEvent.payload) + " " + ((Boolean) disconnectEvent.remote));
        this.availabilityCallback.emit(AvailabilityStatus.UNAVAILABLE);
    }

    @Override
    public final void onError(j4_2 errorEvent) {
        // String.valueOf writes "null" rather than failing when the event carries no throwable.
        Log.e("Websocket", String.valueOf((Throwable) errorEvent.o));
        this.availabilityCallback.emit(AvailabilityStatus.UNAVAILABLE);
    }

    @Override
    public final void onMessage(j4_2 messageEvent) {
        String text;
        byte[] payload = (byte[]) messageEvent.o;
        if (payload == null || (text = payload.toString()) == null) {
            text = null;
        }
        Log.d("Websocket", "Message: " + text);
    }
}
