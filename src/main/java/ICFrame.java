/*
 * Main window: builds the menus and a tab control with four panels, sizes itself from the screen
 * width and the chosen view, and keeps the panels current. A background ICRefresh posts id 1002
 * events through the tab control, and handleEvent takes the global lock and updates only the
 * panels of the current view. Menu choices that change the view or the units interrupt the refresh
 * thread so it posts at once. init must follow construction: it adds the cards, starts the refresh
 * thread and waits for the intro thread before disposing the splash screen. Exceptions in handlers
 * are shown in a message box with their stack trace.
 */
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Toolkit;
import java.io.PrintStream;

class ICFrame extends Frame
{
   /**
    * About text; ICTop overwrites it with the first string returned by its initialize call.
    */
   String Notices = "InFOREmation Center 5.0 Copyright \u00a9 1995-1998 Example Networks, Inc.";

   /**
    * Target window size, written by setFrameMode; paint resizes the frame back to it whenever the
    * actual size differs.
    */
   Dimension frameSize;
   /**
    * Set by setFrameMode from the screen width to 9, 10 or 12.
    */
   int fontSize;
   Font baseFont, boldFont, fixFont;

   SplashScreen splashScreen;
   RefreshDialog refreshDlg;

   /**
    * handleEvent holds this while panels update and skips the update if it cannot get it within
    * one second.
    */
   ICLock globalLock = new ICLock();

   /**
    * Its state chooses the view: checked shows the VLAN, connection and adapter cards in a larger
    * frame, unchecked shows only the status summary.
    */
   CheckboxMenuItem detailsMenu = new CheckboxMenuItem("Advanced View");
   CheckboxMenuItem unitsMenu = new CheckboxMenuItem("Use Cell Measurements");

   ICTop topLayer;

   TabControl infoCards;

   /**
    * ICTop clears this when initialize reports NO_BRIDGED_PVC.
    */
   boolean pvcBridged = true; // Whether bridged PVCs are allowed

   static final String VLANLabel = " VLAN Information ";
   /**
    * Panels are built as field initializers, before the constructor body, so they exist before the
    * fonts and menus; their own setup waits for init.
    */
   VlanPanel vlanPanel = new VlanPanel(this);
   
   static final String ConnLabel = " Connection List ";
   ConnPanel connPanel = new ConnPanel(this);

   static final String AdapLabel = " Adapter Information ";
   AdapPanel adapPanel = new AdapPanel(this);

   static final String StatusLabel = " Status Summary ";
   StatusPanel statusPanel = new StatusPanel(this);

   /**
    * One-shot task that marks the end of the splash period; see the constructor.
    */
   ICRefresh intro;
   Thread introThread;

   /**
    * Periodic task whose thread is created in the constructor but started only in init, once every
    * panel has been filled.
    */
   ICRefresh refresh;
   Thread refreshThread;

   static final String MENU_QUIT = "Quit";
   static final String MENU_SET_REFRESH = "Set Refresh Intervals...";
   static final String MENU_REFRESH_NOW = "Refresh Now";
   static final String MENU_VIEW_DETAILS = "Advanced View";
   static final String MENU_USE_CELLS = "Use Cell Measurements";
   static final String MENU_ABOUT = "About";
   static final String MENU_HELP = "Contents";

