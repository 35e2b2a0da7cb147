/*
 * Shows the VLAN interfaces reported by frame.topLayer in three sortable colour list boxes on a
 * VLANDlg, along with the selected VLAN's driver and address details, its server addresses and its
 * ARP cache. Update reads the VLAN list, selects the first row if none is selected, then queries
 * info and status for the selected interface and rebuilds the server and ARP lists. Header clicks
 * in action set the per-list sort field and order, which both Update and notifySort reuse. The
 * sort and selection handlers run only while holding frame.globalLock. ARP rows are removed
 * through topLayer calls, and getFlowSpecs and saveMPOA move flow specs between the backend's flat
 * string arrays and an EditMPOADialog, twelve strings per spec.
 */
import java.awt.Color;
import java.awt.Event;
import java.util.Vector;

class VlanPanel extends ICPanel {

	/**
	 * Strings per VLAN in the flat array filled by get_vlan_list; Update reads them in groups of
	 * six.
	 */
	public static final int numFields = 6;
	/**
	 * Static, so all panels share it; it is set under dlgMutex when an EditMPOADialog is created,
	 * and while it is true a Properties click opens nothing.
	 */
	static boolean dlgOpen = false;
	static Object dlgMutex = new Object();
	EditMPOADialog dlgMPOA;
	VLANDlg vlanDlg;
	/**
	 * Column index used to sort VLAN rows; the paired flag is reset to true when a new column is
	 * chosen and flipped when the same header is clicked again.
	 */
	int vlanSortField = 0;
	boolean vlanSortOrder = true;
	/**
	 * Parsed VLAN rows kept in the same order as VLANList, so deleteSelected and deleteAll can
	 * index it with the list box's selected index.
	 */
	Vector vlanList;
	/**
	 * Interface name (field 1) of the row selected during the last Update, or null when nothing
	 * was selected.
	 */
	String selectedIFname;
	Vector serverList;
	int serverSortField = 0;
	boolean serverSortOrder = true;
	Vector ARPList;
	int ARPSortField = 0;
	boolean ARPSortOrder = true;
	/**
	 * Set by Update when any ARP row's connection is not a PVC; enableButtons only enables
	 * DeleteAll while it is true.
	 */
	boolean nonPVCs;

	/**
	 * The lists start empty so notifySort works before the first Update; the dialog's controls are
	 * created later, in init.
	 */
	VlanPanel(ICFrame parentFrame) {
		super(parentFrame);
		vlanList = new Vector();
		serverList = new Vector();
		ARPList = new Vector();
		frame = parentFrame;
		vlanDlg = new VLANDlg(this);
	}

	public void init() {
		// Controls are created first because every later line in init styles them.
		vlanDlg.CreateControls();
		vlanDlg.VLANList.setBackground(Color.white);
		vlanDlg.ServerAddrList.setBackground(Color.white);
		vlanDlg.ARPList.setBackground(Color.white);
		setFont(frame.fixFont);
		vlanDlg.setControlFont(frame.baseFont);
		vlanDlg.VLANList.setFont(frame.fixFont);
		vlanDlg.ServerAddrList.setFont(frame.fixFont);
		vlanDlg.ARPList.setFont(frame.fixFont);
		vlanDlg.VlanListLabel.setFont(frame.boldFont);
		vlanDlg.Interface.setFont(frame.boldFont);
		vlanDlg.VName.setFont(frame.boldFont);
		vlanDlg.Type.setFont(frame.boldFont);
		vlanDlg.MTU.setFont(frame.boldFont);
		vlanDlg.Unit.setFont(frame.boldFont);
		vlanDlg.VLANInfoGroup.setFont(frame.boldFont);
		vlanDlg.ServerName.setFont(frame.boldFont);
		vlanDlg.ServerAddr.setFont(frame.boldFont);
		vlanDlg.Properties.setFont(frame.boldFont);
		vlanDlg.ARPCacheLabel.setFont(frame.boldFont);
		vlanDlg.AddrType.setFont(frame.boldFont);
		vlanDlg.Addr.setFont(frame.boldFont);
		vlanDlg.ATMAddr.setFont(frame.boldFont);
		vlanDlg.TTL.setFont(frame.boldFont);
		vlanDlg.DeleteEntry.setFont(frame.boldFont);
		vlanDlg.DeleteAll.setFont(frame.boldFont);
		vlanDlg.deletePVC.setFont(frame.boldFont);
		vlanDlg.View.setFont(frame.boldFont);
		vlanDlg.View2.setFont(frame.boldFont);
		vlanDlg.ServerAddrListLabel.setFont(frame.boldFont);
		vlanDlg.VLANState.hide();
		vlanDlg.VlanStatusLabel.hide();
	}

