import java.applet.Applet;
import java.awt.Event;
import java.awt.MenuItem;
import java.awt.Window;

abstract class ICTop extends Applet
{
   // native functions:
   abstract boolean      initialize(String[] initData);
   abstract void         set_frame_icon(String title);
   abstract void         set_clipboard(String text);
   abstract void         terminate();

   abstract int          get_status_summary(int maxVlans, String[] vlanData, int maxAdapters, String[] adapData);
   abstract int          rejoin_elan(String ifname, String elan_name);
   abstract int          get_vlan_list(int max_len, String[] names);
   abstract int          get_vlan_info(String ifname, String[] info);
   abstract int          get_vlan_status(String ifname, String[] status, int max_len, String[] arp, String[] servers);
   abstract int          get_flow_specs(String ifname, int max_len, String[] specs);
   abstract int          set_flow_specs(String ifname, int count, String[] specs); 
   abstract int          del_arp_entry(String ifname, String[] entry);
   abstract int          get_adap_list(int max_len, String[] names);
   abstract int          get_adap_info(int adapindex, String[] info);
   abstract int          get_statistics(int adapindex, String[] stats, boolean bChangedOnly);
   abstract int          reset_adap_stats(int adapindex);
   abstract int          get_connect_list(int max_len, String[] list);
   abstract int          add_pvc(String ifname, String[] pvc);
   abstract int          del_pvc(String ifname, String[] pvc);
   abstract boolean      get_IP_addr(Window frame, String ip, String[] addr);
   abstract void         show_help(String topic);

   /**
    * The frame field initializer runs before this body, so frame already exists here. initialize
    * fills initData: [0] is the About text, [1] equal to "NO" shows About at startup, and [2]
    * onward are option flags up to the first null. A false result exits.
    */
   public ICTop()
   {
      String initData[] = new String[10];

      // Connect with driver
      try
      {
         if (!initialize(initData)) System.exit(0);
      }
      catch (UnsatisfiedLinkError ule)
      {
         // The message box opens, but construction continues afterwards with no init data.
         new MessageBox(frame, "ERROR: InfoCenter could not access its shared library.",
                        MessageBox.OK);
      }

      frame.Notices = initData[0];
      //Assign About info to Frame's copyright message variable

      // Initialize InfoCenter frame
      frame.init();
      // When initialize could not be called, initData holds nothing and no About box is asked for
      if ("NO".equals(initData[1]))
      {
        // Display the "about" message
        Event evt = new Event(new MenuItem("none"), Event.ACTION_EVENT, "About");
        frame.action(evt, evt.arg);
      }
      boolean AllowClip = true;
      boolean AllowForeIP = true;
      // Each flag hides its matching controls. Once both PVC kinds are disabled, the delete
      // buttons are hidden too.
      for (int i=2; i<10; i++)
      {
        if (initData[i] == null) break;
        else if (initData[i].equals("NO_CLIP"))
        {
          frame.connPanel.connDlg.AddClipPVC.hide();
          AllowClip = false;
        }
        else if (initData[i].equals("NO_FORE_IP"))
        {
          frame.connPanel.connDlg.AddForePVC.hide();
          AllowForeIP = false;
        }
        else if (initData[i].equals("NO_BRIDGED_PVC"))
        {
          frame.pvcBridged = false;
        }
        if ((!AllowForeIP) && (!AllowClip))
        {
          frame.connPanel.connDlg.DeleteEntry.hide();
          frame.connPanel.connDlg.DeleteAll.hide();
          frame.vlanPanel.vlanDlg.deletePVC.hide();
        }
      }

      // Resizing is turned off; paint also restores frameSize.
      frame.setResizable(false);
      frame.show();

      // Sets InfoCenter icon (A small picture in the upper-left corner)
      set_frame_icon("InFOREmation Center");
   }

   // Main frame for this applet
   ICFrame frame = new ICFrame(title, this);

   // Global options
   static boolean initDetails = false;
   /**
    * Read by ICFrame.init and updated from the units menu.
    */
   static boolean cellUnits = false;

   // Possible return values from native calls
   public static final int ERR_NO_ERROR      =   0; // Success
   public static final int ERR_GENERIC       =  -1; // Generic failure
   public static final int ERR_NOT_INIT      =  -2; // Driver interface not initialized
   public static final int ERR_NOT_FOUND     =  -3; // Adapter/VLAN not found
   public static final int ERR_DRIVER_FAIL   =  -4; // Driver error
   public static final int ERR_NO_SUPPORT    =  -5; // Operation not supported
   public static final int ERR_INCOMPLETE    =  -6; // Incomplete information returned
   public static final int ERR_BAD_REQUEST   =  -7; // Missing or incorrect parameter
   public static final int ERR_NO_MEM        =  -8; // Insufficient memory
   public static final int ERR_DISABLED      =  -9; // Selected driver in disabled state
   public static final int ERR_MUST_REBOOT   = -10; // System reboot required

   /**
    * Shown through the frame's event-based ShowMessage.
    */
   public void ShowError(int err)
   {
      String msgText = GetErrorString(err);
      frame.ShowMessage(msgText);
   }

   /**
    * Unknown codes carry their number, e.g. -11 gives "Unknown Error (-11)".
    */
   public static String GetErrorString(int err)
   {
      String msgText;

      switch (err)
      {
         case ERR_NO_ERROR:
            msgText = new String("No Error");
            break;
         case ERR_GENERIC:
            msgText = new String("General Error");
            break;
         case ERR_NOT_INIT:
            msgText = new String("Driver Interface Not Initialized");
            break;
         case ERR_NOT_FOUND:
            msgText = new String("Specified Adapter Or VLAN Not Found");
            break;
         case ERR_DRIVER_FAIL:
            msgText = new String("Driver Error");
            break;
         case ERR_NO_SUPPORT:
            msgText = new String("Operation Not Supported");
            break;
         case ERR_INCOMPLETE:
            msgText = new String("Incomplete Information Returned");
            break;
         case ERR_BAD_REQUEST:
            msgText = new String("Missing Or Invalid Parameter");
            break;
         case ERR_NO_MEM:
            msgText = new String("Insufficient Memory");
            break;
         case ERR_DISABLED:
            msgText = new String("Selected Driver Is Disabled");
            break;
         case ERR_MUST_REBOOT:
            msgText = new String("You must reboot to complete the operation");
            break;
         default:
            msgText = new StringBuffer("Unknown Error (").append(err).append(")").toString();
            break;
      }

      return msgText;
   }

   // 41.40625 = 53 bytes * 8 bits / 1024 * 100 (rounded to two decimals)
   public static double Cells2Kbits(int cellCount)
   {
      // Rounds to two decimals. For example, 1000 cells gives 41406.25 + 0.5, truncated to 41406,
      // so 414.06 kbits.
      return (double)((int)(0.5 + cellCount * 41.40625)) / 100;
   }

   public static double Cells2Kbits(long cellCount)
   {
      // Same rounding, with a long cast, so counts too large for an int are converted in full.
      return (double)((long)(0.5 + cellCount * 41.40625)) / 100;
   }

   // 2.415094339623 ~= 1024 / (53 * 8)
   public static int Kbits2Cells(double kbits)
   {
      // Rounds half up for non-negative input. For example, 100 kbits gives 241.5 + 0.5, so 242
      // cells.
      return (int)(0.5 + kbits * 2.415094339623);
   }

   static final String title = "InFOREmation Center";
}
