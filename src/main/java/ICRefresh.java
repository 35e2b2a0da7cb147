/*
 * Posts timed events to a component: if terminate is set before run, one id 1003 event with
 * oneShotMsg after interval seconds; otherwise id 1002 every interval seconds until terminate is
 * set. An interrupt cuts a sleep short, so the event is posted at once.
 */
import java.awt.Component;
import java.awt.Event;

class ICRefresh implements Runnable
{
   public int interval = 10;
   public volatile boolean terminate = false;
   public String oneShotMsg = new String();

   Component parentQueue;

   ICRefresh(Component parent)
   {
      parentQueue = parent;
   }

   public void run()
   {
      if (terminate)
      {
         try { Thread.sleep(interval * 1000); }
         catch (InterruptedException e) {};
         // One-shot event (id 1003)
         Event evt = new Event(this, 1003, oneShotMsg);
         parentQueue.postEvent(evt);
      }
      else while (!terminate)
      {
         try { Thread.sleep(interval * 1000); }
         catch (InterruptedException e) {};
         // Send update message (id 1002) to parent
         Event evt = new Event(this, 1002, null);
         parentQueue.postEvent(evt);
      }
   }
}
