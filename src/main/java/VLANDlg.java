import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;

//---------------------------------------------------------------------------
//
//	CLASS VLANDlg
//
//	Create and manage the controls for a VLANDlg dialog.
//
//---------------------------------------------------------------------------

public class VLANDlg
{
	//	Construction
	public VLANDlg(Container Parent)
	{
		// Only stores the parent. Nothing is laid out or created until InitParent or
		// CreateControls runs.
		m_Parent = Parent;
	}

	//	Parent initializer
	public boolean InitParent()
	{
		// Runs once per instance and only when there is a parent. A later call returns false even
		// though setup is done, so callers check m_fInitialized rather than the result.
		if ( !m_fInitialized && (m_Parent != null) )
		{
			//	This method must be called to initialize the
			//	layout controls
			if ( !(m_Parent instanceof Container) )
				return false;

			//	Change the parent font to the standard dialog font
			Font	fontTmp = m_Parent.getFont();
			if ( fontTmp != null )
			{
				// Keeps the parent's font name and style but forces the size to 10. A parent with
				// no font is left unchanged.
				fontTmp = new Font(fontTmp.getName(), fontTmp.getStyle(), 10);
				m_Parent.setFont(fontTmp);
			}

			//	Create and initialize the dialog layout and manager
			m_Layout = new DialogLayout(m_Parent, 480, 256);
			m_Parent.setLayout(m_Layout);
			// The parent's peer is created before the dialog size is read and the window resized.
			m_Parent.addNotify();

			//	Resize the parent to the dialog size
			Dimension	dimSize = m_Layout.getDialogSize();
			Insets		insetsWin = m_Parent.insets();
			// The window insets are added so the area inside them gets the full dialog size. A
			// dialog size of 600x400 with insets of 20 on top and 4 elsewhere gives a parent of
			// 608x428.
			m_Parent.resize(dimSize.width + insetsWin.left + insetsWin.right,
							dimSize.height + insetsWin.top + insetsWin.bottom);

			m_fInitialized = true;
			return true;
		}
		return false;
	}

	public boolean CreateControls()
	{
		// A null font means the controls keep whatever font they inherit from the parent.
		return CreateControls(null);
	}

	public boolean CreateControls(Font fontControls)
	{
		//	Check for valid parent
		if ( !m_fInitialized )
			InitParent();
		// InitParent's result is not used here, because the flag covers both a setup done now and
		// one done earlier.
		if ( !m_fInitialized )
			return false;

		//	Create the individual controls
		for ( int i = 1; i <= m_iNumControls; i++ )
			CreateControl(i, fontControls);
		return true;
	}