	public void Update() {
		Vector tempVLANList = new Vector();
		// Room for 32 VLANs of six strings each; the loop reads count × 6 strings, so the returned
		// count is taken as at most 32.
		String vlanStrings[] = new String[32 * numFields];
		int count = frame.topLayer.get_vlan_list(32, vlanStrings);
		// With no VLANs, a single placeholder row is shown and stored, and the status query is
		// skipped.
		if (count == 0) {
			ParsedStringBuffer emptyEntry = new VlanPSB();
			emptyEntry.setField(0, "<No VLANs found>");
			tempVLANList.addElement(emptyEntry);
			ParsedStringBuffer.updateList(tempVLANList, vlanDlg.VLANList);
			vlanList = tempVLANList;
			vlanDlg.FailoverIndex.hide();
			vlanDlg.FailoverIndexLabel.hide();
			vlanDlg.Properties.enable(false);
			vlanDlg.VLANState.setText("Unknown");
			return;
		}
		int index = 0;
		Vector colors = new Vector();
		// Each VLAN arrives as interface, name, type, MTU, unit, state; the first two are swapped,
		// so strings "el0","Eng" give field 0 "Eng" and field 1 "el0", matching the header sort
		// indices in action.
		for (int n = 0; n < count; n++) {
			ParsedStringBuffer entry = new VlanPSB();
			tempVLANList.addElement(entry);
			entry.setField(1, vlanStrings[index++]);
			entry.setField(0, vlanStrings[index++]);
			entry.setField(2, vlanStrings[index++]);
			entry.setField(3, vlanStrings[index++]);
			entry.setField(4, vlanStrings[index++]);
			String state = vlanStrings[index++];
			entry.setField(5, state);
			// Colours are kept parallel to the rows so the sort below moves each state colour with
			// its row.
			colors.addElement(getColor(state));

		}

		ParsedStringBuffer.sort(tempVLANList, vlanSortField, vlanSortOrder, colors);
		VlanPSB.updateList(tempVLANList, vlanDlg.VLANList, colors);
		vlanList = tempVLANList;
		// Keeps a row selected after a refresh so the detail fields and the lower lists have an
		// interface to describe.
		if(vlanDlg.VLANList.countItems() > 0 && vlanDlg.VLANList.getSelectedItem() == null)
			vlanDlg.VLANList.select(0);
		String selectedItem = vlanDlg.VLANList.getSelectedItem();
		if (selectedItem == null) {
			selectedIFname = null;
			return;
		}
		UpdateVlanLabels(selectedItem);
		// The selected row is parsed back from the list box text, not looked up in vlanList.
		VlanPSB selectedBuffer = new VlanPSB(selectedItem);
		selectedIFname = selectedBuffer.getField(1);
		String vlanInfo[] = new String[4];
		// vlanInfo holds driver version, host IP, host address and failover index; a null entry
		// hides its field, except the version, which reads "Unknown".
		frame.topLayer.get_vlan_info(selectedBuffer.getField(1), vlanInfo);
		if (vlanInfo[0] == null)
			vlanDlg.DriverVersion.setText("Unknown");
		else
			vlanDlg.DriverVersion.setText(vlanInfo[0]);
		if (vlanInfo[1] == null) {
			vlanDlg.HostIPAddr.hide();
			vlanDlg.IPAddressLabel.hide();
		} else {
			vlanDlg.HostIPAddr.setText(vlanInfo[1]);
			vlanDlg.HostIPAddr.show();
			vlanDlg.IPAddressLabel.show();
		}
		if (vlanInfo[2] == null) {
			vlanDlg.HostAddr.hide();
			vlanDlg.HostAddrLabel.hide();
		} else {
			vlanDlg.HostAddr.setText(vlanInfo[2]);
			vlanDlg.HostAddr.show();
			vlanDlg.HostAddrLabel.show();
		}
		if (vlanInfo[3] == null) {
			vlanDlg.FailoverIndex.hide();
			vlanDlg.FailoverIndexLabel.hide();
		} else {
			vlanDlg.FailoverIndex.setText(vlanInfo[3]);
			vlanDlg.FailoverIndex.show();
			vlanDlg.FailoverIndexLabel.show();
		}
		// Each array has one count slot plus room for the 1024 entries requested: four strings per
		// ARP entry (4097) and two per server (2049).
		String arpStrings[] = new String[4097];
		String serverStrings[] = new String[2049];
		String vlanStatus[] = new String[2];
		int arpCount = 0;
		int serverCount = 0;
		// On a nonzero return the state shows "Unknown" and both counts stay 0, so the server and
		// ARP lists below come out empty.
		if (frame.topLayer.get_vlan_status(selectedBuffer.getField(1), vlanStatus, 1024, arpStrings, serverStrings) != 0) {
			int selectedIndex = vlanDlg.VLANList.getSelectedIndex();
			vlanDlg.VLANState.setText("Unknown");
			// Only the selected row is recoloured from live status; the others keep the colour of
			// the state given by get_vlan_list.
			vlanDlg.VLANList.setItemColor(getColor("UNK"), selectedIndex);
		} else {
			int selectedIndex = vlanDlg.VLANList.getSelectedIndex();
			vlanDlg.VLANState.setText(vlanStatus[0]);
			vlanDlg.VLANList.setItemColor(getColor(vlanStatus[1]), selectedIndex);
			// A DISABLED VLAN overrides the Properties enablement that UpdateVlanLabels set just
			// above.
			if (vlanStatus[1].equals("DISABLED"))
				vlanDlg.Properties.enable(false);
			// Element 0 of each array holds its entry count as decimal text, so the entries start
			// at index 1.
			arpCount = Integer.parseInt(arpStrings[0]);
			serverCount = Integer.parseInt(serverStrings[0]);
		}
		Vector tempServerList = new Vector();
		Vector tempARPList = new Vector();
		index = 1;
		for (int n = 0; n < serverCount; n++) {
			ParsedStringBuffer server = new ServersPSB();
			server.setField(0, serverStrings[index++]);
			server.setField(1, serverStrings[index++]);
			tempServerList.addElement(server);
		}

		index = 1;
		nonPVCs = false;
		// Each ARP entry uses four strings; the first is shown as a kind label chosen by the
		// checks below, not copied, unless it is "Error:".
		for (int n = 0; n < arpCount; n++) {
			ParsedStringBuffer arpEntry = new ARPCachePSB();
			if (arpStrings[index].trim().equals("Error:"))
				arpEntry.setField(0, arpStrings[index]);
			else
			if (selectedBuffer.getField(2).equals("Classical IP"))
				arpEntry.setField(0, "CLIP Route");
			else
			if (arpStrings[index].trim().equals("IP"))
				arpEntry.setField(0, "MPOA Shortcut");
			else
				arpEntry.setField(0, "LANE Data VC");
			index++;
			arpEntry.setField(1, arpStrings[index++]);
			// For a PVC the text after the first four characters is parsed as a VCI, so "PVC 42"
			// becomes "PVC: VPI=0, VCI=42"; enableButtons and deletePVC rely on this form.
			if (arpStrings[index].startsWith("PVC")) {
				try {
					arpEntry.setField(2, makePVCfromVCI(Integer.parseInt(arpStrings[index].substring(4).trim())));
					index++;
				}
				catch(NumberFormatException e) {
					// unparsable VCI: show the raw text
					arpEntry.setField(2, arpStrings[index++]);
				}
			} else {
				arpEntry.setField(2, arpStrings[index++]);
				// Only non-PVC rows set the flag; a PVC row whose VCI fails to parse still counts
				// as a PVC.
				nonPVCs = true;
			}
			arpEntry.setField(3, arpStrings[index++]);
			tempARPList.addElement(arpEntry);
		}

		// Rows are stored in displayed order so notifySort and the delete methods can use list-box
		// indices.
		ParsedStringBuffer.sort(tempServerList, serverSortField, serverSortOrder);
		serverList = tempServerList;
		ParsedStringBuffer.updateList(serverList, vlanDlg.ServerAddrList);
		ParsedStringBuffer.sort(tempARPList, ARPSortField, ARPSortOrder);
		ARPList = tempARPList;
		ARPCachePSB.updateList(ARPList, vlanDlg.ARPList);
		// Runs last because the buttons depend on the selections in the freshly filled lists.
		enableButtons();
	}

