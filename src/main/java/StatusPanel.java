/*
 * Shows a live status summary: Update asks the top layer for up to 32 VLAN rows and 32 adapter
 * rows, turns them into parsed row buffers with one colour each, sorts them and loads them into
 * the dialog's two colour list boxes. The vlanList and adapList vectors keep the rows in the same
 * order as the list items, so a list index selects the matching buffer. Header buttons change the
 * sort field or flip its order and re-sort under the frame's global lock. Selecting a row fills
 * the status, rate and error labels, and the zero button resets statistics for the selected
 * adapter.
 */
import java.awt.Color;
import java.awt.Event;
import java.util.Vector;

class StatusPanel extends ICPanel
{
	StatusDlg statusDlg;

	/**
	 * Rows in the order shown in VLANList, replaced on every Update and reordered in place by
	 * notifySort; empty while the list shows its placeholder row.
	 */
	Vector vlanList = new Vector();
	String selectedIFname;
	/**
	 * Column index 0, 1 or 2 for name, type or unit; the boolean beside it is flipped by repeated
	 * clicks on the same header.
	 */
	int vlanSortField;
	boolean vlanSortOrder = true;
	Vector adapList = new Vector();
	int adapSortField;
	boolean adapSortOrder = true;

	StatusPanel(ICFrame frame)
	{
		super(frame);
		this.frame = frame;
		statusDlg = new StatusDlg(this);
	}

	/**
	 * CreateControls has to run first because the list fields are null until then. setControlFont
	 * gives every control the base font, and the later setFont calls override it for the two lists
	 * and the header buttons, so reversing this order would undo those overrides.
	 */
	public void init()
	{
		statusDlg.CreateControls();
		statusDlg.VLANList.setBackground(Color.white);
		statusDlg.AdapList.setBackground(Color.white);

		// Use a fixed width font for the panel
		this.setFont(frame.fixFont);

		// Use the base font for the controls
		statusDlg.setControlFont(frame.baseFont);

		// Change font of the VLAN and Adapter lists
		statusDlg.VLANList.setFont(frame.fixFont);
		statusDlg.AdapList.setFont(frame.fixFont);

		// Bold some of the labels 
		statusDlg.VLANInfoGroup.setFont(frame.boldFont); 
		statusDlg.AdapInfoGroup.setFont(frame.boldFont); 
		statusDlg.VName.setFont(frame.boldFont);  
		statusDlg.Type.setFont(frame.boldFont);  
		statusDlg.Unit.setFont(frame.boldFont);
		statusDlg.AdapUnit.setFont(frame.boldFont);
		statusDlg.AdapType.setFont(frame.boldFont);
		statusDlg.ESIAddr.setFont(frame.boldFont);
	}

