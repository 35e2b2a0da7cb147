import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;

/**
 * Builds the controls of one dialog inside a container supplied by the caller. Each control gets a
 * fixed shape within the 239 by 138 template handed to DialogLayout.
 */
public class AddClipDlg {
	Container			m_Parent;
	/**
	 * This flag is set only at the end of a successful InitParent. The other public methods test
	 * the flag rather than InitParent's return value.
	 */
	boolean			m_fInitialized = false;
	DialogLayout		m_Layout;


	public AddClipDlg(Container parent) {
		m_Parent = parent;
	}

	// Initialize this control object: configure parent to use special
	//  layout manager for dialog-like window and size it accordingly.
	public boolean InitParent() {
		boolean		fResult = false;

		// Make sure we do this only once
		if (m_fInitialized == true || m_Parent == null) {
			// A second call also returns false even though the parent is ready, so a false result
			// here does not by itself mean failure.
			return fResult;
		}


		// Retrieve layout info
		if (!(m_Parent instanceof Container)) {
			return fResult;
		}

		// Update font to standard dialog font
		Font		oldFont = m_Parent.getFont();
		Font		newFont = null;

		if (oldFont != null) {
			// Keeps the parent's font name and style but forces size 10. If the parent has no
			// font, nothing is changed.
			newFont = new Font(oldFont.getName(), oldFont.getStyle(), 10);
			m_Parent.setFont(newFont);
		}

		// Replace parent container's layout manager
		m_Layout = new DialogLayout(m_Parent, 239, 138);
		m_Parent.setLayout(m_Layout);

		// Let parent container create its peer so it has a size
		// (easier to do this now than after it is resized and relaid)
		m_Parent.addNotify();

		// Set parent container's size based on dialog template dimensions
		Dimension		sizeDlg = m_Layout.getDialogSize();
		// Insets come from the peer, so they are read only after the addNotify call above.
		Insets			insets = m_Parent.insets();

		// The borders are added around the template size: with insets of 4 on each side and 23 on
		// top, a 300 by 200 size becomes 308 by 227.
		m_Parent.resize(
			insets.left + sizeDlg.width + insets.right,
			insets.top + sizeDlg.height + insets.bottom);

		m_fInitialized = true;
		fResult = true;
		return fResult;
	}


	//  Create all controls in this dialog using default font
	public boolean CreateControls() {
		return CreateControls(null);
	}

	// Create all controls in this dialog using specified font
	public boolean CreateControls(Font optionalFont) {
		// Make sure parent and dialog layout are initialized
		if (m_fInitialized == false) {
			InitParent();
		}
		if (m_fInitialized == false) {
			return false;
		}


		// Create own members for every control in the dialog
		for (int id = 1; id <= m_iNumControls; id++) {
			// Ids run in order, so group1 (id 3) exists before Routed and Bridged (ids 4 and 5)
			// are put in it. The upper bound must equal the highest case id: a smaller value
			// leaves later fields null.
			CreateControl(id, optionalFont);
		}

		return true;
	}


