/*
 * Edits the ordered QoS flow specification list for one ELAN whose name comes from the VLAN panel.
 * flowSpecs holds every FlowSpec; editable entries are shown in flowSpecList and read-only ones in
 * flowSpec2List, and getReadOnlyIndex maps a row in either list back to its flowSpecs position.
 * The constructor asks frame.vlanPanel.getFlowSpecs to load the list and closes on a nonzero
 * result; OK hands this dialog to saveMPOA, and each close path clears VlanPanel.dlgOpen. OK stays
 * disabled until a move, a delete or a call to madeChange() sets madeChange.
 */
import java.awt.Event;
import java.util.Vector;

class EditMPOADialog extends ICDialog
	{
	FlowSpecDialog dlgFlow;
	String elanName;
	EditMPOADlg dlg;
	Vector flowSpecs;
	int MPOAThreshold_default;
	int lineRate = 61826;
	String errMsg = "Unknown Error";
	private boolean madeChange = false;
	

EditMPOADialog(ICFrame parent, int vlanIndex)
	{
	super(parent, true);
	frame = parent;
	dlg = new EditMPOADlg(this);
	dlg.CreateControls();
	setFont(frame.fixFont);
	dlg.setControlFont(frame.baseFont);

	// Set after setControlFont so that the two lists keep the fixed font instead of baseFont.
	dlg.flowSpecList.setFont(frame.fixFont);
	dlg.flowSpec2List.setFont(frame.fixFont);

	if (vlanIndex == -1)
		elanName = "UNKNOWN";
	else
		elanName = ((VlanPSB)frame.vlanPanel.vlanList.elementAt(vlanIndex)).getField(1);

	String title = "QoS Preferences for " + elanName;
	setTitle(title);
	frame.topLayer.set_frame_icon(title);
	
	// Created before getFlowSpecs, which receives this dialog.
	flowSpecs = new Vector();
	if (frame.vlanPanel.getFlowSpecs(elanName, this) != 0)
		{
		dispose();
		VlanPanel.dlgOpen = false;
		return;
		}

	updateList();
	updateList2();
	dlg.IDOK.disable();
	show();
	}

public boolean action(Event evt, Object arg)
	{
	if (evt.target == dlg.IDOK)
		{
		frame.vlanPanel.saveMPOA(this);

		dispose();
		VlanPanel.dlgOpen = false;
		return true;
		}
	if (evt.target == dlg.IDCANCEL)
		{
		dispose();
		VlanPanel.dlgOpen = false;
		return true;
		}
	
	if (evt.target == dlg.moveUp)
		{
		// The flowSpecList row is used directly as the flowSpecs index; addFlow inserts ahead of
		// the first read-only entry, which keeps new editable entries at the front. selItem below
		// 1 means no selection or already at the top.
		int selItem = dlg.flowSpecList.getSelectedIndex();
		if (selItem < 1)
			return true;
		Object tempFlow = flowSpecs.elementAt(selItem);
		flowSpecs.removeElementAt(selItem);
		flowSpecs.insertElementAt(tempFlow, selItem - 1);
		madeChange = true;
		updateList(selItem - 1);
		return true;
		}
	
	if (evt.target == dlg.moveDown)
		{
		int selItem = dlg.flowSpecList.getSelectedIndex();
		if (selItem < 0)
			return true;
		if (selItem + 1 >= flowSpecs.size())
			return true; //dont go past the end of the list
		Object tempFlow = flowSpecs.elementAt(selItem);
		flowSpecs.removeElementAt(selItem);
		flowSpecs.insertElementAt(tempFlow, selItem + 1);
		madeChange = true;
		updateList(selItem + 1);
		return true;
		}

	if (evt.target == dlg.addFlow)
		{
		// new entries go in front of the read-only ones
		int offset = getReadOnlyIndex(0, true);
		// -1 means there is no read-only entry, so the new entry is appended: flags [F,F,T] give
		// offset 2, and [F,F] also give 2. The blank FlowSpec is in place before FlowSpecDialog
		// opens.
		if (offset == -1)
			offset = flowSpecs.size();
		flowSpecs.insertElementAt(new FlowSpec(), offset);
		dlgFlow = new FlowSpecDialog(frame, this, null);
		return true;
		}

	
	if (evt.target == dlg.deleteFlow)
		{
		int flownum = dlg.flowSpecList.getSelectedIndex();
		if (flownum > - 1)
			{
			flowSpecs.removeElementAt(flownum);
			madeChange = true;
			updateList();
			}
		return true;
		}

	if (evt.target == dlg.Properties || evt.target == dlg.flowSpecList)
		{
		// Maps the n-th editable row to its position in flowSpecs.
		int flownum = getReadOnlyIndex(dlg.flowSpecList.getSelectedIndex(), false);
		
		if (flownum > -1)
			{
			FlowSpec edit = (FlowSpec)flowSpecs.elementAt(flownum);
			dlgFlow = new FlowSpecDialog(frame, this, edit);
			}
		return true;
		}

	if (evt.target == dlg.View || evt.target == dlg.flowSpec2List)
		{
		// With flags [F,F,T,T], the second read-only row (index 1) gives flowSpecs index 3.
		int flownum = getReadOnlyIndex(dlg.flowSpec2List.getSelectedIndex(), true);
		if (flownum > -1)
			{
			FlowSpec edit = (FlowSpec)flowSpecs.elementAt(flownum);
			dlgFlow = new FlowSpecDialog(frame, this, edit);
			}
		return true;
		}

	return super.action(evt, arg);
	}

public boolean handleEvent(Event evt)
	{
	switch (evt.id)
		{
		case Event.WINDOW_DESTROY:
			dispose();
			VlanPanel.dlgOpen = false;
			return true;

		case Event.LIST_SELECT:
		case Event.LIST_DESELECT:
			setButtons();
			return true;
		}

	return super.handleEvent(evt);
	}

public void updateList()
	{
	// -2 is the sentinel for keeping the current selection; updateList(int) treats any larger
	// value as the row to select.
	updateList(-2);
	}
	
public void updateList(int reselection)
	{
	Vector origItems = new Vector();
	int toselect;
	if (reselection > -2)
		toselect = reselection;
	else
		toselect = dlg.flowSpecList.getSelectedIndex();
	for (int i = 0; i < flowSpecs.size(); i++)
		{
	
		FlowSpec fs = (FlowSpec) flowSpecs.elementAt(i);
		
		if (!fs.readOnly)
			{
			// Each row is a clone of the entry's template loaded from the entry's string form, so
			// the row shows the template's field layout.
			ParsedStringBuffer temp = fs.template.Clone();
			temp.fromString(fs.toString());
			origItems.addElement(temp);
			}

		}
		
	ParsedStringBuffer.updateList(origItems, dlg.flowSpecList);
	// Clamps to the last row: 3 rows with toselect 5 give 2, and an empty list gives -1.
	if (toselect + 1 > dlg.flowSpecList.countItems())
		toselect = dlg.flowSpecList.countItems() - 1;
		
	dlg.flowSpecList.select(toselect);
	setButtons();
	}
	
public void updateList2()
	{
	Vector origItems = new Vector();
	
	for (int i = 0; i < flowSpecs.size(); i++)
		{
	
		FlowSpec fs = (FlowSpec) flowSpecs.elementAt(i);
		
		if (fs.readOnly)
			{
			ParsedStringBuffer temp = fs.template.Clone();
			temp.fromString(fs.toString());
			origItems.addElement(temp);
			}
			

		}
		
	ParsedStringBuffer.updateList(origItems, dlg.flowSpec2List);
	}


void setButtons()
	{
	int flowItem = dlg.flowSpecList.getSelectedIndex();
	if (flowItem > -1)
		{
		dlg.Properties.enable(true);
		FlowSpec temp = new FlowSpec();
		// readOnly is read back by parsing the row text into a fresh FlowSpec rather than from
		// flowSpecs.
		temp.fromString(dlg.flowSpecList.getSelectedItem());
		dlg.moveDown.enable(false);
		dlg.moveUp.enable(false);
		if (temp.readOnly)
			{
			dlg.deleteFlow.enable(false);
			}
		else
			{
			dlg.deleteFlow.enable(true);
			
			// Move Down stays off on the last row or when the next row is read-only; Move Up needs
			// a row above.
			if (flowItem + 1 < dlg.flowSpecList.countItems())
				{
				temp.fromString(dlg.flowSpecList.getItem(flowItem + 1));
				if (temp.readOnly)
					dlg.moveDown.enable(false);
				else
					dlg.moveDown.enable(true);
				}
			if (flowItem > 0)
				dlg.moveUp.enable(true);
			}

		}
	else
		{
		dlg.Properties.enable(false);
		dlg.deleteFlow.enable(false);
		dlg.moveUp.enable(false);
		dlg.moveDown.enable(false);
		}
	if (dlg.flowSpec2List.getSelectedIndex() > -1)
		{
		dlg.View.enable(true);
		}
	else
		{
		dlg.View.enable(false);
		}
	dlg.IDOK.enable(madeChange);
	}

/**
 * Returns the flowSpecs index of the (offset+1)-th entry whose readOnly flag equals readOnly, or
 * -1. For example, with flags [F,F,T,T], offset 0 and readOnly true, it returns 2.
 */
int getReadOnlyIndex(int offset, boolean readOnly)
	{
	int tempOffset = 0;
	int i;
	
	for (i = 0; i < flowSpecs.size(); i++)
		{
		if (((FlowSpec)flowSpecs.elementAt(i)).readOnly == readOnly)
			++tempOffset;
		if (tempOffset > offset)
			return i;
		}

	return -1;
	
	}

public void madeChange()
	{
	// Lets other code mark the list as changed, which enables OK.
	madeChange = true;
	setButtons();
	}

	}