   public ICFrame(String title, ICTop theTop)
   {
      super(title);
      addNotify();
      topLayer = theTop;

      splashScreen = new SplashScreen(this);

      intro = new ICRefresh(this);
      // Interval 1 with terminate already set makes the intro thread sleep one second, post a
      // single id 1003 event to this frame and end.
      intro.interval = 1;
      intro.terminate = true;
      introThread = new Thread(intro);
      introThread.start();
      
      // frameSize must exist before setFrameMode writes its fields.
      frameSize = new Dimension();
      // Start in the summary view; init later applies the saved option and recomputes the size.
      detailsMenu.setState(false);
      setFrameMode();

      // The fonts are built once from the fontSize chosen just above; later setFrameMode calls
      // change fontSize but do not rebuild them.
      baseFont = new Font("Helvetica", Font.PLAIN, fontSize);
      boldFont = new Font("Helvetica", Font.BOLD, fontSize);
      fixFont = new Font("Courier", Font.PLAIN, fontSize);
      setFont(baseFont);

      // Menu
      MenuBar menu = new MenuBar();
         Menu file = new Menu("File", true);
         file.setFont(baseFont);
         menu.add(file);
            MenuItem quit_item = new MenuItem(MENU_QUIT);
            quit_item.setFont(baseFont);
         file.add(quit_item);

         Menu options = new Menu("Options", true);
         options.setFont(baseFont);
         menu.add(options);
            MenuItem refresh_item = new MenuItem(MENU_SET_REFRESH);
            refresh_item.setFont(baseFont);
         options.add(refresh_item);
            MenuItem refreshNow_item = new MenuItem(MENU_REFRESH_NOW);
            refreshNow_item.setFont(baseFont);
         options.add(refreshNow_item);
            detailsMenu.setFont(baseFont);
         options.add(detailsMenu);
            unitsMenu.setFont(baseFont);
         options.add(unitsMenu);
         
         Menu help = new Menu("Help", true);
         help.setFont(baseFont);
         menu.add(help);
            MenuItem contents_item = new MenuItem(MENU_HELP);
            contents_item.setFont(baseFont);
         help.add(contents_item);
            MenuItem about_item = new MenuItem(MENU_ABOUT);
            about_item.setFont(baseFont);
         help.add(about_item);
      setMenuBar(menu);

      // The refresh thread posts periodic update events to the tab control
      infoCards = new TabControl();

      // ICRefresh defaults to a 10 second interval; its thread stays idle until init starts it.
      refresh = new ICRefresh(infoCards);
      refreshThread = new Thread(refresh);
   }

   public void init()
   {
      // With no layout manager, paint places the tab control by hand.
      setLayout(null);
      setBackground(Color.lightGray);

      add(infoCards);
      // All four cards are added; setFrameView then hides those not in the current view.
      infoCards.addCard(StatusLabel, statusPanel);
      infoCards.addCard(VLANLabel, vlanPanel);
      infoCards.addCard(ConnLabel, connPanel);
      infoCards.addCard(AdapLabel, adapPanel);

      // setFrameMode must run before setFrameView, because setFrameView resizes the frame to
      // frameSize.
      detailsMenu.setState(topLayer.initDetails);
      unitsMenu.setState(topLayer.cellUnits);
      setFrameMode();
      setFrameView();

      // init each panel
      statusPanel.init();
      vlanPanel.init();
      connPanel.init();
      adapPanel.init();

      infoCards.setFont(boldFont);
      // Each panel must use a DialogLayout, whose dialog size becomes the panel size; any other
      // layout throws ClassCastException here.
      DialogLayout vdl = (DialogLayout)vlanPanel.getLayout();
      vlanPanel.resize(vdl.getDialogSize());
      DialogLayout cdl = (DialogLayout)connPanel.getLayout();
      connPanel.resize(cdl.getDialogSize());
      DialogLayout adl = (DialogLayout)adapPanel.getLayout();
      adapPanel.resize(adl.getDialogSize());
      DialogLayout sdl = (DialogLayout)statusPanel.getLayout();
      statusPanel.resize(sdl.getDialogSize());

      infoCards.setBackground(getBackground());
      infoCards.setTabBackground(Color.lightGray);
      statusPanel.setBackground(Color.lightGray);
      vlanPanel.setBackground(Color.lightGray);
      connPanel.setBackground(Color.lightGray);
      adapPanel.setBackground(Color.lightGray);

      // Every panel, hidden or not, is filled once here; periodic updates later touch only the
      // visible view.
      statusPanel.Update();
      vlanPanel.Update();
      connPanel.Update();
      adapPanel.Update();

      // Start refresh threads
      refreshThread.start();

      // Let introThread finish execution before killing splashScreen
      try{ while (introThread.isAlive()) Thread.sleep(100L); }
      catch (InterruptedException ie) {};
      // An interrupted wait disposes the splash early, while the intro thread may still post its
      // event.
      splashScreen.dispose();
      splashScreen = null;
   }

