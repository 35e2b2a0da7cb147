/*
 * Builds a fixed form of 44 AWT controls (text fields, choice lists, two radio-button groups,
 * labels, OK and Cancel buttons, and four group boxes) inside a container given by the caller.
 * Each control is placed through a DialogLayout at a rectangle on a 438 by 172 template.
 * InitParent must succeed first: it installs the layout and sizes the container, and both creation
 * paths call it themselves when needed. CreateControls and setControlFont then walk every index
 * through CreateControl, which builds a control only the first time its index is seen and applies
 * a font on every pass.
 */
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

public class FlowSpecDlg 
{
	/**
	 * Set once by the constructor; every add and setShape call in CreateControl targets this
	 * container.
	 */
	Container 	m_Parent;
	/**
	 * Becomes true only after InitParent has installed the layout and sized the parent. It gates
	 * both creation paths, and once it is true InitParent does no further work.
	 */
	boolean		m_fInitialized = false;
	/**
	 * Created in InitParent and null until then, so calling CreateControl directly before
	 * initialization throws NullPointerException at the first setShape for any index that places a
	 * control.
	 */
	DialogLayout    m_Layout;
	/**
	 * Must equal the highest case label in CreateControl, because the creation loops run from 1 to
	 * this value inclusive; an index above it would never be visited by them, and any index
	 * outside 1..44 falls to the default case and returns false.
	 */
	public final int	m_iNumControls = 44;
	/**
	 * Only stores the parent; no layout or control exists until InitParent or a creation method
	 * runs. With a null parent, InitParent returns false on every call, so nothing can ever be
	 * created.
	 */
	public FlowSpecDlg(Container pParentFrame)
	{
		this.m_Parent = pParentFrame;
	}

	/**
	 * Returns true only on the call that does the setup. Later calls, and any call with a null
	 * parent, return false even when the dialog is ready, which is why the creation methods test
	 * m_fInitialized afterwards rather than this result.
	 */
	public boolean InitParent()
	{
		if (!m_fInitialized && m_Parent != null)
		{
			if (!(m_Parent instanceof Container))
			{
				return false;
			}
			
			// The parent's font is cut to 10 points with its family and style kept; if the
			// container has no font yet, its size is left alone.
			Font 		pFont = m_Parent.getFont();
			if (pFont != null)
			{
				Font pNewFont = new Font (pFont.getName(),
										 pFont.getStyle(), 
										 10);
			  m_Parent.setFont (pNewFont);
			}
			 // Every setShape rectangle below is measured against this 438 by 172 template. For
			 // example, the Cancel button at x 344 with width 84 ends at 428, inside the 438
			 // width.
			 m_Layout = new DialogLayout(m_Parent, 438, 172);
			 m_Parent.setLayout (m_Layout);
			 // addNotify creates the container's native peer, which AWT needs before insets() can
			 // report the real title bar and border sizes used on the next lines.
			 m_Parent.addNotify();
			 Dimension dlgSize = m_Layout.getDialogSize ();
			 Insets		insets = m_Parent.insets();
			 // The window grows by its insets so that the template area, not the outer frame, gets
			 // the full dialog size. With insets of 4 left, 4 right, 23 top and 4 bottom and a
			 // dialog size of W by H, the window becomes W+8 by H+27.
			 m_Parent.resize(insets.left + dlgSize.width + insets.right,
					 		insets.top + dlgSize.height + insets.bottom);
			 m_fInitialized = true;
			 return true;
		}		 
		else
		{
			return false;
		}
	}

	public boolean CreateControls ()
	{
		return CreateControls (null);	
	}

	/**
	 * The result of each CreateControl call is ignored, so true here means only that
	 * initialization succeeded. With a null font, the controls keep the font they inherit from the
	 * parent; a non-null font is set on each one.
	 */
	public boolean CreateControls (Font pControlFont)
	{		
		if (! m_fInitialized)
		{
			InitParent ();
		}

		// InitParent can fail, so the flag decides whether to go on. A repeat call after a
		// successful first one gets false from InitParent but still proceeds here.
		if (! m_fInitialized)
		{
			return false;
		}

		
		// Index order matters. Indices 8 and 41 create the checkbox groups before the checkboxes
		// that join them (9 to 12 and 42 to 43), and each group box comes after the controls drawn
		// inside it.
		for (int i = 1; i <= m_iNumControls; i++)
		{
			CreateControl (i, pControlFont);
		}

		return true;
	}

