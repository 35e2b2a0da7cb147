/*
 * Each test resets the one running program through App.reset, drives its panels and dialogs by
 * posting AWT 1.0 events, and checks list rows, field texts and colours against the test data
 * file. To get broken or empty data, a test edits SimulatedAdapter's vectors directly and then
 * calls App.update, a menu item or a refresh event, so the panels show the change only after that
 * step. The start test opens further main windows and shuts them with close, and puts back the
 * static flags and the data property it changed. The quit test runs App.main in child JVMs
 * instead.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

/**
 * One test a job of shared/JOBS.md, each driving the running program as a user would.
 */
public class JobsTest
{
	// The connection of that VCI as the Connection List holds it, or null
	static ConnectionPSB vc(ICFrame f, String vci)
	{
		// Field 5 is compared with equals, so "10" never matches "100"; when two records share a
		// VCI, the first one wins.
		for (int i = 0; i < f.connPanel.connList.size(); i++)
			if (((ConnectionPSB)f.connPanel.connList.elementAt(i)).getField(5).equals(vci))
				return (ConnectionPSB)f.connPanel.connList.elementAt(i);
		// A null result is how deletePvc and refresh check that a connection is gone from the
		// panel's list.
		return null;
	}

	static void key(Component c, int id, int key, int modifiers)
	{
		// The event has zero coordinates and time; id is KEY_PRESS for character keys and
		// KEY_ACTION for action keys such as the arrows and Insert.
		c.postEvent(new Event(c, 0, id, 0, 0, key, modifiers));
	}

	// Closes a main window of another start, with its dialogs and refresh thread
	static void close(ICFrame f)
	{
		// The flag is set before the interrupt, so it is already in place when the interrupted
		// thread wakes.
		f.refresh.terminate = true;
		f.refreshThread.interrupt();
		// The owned dialogs are disposed before their owner, so no window of this start stays open
		// into later tests.
		for (Window w : f.getOwnedWindows())
			w.dispose();
		f.dispose();
	}

	@Test
	public void start() throws Exception
	{
		ICFrame f = App.reset();
		// A plain start opens on the status summary card, with the data file's five VLAN rows.
		assertEquals(ICFrame.StatusLabel, f.infoCards.getCurrentCard());
		assertEquals(5, f.statusPanel.statusDlg.VLANList.countItems());
		// Another start: About at start, every option flag, the detail tabs and cell units
		File data = File.createTempFile("options", ".dat");
		// The copy keeps every record of the shared data file and appends the about_at_start and
		// three option records, so the file the other tests read stays unchanged.
		Files.write(data.toPath(), (new String(Files.readAllBytes(Paths.get(App.DATA)))
			+ "about_at_start|NO\noption|NO_CLIP\noption|NO_FORE_IP\noption|NO_BRIDGED_PVC\n").getBytes());
		// The path has to be set before App.start, since the start reads it.
		System.setProperty("foreinfo.data", data.getPath());
		// The two arguments ask for the detail view and cell units, which the VLANLabel card and
		// the "cells/sec" label below confirm.
		ICFrame second = App.start(new String[] {"advanced", "cellunits"});
		try
		{
			assertNull(second.splashScreen);
			assertTrue(second.isShowing());
			assertEquals("Test about text", App.open(second, MessageBox.class).dlg.errorMsg.getText());
			assertEquals(ICFrame.VLANLabel, second.infoCards.getCurrentCard());
			assertEquals("cells/sec", second.connPanel.connDlg.txUnits.getText());
			// The three options hide the PVC buttons checked here and clear pvcBridged.
			assertFalse(second.connPanel.connDlg.AddClipPVC.isVisible());
			assertFalse(second.connPanel.connDlg.AddForePVC.isVisible());
			assertFalse(second.connPanel.connDlg.DeleteAll.isVisible());
			assertFalse(second.vlanPanel.vlanDlg.deletePVC.isVisible());
			assertFalse(second.pvcBridged);
		}
		finally
		{
			// initDetails and cellUnits are static, so without these lines the arguments of this
			// start would carry over into every later App.reset.
			close(second);
			ICTop.initDetails = false;
			ICTop.cellUnits = false;
			System.setProperty("foreinfo.data", App.DATA);
			data.delete();
		}
		// A driver library without initialize: its error box, then the main window all the same
		ICApp third = new ICApp() {
			boolean initialize(String d[])
			{
				throw new UnsatisfiedLinkError("initialize");
			}
		};
		try
		{
			// Both the error box and the main window show: a failed initialize does not stop the
			// start.
			assertTrue(third.frame.isShowing());
			assertEquals("ERROR: InfoCenter could not access its shared library.",
				App.open(third.frame, MessageBox.class).dlg.errorMsg.getText());
		}
		finally
		{
			close(third.frame);
		}
	}

