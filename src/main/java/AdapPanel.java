/*
 * Shows the adapter list and the details and statistics of the selected adapter in an AdapDlg.
 * updateList asks topLayer for the adapters, builds one AdaptersPSB row per adapter with a status
 * color, sorts the rows by the chosen column and fills the list. updateStats reads the selected
 * row's adapter number and fills the info, address and statistics controls from two topLayer
 * calls. List selections and sort-header clicks refresh the panel under frame.globalLock. The
 * zero-stats button resets counters for the last adapter that updateStats showed.
 */
import java.awt.Color;
import java.awt.Event;
import java.util.Vector;

//---------------------------------------------
// AdapPanel class
// Shows information and statistics for the selected adapter
//---------------------------------------------

class AdapPanel extends ICPanel {

    AdapDlg adapDlg;

    // State
    Vector  adapList;
    /**
     * Sort column is 0, 1 or 2 for the Unit, Group and IFName headers; the order is reset to true
     * on a new column and flipped on a repeated click.
     */
    int 	adapSortField = 0;
    boolean adapSortOrder = true;

    // Selection data
    int selectID = -1;

    AdapPanel(ICFrame aFrame) {
	super(aFrame);
	adapDlg = new AdapDlg(this);
    }

    public void init() {
	adapDlg.CreateControls();
	adapDlg.AdapList.setBackground(Color.white);
	adapDlg.AddrList.setBackground(Color.white);
	
	adapDlg.TxAAL0Cells.setBackground(Color.white);
	adapDlg.RxAAL0Cells.setBackground(Color.white);	
	adapDlg.DroppedAAL0Cells.setBackground(Color.white);
	adapDlg.TotalAAL0Cells.setBackground(Color.white);

	adapDlg.TxAAL3Cells.setBackground(Color.white);
	adapDlg.RxAAL3Cells.setBackground(Color.white);
	adapDlg.DroppedAAL3Cells.setBackground(Color.white);
	adapDlg.TotalAAL3Cells.setBackground(Color.white);

	adapDlg.TxAAL3PDUs.setBackground(Color.white);
	adapDlg.RxAAL3PDUs.setBackground(Color.white);
	adapDlg.DroppedAAL3PDUs.setBackground(Color.white);
	adapDlg.TotalAAL3PDUs.setBackground(Color.white);

	adapDlg.TxAAL5Cells.setBackground(Color.white);
	adapDlg.RxAAL5Cells.setBackground(Color.white);
	adapDlg.DroppedAAL5Cells.setBackground(Color.white);
	adapDlg.TotalAAL5Cells.setBackground(Color.white);

	adapDlg.TxAAL5PDUs.setBackground(Color.white);
	adapDlg.RxAAL5PDUs.setBackground(Color.white);
	adapDlg.DroppedAAL5PDUs.setBackground(Color.white);
	adapDlg.TotalAAL5PDUs.setBackground(Color.white);


	adapDlg.TxRate.setBackground(Color.white);
	adapDlg.RxRate.setBackground(Color.white);
	adapDlg.DroppedRate.setBackground(Color.white);
	adapDlg.TotalRate.setBackground(Color.white);

	setFont(frame.fixFont);
	adapDlg.setControlFont(frame.baseFont);
	adapDlg.AdapList.setFont(frame.fixFont);

	adapDlg.AdapInfoGroup.setFont(frame.boldFont);
	adapDlg.AdapConnectGroup.setFont(frame.boldFont);
	adapDlg.AdapStatGroup.setFont(frame.boldFont);

	adapDlg.AAL4Group.setFont(frame.boldFont);
	adapDlg.CellGroup.setFont(frame.boldFont);
	adapDlg.OC3Group.setFont(frame.boldFont);
	adapDlg.AAL5Group.setFont(frame.boldFont);
	adapDlg.RxGroup.setFont(frame.boldFont);

	adapDlg.AdapListLabel.setFont(frame.boldFont);
	adapDlg.Unit.setFont(frame.boldFont);
	adapDlg.Group.setFont(frame.boldFont);
	adapDlg.IFName.setFont(frame.boldFont);
    }


    public void Update() {
	// Only the first call selects row 0, so updateStats has a row to show; later calls do not set
	// a selection themselves.
	if(firstTime) {
	    firstTime = false;
	    updateList();
	    adapDlg.AdapList.select(0);
	} else {
	    updateList();
	}
	updateStats(true);
    }


