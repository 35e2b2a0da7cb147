/*
 * Checks the rules the jobs rest on, in two groups. The dialog tests reset the running program,
 * open a dialog, enter a table of bad values one case at a time, and expect each exact message
 * through App.message, with the dialog still open afterwards. The unit tests build
 * ParsedStringBuffer, FlowSpec, ColorListBox, TabControl, ICLock, ConnectionPSB and DialogLayout
 * objects directly and need no running program. The helpers rows, keys, box and connection build
 * and read their small fixtures.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.util.Arrays;
import java.util.Vector;
import org.junit.Test;

/**
 * The rules the jobs rest on: the dialogs' checks, each message once, and the parts beneath them.
 */
public class RulesTest
{
	@Test
	public void addClipDialogChecks() throws Exception
	{
		ICFrame f = App.reset();
		App.click(f.connPanel.connDlg.AddClipPVC);
		AddClipDialog a = f.connPanel.dlgClip;
		// VCI, max rate, MAC address (bridged when given), host, and the message
		String cases[][] = {
			{"x", "", null, "", "VCI missing or invalid"},
			{"31", "", null, "", "VCI must be between 32 and 1023"},
			{"200", "0", null, "", "Max Tx Rate must be between 0.41 and 41406.25"},
			{"200", "", "0123456789AZ", "", "MAC Address missing or invalid. Must be 12 Hex digits long"},
			{"100", "", null, "", "Requested VC already exists on selected VLAN"},
			{"200", "", null, "bad host", "Unknown IP Hostname, or Invalid IP Address."},
			{"200", "", null, "198.51.100.*", "Wildcards not permitted in IP Address."}};
		// Cases run in order in one dialog; VCI 31 falls below the 32 to 1023 range, and VCI 100
		// already exists on clip-net.
		for (String c[] : cases)
		{
			App.type(a.dlg.VCI, c[0]);
			App.type(a.dlg.PeakCellRate, c[1]);
			(c[2] == null ? a.dlg.Routed : a.dlg.Bridged).setState(true);
			// setState only picks the check box; the click sends the action the dialog reacts to,
			// which turns MACAddress on for Bridged and off for Routed.
			App.click(c[2] == null ? a.dlg.Routed : a.dlg.Bridged);
			assertEquals(c[2] != null, a.dlg.MACAddress.isEnabled());
			App.type(a.dlg.MACAddress, c[2] == null ? "" : c[2]);
			App.type(a.dlg.Hostname, c[3]);
			App.click(a.dlg.IDOK);
			// App.message closes each box with OK, so every case starts with no box open and must
			// give exactly one message.
			assertEquals(c[0], c[4], App.message());
			assertTrue(a.isShowing());
		}
	}

	@Test
	public void addForeDialogChecks() throws Exception
	{
		ICFrame f = App.reset();
		App.click(f.connPanel.connDlg.AddForePVC);
		AddForeDialog a = f.connPanel.dlgFore;
		// VPI, VCI, peak rate, host, and the message
		String cases[][] = {
			{"", "201", "100", "192.0.2.55", "VPI missing or invalid"},
			{"0", "x", "100", "192.0.2.55", "VCI missing or invalid"},
			{"0", "201", "0", "192.0.2.55", "Peak Cell Rate missing or invalid"},
			{"0", "0", "100", "192.0.2.55", "VCI field is invalid"},
			{"0", "110", "100", "192.0.2.55", "Requested PVC already exists on selected VLAN"},
			{"0", "201", "100", "bad host", "Unknown IP Hostname, or Invalid IP Address."},
			{"0", "201", "100", "192.0.2.*", "Wildcards not permitted in IP Address."}};
		// VCI 0 passes the number check but fails as invalid, and PVC 110 already exists on the
		// chosen VLAN.
		for (String c[] : cases)
		{
			App.type(a.dlg.VPI, c[0]);
			App.type(a.dlg.VCI, c[1]);
			App.type(a.dlg.PeakCellRate, c[2]);
			App.type(a.dlg.Hostname, c[3]);
			App.click(a.dlg.IDOK);
			assertEquals(c[4], App.message());
			assertTrue(a.isShowing());
		}
		// Incoming takes no host and no bridging: a bridged choice falls back to NULL
		a.dlg.Bridged.setState(true);
		a.dlg.Incoming.setState(true);
		// Picking Incoming while Bridged is chosen switches the encapsulation to NULL and disables
		// both Bridged and Hostname.
		App.click(a.dlg.Incoming);
		assertTrue(a.dlg.EncapNull.getState());
		assertFalse(a.dlg.Bridged.isEnabled());
		assertFalse(a.dlg.Hostname.isEnabled());
	}