	/**
	 * On first use of an index, the control is built, added to the parent and given its template
	 * rectangle as x, y, width and height; a non-null font is applied on every use. Repeat calls
	 * therefore never add a second copy, which lets setControlFont reuse this method to restyle.
	 * Indices 8 and 41 only create a group and add nothing.
	 */
	public boolean CreateControl (int iWhichControl,
								Font pControlFont)
	{
		switch (iWhichControl)
		{
			case 1:
				// The IP destination field starts empty at x 94, just right of its right-aligned
				// label (index 20), which spans x 12 to 91.
				if (IPMask == null)
				{
					IPMask = new TextField ("");
					m_Parent.add (IPMask);
					m_Layout.setShape (IPMask, 94, 22, 70, 14);
				}

				if (pControlFont != null)
				{
					IPMask.setFont (pControlFont);
				}
				return true;
			case 2:
				if (protocolList == null)
				{
					// Each protocol or port row pairs a Choice at x 70 with a narrow text field at
					// x 137. The Choice's 66-unit width ends at 136, just left of the field. No
					// items are put into any Choice here.
					protocolList = new Choice ();
					m_Parent.add (protocolList);
					m_Layout.setShape (protocolList, 70, 54, 66, 30);
				}

				if (pControlFont != null)
				{
					protocolList.setFont (pControlFont);
				}
				return true;
			case 3:
				if (protocol == null)
				{
					protocol = new TextField ("");
					m_Parent.add (protocol);
					m_Layout.setShape (protocol, 137, 52, 32, 14);
				}

				if (pControlFont != null)
				{
					protocol.setFont (pControlFont);
				}
				return true;
			case 4:
				if (dstPortList == null)
				{
					dstPortList = new Choice ();
					m_Parent.add (dstPortList);
					m_Layout.setShape (dstPortList, 70, 83, 66, 30);
				}

				if (pControlFont != null)
				{
					dstPortList.setFont (pControlFont);
				}
				return true;
			case 5:
				if (dstPort == null)
				{
					dstPort = new TextField ("");
					m_Parent.add (dstPort);
					m_Layout.setShape (dstPort, 137, 81, 32, 14);
				}

				if (pControlFont != null)
				{
					dstPort.setFont (pControlFont);
				}
				return true;
			case 6:
				if (srcPortList == null)
				{
					srcPortList = new Choice ();
					m_Parent.add (srcPortList);
					m_Layout.setShape (srcPortList, 70, 113, 66, 30);
				}

				if (pControlFont != null)
				{
					srcPortList.setFont (pControlFont);
				}
				return true;
			case 7:
				if (srcPort == null)
				{
					srcPort = new TextField ("");
					m_Parent.add (srcPort);
					m_Layout.setShape (srcPort, 137, 111, 32, 14);
				}

				if (pControlFont != null)
				{
					srcPort.setFont (pControlFont);
				}
				return true;
			case 8:
				if (group1 == null)
				{
					// Must run before cases 9 to 12. A Checkbox built with a null group is an
					// independent checkbox, not a radio button, and the null checks keep it from
					// being rebuilt, so reversing the order would leave those boxes outside the
					// group.
					group1 = new CheckboxGroup ();
				}
				return true;
			case 9:
				if (typeCBR == null)
				{
					// All four VC-type buttons start unselected, so the group has no current
					// choice until one is picked. They stack 11 units apart, from y 30 to 63,
					// inside the VC Type box at 188,19 sized 57 by 57.
					typeCBR = new Checkbox ("CBR", 
											group1, 
											false);
					m_Parent.add (typeCBR);
					m_Layout.setShape (typeCBR, 193, 30, 31, 10);
				}

				if (pControlFont != null)
				{
					typeCBR.setFont (pControlFont);
				}
				return true;
			case 10:
				if (typeVBR == null)
				{
					typeVBR = new Checkbox ("VBR", 
											group1, 
											false);
					m_Parent.add (typeVBR);
					m_Layout.setShape (typeVBR, 193, 41, 31, 10);
				}

				if (pControlFont != null)
				{
					typeVBR.setFont (pControlFont);
				}
				return true;
			case 11:
				if (typeUBR == null)
				{
					typeUBR = new Checkbox ("UBR", 
											group1, 
											false);
					m_Parent.add (typeUBR);
					m_Layout.setShape (typeUBR, 193, 52, 31, 10);
				}

				if (pControlFont != null)
				{
					typeUBR.setFont (pControlFont);
				}
				return true;
			case 12:
				if (typeShared == null)
				{
					typeShared = new Checkbox ("Shared", 
											group1, 
											false);
					m_Parent.add (typeShared);
					
					// Shared is 47 units wide instead of 31 to fit its longer text. It ends at x
					// 240, inside the box's right edge at 245.
					m_Layout.setShape (typeShared, 193, 63, 47, 10);
				}

				if (pControlFont != null)
				{
					typeShared.setFont (pControlFont);
				}
				return true;
			case 13:
				if (pcr == null)
				{
					// The rate and threshold fields share x 321 and width 48, ending at 369, which
					// leaves room for the unit labels placed at x 371.
					pcr = new TextField ("");
					m_Parent.add (pcr);
					m_Layout.setShape (pcr, 321, 15, 48, 14);
				}

				if (pControlFont != null)
				{
					pcr.setFont (pControlFont);
				}
				return true;
			case 14:
				if (scr == null)
				{
					scr = new TextField ("");
					m_Parent.add (scr);
					m_Layout.setShape (scr, 321, 31, 48, 14);
				}

				if (pControlFont != null)
				{
					scr.setFont (pControlFont);
				}
				return true;
			case 15:
				if (maxBurst == null)
				{
					maxBurst = new TextField ("");
					m_Parent.add (maxBurst);
					m_Layout.setShape (maxBurst, 321, 63, 48, 14);
				}

				if (pControlFont != null)
				{
					maxBurst.setFont (pControlFont);
				}
				return true;
			case 16:
				if (LANEThreshold == null)
				{
					LANEThreshold = new TextField ("");
					m_Parent.add (LANEThreshold);
					m_Layout.setShape (LANEThreshold, 321, 79, 48, 14);
				}

				if (pControlFont != null)
				{
					LANEThreshold.setFont (pControlFont);
				}
				return true;
			case 17:
				if (MPOAThreshold == null)
				{
					MPOAThreshold = new TextField ("");
					m_Parent.add (MPOAThreshold);
					// Placed at y 109 so that it falls inside the MPOA Shortcuts box, which spans
					// y 100 to 142.
					m_Layout.setShape (MPOAThreshold,  321, 109, 48, 14);
				}

				if (pControlFont != null)
				{
					MPOAThreshold.setFont (pControlFont);
				}
				return true;
			case 18:
				if (IDOK == null)
				{
					IDOK = new Button ("OK");
					m_Parent.add (IDOK);
					// OK and Cancel sit at y 152, below the lowest group box edge at 142 (100 +
					// 42). Their bottom edge at 166 stays inside the 172 template height.
					m_Layout.setShape (IDOK, 10, 152, 84, 14);
				}

				if (pControlFont != null)
				{
					IDOK.setFont (pControlFont);
				}
				return true;
			case 19:
				if (IDCANCEL == null)
				{
					IDCANCEL = new Button ("Cancel");
					m_Parent.add (IDCANCEL);
					m_Layout.setShape (IDCANCEL, 344, 152, 84, 14);
				}

				if (pControlFont != null)
				{
					IDCANCEL.setFont (pControlFont);
				}
				return true;
			case 20:
				if (IDC_STATIC == null)
				{
					// Labels are right-aligned so their text ends next to the field they name.
					IDC_STATIC = new Label ("IP Destination:",
											Label.RIGHT);
					m_Parent.add (IDC_STATIC);
					m_Layout.setShape (IDC_STATIC, 12, 23, 79, 8);
				}

				if (pControlFont != null)
				{
					IDC_STATIC.setFont (pControlFont);
				}
				return true;
			case 21:
				if (IDC_STATIC1 == null)
				{
					IDC_STATIC1 = new Label ("Protocol:",
											Label.RIGHT);
					m_Parent.add (IDC_STATIC1);
					m_Layout.setShape (IDC_STATIC1, 16, 54, 51, 8);
				}

				if (pControlFont != null)
				{
					IDC_STATIC1.setFont (pControlFont);
				}
				return true;
			case 22:
				if (IDC_STATIC2 == null)
				{
					IDC_STATIC2 = new Label ("Dest. Port:",
											Label.RIGHT);
					m_Parent.add (IDC_STATIC2);
					m_Layout.setShape (IDC_STATIC2, 14, 83, 53, 8);
				}

				if (pControlFont != null)
				{
					IDC_STATIC2.setFont (pControlFont);
				}
				return true;
			case 23:
				if (IDC_STATIC3 == null)
				{
					IDC_STATIC3 = new Label ("Source Port:",
											Label.RIGHT);
					m_Parent.add (IDC_STATIC3);
					m_Layout.setShape (IDC_STATIC3, 9, 113, 58, 8);
				}

				if (pControlFont != null)
				{
					IDC_STATIC3.setFont (pControlFont);
				}
				return true;
			case 24:
				if (IDC_STATIC4 == null)
				{
					IDC_STATIC4 = new Label ("Peak Rate:",
											Label.RIGHT);
					m_Parent.add (IDC_STATIC4);
					m_Layout.setShape (IDC_STATIC4, 260, 17, 59, 8);
				}

				if (pControlFont != null)
				{
					IDC_STATIC4.setFont (pControlFont);
				}
				return true;
			case 25:
				if (pcrUnits == null)
				{
					pcrUnits = new Label ("Kbits/sec",
											Label.LEFT);
					m_Parent.add (pcrUnits);
					m_Layout.setShape (pcrUnits, 371, 17, 47, 8);
				}

				if (pControlFont != null)
				{
					pcrUnits.setFont (pControlFont);
				}
				return true;
			case 26:
				if (IDC_STATIC5 == null)
				{
					IDC_STATIC5 = new Label ("LANE VC Threshold:", 
											Label.RIGHT);
					m_Parent.add (IDC_STATIC5);
					m_Layout.setShape (IDC_STATIC5, 207, 81, 112, 8);
				}

				if (pControlFont != null)
				{
					IDC_STATIC5.setFont (pControlFont);
				}
				return true;
			case 27:
				if (IDC_STATIC6 == null)
				{
					IDC_STATIC6 = new Label ("MPOA Shortcut Threshold:", 
											Label.RIGHT);
					m_Parent.add (IDC_STATIC6);
					m_Layout.setShape (IDC_STATIC6, 204, 111, 115, 8);
				}

				if (pControlFont != null)
				{
					IDC_STATIC6.setFont (pControlFont);
				}
				return true;
			case 28:
				if (IDC_STATIC7 == null)
				{
					IDC_STATIC7 = new Label ("packets/sec",
											Label.LEFT);
					m_Parent.add (IDC_STATIC7);
					m_Layout.setShape (IDC_STATIC7, 371, 81, 57, 8);
				}

				if (pControlFont != null)
				{
					IDC_STATIC7.setFont (pControlFont);
				}
				return true;
			case 29:
				if (IDC_STATIC8 == null)
				{
					IDC_STATIC8 = new Label ("packets/sec",
											Label.LEFT);
					m_Parent.add (IDC_STATIC8);
					m_Layout.setShape (IDC_STATIC8, 371, 111, 57, 8);
				}

				if (pControlFont != null)
				{
					IDC_STATIC8.setFont (pControlFont);
				}
				return true;
			case 30:
				if (IDC_STATIC9 == null)
				{
					// Added after the controls it frames. In AWT, a component earlier in the
					// container's list is drawn above later ones, so the fields added before this
					// panel stay visible over it. Its rectangle runs from 6,7 to 174,142,
					// enclosing the text fields up to x 169 and y 125.
					IDC_STATIC9 = new GroupBox ("Flow Specification");
					m_Parent.add (IDC_STATIC9);
					m_Layout.setShape (IDC_STATIC9, 6, 7, 168, 135);
				}

				if (pControlFont != null)
				{
					IDC_STATIC9.setFont (pControlFont);
				}
				return true;
			case 31:
				if (IDC_STATIC10 == null)
				{
					IDC_STATIC10 = new Label ("Sustained Rate:", 
											Label.RIGHT);
					m_Parent.add (IDC_STATIC10);
					m_Layout.setShape (IDC_STATIC10, 248, 33, 71, 8);
				}

				if (pControlFont != null)
				{
					IDC_STATIC10.setFont (pControlFont);
				}
				return true;
			case 32:
				if (scrUnits == null)
				{
					scrUnits = new Label ("Kbits/sec",
											Label.LEFT);
					m_Parent.add (scrUnits);
					m_Layout.setShape (scrUnits, 371, 33, 49, 8);
				}

				if (pControlFont != null)
				{
					scrUnits.setFont (pControlFont);
				}
				return true;
			case 33:
				if (IDC_STATIC11 == null)
				{
					IDC_STATIC11 = new Label ("Max Burst Size:", 
											Label.RIGHT);
					m_Parent.add (IDC_STATIC11);
					m_Layout.setShape (IDC_STATIC11, 249, 65, 70, 8);
				}

				if (pControlFont != null)
				{
					IDC_STATIC11.setFont (pControlFont);
				}
				return true;
			case 34:
				if (mbsUnits == null)
				{
					mbsUnits = new Label ("Kbits", 
											Label.LEFT);
					m_Parent.add (mbsUnits);
					m_Layout.setShape (mbsUnits, 371, 65, 34, 8);
				}

				if (pControlFont != null)
				{
					mbsUnits.setFont (pControlFont);
				}
				return true;
			case 35:
				if (IDC_STATIC12 == null)
				{
					IDC_STATIC12 = new GroupBox ("VC Type");
					m_Parent.add (IDC_STATIC12);
					m_Layout.setShape (IDC_STATIC12, 188, 19, 57, 57);
				}

				if (pControlFont != null)
				{
					IDC_STATIC12.setFont (pControlFont);
				}
				return true;
			case 36:
				if (IDC_STATIC13 == null)
				{
					IDC_STATIC13 = new Label ("Current Default Threshold:", 
											Label.RIGHT);
					m_Parent.add (IDC_STATIC13);
					m_Layout.setShape (IDC_STATIC13, 193, 128, 126, 8);
				}

				if (pControlFont != null)
				{
					IDC_STATIC13.setFont (pControlFont);
				}
				return true;
			case 37:
				if (MPOADefault == null)
				{
					// Starts as N/A; nothing in this class changes its text afterwards.
					MPOADefault = new Label ("N/A", 
											Label.LEFT);
					m_Parent.add (MPOADefault);
					m_Layout.setShape (MPOADefault, 321, 128, 47, 8);
				}

				if (pControlFont != null)
				{
					MPOADefault.setFont (pControlFont);
				}
				return true;
			case 38:
				if (IDC_STATIC14 == null)
				{
					IDC_STATIC14 = new Label ("packets/sec",
											Label.LEFT);
					m_Parent.add (IDC_STATIC14);
					m_Layout.setShape (IDC_STATIC14, 371, 128, 57, 8);
				}

				if (pControlFont != null)
				{
					IDC_STATIC14.setFont (pControlFont);
				}
				return true;
			case 39:
				if (IDC_STATIC15 == null)
				{
					IDC_STATIC15 = new GroupBox ("MPOA Shortcuts");
					m_Parent.add (IDC_STATIC15);
					m_Layout.setShape (IDC_STATIC15, 183, 100, 249, 42);
				}

				if (pControlFont != null)
				{
					IDC_STATIC15.setFont (pControlFont);
				}
				return true;
			case 40:
				if (IDC_STATIC16 == null)
				{
					IDC_STATIC16 = new Label ("Backward Rate:", 
											Label.RIGHT);
					m_Parent.add (IDC_STATIC16);
					m_Layout.setShape (IDC_STATIC16, 248, 49, 71, 8);
				}

				if (pControlFont != null)
				{
					IDC_STATIC16.setFont (pControlFont);
				}
				return true;
			case 41:
				if (group2 == null)
				{
					// Must run before cases 42 and 43, for the same reason as group1: a null group
					// would leave those checkboxes independent.
					group2 = new CheckboxGroup ();
				}
				return true;
			case 42:
				if (min_back_pcr == null)
				{
					// Min and Full start unselected and share group2, so at most one can be on.
					// They sit side by side on the Backward Rate row at y 49, with Min ending at
					// 356 and Full starting at 364.
					min_back_pcr = new Checkbox ("Min", 
											group2, 
											false);
					m_Parent.add (min_back_pcr);
					m_Layout.setShape (min_back_pcr, 321, 49, 35, 10);
				}

				if (pControlFont != null)
				{
					min_back_pcr.setFont (pControlFont);
				}
				return true;
			case 43:
				if (max_back_pcr == null)
				{
					max_back_pcr = new Checkbox ("Full", 
											group2, 
											false);
					m_Parent.add (max_back_pcr);
					m_Layout.setShape (max_back_pcr, 364, 49, 44, 10);
				}

				if (pControlFont != null)
				{
					max_back_pcr.setFont (pControlFont);
				}
				return true;
			case 44:
				if (IDC_STATIC17 == null)
				{
					// Added last, after every control it frames. It spans x 183 to 432 and y 7 to
					// 97, ending just above the MPOA box, which starts at y 100.
					IDC_STATIC17 = new GroupBox ("LANE VC Specification");
					m_Parent.add (IDC_STATIC17);
					m_Layout.setShape (IDC_STATIC17, 183, 7, 249, 90);
				}

				if (pControlFont != null)
				{
					IDC_STATIC17.setFont (pControlFont);
				}
				return true;
			default:
				return false;
		}
	}