	public boolean action(Event event, Object obj) {
		try{
			ColorListBox listBox;
			int sortField;
			int arpField;
			ParsedStringBuffer vlanBuffer;
			if (event.target == vlanDlg.Interface || event.target == vlanDlg.Type || event.target == vlanDlg.MTU || event.target == vlanDlg.VName || event.target == vlanDlg.Unit) {
				// Header buttons map to VLAN fields 0–4; clicking the same column again reverses
				// the order.
				listBox = vlanDlg.VLANList;
				sortField = 1;
				if (event.target == vlanDlg.VName)
					sortField = 0;
				if (event.target == vlanDlg.Type)
					sortField = 2;
				if (event.target == vlanDlg.MTU)
					sortField = 3;
				if (event.target == vlanDlg.Unit)
					sortField = 4;
				if (vlanSortField != sortField) {
					vlanSortOrder = true;
					vlanSortField = sortField;
				} else {
					vlanSortOrder = !vlanSortOrder;
				}
				notifySort(listBox);
				return true;
			}
			if (event.target == vlanDlg.ServerName || event.target == vlanDlg.ServerAddr) {
				listBox = vlanDlg.ServerAddrList;
				// Server and ARP sorts are ignored while no VLAN is selected.
				int selectedIndex = vlanDlg.VLANList.getSelectedIndex();
				if (selectedIndex == -1)
					return true;
				sortField = 0;
				if (event.target == vlanDlg.ServerAddr)
					sortField = 1;
				if (serverSortField != sortField) {
					serverSortOrder = true;
					serverSortField = sortField;
				} else {
					serverSortOrder = !serverSortOrder;
				}
				notifySort(listBox);
				return true;
			}
			if (event.target == vlanDlg.AddrType || event.target == vlanDlg.Addr || event.target == vlanDlg.ATMAddr || event.target == vlanDlg.TTL) {
				listBox = vlanDlg.ARPList;
				int selectedIndex = vlanDlg.VLANList.getSelectedIndex();
				if (selectedIndex == -1)
					return true;
				arpField = 0;
				if (event.target == vlanDlg.Addr)
					arpField = 1;
				if (event.target == vlanDlg.ATMAddr)
					arpField = 2;
				if (event.target == vlanDlg.TTL)
					arpField = 3;
				if (ARPSortField != arpField) {
					ARPSortOrder = true;
					ARPSortField = arpField;
				} else {
					ARPSortOrder = !ARPSortOrder;
				}
				notifySort(listBox);
				return true;
			}
			// An action on the VLAN list shows the VLANState detail text in a message box; with
			// Ctrl held and Properties enabled it opens ChangeElanDialog for that row instead.
			if (event.target == vlanDlg.VLANList) {
				String selectedItem = vlanDlg.VLANList.getSelectedItem();
				if (selectedItem == null)
					return true;
				vlanBuffer = new VlanPSB(selectedItem);
				String vlanName = vlanBuffer.getField(0);
				if (((event.modifiers & Event.CTRL_MASK) != 0) && vlanDlg.Properties.isEnabled()) {
					int selectedIndex = vlanDlg.VLANList.getSelectedIndex();
					new ChangeElanDialog(frame, selectedIndex);
					return true;
				}
				String title = "Detailed Status of Vlan";
				// The VLAN name is appended in quotes only when it is non-empty.
				if (!vlanName.equals(""))
					title = title + "  \"" + vlanName + "\"";
				new MessageBox(frame, vlanDlg.VLANState.getText(), title, MessageBox.OK);
				return true;
			}
			if (event.target == vlanDlg.Properties
					|| (event.target == vlanDlg.VLANList && vlanDlg.Properties.isEnabled())) {
				// The shared flag keeps a second Properties click from opening another
				// EditMPOADialog while one is marked open.
				synchronized (dlgMutex) {
					if (!dlgOpen) {
						dlgOpen = true;
						int iSelectedIndex = vlanDlg.VLANList.getSelectedIndex();
						dlgMPOA = new EditMPOADialog(frame, iSelectedIndex);
					}
				}
				return true;
			}
			if (event.target == vlanDlg.DeleteEntry) {
				deleteSelected(vlanDlg.ARPList);
				return true;
			}
			if (event.target == vlanDlg.DeleteAll) {
				deleteAll(vlanDlg.ARPList);
				return true;
			}
			if (event.target == vlanDlg.deletePVC) {
				deletePVC(vlanDlg.ARPList);
				return true;
			}
			if (event.target == vlanDlg.View || event.target == vlanDlg.ARPList) {
				// Field 2 of an ARP row is its connection; the connection panel is asked to select
				// it.
				String connection = null;
				String selectedItem = vlanDlg.ARPList.getSelectedItem();
				if (selectedItem != null) {
					ParsedStringBuffer arpBuffer = new ARPCachePSB();
					arpBuffer.fromString(selectedItem);
					connection = arpBuffer.getField(2);
				}
				if (connection != null)
					frame.connPanel.select(connection);
				return true;
			}
			if (event.target == vlanDlg.View2 || event.target == vlanDlg.ServerAddrList) {
				// Field 1 of a server row is its address, handed to the connection panel.
				String serverAddr = null;
				String selectedItem = vlanDlg.ServerAddrList.getSelectedItem();
				if (selectedItem != null) {
					ParsedStringBuffer serverBuffer = new ServersPSB();
					serverBuffer.fromString(selectedItem);
					serverAddr = serverBuffer.getField(1);
				}
				if (serverAddr != null)
					frame.connPanel.select(serverAddr);
				return true;
			} else {
				return true;
			}
		}
		catch(Exception ex){
			// Any exception is reported through the frame's error handler and the event is still
			// treated as handled.
			ICFrame.errorHandler(frame, ex);
			return true;
		}
	}