	public void Update()
	{
		Vector newList = new Vector();
		Vector newAdapList = new Vector();

		// Count followed by up to 32 rows of 6 VLAN fields / 7 adapter fields
		String vlanData[] = new String[193];
		String adapData[] = new String[225];
		Vector colors = new Vector();

		// The limit of 32 rows per kind matches the array sizes above; on a nonzero result the
		// error is shown and both lists keep their previous contents.
		int ret = frame.topLayer.get_status_summary(32,
															vlanData,
															32,
															adapData);
		if (ret != 0)
		{
			frame.topLayer.ShowError(ret);
			return;
		}

		// The first entry of each array is the row count, and parseInt throws if it is not
		// numeric; Update itself catches nothing.
		int vlanSumCount = Integer.parseInt(vlanData[0]);
		int adapSumCount = Integer.parseInt(adapData[0]);
		int vindex = 1, aindex;
		int i;

		if (vlanSumCount == 0)
		{
			/*
			 * Blank the VLAN entry
			 */
			ParsedStringBuffer psb = new VlanSummaryPSB();
			// A single placeholder row is shown in place of real data, and the interface selection
			// is cleared. The stored rows are emptied, so the placeholder selects nothing.
			newList.addElement(psb);
			psb.setField(0, "<No VLANs found>");
			ParsedStringBuffer.updateList(newList, statusDlg.VLANList);
			vlanList = new Vector();
			statusDlg.VLANState.setText("N/A");
			selectedIFname = null;
		}
		else
		// vlanSumCount != 0
		{
			// Each row consumes six entries: five go into the buffer and the sixth only picks a
			// colour, so with two rows the second starts at vlanData[7].
			for(i = 0; i < vlanSumCount; i++)
			{
				ParsedStringBuffer psb = new VlanSummaryPSB();
				newList.addElement(psb);
					
				// name, type, unit, interface name, status
				psb.setField(0,vlanData[vindex++]);
				psb.setField(1,vlanData[vindex++]);
				psb.setField(2,vlanData[vindex++]);
				psb.setField(3,vlanData[vindex++]);
				psb.setField(4,vlanData[vindex++]);
				colors.addElement(VlanPanel.getColor(vlanData[vindex++]));
			}
	
			// colors runs parallel to newList, entry i belonging to row i, and is passed to both
			// sort and updateList together with the rows.
			ParsedStringBuffer.sort(newList,vlanSortField, vlanSortOrder, colors);

			ParsedStringBuffer.updateList(newList,statusDlg.VLANList, colors);
			vlanList = newList;
	
			// With no current selection the first row is selected, so the status label always
			// reflects some VLAN after a refresh.
			if (statusDlg.VLANList.countItems() > 0 &&
				statusDlg.VLANList.getSelectedItem() == null)
				statusDlg.VLANList.select(0);

			int vlanIndex = statusDlg.VLANList.getSelectedIndex();
			if (vlanIndex != -1)
			{
				ParsedStringBuffer vlanBuf = (VlanSummaryPSB) vlanList.elementAt(vlanIndex);
				statusDlg.VLANState.setText(vlanBuf.getField(4));
				selectedIFname = vlanBuf.getField(3);
			}
		}

		if (adapSumCount == 0)
		{
			// The adapter list is cleared explicitly before the placeholder row is loaded; the
			// VLAN branch relies on updateList alone.
			statusDlg.AdapList.clear();
			/*
			 * Blank the Adapter entry
			 */
			ParsedStringBuffer psb = new AdapSummaryPSB();
			newAdapList.addElement(psb);
			psb.setField(1, "<No Adapters found>");
			ParsedStringBuffer.updateList(newAdapList, statusDlg.AdapList);
			// As for VLANs, the placeholder is no adapter: nothing to select or zero, no rates
			adapList = new Vector();
			statusDlg.TxRate.setText("N/A");
			statusDlg.RxRate.setText("N/A");
			statusDlg.TotalErrors.setText("N/A");
		}
		else
		{
			aindex = 1;
			// The same colors vector was filled with VLAN colours above; without clearing it,
			// adapter colours would be appended after them and fall out of step with the rows.
			colors.removeAllElements();
			for(i = 0; i < adapSumCount; i++)
			{
				ParsedStringBuffer psb = new AdapSummaryPSB();
				newAdapList.addElement(psb);
	
				// unit, type, ESI address, tx rate, rx rate, errors
				psb.setField(0,adapData[aindex++]);
				psb.setField(1,adapData[aindex++]);
				psb.setField(2,adapData[aindex++]);
				psb.setField(3,adapData[aindex++]);
				psb.setField(4,adapData[aindex++]);
				psb.setField(5,adapData[aindex++]);
				// original adapter position, kept for resetting its statistics
				psb.setField(6,String.valueOf(i));
				colors.addElement(AdapPanel.getColor(adapData[aindex++]));
			}

			ParsedStringBuffer.sort(newAdapList, adapSortField, adapSortOrder, colors);
			ParsedStringBuffer.updateList(newAdapList, statusDlg.AdapList, colors);
			
			adapList = newAdapList;

			if (statusDlg.AdapList.countItems() > 0 &&
				statusDlg.AdapList.getSelectedItem() == null)
				statusDlg.AdapList.select(0);

			int adapIndex = statusDlg.AdapList.getSelectedIndex();
			ParsedStringBuffer adapBuf = (AdapSummaryPSB) adapList.elementAt(adapIndex);
			statusDlg.TotalErrors.setText(adapBuf.getField(5));
			showRates(adapBuf);
		}
	}

	// Shows the selected adapter's rates and their units
	void showRates(ParsedStringBuffer adapBuf)
	{
		// A static flag decides between showing raw cell rates and converting them to kilobits per
		// second.
		if (ICTop.cellUnits)
		{
			statusDlg.txUnits.setText("Cells/sec");
			statusDlg.rxUnits.setText("Cells/sec");
			statusDlg.TxRate.setText(adapBuf.getField(3));
			statusDlg.RxRate.setText(adapBuf.getField(4));
		}
		else	// kbits per second	
		{
			statusDlg.txUnits.setText("Kbits/sec");
			statusDlg.rxUnits.setText("Kbits/sec");
			// Each rate is parsed on its own, so a non-numeric transmit value shows N/A without
			// hiding a valid receive value.
			try
			{
				double kbits;
				kbits = ICTop.Cells2Kbits(Integer.parseInt(adapBuf.getField(3)));
				statusDlg.TxRate.setText(String.valueOf(kbits));
			}
			catch (NumberFormatException e)
			{
				statusDlg.TxRate.setText("N/A");
			}
			try
			{
				double kbits;
				kbits = ICTop.Cells2Kbits(Integer.parseInt(adapBuf.getField(4)));
				statusDlg.RxRate.setText(String.valueOf(kbits));
			}
			catch (NumberFormatException e)
			{
				statusDlg.RxRate.setText("N/A");
			}
		}
	}