	@Test
	public void statusSummary() throws Exception
	{
		StatusDlg d = App.reset().statusPanel.statusDlg;
		int down = App.row(d.VLANList, "marketing");
		// Columns are padded to fixed widths, so the row is matched with runs of spaces; red marks
		// the VLAN that is not joined.
		assertTrue(d.VLANList.getItem(down).matches("marketing +LAN Emulation \\(Ethernet\\) +1 *"));
		assertEquals(Color.red, d.VLANList.getItemColor(down));
		d.VLANList.select(down);
		assertEquals("Not joined", d.VLANState.getText());
		// Selecting an adapter row fills the rate and error fields from that adapter's statistics.
		int second = App.row(d.AdapList, "25 Mbps UTP");
		assertTrue(d.AdapList.getItem(second).matches("1 +25 Mbps UTP +02:00:00:00:00:02 *"));
		d.AdapList.select(second);
		assertEquals("41.41", d.TxRate.getText());
		assertEquals("20.7", d.RxRate.getText());
		assertEquals("3", d.TotalErrors.getText());
		// The Type header sorts by type, a second click the other way; colours stay with rows
		App.click(d.Type);
		assertTrue(d.VLANList.getItem(0).contains("Classical IP"));
		App.click(d.Type);
		assertTrue(d.VLANList.getItem(0).contains("MPOA ELAN (Token-Ring)"));
		// The red row is found again by its text after the sort, which shows that the colour moved
		// with it.
		assertEquals(Color.red, d.VLANList.getItemColor(App.row(d.VLANList, "marketing")));
		// With every VLAN and adapter gone, a placeholder row shows nothing stale, sorts alone
		// and zeroes nothing
		SimulatedAdapter.vlans.removeAllElements();
		SimulatedAdapter.adapters.removeAllElements();
		// The update leaves one placeholder row in each list; selecting it shows N/A rather than
		// the values of a VLAN or adapter that is gone.
		App.update();
		d.VLANList.select(0);
		assertEquals("N/A", d.VLANState.getText());
		App.click(d.Type);
		assertEquals(-1, App.row(d.VLANList, "marketing"));
		d.AdapList.select(0);
		assertEquals("N/A", d.TxRate.getText());
		App.click(d.zeroStats);
		// Zeroing statistics with no adapters opens no message box, as the null from App.message
		// shows.
		assertNull(App.message());
	}

	@Test
	public void zeroStatistics() throws Exception
	{
		ICFrame f = App.reset();
		StatusDlg s = f.statusPanel.statusDlg;
		s.AdapList.select(App.row(s.AdapList, "OC-3 MMF"));
		assertEquals("7", s.TotalErrors.getText());
		// After each click, App.update runs before the field is read, so the check sees what the
		// next refresh would show.
		App.click(s.zeroStats);
		App.update();
		assertEquals("0", s.TotalErrors.getText());
		// The adapter panel zeroes its own adapter's counters in the same way, the AAL5 cell count
		// among them.
		AdapDlg a = f.adapPanel.adapDlg;
		a.AdapList.select(App.row(a.AdapList, "atm1"));
		assertEquals("3", a.TotalErrors.getText());
		App.click(a.zeroStats);
		App.update();
		assertEquals("0", a.TotalErrors.getText());
		assertEquals("0", a.TxAAL5Cells.getText());
	}