	public boolean handleEvent(Event event) {
		try{
			switch (event.id) {
				case Event.LIST_SELECT:
					// Every LIST_SELECT is cast to ColorListBox; selection handling happens in
					// notifySelection, and all other events go to the superclass.
					ColorListBox listBox = (ColorListBox) event.target;
					notifySelection(listBox);
					return true;

				default:
					break;
			}
			return super.handleEvent(event);
		}
		catch(Exception e){
			ICFrame.errorHandler(frame,e);
			return true;
		}
	}

	public void notifySort(ColorListBox listBox) {
		// The 1000 passed is the wait for the shared lock; a result of 0 means the lock was not
		// obtained and the sort is skipped.
		long lock = ICLock.lock(frame.globalLock, 1000L);
		if (lock == 0L)
			return;
		if (listBox == vlanDlg.VLANList) {
			// VLAN colours are read back from the list box so colours Update set from live status
			// move with their rows.
			Vector colors = listBox.getColors();
			ParsedStringBuffer.sort(vlanList, vlanSortField, vlanSortOrder, colors);
			VlanPSB.updateList(vlanList, vlanDlg.VLANList, colors);
		} else
		if (listBox == vlanDlg.ARPList) {
			ParsedStringBuffer.sort(ARPList, ARPSortField, ARPSortOrder);
			ARPCachePSB.updateList(ARPList, vlanDlg.ARPList);
		} else
		if (listBox == vlanDlg.ServerAddrList) {
			ParsedStringBuffer.sort(serverList, serverSortField, serverSortOrder);
			ParsedStringBuffer.updateList(serverList, vlanDlg.ServerAddrList);
		}
		ICLock.unlock(frame.globalLock, lock);
	}

