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
 * Follows the same pattern as AddClipDlg, with a 324 by 146 template, 25 controls and two radio
 * groups: direction (group1) and encapsulation (group2).
 */
public class AddForeDlg {
	Container			m_Parent;
	/**
	 * Set only when InitParent completes; the other methods check this flag instead of
	 * InitParent's result.
	 */
	boolean			m_fInitialized = false;
	DialogLayout		m_Layout;


	public AddForeDlg(Container parent) {
		m_Parent = parent;
	}

	// Initialize this control object: configure parent to use special
	//  layout manager for dialog-like window and size it accordingly.
	public boolean InitParent() {
		boolean		fResult = false;

		// Make sure we do this only once
		if (m_fInitialized == true || m_Parent == null) {
			// Repeat calls also return false, so callers test m_fInitialized instead.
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
			// Keeps the parent's font name and style at size 10. If the parent has no font,
			// nothing is changed.
			newFont = new Font(oldFont.getName(), oldFont.getStyle(), 10);
			m_Parent.setFont(newFont);
		}

		// Replace parent container's layout manager
		m_Layout = new DialogLayout(m_Parent, 324, 146);
		m_Parent.setLayout(m_Layout);

		// Let parent container create its peer so it has a size
		// (easier to do this now than after it is resized and relaid)
		m_Parent.addNotify();

		// Set parent container's size based on dialog template dimensions
		Dimension		sizeDlg = m_Layout.getDialogSize();
		// Insets come from the peer, so they are read only after the addNotify call above.
		Insets			insets = m_Parent.insets();

		// For example, insets of 4, 4, 23 and 4 turn a 300 by 200 size into 308 by 227.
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
			// Ids run in order, so group1 (id 5) exists before direction checkboxes 6 to 8, and
			// group2 (id 10) exists before encapsulation checkboxes 11 to 13. Moving a group after
			// its checkboxes would leave them ungrouped.
			CreateControl(id, optionalFont);
		}

