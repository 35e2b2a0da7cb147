/*
 * Fetches the connection table from frame.topLayer, turns it into ConnectionPSB entries, sorts
 * them and shows them in the ConnDlg list box. Clicking a selected row fills the detail labels,
 * and the buttons add or delete PVCs through topLayer. connList must stay in the same order as the
 * list box rows, because row indexes are used directly as connList indexes. init must run before
 * Update, since Update and Selection use controls that CreateControls makes. Sorting and selection
 * from events run only while frame.globalLock is held.
 */
import java.awt.Color;
import java.awt.Event;
import java.util.Vector;

class ConnPanel extends ICPanel {
  AddClipDialog dlgClip;
  AddForeDialog dlgFore;
  ConnDlg connDlg;
  /**
   * Same order as the list box rows; Update replaces it whole rather than editing it.
   */
  Vector connList = new Vector();
  int connSortField = 0;
  /**
   * Reset to true whenever a different column is chosen and flipped when the same column is chosen
   * again.
   */
  boolean connSortOrder = true;

  ConnPanel(ICFrame frame) {
    super(frame);
    this.frame = frame;
    connDlg = new ConnDlg(this);
  }

  public void init() {
    // create the labels and buttons
    connDlg.InitParent();
    // setControlFont gives every control baseFont, so the bold and fixed fonts set below must come
    // after it or they would be overwritten.
    connDlg.CreateControls();

    // fill in some other details
    connDlg.ConnList.setBackground(Color.white);
    setFont(frame.fixFont);

    connDlg.setControlFont(frame.baseFont);
    connDlg.ConnList.setFont(frame.fixFont);
    connDlg.ATMAddr.setFont(frame.boldFont);
    connDlg.Client.setFont(frame.boldFont);
    connDlg.Type.setFont(frame.boldFont);
    connDlg.AAL.setFont(frame.boldFont);
    connDlg.VPI.setFont(frame.boldFont);
    connDlg.VCI.setFont(frame.boldFont);
    connDlg.Unit.setFont(frame.boldFont);
    connDlg.AddClipPVC.setFont(frame.boldFont);
    connDlg.AddForePVC.setFont(frame.boldFont);
    connDlg.connInfoGroup.setFont(frame.boldFont);
    connDlg.DeleteEntry.setFont(frame.boldFont);
    connDlg.DeleteAll.setFont(frame.boldFont);
  }



  public void Update() {
    Vector	aux = new Vector();
    // Room for 1024 connections of 13 strings each; count is the number of connections, not
    // strings.
    String[]	args = new String[1024*13];
    int		count, i, j = 0;

    count = frame.topLayer.get_connect_list(1024, args);

    // each connection takes 13 consecutive strings
    for (i=0; i<count; i++) {
      ConnectionPSB entry = new ConnectionPSB();

      // The first two strings are stored in swapped order, with the first going to field 1 and the
      // second to field 0. For connection i, j starts at 13*i: 2 stored strings, 1 skipped and
      // fields 2 to 11 make 13.
      entry.setField(1, args[j++]);
      entry.setField(0, args[j++]);

      j++; // this string is not stored
      entry.setField(2, args[j++]);
      entry.setField(3, args[j++]);
      entry.setField(4, args[j++]);
      entry.setField(5, args[j++]);
      entry.setField(6, args[j++]);
      entry.setField(7, args[j++]);
      entry.setField(8, args[j++]);
      entry.setField(9, args[j++]);
      entry.setField(10, args[j++]);
      entry.setField(11, args[j++]);
      aux.addElement(entry);
    }
    // Sorting before the list box is filled keeps row positions equal to connList positions.
    ParsedStringBuffer.sort(aux, connSortField, connSortOrder);
    connList = aux;
    ConnectionPSB.updateList(connList, connDlg.ConnList);

    // Picks the first row when nothing is selected, so the detail labels show real data after a
    // refresh.
    if ((connList.size() > 0) && (connDlg.ConnList.getSelectedIndex() == -1))
      connDlg.ConnList.select(0);
    Selection(connDlg.ConnList);
  }

  public boolean action(Event evt, Object obj) {
    int col;

    try {
    // Header buttons map to columns Client 0, ATM address 1, Type 2, AAL 3, VPI 4, VCI 5, Unit 6.
    // For example, clicking VPI twice sorts on field 4 with order true, then false.
    if ((evt.target == connDlg.ATMAddr)
	|| (evt.target == connDlg.Client)
	|| (evt.target == connDlg.Type)
	|| (evt.target == connDlg.AAL)
	|| (evt.target == connDlg.VPI)
	|| (evt.target == connDlg.VCI)
	|| (evt.target == connDlg.Unit)) {
      // pick the sort column for the clicked header
      if (evt.target == connDlg.Client)
	col = 0;
      else if (evt.target == connDlg.Type)
	col = 2;
      else if (evt.target == connDlg.AAL)
	col = 3;
      else if (evt.target == connDlg.VPI)
	col = 4;
      else if (evt.target == connDlg.VCI)
	col = 5;
      else if (evt.target == connDlg.Unit)
	col = 6;
      else
	col = 1;
      if (connSortField != col) {
	connSortOrder = true;
	connSortField = col;
      }
      else 
	connSortOrder = !connSortOrder;
      notifySort(connDlg.ConnList);
    }
    else if (evt.target == connDlg.AddClipPVC) {
      dlgClip = new AddClipDialog(frame);
    }
    else if (evt.target == connDlg.AddForePVC) {
      dlgFore = new AddForeDialog(frame);
    }
    else if (evt.target == connDlg.DeleteEntry) {
      deleteSelected(connDlg.ConnList);
    }
    else if (evt.target == connDlg.DeleteAll) {
      deleteAll(connDlg.ConnList);
    }
    } catch (Exception e) { ICFrame.errorHandler(frame, e); }
    // Every action reports true, including ones that match no control here.
    return true;
  }