	@Test
	public void vlanInformation() throws Exception
	{
		VLANDlg d = App.reset().vlanPanel.vlanDlg;
		assertEquals(5, d.VLANList.countItems());
		d.VLANList.select(App.row(d.VLANList, "engineering"));
		// The labels and fields change with the VLAN's type: engineering shows an MPOA version and
		// a host IP but no failover index, marketing the reverse, and ip-spans a SPANS host
		// address.
		assertEquals("MPOA Version:", d.DriverVersionLabel.getText());
		assertEquals("MPOA 1.0", d.DriverVersion.getText());
		assertEquals("192.0.2.30", d.HostIPAddr.getText());
		assertFalse(d.FailoverIndex.isVisible());
		assertTrue(d.ARPList.getItem(App.row(d.ARPList, "192.0.2.77")).startsWith("MPOA Shortcut"));
		assertTrue(d.ARPList.getItem(App.row(d.ARPList, "02:00:00:00:00:51")).startsWith("LANE Data VC"));
		String first = d.ServerAddrList.getItem(0);
		// A click on the ServerName header sorts the server list; the old first row ends up
		// second.
		App.click(d.ServerName);
		assertEquals(first, d.ServerAddrList.getItem(1));
		d.VLANList.select(App.row(d.VLANList, "marketing"));
		assertTrue(d.FailoverIndex.isVisible());
		assertEquals("2", d.FailoverIndex.getText());
		assertFalse(d.HostIPAddr.isVisible());
		d.VLANList.select(App.row(d.VLANList, "ip-spans"));
		assertEquals("Host SPANS Address:", d.HostAddrLabel.getText());
		// A double click shows the detailed status
		App.doubleClick(d.VLANList, App.row(d.VLANList, "ip-spans"), 0);
		assertEquals("Peer not answering", App.message());
		// A broken reply while a VLAN is selected is shown, and the lock is free again
		SimulatedAdapter.arps.addElement(new String[] {"ci0", "IP"});
		d.VLANList.select(App.row(d.VLANList, "clip-net"));
		assertTrue(App.message().startsWith("WARNING"));
		assertTrue(App.unlocked());
		// With no VLANs left, a sort shows the placeholder alone
		SimulatedAdapter.vlans.removeAllElements();
		App.update();
		// Sorting by the VName header with no VLANs shows no message and adds no rows: only the
		// placeholder remains.
		App.click(d.VName);
		assertNull(App.message());
		assertEquals(1, d.VLANList.countItems());
	}

	@Test
	public void deleteArpEntries() throws Exception
	{
		ICFrame f = App.reset();
		VLANDlg d = f.vlanPanel.vlanDlg;
		d.VLANList.select(App.row(d.VLANList, "clip-net"));
		d.ARPList.select(App.row(d.ARPList, "198.51.100.7"));
		// DeleteEntry removes the ARP row at once, with no App.update needed.
		App.click(d.DeleteEntry);
		assertEquals(-1, App.row(d.ARPList, "198.51.100.7"));
		// An entry on a PVC goes with its PVC
		d.ARPList.select(App.row(d.ARPList, "198.51.100.9"));
		// The entry on a PVC cannot be deleted alone; deletePVC removes both the ARP entry and
		// connection VCI 100 once the update has run.
		assertFalse(d.DeleteEntry.isEnabled());
		App.click(d.deletePVC);
		App.update();
		assertEquals(0, d.ARPList.countItems());
		assertNull(vc(f, "100"));
		d.VLANList.select(App.row(d.VLANList, "engineering"));
		assertEquals(2, d.ARPList.countItems());
		// engineering has two entries, and DeleteAll clears both of them.
		App.click(d.DeleteAll);
		App.update();
		assertEquals(0, d.ARPList.countItems());
	}

	@Test
	public void view() throws Exception
	{
		ICFrame f = App.reset();
		// The detail view is turned on first. View on an ARP entry, and View2 on a server address,
		// each switch to the connection card and select the VC whose row holds that entry's ATM
		// address.
		App.menu(ICFrame.MENU_VIEW_DETAILS);
		VLANDlg d = f.vlanPanel.vlanDlg;
		d.VLANList.select(App.row(d.VLANList, "engineering"));
		d.ARPList.select(App.row(d.ARPList, "192.0.2.77"));
		App.click(d.View);
		assertEquals(ICFrame.ConnLabel, f.infoCards.getCurrentCard());
		assertTrue(f.connPanel.connDlg.ConnList.getSelectedItem().contains("47.0005.cc.77"));
		d.ServerAddrList.select(App.row(d.ServerAddrList, "LES"));
		App.click(d.View2);
		assertTrue(f.connPanel.connDlg.ConnList.getSelectedItem().contains("47.0005.ff.02"));
	}

