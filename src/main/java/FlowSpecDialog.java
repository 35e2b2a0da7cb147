import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.Point;

class FlowSpecDialog extends ICDialog{

	FlowSpec flow;			// Flow spec we are working on
	FlowSpec parentFlow;		// original flow spec
	FlowSpecDlg dlg;		// Dialog description

	String errMsg = "Unknown Error";
	boolean addMode = false;	// Whether this is an Add Flow dialog or not.
	boolean madeChange = false;

	int lineRate;	// Line Rate this MPOA is attached to.


	FlowSpecDialog(ICFrame theFrame,		// Parent window
			EditMPOADialog theDialog,	// Window that called us
			FlowSpec flow)		// Flow we are editting (NULL=New)
	{ 
		super(theFrame, theDialog, "Edit Flow Specification", true);

		// If we are adding a new flow.
		if (flow == null) {

			addMode = true;

			// Find the new flow that addFlow inserted in front of the
			// read-only ones, or appended when there are none.
			int idx = theDialog.getReadOnlyIndex(0, true);
			if (idx == -1) idx = theDialog.flowSpecs.size();
			// In add mode parentFlow is an element already held in the parent's flowSpecs, just
			// before the first read-only one. Cancel removes this same element from the list.
			this.parentFlow = (FlowSpec)
				theDialog.flowSpecs.elementAt(idx - 1);
			this.setTitle("Add Flow Specification");

		} else {

			this.parentFlow = flow;
		}

		// Edits go into this copy, and it is copied onto parentFlow only after updateFlow
		// validates it. Cancelling an edit therefore leaves the original untouched.
		this.flow = new FlowSpec(parentFlow);

		this.lineRate = theDialog.lineRate;

		dlg = new FlowSpecDlg(this);

		// Create all the Controls
		dlg.CreateControls();

		// Set the fonts for all the controls.
		this.setFont(frame.fixFont);
		this.dlg.setControlFont(frame.baseFont);
		this.dlg.IPMask.setFont(frame.fixFont);
		this.dlg.protocol.setFont(frame.fixFont);
		this.dlg.dstPort.setFont(frame.fixFont);
		this.dlg.srcPort.setFont(frame.fixFont);
		this.dlg.pcr.setFont(frame.fixFont);
		this.dlg.scr.setFont(frame.fixFont);
		this.dlg.maxBurst.setFont(frame.fixFont);
		this.dlg.LANEThreshold.setFont(frame.fixFont);
		this.dlg.MPOAThreshold.setFont(frame.fixFont);

		// -1 means there is no default, and N/A is shown instead.
		if (theDialog.MPOAThreshold_default != -1) {
			this.dlg.MPOADefault.setText(String.valueOf(
				theDialog.MPOAThreshold_default));
		} else {
			this.dlg.MPOADefault.setText("N/A");
		}

		// Populate the controls with the VC values.
		this.dlg.IPMask.setText(this.flow.IPMask);

		if (this.flow.protocol < 1) {
			this.dlg.protocol.setText("*");
		} else {
			this.dlg.protocol.setText(
				String.valueOf(this.flow.protocol));
		}
		if (this.flow.dstPort < 1) {
			this.dlg.dstPort.setText("*");
		} else {
			this.dlg.dstPort.setText(String.valueOf(this.flow.dstPort));
		}
		if (this.flow.srcPort < 1) {
			this.dlg.srcPort.setText("*");
		} else {
			this.dlg.srcPort.setText(String.valueOf(this.flow.srcPort));
		}

		// Populate the combo boxes with the predefined entries
		for (int i = 0; i < FlowSpec.protocols.size(); i++) {
		    ParsedStringBuffer p = (ParsedStringBuffer)
						FlowSpec.protocols.elementAt(i);
		    this.dlg.protocolList.addItem(p.getField(0));
		    String s = this.dlg.protocol.getText();
		    // A value that matches a predefined entry is shown selected in the list, and its text
		    // field is disabled so it can only be changed through the list.
		    if (p.getField(1).equals(s)) {
			this.enableField(this.dlg.protocol, false);
			this.dlg.protocolList.select(i);
		    }
		}
		for (int i = 0; i < FlowSpec.ports.size(); i++) {
		    ParsedStringBuffer p = (ParsedStringBuffer)
						FlowSpec.ports.elementAt(i);
		    this.dlg.srcPortList.addItem(p.getField(0));
		    this.dlg.dstPortList.addItem(p.getField(0));
		    String s = this.dlg.srcPort.getText();
		    if (p.getField(1).equals(s)) {
			this.enableField(this.dlg.srcPort, false);
			this.dlg.srcPortList.select(i);
		    }
		    s = this.dlg.dstPort.getText();
		    if (p.getField(1).equals(s)) {
			this.enableField(this.dlg.dstPort, false);
			this.dlg.dstPortList.select(i);
		    }
		}

		// Set VC Type
		if (this.flow.vcType.equals("CBR")) {
			this.dlg.typeCBR.setState(true);
		} else if (this.flow.vcType.equals("VBR")) {
			this.dlg.typeVBR.setState(true);
		} else if (this.flow.vcType.equals("UBR")) {
			this.dlg.typeUBR.setState(true);
		} else {
			this.dlg.typeShared.setState(true);
		}

		// The flow always holds rates in cells. In Kbits mode the fields show converted values,
		// and updateFlow converts them back before checking ranges.
		if (ICTop.cellUnits) {	

			this.dlg.pcrUnits.setText("Cells/sec");
			this.dlg.scrUnits.setText("Cells/sec");
			this.dlg.mbsUnits.setText("Cells");

			this.dlg.pcr.setText(String.valueOf(this.flow.pcr));
			this.dlg.scr.setText(String.valueOf(this.flow.scr));
			this.dlg.maxBurst.setText(
				String.valueOf(this.flow.maxBurst));

		} else {

			this.dlg.pcrUnits.setText("Kbits/sec");
			this.dlg.scrUnits.setText("Kbits/sec");
			this.dlg.mbsUnits.setText("Kbits");

			this.dlg.pcr.setText(String.valueOf(
				ICTop.Cells2Kbits(this.flow.pcr)));
			this.dlg.scr.setText(String.valueOf(
				ICTop.Cells2Kbits(this.flow.scr)));
			this.dlg.maxBurst.setText(String.valueOf(
				ICTop.Cells2Kbits(this.flow.maxBurst)));
		}

		// Negative thresholds are shown as 0, because updateFlow rejects values below 0.
		if (this.flow.LANEThreshold < 0) this.flow.LANEThreshold = 0;
		this.dlg.LANEThreshold.setText(
			String.valueOf(this.flow.LANEThreshold));

		// -1 is the wildcard and is shown as "*". updateFlow maps "*" back to -1.
		if (this.flow.MPOAThreshold == -1) {
			this.dlg.MPOAThreshold.setText("*");
		} else {
			this.dlg.MPOAThreshold.setText(
				String.valueOf(this.flow.MPOAThreshold));
		}

		// Set Max / Min back to normal.
		this.dlg.min_back_pcr.setState((this.flow.qos_flags & FlowSpec.USE_MIN_BACK_PCR) > 0);
		// The two back-pressure buttons are always opposite. Only bit 8 of qos_flags is read here.
		this.dlg.max_back_pcr.setState(! this.dlg.min_back_pcr.getState());

		// Disable fields that are inappropriate for the current VC Type.
		this.setVCControls(); 

		// Finally, if we are read-only, disable all editable controls.
		if (this.flow.readOnly) {
			this.dlg.protocol.disable();
			this.dlg.dstPort.disable();
			this.dlg.srcPort.disable();
			this.dlg.typeCBR.disable();
			this.dlg.typeVBR.disable();
			this.dlg.typeUBR.disable();
			this.dlg.typeShared.disable();
			this.dlg.IPMask.disable();
			this.dlg.scr.disable();
			this.dlg.pcr.disable();
			this.dlg.maxBurst.disable();
			this.dlg.min_back_pcr.disable();
			this.dlg.max_back_pcr.disable();
			this.dlg.LANEThreshold.disable();
			this.dlg.MPOAThreshold.disable();
			this.dlg.srcPortList.disable();
			this.dlg.dstPortList.disable();
			this.dlg.protocolList.disable();
			this.dlg.IDOK.disable();
			this.setTitle("View Flow Specification");
		}

		// Now, move this dialog to the user.
		Point loc = parent.location();
		this.move(loc.x+50, loc.y+50);
		this.setResizable(false);

		// And disable our parent dialog.
		parent.disable();

		this.show();
	}