  public boolean handleEvent(Event evt) {
    try {
      switch (evt.id) {
      case Event.LIST_SELECT:
	// Routes list clicks through the lock instead of calling Selection directly.
	notifySelection((ColorListBox)evt.target);
	return true;
      default:
	return super.handleEvent(evt);
      }
    } catch (Exception e) { ICFrame.errorHandler(frame, e); return true; }
  }

  public void deleteSelected(ColorListBox cl) {
    int index = cl.getSelectedIndex();

    if (index == -1)
      return;
    closePVC(index);
  }

  /**
   * closePVC does not change connList, so indexes stay valid during the loop. A failure only shows
   * a message box, and the loop goes on.
   */
  public void deleteAll(ColorListBox cl) {
    int i;
    ConnectionPSB entry;

    // Try to delete as many as possible even if there are
    // failures.
    for (i = 0; i < connList.size(); i++) {
      entry = (ConnectionPSB)connList.elementAt(i);
      // Skip connections that may not be deleted
      if (canDelete(entry))
	closePVC(i);
    }
  }

  public void closePVC(int index) {
    ConnectionPSB entry;
    String[]	parameters;

    if (index < 0 || index > connList.size()) return;
    entry = (ConnectionPSB)connList.elementAt(index);

    // Without an interface name the PVC can't be deleted
    if (entry.getField(11).equals("")) {
      String vci = entry.getField(5);
      new MessageBox(frame,
		     "Unknown VLAN on PVC (VCI="+vci+")", MessageBox.OK);
      return;
    }
    // Only the first two slots are filled, with the VPI and VCI columns; the rest stay null.
    parameters = new String[5];
    parameters[0] = entry.getField(4);
    parameters[1] = entry.getField(5);
    int status = frame.topLayer.del_pvc(entry.getField(11),
					parameters);
    if (status != 0)
      new MessageBox(frame, ICTop.GetErrorString(status),
		     MessageBox.OK);
  }

  public void notifySort(ColorListBox cl) {
    // If ICLock.lock returns 0, the method returns without sorting and without unlocking.
    long lockVal = ICLock.lock(frame.globalLock, 1000);
    if (lockVal == 0) return;

    ParsedStringBuffer.sort(connList, connSortField, connSortOrder);
    ConnectionPSB.updateList(connList, cl);
    ICLock.unlock(frame.globalLock, lockVal);
  }

  public void notifySelection(ColorListBox cl) {
    long lockVal = ICLock.lock(frame.globalLock, 1000);
    if (lockVal == 0) return;

    Selection(cl);
    ICLock.unlock(frame.globalLock, lockVal);
  }

  private void Selection(ColorListBox cl) {
    ConnectionPSB entry;
    int index;

    // An empty connList forces the "no selection" branch even if the list box still reports a
    // selected index.
    if (connList.size() == 0) index = -1;
    else index = cl.getSelectedIndex();
    if (index > -1) {
      entry = (ConnectionPSB)connList.elementAt(index);
      connDlg.DeleteEntry.enable(canDelete(entry));
      // fill in connection info labels
      connDlg.vcType.setText(entry.getField(7));
      connDlg.age.setText(entry.getField(10));
      connDlg.IFName.setText(entry.getField(11));

      // cells or traffic units
      if (ICTop.cellUnits) {
        connDlg.txUnits.setText("cells/sec");
        connDlg.rxUnits.setText("cells/sec");
        connDlg.tx_pcr.setText(entry.getField(8));
        connDlg.rx_pcr.setText(entry.getField(9));
      }
      else {
        double traff_pcr;
        connDlg.txUnits.setText("Kbits/sec");
        connDlg.rxUnits.setText("Kbits/sec");

        // check if the pcr is a number or not, if not,
        // show "N/A"
        try {
          // Non-numeric rates show "N/A" instead of failing. For example, "100" is converted by
          // Cells2Kbits, while text such as "-" is not.
          traff_pcr = ICTop.Cells2Kbits(
             Integer.parseInt(entry.getField(8)));

          connDlg.tx_pcr.setText(String.valueOf(traff_pcr));
        }
        catch (NumberFormatException e) {
          connDlg.tx_pcr.setText("N/A");
        }

        try {
          traff_pcr = ICTop.Cells2Kbits(
             Integer.parseInt(entry.getField(9)));

          connDlg.rx_pcr.setText(String.valueOf(traff_pcr));
        }
        catch (NumberFormatException e) {
          connDlg.rx_pcr.setText("N/A");
        }
      }

    } else {
      // The units labels keep their last text; only the value labels are cleared.
      connDlg.DeleteEntry.disable();
      // clear connections info labels
      connDlg.vcType.setText(""); 	
      connDlg.tx_pcr.setText("");
      connDlg.rx_pcr.setText("");
      connDlg.age.setText("");  
      connDlg.IFName.setText("");
    }
    // Checks the rows of the list box, parsed back with fromString, not connList.
    connDlg.DeleteAll.enable(canDeleteAny(connDlg.ConnList));
  }

