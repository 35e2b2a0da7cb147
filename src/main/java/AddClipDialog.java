/*
 * Runs a modal dialog that collects the settings for a new Classical IP PVC, checks them, and
 * hands the dialog itself to frame.connPanel.addClipPVC. The constructor fills the VLAN choice
 * from the frame's VLAN list and sets up the controls. action reacts to the encapsulation buttons,
 * OK and Cancel. addConnection validates the input, stores the results in this object's fields,
 * and then passes the object on. errMsg carries the reason for the latest failure back to action,
 * which shows it in a message box.
 */
import java.awt.Color;
import java.awt.Event;
import java.awt.Point;

class AddClipDialog extends ICDialog {

	AddClipDlg dlg;
	String errMsg="Unknown Error";

	String host;
	String vlan;
	String macAddr;
	int vpi,vci,cell_rate;
	boolean routed;

	AddClipDialog(ICFrame frame){
		super(frame,"Add Classical IP PVC",true);
		this.frame=frame;
		dlg=new AddClipDlg(this);
		dlg.CreateControls();
		setFont(frame.fixFont);
		dlg.setControlFont(frame.baseFont);
		
		dlg.vlanChoice.setBackground(Color.white);

		// Only VLANs whose third column is "Classical IP" are offered, listed by their first
		// column. addConnection later maps the chosen entry back to its second column.
		for(int i=0;i<frame.vlanPanel.vlanList.size();i++){
			ParsedStringBuffer item=(VlanPSB)frame.vlanPanel.vlanList.elementAt(i);
			if(item.getField(2).equals("Classical IP"))
				dlg.vlanChoice.addItem(item.getField(0));	
		}

		if(dlg.vlanChoice.countItems()>0){
			String s=dlg.vlanChoice.getItem(0);
			dlg.vlanChoice.select(s);
		}

		if(ICTop.cellUnits)
			dlg.txUnits.setText("cells/sec");
		else
			dlg.txUnits.setText("Kbits/sec");

		dlg.Routed.setState(true);
		dlg.MACAddress.disable();
		dlg.MACAddress.setBackground(Color.gray);

		if(!frame.pvcBridged){
			dlg.Bridged.hide();
			dlg.Routed.hide();
			dlg.encapsulationGroup.hide();
			dlg.MACAddress.hide();
			dlg.MACAddrLabel.hide();
		}

		// VPI is fixed at 0 and locked, so only VCI is entered.
		dlg.VPI.disable();
		dlg.VPI.setBackground(Color.gray);

		dlg.VPI.setText("0");
		dlg.VCI.requestFocus();
		Point loc=frame.location();
		move(loc.x+100,loc.y+100);

		setResizable(false);
		show();
	}

	public boolean addConnection(){

		vlan=dlg.vlanChoice.getSelectedItem();
		int i=0;
		for(;i<frame.vlanPanel.vlanList.size();i++){
			ParsedStringBuffer item=(VlanPSB)frame.vlanPanel.vlanList.elementAt(i);
			if(vlan!=null && vlan.equals(item.getField(0))){	
				vlan=item.getField(1);
				break;		
			}	
		}

		if(i>=frame.vlanPanel.vlanList.size()){
			errMsg="Unrecognized VLAN selected";
			return false;
		}

		routed=dlg.Routed.getState();
		
		// errMsg is set before each parse, so a NumberFormatException caught below leaves the
		// message for the step that failed; e.g. a VCI of "abc" reports the VCI message.
		try{
			String str=dlg.VPI.getText();
			errMsg="VPI missing or invalid";
			vpi=Integer.parseInt(str);
			str=dlg.VCI.getText();
			errMsg="VCI missing or invalid";
			vci=Integer.parseInt(str);
			errMsg="VCI must be between 32 and 1023";
			if(vci<32 || vci >1023 )
				return false;	

			// An empty rate means 0 and skips the range check. Otherwise the value, converted to
			// cells when Kbits units are in use, must fall within 1 to 100000.
			str=dlg.PeakCellRate.getText();
			if(str.equals(""))
				cell_rate=0;
			else{
				if(ICTop.cellUnits){
					errMsg="Max Tx Rate must be from 1 to 100000";
					cell_rate=Integer.parseInt(str);
				}
				else{
					errMsg="Max Tx Rate must be between "
						+ ICTop.Cells2Kbits(1)
						+" and "
						+ ICTop.Cells2Kbits(100000);

					cell_rate=ICTop.Kbits2Cells(Double.valueOf(str));
				}
	
				if(cell_rate <1 || cell_rate>100000)
					return false;
			}

			if(!routed){
				str=dlg.MACAddress.getText();
				errMsg="MAC Address missing or invalid. Must be 12 Hex digits long";
				if(str.length()!=12)
					return false;

				for(i=0;i<12;i++)
					if (Character.digit(str.charAt(i),16)==-1)
						return false;

				macAddr=str;
			}
		}
		catch(NumberFormatException e){
			return false;
		}
		
		if(vci<1){
			errMsg="VCI field is invalid";
			return false;
		}

		// Rejects a VC when its VPI, VCI and VLAN columns all match an existing connection.
		for(i=0;i<frame.connPanel.connList.size();i++){
			ParsedStringBuffer item=(ConnectionPSB)frame.connPanel.connList.elementAt(i);
			if(item.getField(4).equals(String.valueOf(vpi))){
				if(item.getField(5).equals(String.valueOf(vci))){
					if(item.getField(11).equals(vlan.trim())){
						errMsg="Requested VC already exists on selected VLAN";
						return false;
					}
				}
			}	

		}

		host=dlg.Hostname.getText().trim();


		// A hostname is resolved to an address and rejected if the address contains '*'. An empty
		// hostname becomes 0.0.0.0.
		if(host.length()>0){
			String addr[]=new String[1];
			if(!frame.topLayer.get_IP_addr(this,host,addr)){
				errMsg="Unknown IP Hostname, or Invalid IP Address.";
				return false;
			}
	
			errMsg="Wildcards not permitted in IP Address.";
			for(i=0;i<addr[0].length();i++)
				if(addr[0].charAt(i)=='*')
					return false;

			host=addr[0];
		}
		else
			host="0.0.0.0";
		
		// errMsg is cleared here, so if addClipPVC returns false, action shows no message box for
		// that failure.
		errMsg="";
		return frame.connPanel.addClipPVC(this);
	}

	public boolean action(Event event, Object arg){

		if( event.target ==dlg.Bridged){
			dlg.MACAddress.enable();
			dlg.MACAddress.setBackground(Color.white);
		}
		else if( event.target ==dlg.Routed){
			dlg.MACAddress.disable();
			dlg.MACAddress.setBackground(Color.gray);
		}
		else if( event.target == dlg.IDOK){	
			// On failure the dialog stays open so the user can correct the input.
			if(!addConnection()){
				if(!errMsg.equals(""))
					new MessageBox(frame, this,errMsg,MessageBox.OK);			
				return true;
			}
			else
				dispose();
					
			return true;
		}
		else if( event.target == dlg.IDCANCEL){
			dispose();
			return true;
		}
		return super.action(event,arg);
	}      

	public boolean handleEvent(Event event){
		switch(event.id) {
			case Event.WINDOW_DESTROY:
				dispose();
				return true;
		}
		return super.handleEvent(event);
	}
}