	@Test
	public void flowSpecDialogChecks() throws Exception
	{
		ICFrame f = App.reset();
		VLANDlg v = f.vlanPanel.vlanDlg;
		v.VLANList.select(App.row(v.VLANList, "engineering"));
		App.click(v.Properties);
		EditMPOADialog q = f.vlanPanel.dlgMPOA;
		q.dlg.flowSpecList.select(0);
		App.click(q.dlg.Properties);
		FlowSpecDlg d = q.dlgFlow.dlg;
		TextField fields[] = {d.IPMask, d.protocol, d.dstPort, d.srcPort, d.pcr, d.scr, d.maxBurst,
			d.LANEThreshold, d.MPOAThreshold};
		// valid holds one accepted value for each field, in the same order as fields; each case
		// first refills every field with it and then breaks one by index, so the message can only
		// come from that field.
		String valid[] = {"192.0.2.0", "6", "80", "*", "828.13", "414.06", "41.41", "0", "*"};
		// The field, its value, and the message; rates in Kbits/sec on a 353207 cells/sec line
		String cases[][] = {
			{"0", "bad host", "Unknown IP Hostname, or Invalid IP Address."},
			{"1", "x", "Protocol value must be '*' or 1-255"},
			{"1", "0", "Protocol value must be greater than 0"},
			{"1", "256", "Protocol value must be less than 256"},
			{"2", "x", "Destination port value must be '*' or 1-65535"},
			{"2", "0", "Destination port value must be greater than 0"},
			{"2", "65536", "Destination port value must be less than 65536"},
			{"3", "x", "Source port value must be '*' or 1-65535"},
			{"3", "0", "Source port value must be greater than 0"},
			{"3", "65536", "Source port value must be less than 65536"},
			{"4", "x", "Peak Cell Rate value must be a positive (non-zero) numeric"},
			{"4", "146250", "Peak Cell Rate must be from 0.41 to 146249.77"},
			{"5", "x", "Sustained Cell Rate value must be positive (non-zero) numeric"},
			{"5", "828.13", "Sustained Cell Rate must from 0.41 to 827.71"},
			{"6", "x", "Max Burst value must be positive (non-zero) numeric"},
			{"6", "0", "Max Burst value must be from 0.41 to 165625.0"},
			{"7", "-1", "LANE VC threshold value must be numeric 0-999999"},
			{"8", "1000000", "MPOA VC threshold value must be '*' or 0-999999"}};
		// VBR is chosen first, because the sustained rate and burst cases need it.
		d.typeVBR.setState(true);
		for (String c[] : cases)
		{
			for (int i = 0; i < fields.length; i++)
				App.type(fields[i], valid[i]);
			// Rates are in Kbits at 424 / 1024 = 0.4140625 per cell: the line's 353207 cells give
			// 146249.77, and the sustained rate may reach 1999 cells, 827.71, one cell below the
			// peak of 2000.
			App.type(fields[Integer.parseInt(c[0])], c[1]);
			App.click(d.IDOK);
			assertEquals(c[1], c[2], App.message());
		}
		for (int i = 0; i < fields.length; i++)
			App.type(fields[i], valid[i]);
		App.click(d.IDOK);
		assertFalse(q.dlgFlow.isShowing());
		// The accepted 828.13 Kbits/sec is saved as 2000 cells.
		assertEquals(2000, ((FlowSpec)q.flowSpecs.elementAt(0)).pcr);
		// In cells, the peak rate is checked against the line rate as it stands
		App.click(q.dlg.IDCANCEL);
		App.menu(ICFrame.MENU_USE_CELLS);
		App.click(v.Properties);
		q = f.vlanPanel.dlgMPOA;
		q.dlg.flowSpecList.select(0);
		App.click(q.dlg.Properties);
		// In cells the bound is the line rate itself, so 353208 is one above the 353207 maximum.
		App.type(q.dlgFlow.dlg.pcr, "353208");
		App.click(q.dlgFlow.dlg.IDOK);
		assertEquals("Peak Cell Rate must be from 1 to 353207", App.message());
	}