	// Intercept action events if they are from a button.
	public boolean action(Event evt, Object arg) {

		if (evt.target == dlg.IDOK) {

			// For a read-only flow, OK closes the dialog without validating or updating anything.
			if (! this.flow.readOnly) {

				// Update the Flow Specification we were given.
				if (! this.updateFlow()) {
					// On a validation failure the dialog stays open so the user can correct the
					// value.
					new MessageBox(frame, this, this.errMsg, 
						MessageBox.OK);
					return true;
				}

				// In add mode the parent is given the current list size. Otherwise it gets -2.
				int pos = -2;
				if (this.addMode) {
				    pos = ((EditMPOADialog)parent).
					flowSpecs.size();
				}

				// Update our parent's list display
				((EditMPOADialog)parent).updateList(pos);
			}

			// If OK, just exit the dialog.
			dispose();
			return true;
		} 

		if (evt.target == dlg.IDCANCEL) {
			// Remove the flow spec we created
			if (this.addMode) {
				((EditMPOADialog)parent).flowSpecs.removeElement(
						this.parentFlow);
			}
			dispose();
			return true;
		}

		// Set values if the user selected an entry from one of the
		// protocols combo boxes.
		if (evt.target == dlg.protocolList) {
			ParsedStringBuffer p = FlowSpec.pTemplate.Clone();
			int idx = dlg.protocolList.getSelectedIndex();
			ParsedStringBuffer q = (ParsedStringBuffer)
						FlowSpec.protocols.elementAt(idx);
			// If the selected entry has the same value as the template's field 1, the text field
			// is opened for free entry. Any other entry fills the field with its value and locks
			// it.
			if (q.getField(1).equals(p.getField(1))) {
			    this.enableField(this.dlg.protocol, true);
			} else {
			    this.enableField(this.dlg.protocol, false);
			    this.dlg.protocol.setText(q.getField(1));
			}
			return true;
		}
		if (evt.target == dlg.srcPortList) {
			ParsedStringBuffer p = FlowSpec.pTemplate.Clone();
			int idx = dlg.srcPortList.getSelectedIndex();
			ParsedStringBuffer q = (ParsedStringBuffer)
						FlowSpec.ports.elementAt(idx);
			if (q.getField(1).equals(p.getField(1))) {
			    this.enableField(this.dlg.srcPort, true);
			} else {
			    this.enableField(this.dlg.srcPort, false);
			    this.dlg.srcPort.setText(q.getField(1));
			}
			return true;
		}
		if (evt.target == dlg.dstPortList) {
			ParsedStringBuffer p = FlowSpec.pTemplate.Clone();
			int idx = dlg.dstPortList.getSelectedIndex();
			ParsedStringBuffer q = (ParsedStringBuffer)
						FlowSpec.ports.elementAt(idx);
			if (q.getField(1).equals(p.getField(1))) {
			    this.enableField(this.dlg.dstPort, true);
			} else {
			    this.enableField(this.dlg.dstPort, false);
			    this.dlg.dstPort.setText(q.getField(1));
			}
			return true;
		}

		// Set Vc Controls if they hit a radio button.
		if ((evt.target == dlg.typeCBR) ||
		    (evt.target == dlg.typeVBR) ||
		    (evt.target == dlg.typeUBR) ||
		    (evt.target == dlg.typeShared)) {
			setVCControls();
			return true;
		}

		// And call the default action handler.
		return super.action(evt, arg);
	}