	@Test
	public void rejoinElan() throws Exception
	{
		VLANDlg d = App.reset().vlanPanel.vlanDlg;
		// A double click with Ctrl held opens the change-ELAN dialog, filled with the current
		// name; after OK and an update, the renamed sales row is on el0.
		App.doubleClick(d.VLANList, App.row(d.VLANList, "engineering"), Event.CTRL_MASK);
		ChangeElanDialog c = App.open(ChangeElanDialog.class);
		assertEquals("engineering", c.dlg.elanName.getText());
		App.type(c.dlg.elanName, "sales");
		App.click(c.dlg.IDOK);
		assertFalse(c.isShowing());
		App.update();
		assertTrue(d.VLANList.getItem(App.row(d.VLANList, "sales")).contains("el0"));
	}

	@Test
	public void qosPreferences() throws Exception
	{
		ICFrame f = App.reset();
		VLANDlg d = f.vlanPanel.vlanDlg;
		d.VLANList.select(App.row(d.VLANList, "research"));
		App.click(d.Properties);
		// dlgMPOA is read again after every Properties click instead of being kept, so the test
		// always works on the dialog that is open.
		EditMPOADialog q = f.vlanPanel.dlgMPOA;
		assertEquals(2, q.dlg.flowSpecList.countItems());
		// Add, on an ELAN with no read-only spec
		App.click(q.dlg.addFlow);
		assertEquals("Add Flow Specification", q.dlgFlow.getTitle());
		App.type(q.dlgFlow.dlg.IPMask, "192.0.2.99");
		App.click(q.dlgFlow.dlg.IDOK);
		assertEquals(3, q.dlg.flowSpecList.countItems());
		// Edit the first, move it down, delete the new first, move the last up
		q.dlg.flowSpecList.select(0);
		App.click(q.dlg.Properties);
		App.type(q.dlgFlow.dlg.IPMask, "192.0.2.1");
		App.click(q.dlgFlow.dlg.IDOK);
		App.click(q.dlg.moveDown);
		q.dlg.flowSpecList.select(0);
		App.click(q.dlg.deleteFlow);
		q.dlg.flowSpecList.select(1);
		App.click(q.dlg.moveUp);
		App.click(q.dlg.IDOK);
		assertFalse(q.isShowing());
		// OK saved them: they come back in that order
		App.click(d.Properties);
		q = f.vlanPanel.dlgMPOA;
		assertEquals(2, q.dlg.flowSpecList.countItems());
		assertTrue(q.dlg.flowSpecList.getItem(0).startsWith("192.0.2.99 "));
		assertTrue(q.dlg.flowSpecList.getItem(1).startsWith("192.0.2.1 "));
		App.click(q.dlg.IDCANCEL);
		// A read-only spec opens for viewing only
		d.VLANList.select(App.row(d.VLANList, "engineering"));
		App.click(d.Properties);
		q = f.vlanPanel.dlgMPOA;
		q.dlg.flowSpec2List.select(0);
		// View on a read-only spec opens the flow dialog with the View title and OK disabled, so
		// the spec cannot be changed.
		App.click(q.dlg.View);
		assertEquals("View Flow Specification", q.dlgFlow.getTitle());
		assertFalse(q.dlgFlow.dlg.IDOK.isEnabled());
		// An ELAN with as many specs as a reply holds, 50
		App.click(q.dlgFlow.dlg.IDCANCEL);
		App.click(q.dlg.IDCANCEL);
		SimulatedAdapter.flows.removeAllElements();
		// Fifty thirteen-field records on el0 fill what one reply holds; the dialog opens without
		// a message and lists all fifty.
		for (int i = 0; i < 50; i++)
			SimulatedAdapter.flows.addElement(new String[] {"el0", "192.0.2." + i, "*", "*", "*", "UBR", "1000", "0", "0", "0", "*", "", "0"});
		App.click(d.Properties);
		assertNull(App.message());
		assertEquals(50, f.vlanPanel.dlgMPOA.dlg.flowSpecList.countItems());
	}