	@Test
	public void refreshDialogChecks() throws Exception
	{
		ICFrame f = App.reset();
		// A start value of 999 shows that no rejected value gets stored.
		f.refresh.interval = 999;
		App.menu(ICFrame.MENU_SET_REFRESH);
		RefreshDialog r = App.open(RefreshDialog.class);
		for (String value : new String[] {"abc", "0", "1001"})
		{
			App.type(r.dlg.RefreshInterval, value);
			// A click on the field sends the same action as Enter, so every value is checked
			// without closing the dialog.
			App.click(r.dlg.RefreshInterval);
			assertEquals(value, "Invalid refresh interval. Must be from 1-1000", App.message());
			assertEquals(999, f.refresh.interval);
		}
		App.type(r.dlg.RefreshInterval, "1000");
		App.click(r.dlg.IDOK);
		assertEquals(1000, f.refresh.interval);
		assertFalse(r.isShowing());
	}

	@Test
	public void newFlowSpecsGoBeforeReadOnlyOnes() throws Exception
	{
		ICFrame f = App.reset();
		VLANDlg v = f.vlanPanel.vlanDlg;
		v.VLANList.select(App.row(v.VLANList, "engineering"));
		App.click(v.Properties);
		EditMPOADialog q = f.vlanPanel.dlgMPOA;
		// engineering holds two editable specs and then read-only ones, so the first read-only
		// index is 2; Add puts the new spec at index 2, in front of them, which moves that index
		// to 3.
		assertEquals(2, q.getReadOnlyIndex(0, true));
		App.click(q.dlg.addFlow);
		assertSame(q.flowSpecs.elementAt(2), q.dlgFlow.parentFlow);
		assertEquals(3, q.getReadOnlyIndex(0, true));
		// Cancel takes the new spec back out
		App.click(q.dlgFlow.dlg.IDCANCEL);
		// Cancel removes the new spec, and closing the window does too, so the count goes back to
		// 3 and the read-only index to 2.
		assertEquals(3, q.flowSpecs.size());
		assertEquals(2, q.getReadOnlyIndex(0, true));
		// So does closing its window
		App.click(q.dlg.addFlow);
		q.dlgFlow.postEvent(new Event(q.dlgFlow, Event.WINDOW_DESTROY, null));
		assertFalse(q.dlgFlow.isShowing());
		assertEquals(3, q.flowSpecs.size());
		// The last editable spec moves up, not down onto the read-only ones
		q.dlg.flowSpecList.select(1);
		assertTrue(q.dlg.moveUp.isEnabled());
		assertFalse(q.dlg.moveDown.isEnabled());
	}

	// Records of one field, width 4, holding the keys
	static Vector rows(String... keys)
	{
		// Each record has one field four characters wide, holding its key padded with spaces.
		Vector v = new Vector();
		for (String k : keys)
		{
			ParsedStringBuffer p = new ParsedStringBuffer();
			p.addField(4);
			p.setField(0, k);
			v.addElement(p);
		}
		return v;
	}

