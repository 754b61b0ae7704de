/*
 * Thread named GmsDynamite that holds its own monitor and waits without end at the lowest
 * priority, so interrupting it is the only way for run to return.
 */
package dynamite;

import android.os.Process;

/**
 * Waits at the lowest priority until it is interrupted.
 */
public final class KeepAliveThread extends Thread
{

	public KeepAliveThread(final ThreadGroup group)
	{
		super(group, "GmsDynamite");
	}

	@Override
	public final void run()
	{
		Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
		
		synchronized (this)
		{
			try
			{
				while (true)
				{
					// The loop keeps the thread waiting after a spurious wakeup or a notify, and
					// only an InterruptedException leaves it.
					this.wait();
				}
			}
			catch (final InterruptedException ignored)
			{
			}
		}
	}
}