	@Test
	public void connectionList() throws Exception
	{
		ConnDlg c = App.reset().connPanel.connDlg;
		assertEquals(9, c.ConnList.countItems());
		// The VCI sort is numeric: as text "100" would come first, but ascending gives "5" and the
		// second click, descending, gives "153".
		App.click(c.VCI);
		assertEquals("5", new ConnectionPSB(c.ConnList.getItem(0)).getField(5));
		App.click(c.VCI);
		assertEquals("153", new ConnectionPSB(c.ConnList.getItem(0)).getField(5));
		c.ConnList.select(App.row(c.ConnList, "47.0005.ff.01"));
		assertEquals("UBR", c.vcType.getText());
		assertEquals("00:10:00", c.age.getText());
		assertEquals("ci0", c.IFName.getText());
		// Rates show in Kbits/sec: 1000 cells/sec is 1000 × 424 / 1024 = 414.0625, shown as
		// 414.06, and 2000 cells/sec is 828.125, shown as 828.13.
		assertEquals("414.06", c.tx_pcr.getText());
		assertEquals("828.13", c.rx_pcr.getText());
	}

	@Test
	public void addClipPvc() throws Exception
	{
		ICFrame f = App.reset();
		App.click(f.connPanel.connDlg.AddClipPVC);
		AddClipDialog a = f.connPanel.dlgClip;
		// The dialog opens with clip-net chosen. 414.06 Kbits/sec is stored as 1000 cells in field
		// 8, and the new PVC also shows as an ARP entry of clip-net with its VCI.
		assertEquals("clip-net", a.dlg.vlanChoice.getSelectedItem());
		App.type(a.dlg.VCI, "200");
		App.type(a.dlg.Hostname, "198.51.100.50");
		App.type(a.dlg.PeakCellRate, "414.06");
		App.click(a.dlg.IDOK);
		assertFalse(a.isShowing());
		App.update();
		assertEquals("ci0", vc(f, "200").getField(11));
		assertEquals("1000", vc(f, "200").getField(8));
		VLANDlg d = f.vlanPanel.vlanDlg;
		d.VLANList.select(App.row(d.VLANList, "clip-net"));
		assertTrue(d.ARPList.getItem(App.row(d.ARPList, "198.51.100.50")).contains("PVC: VPI=0, VCI=200"));
	}

	@Test
	public void addForePvc() throws Exception
	{
		ICFrame f = App.reset();
		App.click(f.connPanel.connDlg.AddForePVC);
		AddForeDialog a = f.connPanel.dlgFore;
		assertEquals("fip0", a.dlg.vlanChoice.getSelectedItem());
		App.type(a.dlg.VPI, "0");
		App.type(a.dlg.VCI, "201");
		App.type(a.dlg.PeakCellRate, "100");
		App.type(a.dlg.Hostname, "192.0.2.55");
		App.click(a.dlg.IDOK);
		assertFalse(a.isShowing());
		App.update();
		assertEquals("fip0", vc(f, "201").getField(11));
		// 100 Kbits/sec is stored as 242 cells, the same value RulesTest expects from
		// Kbits2Cells(100).
		assertEquals("242", vc(f, "201").getField(8));
		// With no FORE IP interface the dialog opens with an empty choice
		SimulatedAdapter.vlans.removeElement(SimulatedAdapter.find(SimulatedAdapter.vlans, "fip0"));
		App.update();
		App.click(f.connPanel.connDlg.AddForePVC);
		assertNull(App.message());
		assertEquals(0, App.open(AddForeDialog.class).dlg.vlanChoice.countItems());
	}

	@Test
	public void deletePvc() throws Exception
	{
		ICFrame f = App.reset();
		ConnDlg c = f.connPanel.connDlg;
		// The row is found through the record's index in connList, the same object vc returns, not
		// through the list's text.
		c.ConnList.select(f.connPanel.connList.indexOf(vc(f, "100")));
		assertTrue(c.DeleteEntry.isEnabled());
		App.click(c.DeleteEntry);
		App.update();
		assertNull(vc(f, "100"));
		// DeleteAll removes PVC 110 but keeps connections 5 and 16; with nothing left to delete,
		// the button is disabled.
		App.click(c.DeleteAll);
		App.update();
		assertNull(vc(f, "110"));
		assertNotNull(vc(f, "5"));
		assertNotNull(vc(f, "16"));
		assertFalse(c.DeleteAll.isEnabled());
	}