	static String keys(Vector v)
	{
		// Field 0 of each record, joined by single spaces, so an order can be compared as one
		// string.
		String s = "";
		for (int i = 0; i < v.size(); i++)
			s += (i > 0 ? " " : "") + ((ParsedStringBuffer)v.elementAt(i)).getField(0);
		return s;
	}

	@Test
	public void parsedStringBufferFields()
	{
		ParsedStringBuffer p = new ParsedStringBuffer();
		// Widths 5 and 3 make an 8-character line: "abcdefg" is cut to "abcde" and "x" is padded
		// to "x  ".
		p.addField(5);
		p.addField(3);
		assertEquals("        ", p.toString());
		p.setField(0, "abcdefg");
		p.setField(1, "x");
		assertEquals("abcdex  ", p.toString());
		assertEquals("abcde", p.getField(0));
		assertEquals("x", p.getField(1));
		// trim fits text to field 0's width of 5: right-aligned "ab" becomes "   ab", and null
		// becomes five blanks; index 2 is past the last field, so the text comes back as it is.
		assertEquals("   ab", p.trim("ab", 0, true));
		assertEquals("     ", p.trim(null, 0));
		assertEquals("as is", p.trim("as is", 2));
		// The indent of field 1 is 5 and of field 2 is 8, the line's full width; index 3 gives -1.
		assertEquals(5, p.getFieldIndent(1));
		assertEquals(8, p.getFieldIndent(2));
		assertEquals(-1, p.getFieldIndent(3));
		ParsedStringBuffer copy = p.Clone();
		copy.addField(2);
		// Adding a field to the clone leaves the original with two.
		assertEquals(2, p.getNumFields());
		// Text that ends inside a field gives what there is of it
		p.fromString("abcdefg");
		// "abcdefg" ends two characters into field 1, which gives "fg"; "ab" ends before field 1
		// starts, which gives null.
		assertEquals("fg", p.getField(1));
		p.fromString("ab");
		assertNull(p.getField(1));
	}

	@Test
	public void parsedStringBufferSort()
	{
		Vector v = rows("10", "9", "100");
		Vector colors = new Vector(Arrays.asList(Color.red, Color.green, Color.blue));
		// The keys sort as numbers, 9 10 100, where text would give 10 100 9; the colours red,
		// green and blue move with their rows 10, 9 and 100.
		ParsedStringBuffer.sort(v, 0, true, colors);
		assertEquals("9 10 100", keys(v));
		assertEquals(Arrays.asList(Color.green, Color.red, Color.blue), colors);
		ParsedStringBuffer.sort(v, 0, false);
		assertEquals("100 10 9", keys(v));
		// One key that is not a number sorts them all as text
		v = rows("b", "10", "a", "9");
		ParsedStringBuffer.sort(v, 0, true);
		// As text, "10" and "9" sort before letters, and "10" sorts before "9".
		assertEquals("10 9 a b", keys(v));
	}

	@Test
	public void parsedStringBufferUpdateList()
	{
		// An AWT list is edited in place: kept, deleted and inserted rows
		java.awt.List list = new java.awt.List();
		for (String s : new String[] {"a   ", "b   ", "c   "})
			list.add(s);
		// b is deleted and d is inserted; the rows keep their four-character padding.
		ParsedStringBuffer.updateList(rows("a", "c", "d"), list);
		assertEquals(Arrays.asList("a   ", "c   ", "d   "), Arrays.asList(list.getItems()));
		// A colour list box is rebuilt with the colours, keeping the selected row by its text
		ColorListBox box = new ColorListBox();
		box.addItem("b   ");
		box.addItem("c   ");
		box.reselect(1);
		// The rebuilt box keeps the selection on the c row, now row 1, and gives each row the
		// colour at its index.
		ParsedStringBuffer.updateList(rows("a", "c"), box, new Vector(Arrays.asList(Color.red, Color.blue)));
		assertEquals(2, box.countItems());
		assertEquals("c   ", box.getSelectedItem());
		assertEquals(Color.blue, box.getItemColor(1));
	}

