package tasks;

import app.proto.Command;
import app.socket.ConnectErrorCallback;
import app.socket.Client;

/**
 * Small stand-in for the Centrifuge client core's runnable that the connect command's error path submits to the
 * client's executor, written from its callers in app/socket. Mode 5, the only one they use: the connect command
 * failed or got no reply in time, so its future goes and the client disconnects to reconnect
 * (ConnectErrorCallback's mode 1).
 */
public final class DispatchRunnable implements Runnable {
    public final Client client;
    public final int mode;
    public final Command command;

    public DispatchRunnable(Client client, int mode, Command command) {
        this.client = client;
        this.mode = mode;
        this.command = command;
    }

    @Override
    public void run() {
        if (mode != 5) {
            throw new UnsupportedOperationException();
        }
        new ConnectErrorCallback(client, 1, command).apply(null);
    }
}