	public void notifySelection(ColorListBox listBox) {
		long lock = ICLock.lock(frame.globalLock, 1000L);
		if (lock == 0L)
			return;
		// Selecting a VLAN reloads all three lists. A selection in the other lists only changes
		// which buttons are enabled. The lock is released even when the reload fails.
		try {
			if (listBox == vlanDlg.VLANList)
				Update();
			else
				enableButtons();
		} finally {
			ICLock.unlock(frame.globalLock, lock);
		}
	}

	void enableButtons() {
		// View2 is enabled only when the selected server's address is known to the connection
		// panel.
		if (vlanDlg.ServerAddrList.getSelectedIndex() != -1) {
			String selectedServer = vlanDlg.ServerAddrList.getSelectedItem();
			ServersPSB serverBuffer = new ServersPSB();
			serverBuffer.fromString(selectedServer);
			boolean present = frame.connPanel.isPresent(serverBuffer.getField(1));
			vlanDlg.View2.enable(present);
		} else {
			vlanDlg.View2.enable(false);
		}
		if (vlanDlg.ARPList.getSelectedIndex() != -1) {
			String selectedArp = vlanDlg.ARPList.getSelectedItem();
			ParsedStringBuffer arpBuffer = new ARPCachePSB();
			arpBuffer.fromString(selectedArp);
			String connection = arpBuffer.getField(2);
			boolean connPresent = frame.connPanel.isPresent(connection);
			vlanDlg.View.enable(connPresent);
			// PVC rows can only be removed with deletePVC and other rows only with DeleteEntry, so
			// exactly one of the two is enabled.
			if (arpBuffer.getField(2).startsWith("PVC")) {
				vlanDlg.DeleteEntry.enable(false);
				vlanDlg.deletePVC.enable(true);
			} else {
				vlanDlg.DeleteEntry.enable(true);
				vlanDlg.deletePVC.enable(false);
			}
		} else {
			vlanDlg.View.enable(false);
			vlanDlg.DeleteEntry.enable(false);
			vlanDlg.deletePVC.enable(false);
		}
		// DeleteAll needs rows in the list and at least one non-PVC row from the last Update.
		if (vlanDlg.ARPList.countItems() > 0) {
			if (nonPVCs)
				vlanDlg.DeleteAll.enable(true);
			else
				vlanDlg.DeleteAll.enable(false);
		} else {
			vlanDlg.DeleteAll.enable(false);
		}
	}