    public void updateStats(boolean zeroStats) {
	int selIndex = adapDlg.AdapList.getSelectedIndex();

	// With no selected row, for example an empty list, every control keeps its old text.
	if(selIndex == -1) {
	    return;
	}
	AdaptersPSB adapPSB = (AdaptersPSB)(adapList.elementAt(selIndex));
	// Field 3 holds the adapter's position in the get_adap_list result, set before sorting, so it
	// still names the right adapter after the rows are reordered; an adapter returned second
	// carries "1" even when it is sorted to row 0.
	selectID = Integer.parseInt(adapPSB.getField(3).trim());

	String GAIDATA[] = new String[60];	// Big buffer for spew

	int AI = frame.topLayer.get_adap_info(selectID, GAIDATA);

	String GASDATA[] = new String[60];	// Big buffer for spew

	int AS = frame.topLayer.get_statistics(selectID, GASDATA, zeroStats);

	// Show Cells or Kbits per second
	if(ICTop.cellUnits) {
	    adapDlg.rateUnits.setText("Rate (cells/sec)");
	} else {
	    adapDlg.rateUnits.setText("Rate (Kbits/sec)");
	}

	// A zero return means the info call succeeded; entries 17 and 21 of the buffer are not shown.
	if(AI == 0) {
	    adapDlg.SerialNumber.setText(GAIDATA[0]);
	    adapDlg.HWVersion.setText(GAIDATA[1]);
	    adapDlg.DriverVersion.setText(GAIDATA[2]);
	    adapDlg.MediaType.setText(GAIDATA[3]);
	    adapDlg.XmitBufCount.setText(GAIDATA[4]);
	    adapDlg.XmitQueueSize.setText(GAIDATA[5]);
	    adapDlg.FragmentSize.setText(GAIDATA[6]);
	    adapDlg.ESIAddr.setText(GAIDATA[7]);
	    adapDlg.BusType.setText(GAIDATA[8]);
	    adapDlg.OC3Options.setText(GAIDATA[9]);
	    adapDlg.FWVersion.setText(GAIDATA[10]);
	    adapDlg.RcvBufCount.setText(GAIDATA[11]);
	    adapDlg.RcvQueueSize.setText(GAIDATA[12]);
	    adapDlg.IntVector.setText(GAIDATA[13]);

	    adapDlg.Carrier.setText(GAIDATA[14]);
	    adapDlg.ILMI.setText(GAIDATA[15]);
	    adapDlg.SPANS.setText(GAIDATA[16]);
	    adapDlg.UNIState.setText(GAIDATA[18]);
	    adapDlg.UNICfg.setText(GAIDATA[19]);
	    adapDlg.UNIMode.setText(GAIDATA[20]);

	    // The address list is rebuilt with the single entry GAIDATA[22], and row 0 is selected
	    // again only if some row was selected before the clear.
	    boolean selection = (adapDlg.AddrList.getSelectedIndex() == -1 ? false : true);	// Don't disturb selection
	    adapDlg.AddrList.enableUpdate(false);
	    adapDlg.AddrList.clear();
	    adapDlg.AddrList.addItem(GAIDATA[22]);
	    if(selection)
		adapDlg.AddrList.select(0);
	    adapDlg.AddrList.enableUpdate(true);
	} else {
	    adapDlg.SerialNumber.setText("Unknown");
	    adapDlg.HWVersion.setText("Unknown");
	    adapDlg.DriverVersion.setText("Unknown");
	    adapDlg.MediaType.setText("Unknown");
	    adapDlg.XmitBufCount.setText("Unknown");
	    adapDlg.XmitQueueSize.setText("Unknown");
	    adapDlg.FragmentSize.setText("Unknown");
	    adapDlg.ESIAddr.setText("Unknown");
	    adapDlg.BusType.setText("Unknown");
	    adapDlg.OC3Options.setText("Unknown");
	    adapDlg.FWVersion.setText("Unknown");
	    adapDlg.RcvBufCount.setText("Unknown");
	    adapDlg.RcvQueueSize.setText("Unknown");
	    adapDlg.IntVector.setText("Unknown");

	    adapDlg.Carrier.setText("Unknown");
	    adapDlg.ILMI.setText("Unknown");
	    adapDlg.SPANS.setText("Unknown");
	    adapDlg.UNIState.setText("Unknown");
	    adapDlg.UNICfg.setText("Unknown");
	    adapDlg.UNIMode.setText("Unknown");

	    // On failure the address list carries the error text in place of an address.
	    adapDlg.AddrList.clear();
	    String errStr = "Adapter Error: " + ICTop.GetErrorString(AI);
	    adapDlg.AddrList.addItem(errStr);
	}

	// On a statistics error the stats are cleared and TotalErrors shows the raw code, for example
	// "Error (-3)".
	if(AS == 0) {
	    AdapStats stats = new AdapStats();
	    stats.fromStrings(GASDATA);
	    AdapStats.show(adapDlg, stats);
	} else {
	    AdapStats.show(adapDlg, null);	// Clear stats
	    String errStr = "Error (" + AS + ")";
	    adapDlg.TotalErrors.setText(errStr);
	}
    }

