/*
 * Small client task selected by mode. Mode 0 disconnects cleanly without reconnect, mode 1
 * connects again only if the client's reconnect flag is set, and any other mode touches the
 * listener and returns.
 */
package app.socket;

public final class DisconnectTask implements Runnable {
    public final int mode;
    public final Client client;

    public DisconnectTask(Client client, int mode) {
        this.mode = mode;
        this.client = client;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        Client client = this.client;
        switch (mode) {
            case 0:
                client.processDisconnect("{\"reason\": \"clean disconnect\", \"reconnect\": false}", Boolean.FALSE);
                return;
            case 1:
                // ReconnectTask mode 0 submits this mode after its backoff sleep, so a client with
                // reconnect off stays disconnected.
                if (client.reconnect) {
                    client.connect();
                }
                return;
            default:
                client.listener.getClass();
                new UnsupportedOperationException();
                return;
        }
    }
}