	/**
	 * Clicking a different header selects its column and resets the order flag to true, while
	 * clicking the same header again flips it. For example, Type then Type gives field 1 with
	 * true, then field 1 with false. Any exception is passed to the frame's error handler, and the
	 * event is always reported as handled.
	 */
	public boolean action(Event evt, Object obj)
	{
		try {
			if (evt.target == statusDlg.VName ||
				evt.target == statusDlg.Type ||
				evt.target == statusDlg.Unit)
			{
				int sortField = 0;
				if (evt.target == statusDlg.Type)
					sortField = 1;
				if (evt.target == statusDlg.Unit)
					sortField = 2;
				if (vlanSortField != sortField)
				{	 
					vlanSortOrder = true;
					vlanSortField = sortField;
				}	
				else
				{
					vlanSortOrder = ! vlanSortOrder;
				}
				notifySort(statusDlg.VLANList);
			}
			else
			if (evt.target == statusDlg.AdapUnit ||
				evt.target == statusDlg.ESIAddr ||
				evt.target == statusDlg.AdapType )
			{
				int sortField = 0;
				if (evt.target == statusDlg.AdapType)
					sortField = 1;
				if (evt.target == statusDlg.ESIAddr)
					sortField = 2;
				if (adapSortField != sortField)
				{
					adapSortOrder = true;
					adapSortField = sortField;
				}
				else
				{
					adapSortOrder = !adapSortOrder;
				}
				notifySort(statusDlg.AdapList);
			}
			else
			if (evt.target == statusDlg.zeroStats)
			{
				int adapIndex = statusDlg.AdapList.getSelectedIndex();
				if (adapIndex != -1 && adapIndex < adapList.size())
				{
					ParsedStringBuffer adapBuf = (AdapSummaryPSB) adapList.elementAt(adapIndex);
					// Sorting reorders the rows, so the stored field 6 maps the visible row back
					// to its position in the summary the top layer returned before the reset is
					// requested.
					adapIndex = Integer.parseInt(adapBuf.getField(6));
					int ret = frame.topLayer.reset_adap_stats(adapIndex);
					if (ret != 0)
					{
						frame.topLayer.ShowError(ret);
					}
				}
			}
		} catch (Exception e)
		{
			ICFrame.errorHandler(frame, e);
		}
		return true;
	}

	public boolean handleEvent(Event evt)
	{		
		try {
			switch (evt.id)
			{
			case Event.LIST_SELECT:
				// Every list-select event is cast to ColorListBox, and notifySelection then
				// ignores any list other than the two in this panel.
				notifySelection((ColorListBox) evt.target);
				return true;
			default:
				return super.handleEvent(evt);
			}
		} catch (Exception e)
		{
			ICFrame.errorHandler(frame, e);
		}
		return true;
	}

	public void notifySort(ColorListBox cb)
	{
		
		long key;
		// A zero key means the lock was not obtained; the re-sort is skipped and the click has
		// only changed the sort settings.
		if ((key = ICLock.lock (frame.globalLock, 1000L)) == 0)
		{
			return;
		}

		if (cb == statusDlg.VLANList)
		{
			// The colours are read back from the list box because Update does not keep its colour
			// vector.
			Vector colors = cb.getColors();
			ParsedStringBuffer.sort(vlanList, vlanSortField, vlanSortOrder, colors);
			ParsedStringBuffer.updateList(vlanList, cb, colors);
		}
		else
		if (cb == statusDlg.AdapList)
		{
			Vector colors = cb.getColors();
			ParsedStringBuffer.sort(adapList, adapSortField, adapSortOrder, colors);
			ParsedStringBuffer.updateList(adapList, cb, colors);

		}

		ICLock.unlock(frame.globalLock, key);
	}

	public void notifySelection(ColorListBox cb)
	{
		long key;
		if ((key = ICLock.lock (frame.globalLock, 1000L)) == 0)
		{
			return;
		}

		if (cb == statusDlg.VLANList)
		{
			int index = cb.getSelectedIndex();
			// The size check covers the placeholder row: the list then holds one item while
			// vlanList is empty, so selecting index 0 changes nothing.
			if (index != -1 && index < vlanList.size())
			{
				ParsedStringBuffer vlanBuf = (VlanSummaryPSB) vlanList.elementAt(index);
				statusDlg.VLANState.setText(vlanBuf.getField(4));
				selectedIFname = vlanBuf.getField(3);
			}
		}
		else
		if (cb == statusDlg.AdapList)
		{
			int index = cb.getSelectedIndex();
			if (index != -1 && index < adapList.size())
			{
				ParsedStringBuffer adapBuf = (AdapSummaryPSB) adapList.elementAt(index);
				showRates(adapBuf);
				statusDlg.TotalErrors.setText(adapBuf.getField(5));
			}
		}

		ICLock.unlock(frame.globalLock, key);
	}
	
	/**
	 * Matches on field 3, the interface name, and reselects only the first matching row; a null
	 * name or no match leaves the selection as it is.
	 */
	public void selectIFname(String ifname)
	{
		int i;
		if (ifname == null || statusDlg == null || statusDlg.VLANList == null) return;
		for (i = 0; i < vlanList.size(); i++)
			if (ifname.equals((((VlanSummaryPSB) vlanList.elementAt(i)).getField(3))))
			{
				statusDlg.VLANList.reselect(i);
				break;
			}
	}
}