    public boolean action(Event evt, Object what) {
	try {

	    if((evt.target == adapDlg.Unit) || (evt.target == adapDlg.Group) || (evt.target == adapDlg.IFName)) {
		int sortField = 0;
		if(evt.target == adapDlg.Group)
		    sortField = 1;
		if(evt.target == adapDlg.IFName)
		    sortField = 2;

		// Clicking Unit twice gives field 0 with order true, then field 0 with order false.
		if(adapSortField != sortField) {
		    adapSortField = sortField;
		    adapSortOrder = true;
		} else {
		    adapSortOrder = !adapSortOrder;
		}
		notifySort(adapDlg.AdapList);

		return true;	
	    }

	    if(evt.target == adapDlg.zeroStats) {
		// On success an empty AdapStats is shown, replacing the old counters; on failure the old
		// counters stay.
		int RS = frame.topLayer.reset_adap_stats(selectID);
		if(RS != 0) {
		    frame.topLayer.ShowError(RS);
		} else {
		    AdapStats stats = new AdapStats();
		    AdapStats.show(adapDlg, stats);
		}

		return true;
	    }

	} catch (Exception b) { ICFrame.errorHandler(frame, b); }

	// Always reports the event as handled, also after an exception.
	return true;
    }

    public boolean handleEvent(Event evt) {
	try {
	    switch (evt.id) {
	    case Event.LIST_SELECT:
		notifySelection((ColorListBox)evt.target);
		return true;
	    default:
		return super.handleEvent(evt);
	    }
	} catch (Exception b) { ICFrame.errorHandler(frame, b); }

	return true;
    }

    public void notifySelection(ColorListBox theList) {

	// Global Lock
	long lhandle = ICLock.lock(frame.globalLock, 1000);
	
	// A zero handle means the lock was not obtained within the timeout, and the selection is
	// dropped without a refresh.
	if(lhandle == 0)
	    return;

	try {
	    if(theList == adapDlg.AdapList)
		updateStats(false);
	} finally {
	    // Unlock, even when the update fails
	    ICLock.unlock(frame.globalLock, lhandle);
	}
    }
	
    public void notifySort(ColorListBox theList) {

	// Global Lock
	long lhandle = ICLock.lock(frame.globalLock, 1000);
	
	// As in notifySelection, a failed lock drops the sort request without reordering the list.
	if(lhandle == 0)
	    return;

	try {
	    if(theList == adapDlg.AdapList)
		updateList();
	} finally {
	    // Unlock, even when the update fails
	    ICLock.unlock(frame.globalLock, lhandle);
	}
    }	

    // updateList: Gets and shows the latest adapter list

    public void updateList() {
	Vector tAdapList = new Vector();
	// Three strings per adapter for at most 32 adapters, matching the count passed to
	// get_adap_list.
	String strs[] = new String[32*3];	    
	Vector colorVector = new Vector();

	int retAdap = frame.topLayer.get_adap_list(32, strs);

	// A negative return is an error code; the old list and adapList are kept.
	if(retAdap < 0)  {		// Something bad happened
	    frame.topLayer.ShowError(retAdap);
	    return;
	} 

	// Convert the returned buffer into a Vector of AdaptersPSBs + colorVector

	int loopCnt = retAdap;
	int strsCntr = 0;
	// Each adapter uses three strings in turn: field 2, field 0, then a status string; adapter 1
	// reads strs[3], strs[4] and strs[5].
	for(int i = 0; i < loopCnt; i++) {
	    AdaptersPSB adapPSB = new AdaptersPSB();
	    adapPSB.setField(3, String.valueOf(i));
	    adapPSB.setField(2, strs[strsCntr++]);
	    adapPSB.setField(0, strs[strsCntr++]);
    	    tAdapList.addElement(adapPSB);
	    
	    // Any status not starting with DOWN, UP or REG stays UNK.
	    String statStr = "UNK";
	    if(strs[strsCntr].startsWith("DOWN"))
		statStr = "DOWN";
	    else if(strs[strsCntr].startsWith("UP"))
		statStr = "UP";
	    else if(strs[strsCntr].startsWith("REG"))
		statStr = "REG";


	    strsCntr++;
	    colorVector.addElement(getColor(statStr));
	}

	// colorVector is passed with the rows it runs parallel to, index for index.
	ParsedStringBuffer.sort(tAdapList, adapSortField, adapSortOrder, colorVector);
	adapList = tAdapList;

	AdaptersPSB.updateList(adapList, adapDlg.AdapList, colorVector); 
    }	

    // getColor(): Given a adap status, return a color

    public static Color getColor(String status) {
	// DOWN is red, UP is dark yellow, REG is dark green, and any other status, including UNK, is
	// black.
	if(status.equals("DOWN"))
	    return Color.red;

	if(status.equals("UP"))
	    return Color.yellow.darker();

	if(status.equals("REG"))
	    return Color.green.darker();

	return Color.black;
    }

}