	//  Create a control with the specified ID
	public boolean CreateControl (int id, Font optionalFont)
	{
		// Each case creates its control once and afterwards only refreshes the font, so repeated
		// calls never add a component twice.
		switch (id) {

		case 1:		// vlanChoice
			if (vlanChoice == null) {
				vlanChoice = new Choice();
				m_Parent.add(vlanChoice);
				m_Layout.setShape(vlanChoice, 115, 7, 105, 12);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				vlanChoice.setFont(optionalFont);
			}

			return true;

		case 2:		// Hostname
			if (Hostname == null) {
				Hostname = new TextField("");
				m_Parent.add(Hostname);
				m_Layout.setShape(Hostname, 115, 27, 105, 14);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				Hostname.setFont(optionalFont);
			}

			return true;

		// A CheckboxGroup is not a component, so it is neither added to the parent nor given a
		// shape or font.
		case 3:		// CheckboxGroup Group
			if (group1 == null ) {
				group1 = new CheckboxGroup();
			}

			return true;

		case 4:		// Routed
			if (Routed == null) {
				// Membership in group1 makes Routed and Bridged mutually exclusive. Both start
				// unchecked.
				Routed = new Checkbox("Routed", group1, false);
				m_Parent.add(Routed);
				m_Layout.setShape(Routed, 13, 55, 52, 10);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				Routed.setFont(optionalFont);
			}

			return true;

		case 5:		// Bridged
			if (Bridged == null) {
				Bridged = new Checkbox("Bridged", group1, false);
				m_Parent.add(Bridged);
				m_Layout.setShape(Bridged, 13, 68, 55, 10);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				Bridged.setFont(optionalFont);
			}

			return true;

		case 6:		// VPI
			if (VPI == null) {
				VPI = new TextField("");
				m_Parent.add(VPI);
				m_Layout.setShape(VPI, 115, 49, 34, 14);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				VPI.setFont(optionalFont);
			}

			return true;

		case 7:		// VCI
			if (VCI == null) {
				VCI = new TextField("");
				m_Parent.add(VCI);
				m_Layout.setShape(VCI, 186, 49, 34, 14);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				VCI.setFont(optionalFont);
			}

			return true;

		case 8:		// PeakCellRate
			if (PeakCellRate == null) {
				PeakCellRate = new TextField("");
				m_Parent.add(PeakCellRate);
				m_Layout.setShape(PeakCellRate, 152, 92, 45, 14);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				PeakCellRate.setFont(optionalFont);
			}

			return true;

		case 9:		// MACAddress
			if (MACAddress == null) {
				MACAddress = new TextField("");
				m_Parent.add(MACAddress);
				m_Layout.setShape(MACAddress, 151, 70, 69, 14);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				MACAddress.setFont(optionalFont);
			}

			return true;

		case 10:		// IDOK
			if (IDOK == null) {
				IDOK = new Button("OK");
				m_Parent.add(IDOK);
				m_Layout.setShape(IDOK, 10, 116, 50, 14);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				IDOK.setFont(optionalFont);
			}

			return true;

		case 11:		// IDCANCEL
			if (IDCANCEL == null) {
				IDCANCEL = new Button("Cancel");
				m_Parent.add(IDCANCEL);
				m_Layout.setShape(IDCANCEL, 167, 116, 50, 14);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				IDCANCEL.setFont(optionalFont);
			}

			return true;

		// Cases 12 to 15 carry the same trailing comment but fill separate fields, IDC_STATIC
		// through IDC_STATIC3.
		case 12:		// IDC_STATIC
			if (IDC_STATIC == null) {
				IDC_STATIC = new Label("Create on VLAN:", Label.RIGHT);
				m_Parent.add(IDC_STATIC);
				m_Layout.setShape(IDC_STATIC, 17, 7, 91, 8);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				IDC_STATIC.setFont(optionalFont);
			}

			return true;

		case 13:		// IDC_STATIC
			if (IDC_STATIC1 == null) {
				IDC_STATIC1 = new Label("Hostname or IP Address:", Label.RIGHT);
				m_Parent.add(IDC_STATIC1);
				m_Layout.setShape(IDC_STATIC1, 2, 28, 106, 8);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				IDC_STATIC1.setFont(optionalFont);
			}

			return true;

		case 14:		// IDC_STATIC
			if (IDC_STATIC2 == null) {
				IDC_STATIC2 = new Label("VPI:", Label.RIGHT);
				m_Parent.add(IDC_STATIC2);
				m_Layout.setShape(IDC_STATIC2, 85, 51, 26, 8);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				IDC_STATIC2.setFont(optionalFont);
			}

			return true;

		case 15:		// IDC_STATIC
			if (IDC_STATIC3 == null) {
				IDC_STATIC3 = new Label("VCI:", Label.RIGHT);
				m_Parent.add(IDC_STATIC3);
				m_Layout.setShape(IDC_STATIC3, 152, 51, 31, 8);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				IDC_STATIC3.setFont(optionalFont);
			}

			return true;

		case 16:		// Encapsulation
			if (encapsulationGroup == null) {
				encapsulationGroup = new GroupBox("Encapsulation");
				m_Parent.add(encapsulationGroup);
				m_Layout.setShape(encapsulationGroup, 7, 45, 64, 40);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				encapsulationGroup.setFont(optionalFont);
			}

			return true;

		// This case builds the IDC_STATIC4 label.
		case 17:		// MaxTXRate
			if (IDC_STATIC4 == null) {
				IDC_STATIC4 = new Label("Max TX Rate:", Label.RIGHT);
				m_Parent.add(IDC_STATIC4);
				m_Layout.setShape(IDC_STATIC4, 67, 94, 82, 8);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				IDC_STATIC4.setFont(optionalFont);
			}

			return true;

		case 18:		// MACAddrLabel
			if (MACAddrLabel == null) {
				MACAddrLabel = new Label("MAC Address:", Label.RIGHT);
				m_Parent.add(MACAddrLabel);
				m_Layout.setShape(MACAddrLabel, 78, 72, 70, 8);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				MACAddrLabel.setFont(optionalFont);
			}

			return true;

		case 19:		// txUnits
			if (txUnits == null) {
				txUnits = new Label("cells/sec", Label.LEFT);
				m_Parent.add(txUnits);
				m_Layout.setShape(txUnits, 200, 94, 37, 8);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				txUnits.setFont(optionalFont);
			}

			return true;

		// An id with no case creates nothing and returns false. The loops that call this method
		// ignore that result.
		default:
			return false;
		}

	}


	//  Assign specified font to all of this control's subcontrols
	public boolean setControlFont(Font newFont) {
		// Make sure initializations were done properly
		if (m_fInitialized == false) {
			InitParent();
		}
		if (m_fInitialized == false) {
			return false;
		}


		// Assign specified font pointer to all subcontrols
		for (int id = 1; id <= m_iNumControls; id++) {
			// When the controls already exist, this pass only swaps fonts; if it runs first, it
			// also builds them. A null font leaves every font unchanged.
			CreateControl(id, newFont);
		}

		return true;
	}


	// Control Data Members
	final public int	m_iNumControls = 19;
	Choice		vlanChoice;
	TextField		Hostname;
	CheckboxGroup	group1;
	Checkbox		Routed;
	Checkbox		Bridged;
	TextField		VPI;
	TextField		VCI;
	TextField		PeakCellRate;
	TextField		MACAddress;
	Button		IDOK;
	Button		IDCANCEL;
	Label		IDC_STATIC;
	Label		IDC_STATIC1;
	Label		IDC_STATIC2;
	Label		IDC_STATIC3;
	GroupBox	encapsulationGroup;
	Label		IDC_STATIC4;
	Label		MACAddrLabel;
	Label		txUnits;
}