	// Intercept window close events: closing the window is handled as Cancel.
	public boolean handleEvent(Event evt) {
		switch (evt.id) {
		  case Event.WINDOW_DESTROY:
			return action(new Event(dlg.IDCANCEL, Event.ACTION_EVENT, null), null);

		  default:
			return super.handleEvent(evt);
		}
	}

	public void setVCControls() {

		// Disable all controls that aren't appropriate for the
		// selected VC type.

		// Shared has no PCR.
		enableField(this.dlg.pcr, !this.dlg.typeShared.getState());
		// N/A is written only when read-only. In that mode OK skips updateFlow, so the text is
		// never parsed as a number.
		if (this.dlg.typeShared.getState() && this.flow.readOnly) {
			this.dlg.pcr.setText("N/A");
		}

		// Only VBR has SCR.
		enableField(this.dlg.scr,this.dlg.typeVBR.getState());
		if (! this.dlg.typeVBR.getState() && this.flow.readOnly) {
			this.dlg.scr.setText("N/A");
		}

		// Only VBR has MaxBurst.
		enableField(this.dlg.maxBurst, this.dlg.typeVBR.getState());
		if (! this.dlg.typeVBR.getState() && this.flow.readOnly) {
			this.dlg.maxBurst.setText("N/A");
		}

		// Min/Max back-pressure is not settable for shared VCs.
		this.dlg.min_back_pcr.enable(!this.dlg.typeShared.getState());
		this.dlg.max_back_pcr.enable(!this.dlg.typeShared.getState());
	}