	public void deletePVC(ColorListBox listBox) {
		String selectedItem = listBox.getSelectedItem();
		if (selectedItem == null)
			return;
		// Does nothing unless the selected ARP row is a PVC and a VLAN is selected.
		ParsedStringBuffer arpBuffer = new ARPCachePSB(selectedItem);
		String pvc = arpBuffer.getField(2);
		if (!pvc.startsWith("PVC"))
			return;
		selectedItem = vlanDlg.VLANList.getSelectedItem();
		if (selectedItem == null)
			return;
		ParsedStringBuffer vlanBuffer = new VlanPSB(selectedItem);
		String pvcArgs[] = new String[5];
		// VPI is always sent as "0" and the VCI is recovered from the displayed text; the other
		// three slots stay null.
		pvcArgs[0] = "0";
		pvcArgs[1] = String.valueOf(getVCIfromPVC(pvc));
		// On success the row is not removed here; it remains until the next Update rebuilds the
		// list.
		int result = frame.topLayer.del_pvc(vlanBuffer.getField(1), pvcArgs);
		if (result != 0)
			new MessageBox(frame, ICTop.GetErrorString(result), MessageBox.OK);
	}

	public void deleteSelected(ColorListBox listBox) {
		int selectedIndex = vlanDlg.VLANList.getSelectedIndex();
		if (selectedIndex > -1) {
			// The interface comes from vlanList at the VLAN list's selected index, which relies on
			// the two sharing order.
			String ifName = ((VlanPSB)vlanList.elementAt(selectedIndex)).getField(1);
			String selectedItem = listBox.getSelectedItem();
			if (selectedItem != null) {
				String entry[] = new String[2];
				ARPCachePSB arpBuffer = new ARPCachePSB();
				arpBuffer.fromString(selectedItem);
				// "LANE Data VC" rows are deleted by MAC address and every other kind by IP, using
				// the address in field 1.
				if (arpBuffer.getField(0).equals("LANE Data VC"))
					entry[0] = "MAC";
				else
					entry[0] = "IP";
				entry[1] = arpBuffer.getField(1);
				// The row is removed from the list, and from the rows a sort redraws, only when
				// the backend reports success (0).
				if (frame.topLayer.del_arp_entry(ifName, entry) == 0) {
					// ARPList and the list box share order, so the same index removes the row from
					// both.
					int arpIndex = listBox.getSelectedIndex();
					ARPList.removeElementAt(arpIndex);
					vlanDlg.ARPList.delItem(arpIndex);
				}
			}
		}
	}