	@Test
	public void flowSpecStringFormAndTables()
	{
		FlowSpec f = new FlowSpec();
		f.IPMask = "192.0.2.0";
		f.protocol = 6;
		f.dstPort = 80;
		f.srcPort = 443;
		f.vcType = FlowSpec.vbr;
		f.LANEThreshold = 5;
		f.readOnly = true;
		f.qos_flags = FlowSpec.USE_MIN_BACK_PCR;
		ParsedStringBuffer p = f.template.Clone();
		p.fromString(f.toString());
		// Protocol 6 shows as TCP and port 80 as http, while 443 stays a number; a threshold left
		// unset shows "*", and a read-only spec is marked "r".
		assertEquals("TCP", p.getField(FlowSpec.PROTOCOL_FIELD));
		assertEquals("http", p.getField(FlowSpec.DST_FIELD));
		assertEquals("443", p.getField(FlowSpec.SRC_FIELD));
		assertEquals("*", p.getField(FlowSpec.MPOA_FIELD));
		assertEquals("r", p.getField(FlowSpec.READONLY_FIELD));
		FlowSpec back = new FlowSpec();
		back.fromString(f.toString());
		// A spec parsed back from f's string is expected to make setFlow return false against f.
		assertFalse(back.setFlow(f));
		// 255 shows as "*"; " smtp " is trimmed before lookup, and "Any" or an unknown name gives
		// -1.
		assertEquals("*", FlowSpec.getProtocol(255));
		assertEquals(17, FlowSpec.getProtocolNumber("UDP"));
		assertEquals(25, FlowSpec.getPortNumber(" smtp "));
		assertEquals(-1, FlowSpec.getProtocolNumber("Any"));
		assertEquals(-1, FlowSpec.getPortNumber("Any"));
		assertEquals(-1, FlowSpec.getPortNumber("no-such-port"));
	}

	@Test
	public void unitsAndErrorText()
	{
		// 1000 × 424 / 1024 = 414.0625, shown as 414.06; a long input of 1e11 cells gives
		// 41406250000 with nothing lost; 100 Kbits is about 241.5 cells, which becomes 242.
		assertEquals(414.06, ICTop.Cells2Kbits(1000), 0);
		assertEquals(41406250000.0, ICTop.Cells2Kbits(100000000000L), 0);
		assertEquals(242, ICTop.Kbits2Cells(100));
		assertEquals("Specified Adapter Or VLAN Not Found", ICTop.GetErrorString(ICTop.ERR_NOT_FOUND));
		// An unknown code is shown with its number in brackets.
		assertEquals("Unknown Error (-11)", ICTop.GetErrorString(-11));
	}

	// A list box in a panel, as its selections post their events to the parent
	static ColorListBox box(boolean multiple, String... items)
	{
		ColorListBox box = new ColorListBox(multiple);
		new Panel().add(box);
		for (String s : items)
			box.addItem(s);
		return box;
	}

	@Test
	public void colorListBoxSelections()
	{
		// Removing rows keeps every selection on its row, also the one just below
		ColorListBox one = box(false, "a", "b", "c");
		// With c selected at row 2, deleting row 1 moves the selection with c to row 1; in
		// multiple mode, a and c stay selected once b goes.
		one.reselect(2);
		one.delItem(1);
		assertEquals("c", one.getSelectedItem());
		ColorListBox many = box(true, "a", "b", "c", "d");
		many.reselect(0);
		many.reselect(2);
		many.delItem(1);
		assertEquals(Arrays.asList("a", "c"), Arrays.asList(many.getSelectedItems()));
		// Down moves the selection, in multiple mode too
		many.keyDown(new Event(many, Event.KEY_ACTION, null), Event.DOWN);
		many.keyDown(new Event(many, Event.KEY_ACTION, null), Event.DOWN);
		assertEquals(Arrays.asList("d"), Arrays.asList(many.getSelectedItems()));
	}