	/**
	 * Each case creates and places its control only once. Later calls with the same number only
	 * apply a non-null font. An unknown number returns false and changes nothing.
	 */
	public boolean CreateControl(int iWhichControl, Font fontControls)
	{
		//	Create the specified control
		switch (iWhichControl)
		{
			case 1:
				//	Create VLAN Name (Button)
				if ( VName == null )
				{
					VName = new Button("VLAN Name");
					m_Parent.add(VName);
					// Reading setShape as x, y, width, height, the five header buttons on this row
					// abut with one-unit gaps: 5+132=137, 138+113=251, 252+131=383, 384+49=433 and
					// 434+38=472. Together they match the list below, which spans 5 to 473. Their
					// order matches the VlanPSB fields: name, interface, type, MTU, unit.
					m_Layout.setShape(VName, 5, 12, 132, 11);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					VName.setFont(fontControls);
				return true;

			case 2:
				//	Create System Interface (Button)
				if ( Interface == null )
				{
					Interface = new Button("System Interface");
					m_Parent.add(Interface);
					m_Layout.setShape(Interface, 138, 12, 113, 11);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					Interface.setFont(fontControls);
				return true;

			case 3:
				//	Create Type (Button)
				if ( Type == null )
				{
					Type = new Button("Type");
					m_Parent.add(Type);
					m_Layout.setShape(Type, 252, 12, 131, 11);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					Type.setFont(fontControls);
				return true;

			case 4:
				//	Create MTU (Button)
				if ( MTU == null )
				{
					MTU = new Button("MTU");
					m_Parent.add(MTU);
					m_Layout.setShape(MTU, 384, 12, 49, 11);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					MTU.setFont(fontControls);
				return true;

			case 5:
				//	Create Unit (Button)
				if ( Unit == null )
				{
					Unit = new Button("Unit");
					m_Parent.add(Unit);
					m_Layout.setShape(Unit, 434, 12, 38, 11);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					Unit.setFont(fontControls);
				return true;

			case 6:
				//	Create VLANList (List Box)
				if ( VLANList == null )
				{
					VLANList = new ColorListBox("");
					m_Parent.add(VLANList);
					m_Layout.setShape(VLANList, 5, 24, 468, 32);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					VLANList.setFont(fontControls);
				return true;

			case 7:
				//	Create Properties (Button)
				if ( Properties == null )
				{
					Properties = new Button("QoS Preferences...");
					m_Parent.add(Properties);
					m_Layout.setShape(Properties, 388, 58, 85, 14);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					Properties.setFont(fontControls);
				return true;

			case 8:
				//	Create ServerName (Button)
				if ( ServerName == null )
				{
					ServerName = new Button("Name");
					m_Parent.add(ServerName);
					m_Layout.setShape(ServerName, 8, 97, 97, 11);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					ServerName.setFont(fontControls);
				return true;

			case 9:
				//	Create ServerAddr (Button)
				if ( ServerAddr == null )
				{
					ServerAddr = new Button("ATM Addresses");
					m_Parent.add(ServerAddr);
					m_Layout.setShape(ServerAddr, 106, 97, 205, 11);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					ServerAddr.setFont(fontControls);
				return true;

			case 10:
				//	Create ServerAddrList (List Box)
				if ( ServerAddrList == null )
				{
					ServerAddrList = new ColorListBox("");
					m_Parent.add(ServerAddrList);
					m_Layout.setShape(ServerAddrList, 8, 109, 304, 39);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					ServerAddrList.setFont(fontControls);
				return true;

			case 11:
				//	Create View2 (Button)
				if ( View2 == null )
				{
					View2 = new Button("View Server Connection");
					m_Parent.add(View2);
					m_Layout.setShape(View2, 329, 134, 124, 14);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					View2.setFont(fontControls);
				return true;

			case 12:
				//	Create AddrType (Button)
				if ( AddrType == null )
				{
					AddrType = new Button("Entry Type");
					m_Parent.add(AddrType);
					m_Layout.setShape(AddrType, 8, 179, 68, 11);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					AddrType.setFont(fontControls);
				return true;

			case 13:
				//	Create Addr (Button)
				if ( Addr == null )
				{
					Addr = new Button("Address");
					m_Parent.add(Addr);
					m_Layout.setShape(Addr, 77, 179, 78, 11);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					Addr.setFont(fontControls);
				return true;

			case 14:
				//	Create ATMAddr (Button)
				if ( ATMAddr == null )
				{
					ATMAddr = new Button("ATM Address");
					m_Parent.add(ATMAddr);
					m_Layout.setShape(ATMAddr, 156, 179, 201, 11);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					ATMAddr.setFont(fontControls);
				return true;

			case 15:
				//	Create TTL (Button)
				if ( TTL == null )
				{
					TTL = new Button("TTL (sec)");
					m_Parent.add(TTL);
					m_Layout.setShape(TTL, 358, 179, 45, 11);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					TTL.setFont(fontControls);
				return true;

			case 16:
				//	Create ARPList (List Box)
				if ( ARPList == null )
				{
					ARPList = new ColorListBox("");
					m_Parent.add(ARPList);
					m_Layout.setShape(ARPList, 8, 191, 396, 46);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					ARPList.setFont(fontControls);
				return true;

			case 17:
				//	Create DeleteEntry (Button)
				if ( DeleteEntry == null )
				{
					DeleteEntry = new Button("Flush Entry");
					m_Parent.add(DeleteEntry);
					m_Layout.setShape(DeleteEntry, 414, 191, 54, 12);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					DeleteEntry.setFont(fontControls);
				return true;

			case 18:
				//	Create DeleteAll (Button)
				if ( DeleteAll == null )
				{
					DeleteAll = new Button("Flush ALL");
					m_Parent.add(DeleteAll);
					m_Layout.setShape(DeleteAll, 414, 208, 54, 12);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					DeleteAll.setFont(fontControls);
				return true;

			case 19:
				//	Create deletePVC (Button)
				if ( deletePVC == null )
				{
					deletePVC = new Button("Delete PVC");
					m_Parent.add(deletePVC);
					m_Layout.setShape(deletePVC, 414, 225, 54, 12);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					deletePVC.setFont(fontControls);
				return true;

			case 20:
				//	Create View (Button)
				if ( View == null )
				{
					View = new Button("View Associated Connection");
					m_Parent.add(View);
					m_Layout.setShape(View, 8, 238, 124, 14);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					View.setFont(fontControls);
				return true;

			case 21:
				//	Create VlanStatusLabel (Label)
				if ( VlanStatusLabel == null )
				{
					// Right-aligned captions end just left of their left-aligned value labels. For
					// example, 316+58=374, and the value starts at 376.
					VlanStatusLabel = new Label("VLAN Status:", Label.RIGHT);
					m_Parent.add(VlanStatusLabel);
					m_Layout.setShape(VlanStatusLabel, 316, 85, 58, 8);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					VlanStatusLabel.setFont(fontControls);
				return true;

			case 22:
				//	Create VLANState (Label)
				if ( VLANState == null )
				{
					VLANState = new Label("", Label.LEFT);
					m_Parent.add(VLANState);
					m_Layout.setShape(VLANState, 376, 85, 96, 8);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					VLANState.setFont(fontControls);
				return true;

			case 23:
				//	Create FailoverIndexLabel (Label)
				if ( FailoverIndexLabel == null )
				{
					FailoverIndexLabel = new Label("Failover Index:", Label.RIGHT);
					m_Parent.add(FailoverIndexLabel);
					m_Layout.setShape(FailoverIndexLabel, 328, 121, 50, 8);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					FailoverIndexLabel.setFont(fontControls);
				return true;

			case 24:
				//	Create FailoverIndex (Label)
				if ( FailoverIndex == null )
				{
					FailoverIndex = new Label("", Label.LEFT);
					m_Parent.add(FailoverIndex);
					m_Layout.setShape(FailoverIndex, 380, 121, 56, 8);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					FailoverIndex.setFont(fontControls);
				return true;

			case 25:
				//	Create HostIPAddr (Label)
				if ( HostIPAddr == null )
				{
					HostIPAddr = new Label("", Label.LEFT);
					m_Parent.add(HostIPAddr);
					m_Layout.setShape(HostIPAddr, 380, 109, 74, 8);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					HostIPAddr.setFont(fontControls);
				return true;

			case 26:
				//	Create IPAddressLabel (Label)
				if ( IPAddressLabel == null )
				{
					IPAddressLabel = new Label("IP Address:", Label.RIGHT);
					m_Parent.add(IPAddressLabel);
					m_Layout.setShape(IPAddressLabel, 328, 109, 50, 8);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					IPAddressLabel.setFont(fontControls);
				return true;

			case 27:
				//	Create DriverVersionLabel (Label)
				if ( DriverVersionLabel == null )
				{
					DriverVersionLabel = new Label("Driver Version:", Label.RIGHT);
					m_Parent.add(DriverVersionLabel);
					m_Layout.setShape(DriverVersionLabel, 314, 97, 64, 8);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					DriverVersionLabel.setFont(fontControls);
				return true;

			case 28:
				//	Create DriverVersion (Label)
				if ( DriverVersion == null )
				{
					DriverVersion = new Label("", Label.LEFT);
					m_Parent.add(DriverVersion);
					m_Layout.setShape(DriverVersion, 380, 97, 94, 8);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					DriverVersion.setFont(fontControls);
				return true;

			case 29:
				//	Create HostAddrLabel (Label)
				if ( HostAddrLabel == null )
				{
					HostAddrLabel = new Label("Host Address:", Label.RIGHT);
					m_Parent.add(HostAddrLabel);
					m_Layout.setShape(HostAddrLabel, 8, 151, 81, 8);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					HostAddrLabel.setFont(fontControls);
				return true;

			case 30:
				//	Create HostAddr (Label)
				if ( HostAddr == null )
				{
					HostAddr = new Label("", Label.LEFT);
					m_Parent.add(HostAddr);
					m_Layout.setShape(HostAddr, 92, 151, 219, 8);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					HostAddr.setFont(fontControls);
				return true;

			case 31:
				//	Create VlanListLabel (Label)
				if ( VlanListLabel == null )
				{
					VlanListLabel = new Label("VLAN List", Label.LEFT);
					m_Parent.add(VlanListLabel);
					m_Layout.setShape(VlanListLabel, 0, 0, 75, 8);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					VlanListLabel.setFont(fontControls);
				return true;

			case 32:
				//	Create ARPCacheLabel (Label)
				if ( ARPCacheLabel == null )
				{
					ARPCacheLabel = new Label("ARP Cache", Label.LEFT);
					m_Parent.add(ARPCacheLabel);
					m_Layout.setShape(ARPCacheLabel, 8, 170, 79, 8);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					ARPCacheLabel.setFont(fontControls);
				return true;

			case 33:
				//	Create ServerAddrListLabel (Label)
				if ( ServerAddrListLabel == null )
				{
					ServerAddrListLabel = new Label("Server Addresses", Label.LEFT);
					m_Parent.add(ServerAddrListLabel);
					m_Layout.setShape(ServerAddrListLabel, 8, 88, 92, 8);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					ServerAddrListLabel.setFont(fontControls);
				return true;

			case 34:
				//	Create VLANInfoGroup (Group Box)
				if ( VLANInfoGroup == null )
				{
					// Added last, after all the controls it frames. Read the same way, it runs
					// from 77 down to 256, which is the bottom of the 256-high layout.
					VLANInfoGroup = new GroupBox("VLAN Info");
					m_Parent.add(VLANInfoGroup);
					m_Layout.setShape(VLANInfoGroup, 0, 77, 478, 179);
				}

				//	Set the font if one was provided
				if ( fontControls != null )
					VLANInfoGroup.setFont(fontControls);
				return true;

			default:
				//	Don't know what this is
				return false;
		}
	}

	/**
	 * This is the same loop as in CreateControls. Controls not yet created are created here too,
	 * and existing ones take the new font. A null font leaves existing controls as they are.
	 */
	public boolean setControlFont(Font fontControls)
	{
		//	Check for valid parent
		if ( !m_fInitialized )
			InitParent();
		if ( !m_fInitialized )
			return false;

		//	Update the font information
		for ( int i = 1; i <= m_iNumControls; i++ )
			CreateControl(i, fontControls);
		return true;
	}

	//	Data members
	Container	m_Parent;				//	Parent dialog
	//	Careful: 0 is -not- a valid item number
	public final int	m_iNumControls = 34;
	boolean		m_fInitialized = false;
	DialogLayout	m_Layout;

	Button	VName;				//	Item number 1
	Button	Interface;			//	Item number 2
	Button	Type;				//	Item number 3
	Button	MTU;				//	Item number 4
	Button	Unit;				//	Item number 5
	ColorListBox	VLANList;		//	Item number 6
	Button	Properties;			//	Item number 7
	Button	ServerName;			//	Item number 8
	Button	ServerAddr;			//	Item number 9
	ColorListBox	ServerAddrList;	//	Item number 10
	Button	View2;				//	Item number 11
	Button	AddrType;			//	Item number 12
	Button	Addr;				//	Item number 13
	Button	ATMAddr;			//	Item number 14
	Button	TTL;				//	Item number 15
	ColorListBox	ARPList;		//	Item number 16
	Button	DeleteEntry;		//	Item number 17
	Button	DeleteAll;			//	Item number 18
	Button	deletePVC;			//	Item number 19
	Button	View;				//	Item number 20
	Label	VlanStatusLabel;	//	Item number 21
	Label	VLANState;			//	Item number 22
	Label	FailoverIndexLabel;	//	Item number 23
	Label	FailoverIndex;		//	Item number 24
	Label	HostIPAddr;			//	Item number 25
	Label	IPAddressLabel;		//	Item number 26
	Label	DriverVersionLabel;	//	Item number 27
	Label	DriverVersion;		//	Item number 28
	Label	HostAddrLabel;		//	Item number 29
	Label	HostAddr;			//	Item number 30
	Label	VlanListLabel;		//	Item number 31
	Label	ARPCacheLabel;		//	Item number 32
	Label	ServerAddrListLabel;	//	Item number 33
	GroupBox	VLANInfoGroup;		//	Item number 34

}
