/*
 * Builds and lays out the QoS preferences dialog's controls on a parent Container, using
 * DialogLayout in dialog units. InitParent runs once: it fixes the parent font at 10 point,
 * installs a 363 by 242 layout and resizes the parent to that size plus its insets. CreateControls
 * calls CreateControl for ids 1 through m_iNumControls. Each case creates its control only while
 * the field is null, adds it to the parent, places it with setShape and applies an optional font.
 * setControlFont walks the same ids, so on controls that already exist it only changes the font.
 */
import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;

public class EditMPOADlg 
{
    /**
     * Container that receives every control; InitParent sets its font, layout and size.
     */
    Container   m_Parent;
    /**
     * Set once InitParent succeeds; it stops the layout from being installed and the parent
     * resized a second time.
     */
    boolean     m_fInitialized;
    DialogLayout m_Layout;
    //======== Controls ========
	public final int m_iNumControls = 22;
    /**
     * Upper list of editable entries; EditMPOADialog reads its selection and refills it.
     */
    ColorListBox    flowSpecList;
    Button          addFlow;
    Button          moveUp;
    Button          Properties;
    Button          moveDown;
    Button          deleteFlow;
    /**
     * Lower list, inside the Predefined Preferences group.
     */
    ColorListBox    flowSpec2List;
    Button          View;
    Button          IDOK;
    Button          IDCANCEL;
    Label           IDC_STATIC;
    Label           IDC_STATIC1;
    Label           IDC_STATIC2;
    Label           IDC_STATIC3;
    Label           IDC_STATIC4;
    GroupBox        IDC_STATIC5;
    Label           IDC_STATIC6;
    Label           IDC_STATIC7;
    Label           IDC_STATIC8;
    Label           IDC_STATIC9;
    Label           IDC_STATIC10;
    GroupBox        IDC_STATIC11;

	public EditMPOADlg(Container parent)
	{
		m_fInitialized = false;
		m_Layout = null;
		m_Parent = parent;
	}

	public boolean InitParent()
	{
		// Returns false without changes when already initialized or when there is no parent, so
		// callers check m_fInitialized afterwards.
		if (m_fInitialized || m_Parent == null)
			return false;
		
		if (!(m_Parent instanceof Container))
			return false;

		// Only the size changes; the name and style are kept, and a parent with no font is left as
		// it is.
		Font fontParent = m_Parent.getFont();
		if (fontParent != null)
		{
			// Always use 10-point
			Font fontNew = new Font(fontParent.getName(), fontParent.getStyle(), 10);

			m_Parent.setFont(fontNew);
		}

		m_Layout = new DialogLayout(m_Parent, 363, 242);
		m_Parent.setLayout(m_Layout);

		// addNotify creates the parent's native peer before the dialog size and the insets are
		// read.
		m_Parent.addNotify();

		Dimension size = m_Layout.getDialogSize();
		Insets insets = m_Parent.insets();
		// The parent gets the layout's dialog size plus its border insets; with insets of 4 on
		// each side, width W becomes W + 8.
		m_Parent.resize(insets.left + size.width + insets.right, insets.top + size.height + insets.bottom);

		m_fInitialized = true;
		
		return true;
	}

	public boolean CreateControls()
	{
		return CreateControls(null);
	}

	public boolean CreateControls(Font fontNew)
	{
		// Initializes the parent on first use; the second check returns false if that failed.
		if (!m_fInitialized)
			InitParent();
            
		if (!m_fInitialized)
			return false;

		// Ids start at 1 to match the case labels; id 0 would fall to default.
		for (int i = 1; i <= m_iNumControls; i++)
			CreateControl(i, fontNew);
        
		return true;
	}

