/*
 * Shows a modal dialog for entering a FORE IP PVC, with AddForeDlg creating and placing its
 * controls. The constructor fills the VLAN list with FORE IP VLANs only and presets the radio
 * buttons. On OK, action() calls addConnection(), which parses and checks each field into the
 * result fields and then passes the dialog itself to the connection panel's addForePVC. The
 * direction buttons enable or disable the host field and the bridged option.
 */
import java.awt.Color;
import java.awt.Event;
import java.awt.Point;

class AddForeDialog extends ICDialog {
	AddForeDlg dlg;
	String errMsg  = "Unknown Error";

	public static final int NULL_ENCAP = 0;
	public static final int LLC_ENCAP = 1;
	/**
	 * Shares the value 1 with LLC_ENCAP, so either name gives the same capsulation code.
	 */
	public static final int LLC_ROUTED = 1;
	public static final int LLC_BRIDGED = 2;
	public static final int OUT_HOST = 0;
	public static final int OUT_MULTICAST = 1;
	public static final int INCOMING = 2;

	// res vars
	String host;
	String vlan;
	int vpi;
	int vci;
	int rate;
	int capsulation;
	int dir;

AddForeDialog(ICFrame f) {
	super(f, "Add FORE IP PVC", true);

	dlg = new AddForeDlg(this);
	dlg.CreateControls();
	setFont(frame.fixFont);
	dlg.setControlFont(frame.baseFont);

	dlg.vlanChoice.setBackground(Color.white);
	// offer only VLANs of type FORE IP
	for (int i=0; i<frame.vlanPanel.vlanList.size();i++) {
		VlanPSB v = (VlanPSB)frame.vlanPanel.vlanList.elementAt(i);
		if (v.getField(2).equals("FORE IP")) dlg.vlanChoice.addItem(v.getField(1));
	}
	// Selects the first VLAN only when one exists, because getItem(0) needs a non-empty list.
	if (dlg.vlanChoice.countItems()>0) {
		String vlanID = dlg.vlanChoice.getItem(0);
		dlg.vlanChoice.select(vlanID);
	}

	dlg.Routed.setState(true);
	dlg.OutgoingHost.setState(true);
	dlg.EncapNull.setState(true);

	// The same ICTop.cellUnits flag decides in addConnection whether the rate is read as cells or
	// converted from Kbits.
	if (ICTop.cellUnits) dlg.pcrUnits.setText("cells/sec");
	else dlg.pcrUnits.setText("Kbits/sec");

	dlg.VPI.requestFocus();

	Point p = frame.location();
	move(p.x + 100, p.y + 100);
	setResizable(false);
	show();
}
/**
 * validates the dialog fields and adds the FORE IP PVC to the connection panel
 * @return boolean
 */
public boolean addConnection() {

	vlan = dlg.vlanChoice.getSelectedItem();
	if (vlan == null) {
		errMsg = "Unrecognized VLAN selected";
		return false;}

	capsulation = NULL_ENCAP;
	if (dlg.Routed.getState()) capsulation = LLC_ROUTED;
	else if (dlg.Bridged.getState()) capsulation = LLC_BRIDGED;

	dir = OUT_HOST;
	if (dlg.Outgoing.getState()) dir = OUT_MULTICAST;
	else if (dlg.Incoming.getState()) dir = INCOMING;

	// errMsg is set before each parse, so a NumberFormatException reports the field that failed;
	// for example, VPI "5" and VCI "x" gives "VCI missing or invalid".
	try {
		String VPI = dlg.VPI.getText();
		errMsg  = "VPI missing or invalid";
		vpi = Integer.parseInt(VPI);

		String VCI = dlg.VCI.getText();
		errMsg  = "VCI missing or invalid";
		vci = Integer.parseInt(VCI);

		String PCR = dlg.PeakCellRate.getText();
		errMsg  = "Peak Cell Rate missing or invalid";
		if (ICTop.cellUnits)
			rate = Integer.parseInt(PCR);
		else
			rate = ICTop.Kbits2Cells(Double.valueOf(PCR).doubleValue());
		if (rate<1) return false;
	} catch (NumberFormatException e) { return false; }

	if (vci<1) {
		errMsg  = "VCI field is invalid";
		return false;}

	host = dlg.Hostname.getText().trim();

	// reject a PVC that already exists on the selected VLAN
	for (int i=0; i<frame.connPanel.connList.size();i++) {
		ConnectionPSB cc = (ConnectionPSB)frame.connPanel.connList.elementAt(i);
		// Compares the string forms of vpi and vci with fields 4 and 5, and the trimmed VLAN with
		// field 11; vpi 0 and vci 32 match "0" and "32".
		if (cc.getField(4).equals(String.valueOf(vpi)) && cc.getField(5).equals(String.valueOf(vci)) && cc.getField(11).equals(vlan.trim())) {
			errMsg = "Requested PVC already exists on selected VLAN";
			return false;
		}
	}

	String[] result = new String[1];
	if (frame.topLayer.get_IP_addr(this, host, result)==false) {
		errMsg = "Unknown IP Hostname, or Invalid IP Address.";
		return false;
	} else {
		// Set first so that the wildcard loop's early return reports this message.
		errMsg = "Wildcards not permitted in IP Address.";
		for (int i=0;i<result[0].length();i++) if (result[0].charAt(i)=='*') return false;
		host = result[0];
	}

	// got everything we need
	frame.connPanel.addForePVC(this);

	return true;
}
public boolean action(Event e, Object o) {
	if (e.target == dlg.IDOK) {
		// On failure the dialog stays open behind the message box so the user can correct the
		// input.
		if (addConnection()==false) new MessageBox(frame, this, errMsg, MessageBox.OK);
		else dispose();
		return true;
	}

	if (e.target == dlg.IDCANCEL) {
		dispose();
		return true;
	}

	if (e.target == dlg.OutgoingHost) {
		dlg.Hostname.enable(true);
		dlg.RoutedLabel.setText("(Routed)");
		dlg.Bridged.enable(true);
		return true;
	}

	if (e.target == dlg.Outgoing) {
		dlg.Hostname.enable(false);
		dlg.RoutedLabel.setText("(Routed)");
		dlg.Bridged.enable(true);
		return true;
	}

	if (e.target == dlg.Incoming) {
		dlg.Hostname.enable(false);
		dlg.RoutedLabel.setText("");
		dlg.Bridged.enable(false);

		// Bridged is now disabled, so a Bridged selection falls back to NULL.
		if (dlg.Bridged.getState()) dlg.EncapNull.setState(true);

		return true;
	}
	return super.action(e, o);
}
public boolean handleEvent (Event e) {
	switch (e.id) {
		case Event.WINDOW_DESTROY:
			dispose();
		return true;
	}
	return super.handleEvent(e);
}
}