  public boolean addClipPVC(AddClipDialog win) {
    String[]	param;
    int		stat;

    // param[6] is set only for bridged PVCs; for routed ones it and param[7] stay null.
    param = new String[8];
    param[0] = "CLIP";
    param[1] = String.valueOf(win.vpi);
    param[2] = String.valueOf(win.vci);
    param[3] = win.host;
    param[4] = String.valueOf(win.cell_rate);
    if (win.routed) {
      param[5] = "ROUTED";
    }
    else {
      param[5] = "BRIDGED";
      param[6] = win.macAddr;
    }

    // A nonzero status is shown as text and reported to the caller as false.
    stat = frame.topLayer.add_pvc(win.vlan, param);
    if (stat != 0) {
      new MessageBox(frame, ICTop.GetErrorString(stat),
		     MessageBox.OK);
      return false;
    }
    return true;
  }

  public void addForePVC(AddForeDialog win) {
    String[]	param;
    int		stat;

    param = new String[7];
    param[0] = "FORE";
    param[1] = String.valueOf(win.vpi);
    param[2] = String.valueOf(win.vci);
    param[3] = win.host;

    // Capsulation 1 gives ROUTED and 2 gives BRIDGED; any other value gives NONE. dir uses 1 for
    // MULTI and 2 for IN; any other value gives OUT.
    if (win.capsulation == 1)
      param[4] = "ROUTED";
    else if (win.capsulation == 2)
      param[4] = "BRIDGED";
    else
      param[4] = "NONE";

    if (win.dir == 1)
      param[5] = "MULTI";
    else if (win.dir == 2)
      param[5] = "IN";
    else
      param[5] = "OUT";
    param[6] = String.valueOf(win.rate);

    stat = frame.topLayer.add_pvc(win.vlan, param);
    if (stat != 0) {
      new MessageBox(frame, ICTop.GetErrorString(stat),
		     MessageBox.OK);
    }
  }

  // Check if a PVC with that name or VCI is already present
  public boolean isPresent(String name) {
    if (getConnectionIndex(name, connList) == -1)
      return false;
    return true;
  }

  public static boolean canDelete(ConnectionPSB entry) {
    // Only entries whose field 2 begins with "PVC" and that are not reserved qualify.
    if (entry.getField(2).startsWith("PVC")
	&& !entry.isReserved()) // reserved connections can't be deleted
      return true;
    return false;
  }

  public static boolean canDeleteAny(ColorListBox cl) {
    int i;
    // One entry object is reused for every row. The loop stops at the first deletable row, so i
    // below the row count means one was found; an empty list gives false.
    ConnectionPSB entry = new ConnectionPSB();
    for (i = 0; i < cl.countItems(); i++) {
      entry.fromString(cl.getItem(i));
      if (canDelete(entry))
	break;
    }
    if (i < cl.countItems())
      return true;
    return false;
  }
  //Description: Select a connection in the list and show the connection list card
  //
  //Param: addr: Either PVC name or VCI name
  public void select(String addr) {
    int index = getConnectionIndex(addr, connList);

    // An unknown name or VCI leaves the selection and card unchanged.
    if (index == -1) return;

    connDlg.ConnList.select(index);
    notifySelection(connDlg.ConnList);
    frame.infoCards.showCard(ICFrame.ConnLabel);
  }

  /**
     Return the ConnectionPSB index of the given PVCname or VCI.
     @param addr The PVCname or VCI name to look for.
     @return The index of the found ConnectionPSB in the vector,
     or -1 if it is not found.
  */
  static int getConnectionIndex(String addr, Vector vUsed) {
    int index = -1;
    ConnectionPSB psb;

    // Each entry is tested first on field 1 against the trimmed addr, then on field 5 against the
    // VCI that ARPCachePSB.getVCI derives from addr. The result comes from psb.getIndex rather
    // than the loop counter.
    for (int i = 0; i < vUsed.size(); i++) {
        psb = (ConnectionPSB)vUsed.elementAt(i);
        if (psb.getField(1).equals(addr.trim())) {
            index = psb.getIndex(vUsed);
            break;
        }
        String vci = String.valueOf(ARPCachePSB.getVCI(addr));
        if (psb.getField(5).equals(vci)) {
            index = psb.getIndex(vUsed);
            break;
        }
    }
    return index;
  }

}