	public void deleteAll(ColorListBox listBox) {
		int selectedIndex = vlanDlg.VLANList.getSelectedIndex();
		if (selectedIndex <= -1)
			return;
		String ifName = ((VlanPSB)vlanList.elementAt(selectedIndex)).getField(1);
		// A null entry asks the backend to delete every ARP entry of the interface; the lists are
		// cleared only on success.
		if (frame.topLayer.del_arp_entry(ifName, null) == 0) {
			ARPList.removeAllElements();
			vlanDlg.ARPList.clear();
		}
	}

	public int getFlowSpecs(String elanName, EditMPOADialog dialog) {
		// Room for the three header strings and 50 specs of twelve
		String specStrings[] = new String[3 + 50 * 12];
		// On failure the error is shown and the dialog's specs are left unchanged.
		int result = frame.topLayer.get_flow_specs(elanName.trim(), 50, specStrings);
		if (result != 0) {
			frame.topLayer.ShowError(result);
			return result;
		}
		// Element 0 holds the spec count, element 1 the default MPOA threshold and element 2 the
		// line rate; specs start at index 3, twelve strings each.
		int specCount = Integer.parseInt(specStrings[0]);
		dialog.MPOAThreshold_default = Integer.parseInt(specStrings[1]);
		dialog.lineRate = Integer.parseInt(specStrings[2]);
		int index =3;
		dialog.flowSpecs.removeAllElements();
		for (int n = 0; n < specCount; n++) {
			FlowSpec flowspec = new FlowSpec();
			flowspec.template.setField(0, specStrings[index++]);
			flowspec.template.setField(1, specStrings[index++]);
			flowspec.template.setField(2, specStrings[index++]);
			flowspec.template.setField(3, specStrings[index++]);
			flowspec.template.setField(4, specStrings[index++]);
			flowspec.template.setField(5, specStrings[index++]);
			flowspec.template.setField(6, specStrings[index++]);
			flowspec.template.setField(7, specStrings[index++]);
			flowspec.template.setField(8, specStrings[index++]);
			flowspec.template.setField(9, specStrings[index++]);
			flowspec.template.setField(10, specStrings[index++]);
			flowspec.template.setField(11, specStrings[index++]);
			// The twelve strings are gathered in the template, then parsed into the FlowSpec's
			// typed members by fromString.
			flowspec.fromString(flowspec.template.toString());
			dialog.flowSpecs.addElement(flowspec);
		}

		return result;
	}

	public int saveMPOA(EditMPOADialog dialog) {
		int size = dialog.flowSpecs.size();
		String specStrings[] = new String[size * 12];
		for (int n = 0; n < size; n++) {
			// Spec n fills slots n × 12 to n × 12 + 11; spec 2, for example, fills 24 to 35.
			int index = n * 12;
			FlowSpec flowspec = (FlowSpec)dialog.flowSpecs.elementAt(n);
			// The template is refreshed from the spec's current text so fields 0, 10 and 11 go out
			// as text, while the other fields come from the typed members.
			flowspec.template.fromString(flowspec.toString());
			specStrings[index++] = flowspec.template.getField(0);
			specStrings[index++] = String.valueOf(flowspec.srcPort);
			specStrings[index++] = String.valueOf(flowspec.dstPort);
			specStrings[index++] = String.valueOf(flowspec.protocol);
			specStrings[index++] = flowspec.vcType;
			specStrings[index++] = String.valueOf(flowspec.pcr);
			specStrings[index++] = String.valueOf(flowspec.scr);
			specStrings[index++] = String.valueOf(flowspec.maxBurst);
			specStrings[index++] = String.valueOf(flowspec.LANEThreshold);
			specStrings[index++] = String.valueOf(flowspec.MPOAThreshold);
			specStrings[index++] = flowspec.template.getField(10);
			specStrings[index++] = flowspec.template.getField(11);
		}

		// An empty spec list sends size 0 with an empty array.
		int result = frame.topLayer.set_flow_specs(dialog.elanName.trim(), size, specStrings);
		if (result != 0)
			frame.topLayer.ShowError(result);
		return result;
	}