		return true;
	}


	//  Create a control with the specified ID
	public boolean CreateControl (int id, Font optionalFont)
	{
		// Each control is created once; later calls only refresh its font, so nothing is added to
		// the parent twice.
		switch (id) {

		case 1:		// vlanChoice
			if (vlanChoice == null) {
				vlanChoice = new Choice();
				m_Parent.add(vlanChoice);
				m_Layout.setShape(vlanChoice, 93, 7, 151, 12);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				vlanChoice.setFont(optionalFont);
			}

			return true;

		case 2:		// VPI
			if (VPI == null) {
				VPI = new TextField("");
				m_Parent.add(VPI);
				m_Layout.setShape(VPI, 33, 31, 34, 14);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				VPI.setFont(optionalFont);
			}

			return true;

		case 3:		// VCI
			if (VCI == null) {
				VCI = new TextField("");
				m_Parent.add(VCI);
				m_Layout.setShape(VCI, 93, 31, 40, 14);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				VCI.setFont(optionalFont);
			}

			return true;

		case 4:		// PeakCellRate
			if (PeakCellRate == null) {
				PeakCellRate = new TextField("");
				m_Parent.add(PeakCellRate);
				m_Layout.setShape(PeakCellRate, 221, 30, 40, 14);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				PeakCellRate.setFont(optionalFont);
			}

			return true;

		// A CheckboxGroup is not a component, so it gets no add, shape or font.
		case 5:		// CheckboxGroup Group
			if (group1 == null ) {
				group1 = new CheckboxGroup();
			}

			return true;

		case 6:		// Outgoing (Host)
			if (OutgoingHost == null) {
				// AddForeDialog maps these three choices to OUT_HOST, OUT_MULTICAST and INCOMING.
				OutgoingHost = new Checkbox("Outgoing (Host)", group1, false);
				m_Parent.add(OutgoingHost);
				m_Layout.setShape(OutgoingHost, 23, 61, 67, 10);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				OutgoingHost.setFont(optionalFont);
			}

			return true;

		case 7:		// Outgoing (Multicast Default)
			if (Outgoing == null) {
				Outgoing = new Checkbox("Outgoing (Multicast Default)", group1, false);
				m_Parent.add(Outgoing);
				m_Layout.setShape(Outgoing, 23, 77, 105, 10);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				Outgoing.setFont(optionalFont);
			}

			return true;

		case 8:		// Incoming
			if (Incoming == null) {
				Incoming = new Checkbox("Incoming", group1, false);
				m_Parent.add(Incoming);
				m_Layout.setShape(Incoming, 23, 93, 46, 10);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				Incoming.setFont(optionalFont);
			}

			return true;

		case 9:		// Hostname
			if (Hostname == null) {
				Hostname = new TextField("");
				m_Parent.add(Hostname);
				// AddForeDialog enables Hostname only while Outgoing (Host) is selected.
				m_Layout.setShape(Hostname, 214, 55, 93, 14);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				Hostname.setFont(optionalFont);
			}

			return true;

		case 10:		// CheckboxGroup group
			if (group2 == null ) {
				group2 = new CheckboxGroup();
			}

			return true;

		case 11:		// NULL
			if (EncapNull == null) {
				EncapNull = new Checkbox("NULL", group2, false);
				m_Parent.add(EncapNull);
				m_Layout.setShape(EncapNull, 229, 73, 34, 10);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				EncapNull.setFont(optionalFont);
			}

			return true;

		case 12:		// Routed
			if (Routed == null) {
				// The field is named Routed but its caption is just "LLC". The "(Routed)" text
				// comes from RoutedLabel (case 23), which AddForeDialog blanks for Incoming.
				Routed = new Checkbox("LLC", group2, false);
				m_Parent.add(Routed);
				m_Layout.setShape(Routed, 229, 84, 29, 10);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				Routed.setFont(optionalFont);
			}

			return true;

		case 13:		// Bridged
			if (Bridged == null) {
				Bridged = new Checkbox("LLC     (Bridged)", group2, false);
				m_Parent.add(Bridged);
				m_Layout.setShape(Bridged, 229, 96, 72, 10);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				Bridged.setFont(optionalFont);
			}

			return true;

		case 14:		// IDOK
			if (IDOK == null) {
				IDOK = new Button("OK");
				m_Parent.add(IDOK);
				m_Layout.setShape(IDOK, 10, 124, 67, 14);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				IDOK.setFont(optionalFont);
			}

			return true;

		case 15:		// IDCANCEL
			if (IDCANCEL == null) {
				IDCANCEL = new Button("Cancel");
				m_Parent.add(IDCANCEL);
				m_Layout.setShape(IDCANCEL, 247, 124, 67, 14);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				IDCANCEL.setFont(optionalFont);
			}

			return true;

		case 16:		// IDC_STATIC
			if (IDC_STATIC == null) {
				IDC_STATIC = new Label("Create on VLAN:", Label.RIGHT);
				m_Parent.add(IDC_STATIC);
				m_Layout.setShape(IDC_STATIC, 7, 7, 79, 8);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				IDC_STATIC.setFont(optionalFont);
			}

			return true;

		case 17:		// IDC_STATIC
			if (IDC_STATIC1 == null) {
				IDC_STATIC1 = new Label("VPI:", Label.RIGHT);
				m_Parent.add(IDC_STATIC1);
				m_Layout.setShape(IDC_STATIC1, 7, 33, 22, 8);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				IDC_STATIC1.setFont(optionalFont);
			}

			return true;

		case 18:		// IDC_STATIC
			if (IDC_STATIC2 == null) {
				IDC_STATIC2 = new Label("VCI:", Label.RIGHT);
				m_Parent.add(IDC_STATIC2);
				m_Layout.setShape(IDC_STATIC2, 74, 33, 16, 8);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				IDC_STATIC2.setFont(optionalFont);
			}

			return true;

		case 19:		// IDC_STATIC
			if (IDC_STATIC3 == null) {
				IDC_STATIC3 = new Label("Peak Cell Rate:", Label.RIGHT);
				m_Parent.add(IDC_STATIC3);
				m_Layout.setShape(IDC_STATIC3, 148, 32, 68, 8);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				IDC_STATIC3.setFont(optionalFont);
			}

			return true;

		// This caption is only the initial text; AddForeDialog replaces it with cells/sec or
		// Kbits/sec.
		case 20:		// pcrUnits
			if (pcrUnits == null) {
				pcrUnits = new Label("cells/sec", Label.LEFT);
				m_Parent.add(pcrUnits);
				m_Layout.setShape(pcrUnits, 269, 32, 39, 8);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				pcrUnits.setFont(optionalFont);
			}

			return true;

		case 21:		// IDC_STATIC
			if (IDC_STATIC4 == null) {
				IDC_STATIC4 = new Label("Host:", Label.RIGHT);
				m_Parent.add(IDC_STATIC4);
				m_Layout.setShape(IDC_STATIC4, 191, 57, 19, 8);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				IDC_STATIC4.setFont(optionalFont);
			}

			return true;

		case 22:		// IDC_STATIC
			if (IDC_STATIC5 == null) {
				IDC_STATIC5 = new Label("Capsulation:", Label.RIGHT);
				m_Parent.add(IDC_STATIC5);
				m_Layout.setShape(IDC_STATIC5, 174, 74, 47, 8);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				IDC_STATIC5.setFont(optionalFont);
			}

			return true;

		case 23:		// RoutedLabel
			if (RoutedLabel == null) {
				RoutedLabel = new Label("(Routed)", Label.LEFT);
				m_Parent.add(RoutedLabel);
				m_Layout.setShape(RoutedLabel, 262, 85, 34, 8);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				RoutedLabel.setFont(optionalFont);
			}

			return true;

		case 24:		// IDC_STATIC
			if (IDC_STATIC6 == null) {
				// IDC_STATIC6 is a GroupBox. It spans 157 to 317 across and 49 to 110 down, around
				// Hostname and the encapsulation checkboxes.
				IDC_STATIC6 = new GroupBox("Details");
				m_Parent.add(IDC_STATIC6);
				m_Layout.setShape(IDC_STATIC6, 157, 49, 160, 61);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				IDC_STATIC6.setFont(optionalFont);
			}

			return true;

		case 25:		// IDC_STATIC
			if (IDC_STATIC7 == null) {
				// The Direction box spans 7 to 140 across and encloses the direction checkboxes at
				// x 23.
				IDC_STATIC7 = new GroupBox("Direction");
				m_Parent.add(IDC_STATIC7);
				m_Layout.setShape(IDC_STATIC7, 7, 49, 133, 61);
			}

			// Update this item's font (if requested)
			if (optionalFont != null) {
				IDC_STATIC7.setFont(optionalFont);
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
			// Once the controls exist, this pass only changes fonts. A null font changes nothing,
			// and if it runs first it builds every control.
			CreateControl(id, newFont);
		}

		return true;
	}


	// Control Data Members
	final public int	m_iNumControls = 25;
	Choice		vlanChoice;
	TextField		VPI;
	TextField		VCI;
	TextField		PeakCellRate;
	CheckboxGroup	group1;
	Checkbox		OutgoingHost;
	Checkbox		Outgoing;
	Checkbox		Incoming;
	TextField		Hostname;
	CheckboxGroup	group2;
	Checkbox		EncapNull;
	Checkbox		Routed;
	Checkbox		Bridged;
	Button		IDOK;
	Button		IDCANCEL;
	Label		IDC_STATIC;
	Label		IDC_STATIC1;
	Label		IDC_STATIC2;
	Label		IDC_STATIC3;
	Label		pcrUnits;
	Label		IDC_STATIC4;
	Label		IDC_STATIC5;
	Label		RoutedLabel;
	GroupBox	IDC_STATIC6;
	GroupBox	IDC_STATIC7;
}