   /**
    * Handles menu choices and messages sent by ShowMessage; an exception goes to errorHandler and
    * the event still counts as handled.
    */
   public boolean action(Event evt, Object arg)
   {
      try
      {
         if (evt.target instanceof MenuItem)
         {
            // The checkbox item has already toggled its state, so the size is recomputed, the
            // cards are swapped and the refresh sleep is cut short to fill the new view.
            if (evt.target == detailsMenu)
            {
               setFrameMode();
               setFrameView();
               refreshThread.interrupt(); // Refresh now
            }
            else if (evt.target == unitsMenu)
            {
               // Stores the unit choice in ICTop's static option, then forces a refresh so values
               // are shown in the new units.
               topLayer.cellUnits = unitsMenu.getState();
               refreshThread.interrupt();
            }
            else if (evt.arg.equals(MENU_QUIT))
            {
               // Quit is passed up to ICTop to handle.
               return topLayer.action(evt, arg);
            }
            else if (evt.arg.equals(MENU_HELP))
            {
              topLayer.show_help("none");
            }
            else if (evt.arg.equals(MENU_SET_REFRESH))
            {
               new RefreshDialog(this);
            }
            else if (evt.arg.equals(MENU_REFRESH_NOW))
            {        
               // Interrupting ICRefresh's sleep makes it post an update now instead of after the
               // interval.
               refreshThread.interrupt();
            }
            else if (evt.arg.equals(MENU_ABOUT))
            {
               // The About text goes through ShowMessage, so it comes back here as an action event
               // whose target is this frame.
               ShowMessage(Notices);
            }
            return true;
         }
         else if (evt.target == infoCards) return true;
         else if (evt.target == this && (evt.arg instanceof String))
         {
            // Text posted by ShowMessage arrives here with this frame as target and the message as
            // arg.
            new MessageBox(this, (String)evt.arg, MessageBox.OK);
            return true;
         }
         else return super.action(evt, arg);
      }
      catch (Exception e)
      {
         errorHandler(this, e);
      }
      return true;
   }

   public boolean handleEvent(Event evt)
   {
      // Key from ICLock.lock; the same value must be passed to unlock.
      long key;

      try
      {
         switch (evt.id)
         {
            case Event.WINDOW_DESTROY:
               // terminate is set before the interrupt so the woken loop ends instead of sleeping
               // again; it still posts one last 1002 event on the way out.
               refresh.terminate = true;
               refreshThread.interrupt(); // Wake it up to die
               return topLayer.handleEvent(evt);
   
            case Event.KEY_ACTION:
               // Left and right arrows step through the tabs.
               if (evt.key == Event.RIGHT)
               {
                  infoCards.showNextCard();
                  return true;
               }
               else if (evt.key == Event.LEFT)
               {
                  infoCards.showPrevCard();
                  return true;
               }
               else return super.handleEvent(evt);
   
            case 1002: // periodic update posted by ICRefresh
               // Is the frame in the process of updating its fields?
               key = ICLock.lock(globalLock, 1000);
               // lock returns 0 after about one second of failed polling; this update is dropped
               // and the next periodic one tries again.
               if (key == 0) return true;  // Warning: Unable to obtain global lock
   
               // Only panels visible in the current view are refreshed: the three detail panels,
               // or the status summary alone. The lock is released even when an update fails.
               try
               {
                  if (detailsMenu.getState())
                  {
                     vlanPanel.Update();
                     connPanel.Update();
                     adapPanel.Update();
                  }
                  else
                  {
                     statusPanel.Update();
                  }
               }
               finally
               {
                  ICLock.unlock(globalLock, key);
               }
               return true;
   
            default:
               return super.handleEvent(evt);
         }
      }
      catch (Exception e)
      {
         errorHandler(this, e);
         return true;
      }
   }

   public void paint(Graphics g)
   {
      // On every repaint, restores the size from setFrameMode and lays the tab control over the
      // area inside the insets.
      Insets insets = insets();
      Dimension size = size();

      // Null checks cover repaints that arrive before the constructor has created frameSize or
      // infoCards.
      if (frameSize != null)
      {
         // If not our size, adjust
         if (!size.equals(frameSize))
         {
            resize(frameSize.width, frameSize.height);
         }

         if (infoCards != null)
         {
            // Example: an 860x565 frame with insets of 30 at the top and 4 elsewhere gives an
            // 852x531 tab control at (4, 30).
            infoCards.reshape(insets.left, insets.top,
                              frameSize.width - insets.left - insets.right,
                              frameSize.height - insets.top - insets.bottom);
            infoCards.validate();
         }
      }
   }