	public void UpdateVlanLabels(String item) {
		// A null item keeps type "UNKNOWN", which takes the default branch below.
		String type = "UNKNOWN";
		String state = "DISABLED";
		ParsedStringBuffer vlanBuffer = new VlanPSB();
		if (item != null) {
			vlanBuffer.fromString(item);
			type = vlanBuffer.getField(2);
			state = vlanBuffer.getField(5);
		}
		// Types are matched by prefix, and only MPOA ELAN types enable Properties.
		if (type.startsWith("MPOA ELAN")) {
			vlanDlg.DriverVersionLabel.setText("MPOA Version:");
			vlanDlg.HostAddrLabel.setText("Host ATM Address:");
			vlanDlg.ATMAddr.setLabel("ATM Address");
			vlanDlg.FailoverIndex.hide();
			vlanDlg.FailoverIndexLabel.hide();
			vlanDlg.Properties.enable(true);
		} else
		if (type.startsWith("Classical IP")) {
			vlanDlg.FailoverIndex.hide();
			vlanDlg.FailoverIndexLabel.hide();
			vlanDlg.Properties.enable(false);
			vlanDlg.DriverVersionLabel.setText("CLIP Version:");
			vlanDlg.HostAddrLabel.setText("Host ATM Address:");
			vlanDlg.ATMAddr.setLabel("ATM Address");
		} else
		if (type.startsWith("FORE IP")) {
			vlanDlg.FailoverIndex.hide();
			vlanDlg.FailoverIndexLabel.hide();
			vlanDlg.Properties.enable(false);
			vlanDlg.DriverVersionLabel.setText("FORE IP Version:");
			vlanDlg.HostAddrLabel.setText("Host SPANS Address:");
			vlanDlg.ATMAddr.setLabel("SPANS Address");
		} else {
			vlanDlg.FailoverIndex.hide();
			vlanDlg.FailoverIndexLabel.hide();
			vlanDlg.Properties.enable(false);
			vlanDlg.DriverVersionLabel.setText("Driver Version:");
			vlanDlg.HostAddrLabel.setText("Host Address:");
			vlanDlg.ATMAddr.setLabel("ATM Address");
		}
	}

	public void selectIFname(String ifName) {
		if (ifName == null || vlanDlg == null || vlanDlg.VLANList == null)
			return;
		VlanPSB vlanBuffer = new VlanPSB();
		// Rows are matched by interface name (field 1), and only the first match is reselected;
		// one buffer is reused for every parse.
		for (int i = 0; i < vlanDlg.VLANList.countItems(); i++) {
			vlanBuffer.fromString(vlanDlg.VLANList.getItem(i));
			if (ifName.equals(vlanBuffer.getField(1))) {
				vlanDlg.VLANList.reselect(i);
				break;
			}
		}

	}

	/**
	 * Any state not listed, such as "UNK", is drawn in black.
	 */
	public static Color getColor(String state) {
		if (state.equals("DISABLED"))
			return Color.lightGray;
		if (state.equals("DOWN"))
			return Color.red;
		if (state.equals("WARN"))
			return Color.yellow.darker();
		if (state.equals("OK"))
			return Color.green.darker();
		else
			return Color.black;
	}

	public static String makePVCfromVCI(int vci) {
		// The prefix is 16 characters long, which is the offset getVCIfromPVC skips to read the
		// number back.
		return "PVC: VPI=0, VCI="+vci;
	}

	public static int getVCIfromPVC(String pvc) {
		try {
			// "PVC: VPI=0, VCI=42" yields 42; only a NumberFormatException is mapped to 0.
			return Integer.parseInt(pvc.substring(16).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

}
