/**
 * Try-lock with a timeout: lock claims it by storing the current time as a nonzero key, or polls
 * every 50 ms until timeout milliseconds pass and then returns 0. unlock clears it only when given
 * that same key. It is not reentrant, so a holder that locks again waits and fails.
 */
class ICLock
{
   private long locktime = 0;

   public static long lock(ICLock lock, long timeout)
   {
      synchronized (lock)
      {
         if (lock.locktime == 0)
         {
            lock.locktime = System.currentTimeMillis();
            return lock.locktime;
         }
      }

      while (true)
      {
         if (timeout < 1)
         {
            ICFrame.out("Warning: Unable to obtain lock");
            return 0;
         }
         
         try { Thread.sleep(50L); }
         catch (InterruptedException e) {}
         timeout -= 50;
         
         synchronized (lock)
         {
            if (lock.locktime == 0)
            {
               lock.locktime = System.currentTimeMillis();
               return lock.locktime;
            }
         }
      }
   }

   public static boolean unlock(ICLock lock, long key)
   {
      synchronized (lock)
      {
         if (lock.locktime != key)
         {
            ICFrame.out("Error: Incorrect key for unlock");
            return false;
         }
         lock.locktime = 0;
      }

      return true;
   }
}