	@Test
	public void tabLabelColorBeforeDisplay()
	{
		// A label colour set before the control is displayed is kept for its paint
		TabControl tabs = new TabControl();
		tabs.setFont(new Font("Dialog", Font.BOLD, 12));
		// The control is never added to a window, so the colour is set and read back before any
		// display.
		tabs.addCard("tab", new Panel());
		tabs.setLabelColor("tab", Color.white);
		assertEquals(Color.white, tabs.getLabelColor("tab"));
	}

	@Test
	public void lockKeys()
	{
		ICLock l = new ICLock();
		// A free lock gives a non-zero key; a held one gives 0 after the 100 ms wait, and a wrong
		// key neither frees it nor raises an error.
		long key = ICLock.lock(l, 0);
		assertTrue(key != 0);
		assertEquals(0, ICLock.lock(l, 100));
		assertFalse(ICLock.unlock(l, key + 1));
		assertEquals(0, ICLock.lock(l, 0));
		// Only the key that took the lock frees it, after which it can be taken again.
		assertTrue(ICLock.unlock(l, key));
		assertTrue(ICLock.lock(l, 0) != 0);
	}

	static ConnectionPSB connection(String type, String vpi, String vci)
	{
		ConnectionPSB c = new ConnectionPSB();
		c.setField(ConnectionPSB.VC_TYPE_FIELD, type);
		c.setField(ConnectionPSB.VPI_FIELD, vpi);
		c.setField(ConnectionPSB.VCI_FIELD, vci);
		return c;
	}

	@Test
	public void reservedConnectionsStay()
	{
		// On VPI 0, VCI 31 is reserved and cannot be deleted, while 32 can; on VPI 1 even VCI 5
		// can be deleted; an SVC cannot be deleted.
		assertTrue(connection("PVC", "0", "31").isReserved());
		assertFalse(ConnPanel.canDelete(connection("PVC", "0", "31")));
		assertTrue(ConnPanel.canDelete(connection("PVC", "0", "32")));
		assertTrue(ConnPanel.canDelete(connection("PVC", "1", "5")));
		assertFalse(ConnPanel.canDelete(connection("SVC", "0", "100")));
	}

	@Test
	public void pvcText()
	{
		assertEquals("PVC: VPI=0, VCI=42", VlanPanel.makePVCfromVCI(42));
		assertEquals(42, VlanPanel.getVCIfromPVC(VlanPanel.makePVCfromVCI(42)));
		// A VCI that is not a number reads as 0.
		assertEquals(0, VlanPanel.getVCIfromPVC("PVC: VPI=0, VCI=x"));
	}

	@Test
	public void dialogLayoutScaling()
	{
		Panel p = new Panel();
		p.setFont(new Font("Dialog", Font.PLAIN, 20));
		FontMetrics fm = p.getFontMetrics(p.getFont());
		// Four horizontal units are one average character, eight vertical ones the font's height
		Dimension one = new DialogLayout(p, 4, 8).getDialogSize();
		assertEquals(fm.getHeight(), one.height);
		assertEquals(fm.stringWidth("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ") / 52.0, one.width, 1);
		DialogLayout layout = new DialogLayout(p, 40, 80);
		// 40 × w / 4 is exactly 10 × w, so the sizes scale with no rounding.
		assertEquals(new Dimension(10 * one.width, 10 * one.height), layout.getDialogSize());
		p.setLayout(layout);
		Button b = new Button();
		p.add(b);
		// Units 4, 8, 8 and 16 become w, h, 2w and 2h; the expected rectangle has no inset offset,
		// as the test takes the panel's insets to be zero.
		layout.setShape(b, 4, 8, 8, 16);
		Rectangle placed = new Rectangle(one.width, one.height, 2 * one.width, 2 * one.height);
		assertEquals(placed, b.bounds());
		// After the button is moved away, layoutContainer puts it back at its recorded rectangle.
		b.reshape(0, 0, 1, 1);
		layout.layoutContainer(p);
		assertEquals(placed, b.bounds());
	}
}
