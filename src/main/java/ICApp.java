/*
 * Starts the application: it parses the command-line switches into flags, creates the main window
 * through the ICTop constructor, and declares the native management calls bound from the foreinfo
 * library. A Quit menu item and closing the window both dispose the splash screen and frame, call
 * terminate, and end the process. Event id 1003 opens a wait message box, which get_IP_addr closes
 * after its blocking host lookup.
 */
import java.awt.Event;
import java.awt.Font;
import java.awt.MenuItem;
import java.awt.Window;

class ICApp extends ICTop {
    MessageBox msgBox;
    static {
        // Runs when the class loads, so every native method below is bound before main runs. If
        // the library cannot be found, class initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("foreinfo");
    }

    native boolean initialize(String[] initData);
    native void set_frame_icon(String title);
    native void set_clipboard(String text);
    native void terminate();
    native int get_status_summary(int maxVlans, String vlanData[], int maxAdapters,
				  String adapData[]);
    native int rejoin_elan(String ifname, String elan_name);
    native int get_vlan_list(int	max_len, 
								String names[]);
    native int get_vlan_info(String ifname, 
                            String info[]);
    native int get_vlan_status(String ifname, String status[], int max_len, 
				  String arp[], String servers[]);
    native int get_flow_specs(String ifname, int max_len, String specs[]);
    native int set_flow_specs(String ifname, int count, String specs[]);
    native int del_arp_entry(String ifname, String entry[]);
    native int get_adap_list(int	max_len, 
                        String names[]);
    native int get_adap_info(int adapindex, String info[]);
    native int get_statistics(int adapindex, String stats[], boolean reset_flag);
    native int reset_adap_stats(int adapindex);
    native int get_connect_list(int max_len, String list[]);
    native int add_pvc(String ifname, String pvc[]);
    native int del_pvc(String ifname, String pvc[]);
    native boolean resolve_IP_addr(String hostname, 
				   String ip_addr[]);
    native void show_help(String topic_id);

    public static void  main(String args[]) {
	initDetails = false;
	cellUnits = false;
	// Switches are matched exactly and are case-sensitive, and unknown arguments are ignored. Both
	// flags are reset to false first, so only the switches given turn them on.
	for(int i = 0; i < args.length; i++) {
	    if(args[i].equals("advanced")) {
		initDetails = true;
	    }
	    else if(args[i].equals("cellunits")) {
		cellUnits = true;
	    }
	}
	// Looking up the 1.0 font names loads every platform font once. On X11 that must happen
	// before the first window exists, or it deadlocks with the toolkit thread measuring the menus.
	new Font("Helvetica", Font.PLAIN, 12).getFamily();
        ICTop mainClass = new ICApp();
        mainClass.frame.resize(mainClass.frame.frameSize.width - 2, mainClass.frame.frameSize.height - 2);
    }

    public ICApp() {

    }

    public boolean action(Event evt, Object arg) {
	if((evt.target instanceof MenuItem) && (evt.arg.equals("Quit"))) {
	    if(frame.splashScreen != null) {
		frame.splashScreen.dispose();
	    }
	    if(frame != null) {
		frame.dispose();
	    }
	    // As closing the window does, the native side is released before the process exits.
	    terminate();
	    System.exit(0);
	}
	return false;
    }

    public boolean handleEvent(Event evt) {
	switch(evt.id) {
	case Event.WINDOW_DESTROY:
	    if(frame.splashScreen != null) {
		frame.splashScreen.dispose();
	    }
	    if(frame != null) {
		frame.dispose();
	    }
	    terminate();
	    System.exit(0);
	    return true;

	// request to show a wait message box
	case 1003:
	    // Kept in msgBox so that get_IP_addr can dispose it. The event's arg must be a String, or
	    // this cast throws ClassCastException.
	    msgBox = new MessageBox(frame, (String)evt.arg, 0);
	    return true;

	}

        return false;

    }

    public boolean get_IP_addr(Window w, String hostname, String ip_addr[]) {
	// The window stays disabled while a helper thread runs and this thread blocks in the native
	// lookup. Afterwards the helper is stopped, any box the 1003 handler opened is disposed, and
	// the window is re-enabled; the lookup's result is returned unchanged.
	w.disable();
	ICRefresh refresh = new ICRefresh(this);
	// The ICRefresh fields are set before start(), so the new thread sees these values.
	refresh.interval = 1;
	refresh.terminate = true;
	refresh.oneShotMsg = "Resolving IP Hostname. Please wait...";
	Thread oneShotThread = new Thread(refresh);
	oneShotThread.start();
	boolean retval = resolve_IP_addr(hostname, ip_addr);
	oneShotThread.stop();
	// msgBox is null if no 1003 event arrived during the lookup, in which case only the clearing
	// below happens.
	if(msgBox != null) {
	    msgBox.dispose();
	}
	msgBox = null;
	w.enable();
	return retval;
    }
}
