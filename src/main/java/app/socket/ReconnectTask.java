/*
 * Reconnect steps for the client, selected by mode. Mode 0 waits out an exponential backoff and
 * then queues a connect. Mode 1 queues a DisconnectTask with mode 2 on the executor. Any other
 * mode shuts the client down, printing any exception instead of throwing it.
 */
package app.socket;

import retry.Backoff;

import java.math.BigInteger;

public final class ReconnectTask implements Runnable {
    public final int mode;
    public final Client client;

    public ReconnectTask(Client client, int mode) {
        this.mode = mode;
        this.client = client;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        Client client = this.client;
        switch (mode) {
            case 0:
                client.getClass();
                try {
                    Backoff backoff = client.backoff;
                    backoff.getClass();
                    // Exponential backoff: 100 ms * 4^attempt, capped at 20 seconds
                    Thread.sleep(BigInteger.valueOf(100L).multiply(BigInteger.valueOf(4).pow(backoff.attempt++)).min(BigInteger.valueOf(20000L)).longValue());
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and still goes on to queue the reconnect.
                    Thread.currentThread().interrupt();
                }
                // DisconnectTask mode 1 connects only when client.reconnect is set.
                client.executor.submit(new DisconnectTask(client, 1));
                return;
            case 1:
                client.getClass();
                client.executor.submit(new DisconnectTask(client, 2));
                return;
            default:
                client.getClass();
                try {
                    // Any exception from shutdown is printed and swallowed, so the executing
                    // thread never sees it.
                    client.shutdown();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