	@Test
	public void adapterInformation() throws Exception
	{
		AdapDlg a = App.reset().adapPanel.adapDlg;
		// The adapter that is up is dark green and the one that is down is red.
		assertEquals(Color.green.darker(), a.AdapList.getItemColor(App.row(a.AdapList, "atm0")));
		assertEquals(Color.red, a.AdapList.getItemColor(App.row(a.AdapList, "atm1")));
		a.AdapList.select(App.row(a.AdapList, "atm0"));
		assertEquals("S0", a.SerialNumber.getText());
		assertEquals("02:00:00:00:00:01", a.ESIAddr.getText());
		assertEquals("47.0005.aa.00", a.AddrList.getItem(0));
		assertEquals("2000", a.RxAAL5Cells.getText());
		assertEquals("414.06", a.TxRate.getText());
		assertEquals("7", a.TotalErrors.getText());
		String first = a.AdapList.getItem(0);
		App.click(a.Unit);
		assertEquals(first, a.AdapList.getItem(1));
		a.AdapList.select(App.row(a.AdapList, "atm1"));
		assertEquals("S1", a.SerialNumber.getText());
		// Broken replies while selecting or sorting are shown, and the lock is free again
		((String[])SimulatedAdapter.find(SimulatedAdapter.stats, "0"))[1] = "x";
		a.AdapList.select(App.row(a.AdapList, "atm0"));
		assertTrue(App.message().startsWith("WARNING"));
		assertTrue(App.unlocked());
		// An adapter record that holds only a unit number makes the Unit sort fail in the same
		// way.
		SimulatedAdapter.adapters.addElement(new String[] {"2"});
		App.click(a.Unit);
		assertTrue(App.message().startsWith("WARNING"));
		assertTrue(App.unlocked());
	}

	@Test
	public void refresh() throws Exception
	{
		ICFrame f = App.reset();
		App.menu(ICFrame.MENU_SET_REFRESH);
		RefreshDialog r = App.open(RefreshDialog.class);
		// The dialog shows the current interval and OK stores the typed one. App.reset sets the
		// interval only at the first start, so the test puts 1000 back by hand.
		assertEquals("1000", r.dlg.RefreshInterval.getText());
		App.type(r.dlg.RefreshInterval, "999");
		App.click(r.dlg.IDOK);
		assertEquals(999, f.refresh.interval);
		f.refresh.interval = 1000;
		// Refresh Now shows a change the panel has not yet seen
		App.menu(ICFrame.MENU_VIEW_DETAILS);
		// closePVC changes the adapter data but not the panel's list, which still holds VCI 100
		// until Refresh Now updates it.
		f.connPanel.closePVC(f.connPanel.connList.indexOf(vc(f, "100")));
		assertNotNull(vc(f, "100"));
		App.menu(ICFrame.MENU_REFRESH_NOW);
		assertNull(vc(f, "100"));
		// The periodic refresh updates what the view shows: in the compact view, the summary alone
		App.menu(ICFrame.MENU_VIEW_DETAILS);
		AdapDlg a = f.adapPanel.adapDlg;
		a.AdapList.select(App.row(a.AdapList, "atm0"));
		StatusDlg s = f.statusPanel.statusDlg;
		s.AdapList.select(App.row(s.AdapList, "OC-3 MMF"));
		App.click(s.zeroStats);
		// Posting this event with the refresh object as target makes the card panel run the
		// periodic refresh. In the compact view it updates only the summary, which reads 0, while
		// the adapter panel keeps the old 7.
		f.infoCards.postEvent(new Event(f.refresh, 1002, null));
		assertEquals("0", s.TotalErrors.getText());
		assertEquals("7", a.TotalErrors.getText());
		// A refresh whose update fails shows the error, and the lock is free for the next one
		SimulatedAdapter.stats.removeAllElements();
		f.infoCards.postEvent(new Event(f.refresh, 1002, null));
		assertTrue(App.message().startsWith("WARNING"));
		assertTrue(App.unlocked());
	}

	@Test
	public void advancedView() throws Exception
	{
		ICFrame f = App.reset();
		StatusDlg s = f.statusPanel.statusDlg;
		// The VLAN chosen in the summary stays selected across both view switches, first in the
		// VLAN card and then back in the summary, and the status tab is hidden while the detail
		// view is on.
		s.VLANList.select(App.row(s.VLANList, "ip-spans"));
		App.menu(ICFrame.MENU_VIEW_DETAILS);
		assertEquals(ICFrame.VLANLabel, f.infoCards.getCurrentCard());
		assertTrue(f.infoCards.m_tabCards[f.infoCards.getCardIndex(ICFrame.StatusLabel)].hidden);
		assertTrue(f.vlanPanel.vlanDlg.VLANList.getSelectedItem().startsWith("ip-spans "));
		// Cell units change the rate labels on the connection and adapter panels and on the
		// summary.
		App.menu(ICFrame.MENU_USE_CELLS);
		assertEquals("cells/sec", f.connPanel.connDlg.txUnits.getText());
		assertEquals("Rate (cells/sec)", f.adapPanel.adapDlg.rateUnits.getText());
		App.menu(ICFrame.MENU_VIEW_DETAILS);
		assertEquals(ICFrame.StatusLabel, f.infoCards.getCurrentCard());
		assertTrue(s.VLANList.getSelectedItem().startsWith("ip-spans "));
		assertEquals("Cells/sec", s.txUnits.getText());
	}