	/**
	 * Takes the same steps as CreateControls with the given font, so it also builds any control
	 * not yet created. A null font still creates missing controls but leaves existing fonts
	 * untouched, since CreateControl applies only non-null fonts.
	 */
	public boolean setControlFont (Font pControlFont)
	{
		if (!m_fInitialized)
		{
			InitParent ();
		}
		if (!m_fInitialized)
		{
			return false;
		}

		for (int	iWhichControl = 1; 
				iWhichControl <= m_iNumControls; 
				iWhichControl++)
		{
			CreateControl (iWhichControl, pControlFont);
		}
		return true;
	}

      /**
       * Each field stays null until its index in CreateControl runs, and CreateControl never
       * reassigns it after that.
       */
      TextField IPMask;
      Choice protocolList;
      TextField protocol;
      Choice dstPortList;
      TextField dstPort;
      Choice srcPortList;
      TextField srcPort;
      CheckboxGroup group1;
      Checkbox typeCBR;
      Checkbox typeVBR;
      Checkbox typeUBR;
      Checkbox typeShared;
      TextField pcr;
      TextField scr;
      TextField maxBurst;
      TextField LANEThreshold;
      TextField MPOAThreshold;
      Button	IDOK;
      Button	IDCANCEL;
      Label	IDC_STATIC;
      Label	IDC_STATIC1;
      Label	IDC_STATIC2;
      Label	IDC_STATIC3;
      Label	IDC_STATIC4;
      Label	pcrUnits;
      Label	IDC_STATIC5;
      Label	IDC_STATIC6;
      Label	IDC_STATIC7;
      Label	IDC_STATIC8;
      GroupBox	IDC_STATIC9;
      Label	IDC_STATIC10;
      Label	scrUnits;
      Label	IDC_STATIC11;
      Label	mbsUnits;
      GroupBox	IDC_STATIC12;
      Label	IDC_STATIC13;
      Label	MPOADefault;
      Label	IDC_STATIC14;
      GroupBox	IDC_STATIC15;
      Label	IDC_STATIC16;
      CheckboxGroup group2;
      Checkbox min_back_pcr;
      Checkbox max_back_pcr;
      GroupBox	IDC_STATIC17;
}