	public boolean CreateControl(int iID, Font fontNew)
	{
		boolean f = true;
        
		// Insert code in the appropriate cases to modify any properties
		// of the control as it is first created.
		switch (iID)
		{
			case 1:
				// The null check means repeated calls create each control only once, so only the
				// font step repeats.
				if (flowSpecList == null)
				{
					flowSpecList = new ColorListBox("");
					m_Parent.add(flowSpecList);
					m_Layout.setShape(flowSpecList, 14, 33,  335, 55);
				}
				
				// Make sure to set font
				if (fontNew != null)
					flowSpecList.setFont(fontNew);
				break;
                
			case 2:
				if (addFlow == null)
				{
					addFlow = new Button("Add...");
					m_Parent.add(addFlow);
					// The buttons share row y 91 and width 59 with 10-unit gaps: 14 + 59 = 73, the
					// next starts at 83, and Delete at 290 ends at 349, the list's right edge (14
					// + 335).
					m_Layout.setShape(addFlow, 14, 91,  59, 14);
				}
				
				// Make sure to set font
				if (fontNew != null)
					addFlow.setFont(fontNew);
				break;
                
			case 3:
				if (moveUp == null)
				{
					moveUp = new Button("Move Up");
					m_Parent.add(moveUp);
					m_Layout.setShape(moveUp, 83, 91,  59, 14);
				}
				
				// Make sure to set font
				if (fontNew != null)
					moveUp.setFont(fontNew);
				break;
                
			case 4:
				if (Properties == null)
				{
					Properties = new Button("Properties...");
					m_Parent.add(Properties);
					m_Layout.setShape(Properties, 152, 91,  59, 14);
				}
				
				// Make sure to set font
				if (fontNew != null)
					Properties.setFont(fontNew);
				break;
                
			case 5:
				if (moveDown == null)
				{
					moveDown = new Button("Move Down");
					m_Parent.add(moveDown);
					m_Layout.setShape(moveDown, 221, 91,  59, 14);
				}
				
				// Make sure to set font
				if (fontNew != null)
					moveDown.setFont(fontNew);
				break;
                
			case 6:
				if (deleteFlow == null)
				{
					deleteFlow = new Button("Delete");
					m_Parent.add(deleteFlow);
					m_Layout.setShape(deleteFlow, 290, 91,  59, 14);
				}
				
				// Make sure to set font
				if (fontNew != null)
					deleteFlow.setFont(fontNew);
				break;
                
			case 7:
				if (flowSpec2List == null)
				{
					flowSpec2List = new ColorListBox("");
					m_Parent.add(flowSpec2List);
					// Lies inside the lower group box (y 122 to 212); it is 40 units tall and ends
					// at 188, just above View at 191.
					m_Layout.setShape(flowSpec2List, 14, 148,  335, 40);
				}
				
				// Make sure to set font
				if (fontNew != null)
					flowSpec2List.setFont(fontNew);
				break;
                
			case 8:
				if (View == null)
				{
					View = new Button("View Properties...");
					m_Parent.add(View);
					// x 147 plus half of 70 gives 182, about the centre of the group box (7 + 349
					// / 2 = 181.5).
					m_Layout.setShape(View, 147, 191,  70, 14);
				}
				
				// Make sure to set font
				if (fontNew != null)
					View.setFont(fontNew);
				break;
                
			case 9:
				if (IDOK == null)
				{
					IDOK = new Button("OK");
					m_Parent.add(IDOK);
					// OK and Cancel sit on the bottom row at y 222 and are 14 high, reaching 236
					// within the layout's height of 242; Cancel ends at 261 + 92 = 353.
					m_Layout.setShape(IDOK, 10, 222,  92, 14);
				}
				
				// Make sure to set font
				if (fontNew != null)
					IDOK.setFont(fontNew);
				break;
                
			case 10:
				if (IDCANCEL == null)
				{
					IDCANCEL = new Button("Cancel");
					m_Parent.add(IDCANCEL);
					m_Layout.setShape(IDCANCEL, 261, 222,  92, 14);
				}
				
				// Make sure to set font
				if (fontNew != null)
					IDCANCEL.setFont(fontNew);
				break;
                
			case 11:
				if (IDC_STATIC == null)
				{
					IDC_STATIC = new Label("Destination", Label.CENTER);
					m_Parent.add(IDC_STATIC);
					// Column headers for the lower list, at y 138, ten units above it; cases 17 to
					// 21 repeat the same x positions and widths at y 23 above the upper list.
					m_Layout.setShape(IDC_STATIC, 10, 138,  53, 8);
				}
				
				// Make sure to set font
				if (fontNew != null)
					IDC_STATIC.setFont(fontNew);
				break;
                
			case 12:
				if (IDC_STATIC1 == null)
				{
					IDC_STATIC1 = new Label("Source Port", Label.CENTER);
					m_Parent.add(IDC_STATIC1);
					m_Layout.setShape(IDC_STATIC1, 71, 138,  65, 8);
				}
				
				// Make sure to set font
				if (fontNew != null)
					IDC_STATIC1.setFont(fontNew);
				break;
                
			case 13:
				if (IDC_STATIC2 == null)
				{
					IDC_STATIC2 = new Label("Destination Port", Label.CENTER);
					m_Parent.add(IDC_STATIC2);
					m_Layout.setShape(IDC_STATIC2, 137, 138,  76, 8);
				}
				
				// Make sure to set font
				if (fontNew != null)
					IDC_STATIC2.setFont(fontNew);
				break;
                
			case 14:
				if (IDC_STATIC3 == null)
				{
					IDC_STATIC3 = new Label("Protocol", Label.CENTER);
					m_Parent.add(IDC_STATIC3);
					m_Layout.setShape(IDC_STATIC3, 221, 138,  50, 8);
				}
				
				// Make sure to set font
				if (fontNew != null)
					IDC_STATIC3.setFont(fontNew);
				break;
                
			case 15:
				if (IDC_STATIC4 == null)
				{
					IDC_STATIC4 = new Label("Traffic Service", Label.CENTER);
					m_Parent.add(IDC_STATIC4);
					m_Layout.setShape(IDC_STATIC4, 272, 138,  70, 8);
				}
				
				// Make sure to set font
				if (fontNew != null)
					IDC_STATIC4.setFont(fontNew);
				break;
                
			case 16:
				if (IDC_STATIC5 == null)
				{
					IDC_STATIC5 = new GroupBox("Predefined Preferences");
					m_Parent.add(IDC_STATIC5);
					// Frames the lower list, the View button and their headers, spanning x 7 to
					// 356 and y 122 to 212.
					m_Layout.setShape(IDC_STATIC5, 7, 122,  349, 90);
				}
				
				// Make sure to set font
				if (fontNew != null)
					IDC_STATIC5.setFont(fontNew);
				break;
                
			case 17:
				if (IDC_STATIC6 == null)
				{
					IDC_STATIC6 = new Label("Destination", Label.CENTER);
					m_Parent.add(IDC_STATIC6);
					m_Layout.setShape(IDC_STATIC6, 10, 23,  53, 8);
				}
				
				// Make sure to set font
				if (fontNew != null)
					IDC_STATIC6.setFont(fontNew);
				break;
                
			case 18:
				if (IDC_STATIC7 == null)
				{
					IDC_STATIC7 = new Label("Source Port", Label.CENTER);
					m_Parent.add(IDC_STATIC7);
					m_Layout.setShape(IDC_STATIC7, 71, 23,  65, 8);
				}
				
				// Make sure to set font
				if (fontNew != null)
					IDC_STATIC7.setFont(fontNew);
				break;
                
			case 19:
				if (IDC_STATIC8 == null)
				{
					IDC_STATIC8 = new Label("Destination Port", Label.CENTER);
					m_Parent.add(IDC_STATIC8);
					m_Layout.setShape(IDC_STATIC8, 137, 23,  76, 8);
				}
				
				// Make sure to set font
				if (fontNew != null)
					IDC_STATIC8.setFont(fontNew);
				break;
                
			case 20:
				if (IDC_STATIC9 == null)
				{
					IDC_STATIC9 = new Label("Protocol", Label.CENTER);
					m_Parent.add(IDC_STATIC9);
					m_Layout.setShape(IDC_STATIC9, 221, 23,  50, 8);
				}
				
				// Make sure to set font
				if (fontNew != null)
					IDC_STATIC9.setFont(fontNew);
				break;
                
			case 21:
				if (IDC_STATIC10 == null)
				{
					IDC_STATIC10 = new Label("Traffic Service", Label.CENTER);
					m_Parent.add(IDC_STATIC10);
					m_Layout.setShape(IDC_STATIC10, 272, 23,  70, 8);
				}
				
				// Make sure to set font
				if (fontNew != null)
					IDC_STATIC10.setFont(fontNew);
				break;
                
			case 22:
				if (IDC_STATIC11 == null)
				{
					IDC_STATIC11 = new GroupBox("Quality of Service Preferences");
					m_Parent.add(IDC_STATIC11);
					// Frames the upper list, its buttons and headers from y 7 to 113, so the
					// button row ending at 105 stays inside.
					m_Layout.setShape(IDC_STATIC11, 7, 7,  349, 106);
				}
				
				// Make sure to set font
				if (fontNew != null)
					IDC_STATIC11.setFont(fontNew);
				break;
                
			default:
				// Unknown ids create nothing and report false.
				f = false;
				break;
		}
        
		return f;
	}

	public boolean setControlFont(Font fontNew)
	{
		if (!m_fInitialized)
			InitParent();
            
		if (!m_fInitialized)
			return false;
        
		// Same loop as CreateControls; for controls already present only the font branch of each
		// case runs, while a control that is still null would be created here.
		for (int i = 1; i <= m_iNumControls; i++)
			CreateControl(i, fontNew);
        
		return true;
	}
};