	@Test
	public void help() throws Exception
	{
		ICFrame f = App.reset();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The print stream autoflushes, and System.out is put back in finally even when the menu
		// call throws, so later tests print normally.
		System.setOut(new PrintStream(printed, true));
		try
		{
			// menu(f, label) is used here instead of menu(label), so this step waits for no
			// refresh.
			App.menu(f, ICFrame.MENU_HELP);
		}
		finally
		{
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("none"));
		App.menu(f, ICFrame.MENU_ABOUT);
		assertEquals("Test about text", App.message());
	}

	@Test
	public void copyToClipboard() throws Exception
	{
		ICFrame f = App.reset();
		ColorListBox list = f.statusPanel.statusDlg.VLANList;
		list.select(App.row(list, "engineering"));
		// Ctrl with a key press on the summary list, and Ctrl+Insert on the connection list, each
		// put the selected row on the system clipboard as a string.
		key(list, Event.KEY_PRESS, 3, Event.CTRL_MASK);
		assertEquals(list.getSelectedItem(), Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
		list = f.connPanel.connDlg.ConnList;
		list.select(App.row(list, "47.0005.cc.51"));
		key(list, Event.KEY_ACTION, Event.INSERT, Event.CTRL_MASK);
		assertEquals(list.getSelectedItem(), Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
	}

	@Test
	public void quit() throws Exception
	{
		for (String how : new String[] {"menu", "close"})
		{
			// Each way starts App.main in its own JVM with this JVM's library path and the built
			// classes; App.main exits with 3 when the program returns, so exit value 0 shows that
			// quitting ended the JVM.
			Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-Djava.library.path=" + System.getProperty("java.library.path"),
				"-cp", "target/classes" + File.pathSeparator + "target/test-classes", "App", how)
				.inheritIO().start();
			try
			{
				assertTrue(how, p.waitFor(60, TimeUnit.SECONDS));
				assertEquals(how, 0, p.exitValue());
			}
			finally
			{
				// This kills a child that is still running when the 60-second wait fails, so it
				// cannot outlast the test.
				p.destroyForcibly();
			}
		}
	}

	@Test
	public void keyboard() throws Exception
	{
		ICFrame f = App.reset();
		// The arrows only change cards in the detail view, which is turned on first; the focus
		// starts on the VLAN list.
		App.menu(ICFrame.MENU_VIEW_DETAILS);
		// Each arrow goes to the component that has the keyboard focus, as a key press would
		String cards[] = {ICFrame.ConnLabel, ICFrame.AdapLabel, ICFrame.ConnLabel, ICFrame.VLANLabel};
		int keys[] = {Event.RIGHT, Event.RIGHT, Event.LEFT, Event.LEFT};
		f.vlanPanel.vlanDlg.VLANList.requestFocus();
		for (int i = 0; i < keys.length; i++)
		{
			// Each arrow goes to whatever App.focus returns, so right, right, left, left steps
			// VLAN → connection → adapter → connection → VLAN.
			Component focus = App.focus();
			assertNotNull(focus);
			key(focus, Event.KEY_ACTION, keys[i], 0);
			assertEquals(cards[i], f.infoCards.getCurrentCard());
		}
		// Enter on a button of a panel, then of a dialog, acts as a click
		Button add = f.connPanel.connDlg.AddClipPVC;
		// Enter on AddClipPVC opens its dialog, and Enter on that dialog's Cancel closes it.
		key(add, Event.KEY_PRESS, Event.ENTER, 0);
		AddClipDialog a = App.open(AddClipDialog.class);
		key(a.dlg.IDCANCEL, Event.KEY_PRESS, Event.ENTER, 0);
		assertFalse(a.isShowing());
	}
}
