/*
 * Shows a modal dialog for changing the ELAN name of the VLAN at a given row of the frame's VLAN
 * list, then asks the top layer to rejoin under the new name. The constructor reads the interface
 * and ELAN names from that row and queries the interface status. If the query fails, or the status
 * is not DOWN, WARN or OK, it reports an error and disposes without showing the dialog. OK, or
 * Enter in the name field, rejoins and closes the dialog; Cancel or closing the window just
 * disposes it.
 */
import java.awt.Event;
import java.awt.Point;

class ChangeElanDialog extends ICDialog {
    ChangeElanDlg dlg;
    String errMsg = "Unknown Error";
    String elanName;
    String IFname;

    ChangeElanDialog(ICFrame f, int idx) {
	super(f, "Change Elan Name", true);

        frame = f;
        dlg = new ChangeElanDlg(this);
        dlg.CreateControls();
 	setFont(frame.fixFont);		
        dlg.setControlFont(frame.baseFont);
        
	// Get the interface and ELAN names of the selected VLAN

       	VlanPSB v = (VlanPSB)frame.vlanPanel.vlanList.elementAt(idx);
       	// Field 1 holds the interface name and field 0 the current ELAN name. Both are kept for
       	// rejoinELAN.
       	IFname = v.getField(1);
       	elanName = v.getField(0);

        String[] ret = new String[2];
        // The status text lands in ret[1]. A nonzero r is an error code, which ShowError reports.
        int r = frame.topLayer.get_vlan_status(IFname, ret, 0, null, null);
        if (r != 0) {
          frame.topLayer.ShowError(r);
          dispose();
          return;
        }
        // Only DOWN, WARN and OK let the dialog open. Any other status is reported as ERR_DISABLED.
        if (ret[1].equals("DOWN") || ret[1].equals("WARN") || ret[1].equals("OK")){
        }
        else {
          frame.topLayer.ShowError(ICTop.ERR_DISABLED);
          dispose();
          return;
        }
        dlg.elanName.setText(elanName);
        dlg.elanMsg.setEditable(false);

        //  Display the dialog box in the correct location on the screen */
        Point framePoint = frame.location();
        // Places the dialog 100 pixels right of and below the frame's top-left corner.
        move(framePoint.x + 100, framePoint.y + 100);
        // disable resizing
        setResizable(false);
        show();
    }

    public boolean rejoinELAN() {

	elanName = dlg.elanName.getText().trim();
	// The text is trimmed but may end up empty. The dialog's label tells the user that blank means
	// the default ELAN.
	frame.topLayer.rejoin_elan(IFname, elanName);	
        return (true);
    }

    public boolean action(Event e, Object o) {
        // Pressing Enter in the text field fires an action whose target is elanName, so it
        // confirms just like OK.
        if (e.target == dlg.IDOK || e.target == dlg.elanName) {
            if (rejoinELAN()) {
                dispose();
                return (true);
            }
            else {
                if (!errMsg.equals(""))
                    new MessageBox(frame, this, errMsg, MessageBox.OK);					
                return (true);
            }
        }
        else if (e.target == dlg.IDCANCEL) {
            dispose();
            return (true);
        }

        return (super.action(e, o));
    }

    public boolean handleEvent(Event e) {
	switch (e.id) {
	case Event.WINDOW_DESTROY:
	    dispose();
	    return true;
	}
	return super.handleEvent(e);
    }
}