   public boolean gotFocus(Event evt, Object arg)
   {
      // Highlight the tab label when the tab control gains focus and
      // restore it when focus is lost
      
      try 
      { 
         //need to check the instance since this could be called by any 
         //text field which has a string id
         if (arg instanceof String)
         {
            // The tab control passes its label text as arg; white marks the focused label and
            // black restores it on LOST_FOCUS.
            if (evt.id == Event.GOT_FOCUS)
            {
               if (evt.target instanceof TabControl)
               {
                  ((TabControl)evt.target).setLabelColor((String)evt.arg, Color.white);
                  return true;
               }
            }
            else if (evt.id == Event.LOST_FOCUS)
            {
               if (evt.target instanceof TabControl)
               {
                  ((TabControl)evt.target).setLabelColor((String)evt.arg, Color.black);
                  return true;
               }
            }
         }
      }
      catch (Exception e) 
      { 
         errorHandler(this, e);
         return true;
      }
   
      // Any other target or argument type gets the default focus handling.
      return super.gotFocus(evt, arg);
   }

   /**
    * Sets fontSize and frameSize from the screen width and the view; for example a 1000 pixel wide
    * screen with Advanced View on gives font 10 and a 740x470 frame. It only changes fields;
    * setFrameView applies the size.
    */
   private void setFrameMode()
   {
      boolean detailView = detailsMenu.getState();
      Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();

      // narrower than 800
      if (scrSize.width < 800)
      {
         fontSize = 9;
         if (!detailView)
         {
            frameSize.width = 450;
            frameSize.height = 310;
         }
         else
         {
            frameSize.width = 620;
            frameSize.height = 465;
         }
      }
      // narrower than 1024
      else if (scrSize.width < 1024)
      {
         fontSize = 10;
         if (!detailView)
         {
            frameSize.width = 535;
            frameSize.height = 315;
         }
         else
         {
            frameSize.width = 740;
            frameSize.height = 470;
         }
      }
      // 1024 or more
      else
      {
         fontSize = 12;
         if (!detailView)
         {
            frameSize.width = 615;
            frameSize.height = 365;
         }
         else
         {
            frameSize.width = 860;
            frameSize.height = 565;
         }
      }
   }

   /**
    * Shows the cards of the current view, hides the rest, carries the selected interface name
    * between the status and VLAN panels, then resizes and centers the frame by frameSize.
    */
   private void setFrameView()
   {
      Dimension scrSize;

      scrSize = Toolkit.getDefaultToolkit().getScreenSize();
      if (detailsMenu.getState())
      {
         infoCards.hideCard(StatusLabel);
         infoCards.showCard(AdapLabel);
         infoCards.showCard(ConnLabel);
         infoCards.showCard(VLANLabel);
         vlanPanel.selectIFname(statusPanel.selectedIFname);
      }
      else
      {
         infoCards.hideCard(AdapLabel);
         infoCards.hideCard(ConnLabel);
         infoCards.hideCard(VLANLabel);
         infoCards.showCard(StatusLabel);
         statusPanel.selectIFname(vlanPanel.selectedIFname);
      }
      // A window manager refuses to resize a non-resizable frame
      setResizable(true);
      resize(frameSize.width, frameSize.height);
      setResizable(false);
      // Centers the frame: a 615x365 frame on a 1024x768 screen is placed at (204, 201), since
      // integer division drops the half pixel.
      move((scrSize.width - frameSize.width)/2, (scrSize.height - frameSize.height)/2);
   }

   /**
    * Instead of opening a box directly, posts an action event with this frame as target and the
    * text as arg to the tab control; action opens the box when the event reaches it.
    */
   public void ShowMessage(String msg)
   {
      Event evt = new Event(this, Event.ACTION_EVENT, msg);
      infoCards.postEvent(evt);
   }

   // print to the java console
   public static void out(String msg)
   {
      System.out.println(msg);
   }

   /**
    * Captures the stack trace into an ICErrorStream and shows it after a fixed warning in a
    * message box; frame must not be null, since MessageBox reads its fonts.
    */
   public static void errorHandler(ICFrame frame, Exception e)
   {
      ICErrorStream err = new ICErrorStream();
      e.printStackTrace(new PrintStream(err));
      String text = new StringBuffer(
         "WARNING: An unexpected InfoCenter error has occurred.\n" +
         "If reporting this error, the debug information shown below\n" +
         "will be helpful in determining the cause of the error.\n\n" +
         "Click OK to continue InfoCenter execution\n\n" +
         "=========== Exception Information ==========\n\n").append(err.output).toString();
      new MessageBox(frame, text, MessageBox.OK);
   }
}
