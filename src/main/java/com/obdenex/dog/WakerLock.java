/*
 * Wraps a partial CPU wake lock taken from the application context's PowerManager and tagged with
 * the class name. The lock is not reference-counted, so one unLock() undoes any number of lock()
 * calls. The lock, unlock and held-check methods are synchronized, and they log exceptions instead
 * of throwing them.
 */
package com.obdenex.dog;

import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

public class WakerLock
{
    private static final String TAG = WakerLock.class.getSimpleName();
    
    private PowerManager.WakeLock wakeLock = null;
    
    public WakerLock(Context context)
    {
        this.wakeLock = ((PowerManager) context.getApplicationContext()
                .getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                TAG);
        this.wakeLock.setReferenceCounted(false);
    }
    
    @Override
    protected void finalize()
    {
        unLock();
    }
    
    public synchronized boolean isLocking()
    {
        boolean held = false;
        try
        {
            held = this.wakeLock.isHeld();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return held;
    }
    
    public synchronized void lock()
    {
        Log.i(TAG, "begin lock");
        try
        {
            this.wakeLock.acquire();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.i(TAG, "lock", e);
        }
    }
    
    /**
     * The platform releases the timed form by itself after timeout milliseconds, even if unLock()
     * is never called.
     */
    public synchronized void lock(long timeout)
    {
        Log.i(TAG, "begin lock: timeout is:" + timeout);
        try
        {
            this.wakeLock.acquire(timeout);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.i(TAG, "lock", e);
        }
    }
    
    public synchronized void unLock()
    {
        Log.i(TAG, "begin unLock");
        // Release is skipped when the lock is not held, for example after a timed lock has expired
        // or after a second unLock().
        if (isLocking())
            try
            {
                this.wakeLock.release();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.i(TAG, "unlock", e);
            }
    }
}