	// Process update, and give our parent the new flow spec
	boolean updateFlow() {

		String tempStr;
		double tempFloat;

		try {
			this.flow.IPMask = this.dlg.IPMask.getText().trim();

			// Check to see if it is a valid IP address.
			String [] result = new String[1];
			if (! this.frame.topLayer.get_IP_addr(this, 
				this.flow.IPMask, result)) {
				this.errMsg = "Unknown IP Hostname, or " +
					"Invalid IP Address.";
				return false;
			}
			// The address typed by the user is replaced by the value returned from the lookup.
			this.flow.IPMask = result[0];
			
			// Any text beginning with "*" is a wildcard and is stored as -1. On display, any value
			// below 1 is shown as "*" again.
			if (this.dlg.protocol.getText().startsWith("*")) {
				this.flow.protocol = -1;
			} else {
				// errMsg is set before each parse and each range check. A NumberFormatException
				// then returns false with the message for the field that failed, and action shows
				// that message.
				this.errMsg = "Protocol value must be '*' " +
						"or 1-255";
				this.flow.protocol = Integer.parseInt(
					this.dlg.protocol.getText().trim());

				this.errMsg = "Protocol value must be " +
						"greater than 0";
				if (this.flow.protocol < 1) return false;

				this.errMsg = "Protocol value must be " +
						"less than 256";
				if (this.flow.protocol > 255) return false;
			}

			if (this.dlg.dstPort.getText().startsWith("*")) {
				this.flow.dstPort = -1;
			} else {
				this.errMsg = "Destination port value must " +
						"be '*' or 1-65535";
				this.flow.dstPort = Integer.parseInt(
					this.dlg.dstPort.getText().trim());

				this.errMsg = "Destination port value must be " +
					"greater than 0";
				if (this.flow.dstPort < 1) return false;

				this.errMsg = "Destination port value must be " +
					"less than 65536";
				if (this.flow.dstPort > 65535) return false;

			}

			if (this.dlg.srcPort.getText().startsWith("*")) {
				this.flow.srcPort = -1;
			} else {
				this.errMsg = "Source port value must be " +
					"'*' or 1-65535";
				this.flow.srcPort = Integer.parseInt(
					this.dlg.srcPort.getText().trim());

				this.errMsg = "Source port value must be " +
					"greater than 0";
				if (this.flow.srcPort < 1) return false;

				this.errMsg = "Source port value must be " +
					"less than 65536";
				if (this.flow.srcPort > 65535) return false;
			}

			// Get VC type
			this.flow.vcType = "Shared VC";
			// If no type button is set, the flow is saved as Shared VC.
			if (this.dlg.typeCBR.getState()) {
				this.flow.vcType = "CBR";
			} else if (this.dlg.typeVBR.getState()) {
				this.flow.vcType = "VBR";
			} else if (this.dlg.typeUBR.getState()) {
				this.flow.vcType = "UBR";
			}

			// If not Shared VC, get PCR
			if (this.flow.vcType != "Shared VC") {

				this.errMsg = "Peak Cell Rate value must be a " +
							"positive (non-zero) numeric";
				if (ICTop.cellUnits) {
					this.flow.pcr = Integer.parseInt(
						this.dlg.pcr.getText().trim());
					this.errMsg = "Peak Cell Rate must be " +
						"from 1 to " + this.lineRate;
				} else {
					tempFloat = Double.valueOf(
						this.dlg.pcr.getText().trim()).
						doubleValue();
					// The range check below runs on the converted cell count. The message shows
					// the same bounds in Kbits so they match what the user typed.
					this.flow.pcr = ICTop.Kbits2Cells(
						tempFloat);
					double from = ICTop.Cells2Kbits(1);
					double to = ICTop.Cells2Kbits(
						this.lineRate);
					this.errMsg = "Peak Cell Rate must be "+
					"from "+from+" to "+to;
				}

				if (this.flow.pcr < 1) return false;

				// PCR must be 1 to lineRate cells. SCR below depends on this value, so PCR must be
				// read first.
				if (this.flow.pcr > this.lineRate) return false;
			}

			// If VBR, get SCR and MaxBurst too.
			if (this.flow.vcType == "VBR") {
				this.errMsg = "Sustained Cell Rate value must " +
					"be positive (non-zero) numeric";
				if (ICTop.cellUnits) {
					this.flow.scr = Integer.parseInt(
						this.dlg.scr.getText().trim());
					// SCR must be strictly less than PCR, so its upper bound is pcr-1. For
					// example, pcr 1000 allows 1 to 999.
					this.errMsg = "Sustained Cell Rate must " +
					    "be from 1 to "+(this.flow.pcr-1);
				} else {
					tempFloat = Double.valueOf(
						this.dlg.scr.getText().trim()).
						doubleValue();
					this.flow.scr = ICTop.Kbits2Cells(
						tempFloat);
					double from = ICTop.Cells2Kbits(1);
					double to = ICTop.Cells2Kbits(
						this.flow.pcr-1);
					this.errMsg = "Sustained Cell Rate " +
						"must from "+from+" to "+to;
				}

				// Check new SCR's range before continuing.
				if (this.flow.scr < 1) return false;

				// SCR must be less than PCR
				if (this.flow.scr >= this.flow.pcr) return false;

				this.errMsg = "Max Burst value must be " +
					"positive (non-zero) numeric";
				if (ICTop.cellUnits) {
					this.flow.maxBurst = Integer.parseInt( 
						this.dlg.maxBurst.getText().trim());
					this.errMsg = "Max Burst value must be " +
						"from 1 to 400000";
				} else {
					tempFloat = Double.valueOf(
						this.dlg.maxBurst.getText().trim()).
						doubleValue();
					this.flow.maxBurst = ICTop.Kbits2Cells(
						tempFloat);
					double from = ICTop.Cells2Kbits(1);
					double to = ICTop.Cells2Kbits(400000);
					this.errMsg = "Max Burst value must be "+
					"from "+from+" to "+to;
				}
				if (this.flow.maxBurst < 1) return false;
				// Max burst is limited to 400000 cells in both unit modes.
				if (this.flow.maxBurst > 400000) return false;
			}

			// Finally, get the threshold values.
			this.errMsg = "LANE VC threshold value must be " + 
				"numeric 0-999999";
			tempStr = this.dlg.LANEThreshold.getText().trim();
			// The LANE threshold has no wildcard and must be 0 to 999999.
			this.flow.LANEThreshold = Integer.parseInt(tempStr);
			if (this.flow.LANEThreshold < 0) return false;
			if (this.flow.LANEThreshold > 999999) return false;

			this.errMsg = "MPOA VC threshold value must be '*' " + 
				"or 0-999999";
			tempStr = this.dlg.MPOAThreshold.getText().trim();
			if (tempStr.equals("*")) {
				this.flow.MPOAThreshold = -1; 
			} else {
				this.flow.MPOAThreshold = Integer.parseInt(
					tempStr);
				if (this.flow.MPOAThreshold < 0) return false;
				if (this.flow.MPOAThreshold > 999999) return false;
			}

			// Finally, Set Min/Max Back-Pressure bit
			this.flow.qos_flags = 0;
			// qos_flags was reset to 0 just above, so only bit 8 is kept. Any other bits the flow
			// carried are dropped.
			if (this.dlg.min_back_pcr.getState()) {
				this.flow.qos_flags += FlowSpec.USE_MIN_BACK_PCR;
			}

		} catch (NumberFormatException e) { return false; }

		// Now that the flow spec looks legal, copy it over the
		// original flow spec, and mark that the calling MPOA Dialog
		// has been modified (ie. we made a change to its child).
		if ((this.parentFlow.setFlow(flow)) | this.addMode) {
			((EditMPOADialog)parent).madeChange();
		}

		return true;
	}

	// Enable or disable a field, using the background colour to
	// show its state.
	void enableField(Component field, boolean state) {
		// The background colour also shows the state: white when enabled, gray when disabled.
		field.enable(state);
		if (state) {
			field.setBackground(Color.white);
		} else {
			field.setBackground(Color.gray);
		}
	}
}
