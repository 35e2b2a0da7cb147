/*
 * Builds a fixed status dialog of 21 AWT controls (header buttons, two colour list boxes, rate and
 * error labels, two group boxes) inside a caller-supplied container. InitParent must succeed
 * first: it shrinks the parent font to 10 points, installs a DialogLayout and sizes the parent to
 * the layout's dialog size plus the container insets. CreateControls then calls CreateControl for
 * each index from 1 to m_iNumControls. Each index creates its control at most once, adds it to the
 * parent and gives it a fixed rectangle, so later calls only reapply a font.
 */
import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;

public class StatusDlg 
{
	Container m_Parent;
	/**
	 * False until InitParent completes; CreateControls and setControlFont use it to run InitParent
	 * once and to refuse work when it fails.
	 */
	boolean m_fInitialized;

	/**
	 * Created in InitParent and null before it; CreateControl relies on it for setShape, so no
	 * control can be placed until initialization has run.
	 */
	DialogLayout m_Layout;

/**
 * Must equal the highest case in CreateControl, because both creation loops run indices 1 to this
 * value; a larger value only adds calls that return false.
 */
public final int m_iNumControls = 21;
Button VName;
Button Type;
Button Unit;
ColorListBox VLANList;
Button AdapUnit;
Button AdapType;
Button ESIAddr;
ColorListBox AdapList;
Button zeroStats;
Label IDC_STATIC;
Label IDC_STATIC1;
Label TxRate;
Label RxRate;
Label TotalErrors;
Label IDC_STATIC2;
Label txUnits;
Label rxUnits;
Label IDC_STATIC3;
Label VLANState;
GroupBox AdapInfoGroup;
GroupBox VLANInfoGroup;

	public StatusDlg(Container parent)
	{
		m_fInitialized = false;
		m_Parent = parent;
	}
		
	/**
	 * Returns true only on the call that performs the setup; it returns false when setup already
	 * ran or there is no parent, and callers check m_fInitialized rather than this result.
	 */
	public boolean InitParent()
	{		
		// If we're already initialized, don't 
		// do anything
		if (m_fInitialized || m_Parent == null)
		{
			return false;
		}
		
		if (m_Parent instanceof Container)
		{
			// Rather than requiring the programmer to
			// be familiar with object layout managers, 
			// we lay out our object(s) for them.
			Font parentFont;
			parentFont = m_Parent.getFont();

			if (parentFont != null)
			{
				Font newFont;
				// The font keeps the parent's name and style but is fixed at 10 points, and it is
				// set before the layout is built and before addNotify creates the peer.
				newFont = new Font(parentFont.getName(), parentFont.getStyle(), 10);
				m_Parent.setFont(newFont);
			}

			// The whole dialog is 338 by 153 in the layout's own units; every setShape rectangle
			// in CreateControl lies inside this area.
			m_Layout = new DialogLayout(m_Parent, 338, 153);
			m_Parent.setLayout(m_Layout);
        	m_Parent.addNotify();
			
			Dimension d = m_Layout.getDialogSize();
			Insets insets = m_Parent.insets();
			// The outer size adds the container borders to the layout size, so with left and right
			// insets of 4 and a layout width of 500 the parent becomes 508 wide.
			m_Parent.resize(insets.left + d.width + insets.right,
							insets.top + d.height + insets.bottom);

        	m_fInitialized = true;
			
			return true;
		}
		else
			return false;
	}
	
	public boolean CreateControls()
	{
		return CreateControls(null);
	}
	
	/**
	 * A null font leaves each control with the font it inherits; a non-null font is applied to
	 * every control, including ones that already existed.
	 */
	public boolean CreateControls (Font cf)
	{
		if (!m_fInitialized)
			InitParent();

		if (!m_fInitialized)
			return false;
		
		for(int i = 1; i <= m_iNumControls; i++)
			CreateControl(i, cf);

		return true;
	}	

	/**
	 * Each case follows one pattern: create the control if its field is null, add it to the
	 * parent, give it x, y, width and height, then apply the font if given. The null check makes
	 * repeated calls safe, with no second copy added to the parent. Any index outside 1 to 21
	 * returns false with no effect.
	 */
	public boolean CreateControl(int i, Font cf)
	{
		switch (i)
		{
		case 1:
			if (VName == null)
			{
				 VName = new Button ("Name");
				m_Parent.add(VName);
				m_Layout.setShape(VName,10, 12, 132, 11);
			}
			if (cf != null)
				VName.setFont(cf);
			return true;
		case 2:
			if (Type == null)
			{
				 Type = new Button ("Type");
				m_Parent.add(Type);
				m_Layout.setShape(Type,143, 12, 131, 11);
			}
			if (cf != null)
				Type.setFont(cf);
			return true;
		case 3:
			if (Unit == null)
			{
				 Unit = new Button ("Unit");
				m_Parent.add(Unit);
				m_Layout.setShape(Unit,276, 12, 38, 11);
			}
			if (cf != null)
				Unit.setFont(cf);
			return true;
		case 4:
			
			if (VLANList == null)
			{
				 VLANList = new ColorListBox ("");
				m_Parent.add(VLANList);
				m_Layout.setShape(VLANList,10, 24, 304, 36);
			}
			if (cf != null)
				VLANList.setFont(cf);
			return true;
		case 5:
			if (AdapUnit == null)
			{
				 AdapUnit = new Button ("Unit");
				m_Parent.add(AdapUnit);
				m_Layout.setShape(AdapUnit,10, 97, 23, 11);
			}
			if (cf != null)
				AdapUnit.setFont(cf);
			return true;
		case 6:
			if (AdapType == null)
			{
				 AdapType = new Button ("Type");
				m_Parent.add(AdapType);
				m_Layout.setShape(AdapType,34, 97, 93, 11);
			}
			if (cf != null)
				AdapType.setFont(cf);
			return true;
		case 7:
			if (ESIAddr == null)
			{
				 ESIAddr = new Button ("ESI Address");
				m_Parent.add(ESIAddr);
				m_Layout.setShape(ESIAddr,129, 97, 86, 11);
			}
			if (cf != null)
				ESIAddr.setFont(cf);
			return true;
		case 8:
			
			if (AdapList == null)
			{
				 AdapList = new ColorListBox ("");
				m_Parent.add(AdapList);
				m_Layout.setShape(AdapList,10, 109, 205, 28);
			}
			if (cf != null)
				AdapList.setFont(cf);
			return true;
		case 9:
		
			if (zeroStats == null)
			{
				 zeroStats = new Button ("Zero Error Count");
				m_Parent.add(zeroStats);
				m_Layout.setShape(zeroStats,234, 127, 84, 10);
			}
			if (cf != null)
				zeroStats.setFont(cf);
			return true;
		case 10:
			if (IDC_STATIC == null)
			{
				 // Right-aligned caption ending at 255 (217 plus 38), leaving a 5-unit gap before
				 // the matching value label at x 260.
				 IDC_STATIC = new Label ("Tx Rate:", Label.RIGHT);
				m_Parent.add(IDC_STATIC);
				m_Layout.setShape(IDC_STATIC,217, 97, 38, 8);
			}
			if (cf != null)
				IDC_STATIC.setFont(cf);
			return true;
		case 11:
			if (IDC_STATIC1 == null)
			{
				 IDC_STATIC1 = new Label ("Errors:", Label.RIGHT);
				m_Parent.add(IDC_STATIC1);
				m_Layout.setShape(IDC_STATIC1,220, 117, 35, 8);
			}
			if (cf != null)
				IDC_STATIC1.setFont(cf);
			return true;
		case 12:
			
			if (TxRate == null)
			{
				 TxRate = new Label ("0", Label.LEFT);
				m_Parent.add(TxRate);
				m_Layout.setShape(TxRate,260, 97, 34, 8);
			}
			if (cf != null)
				TxRate.setFont(cf);
			return true;
		case 13:
			
			if (RxRate == null)
			{
				 RxRate = new Label ("0", Label.LEFT);
				m_Parent.add(RxRate);
				m_Layout.setShape(RxRate,260, 106, 34, 8);
			}
			if (cf != null)
				RxRate.setFont(cf);
			return true;
		case 14:
			
			if (TotalErrors == null)
			{
				 TotalErrors = new Label ("0", Label.LEFT);
				m_Parent.add(TotalErrors);
				m_Layout.setShape(TotalErrors,260, 117, 52, 8);
			}
			if (cf != null)
				TotalErrors.setFont(cf);
			return true;
		case 15:
			if (IDC_STATIC2 == null)
			{
				 IDC_STATIC2 = new Label ("Rx Rate:", Label.RIGHT);
				m_Parent.add(IDC_STATIC2);
				m_Layout.setShape(IDC_STATIC2,217, 106, 38, 8);
			}
			if (cf != null)
				IDC_STATIC2.setFont(cf);
			return true;
		case 16:
			
			if (txUnits == null)
			{
				 // Starting unit text only; StatusPanel.showRates replaces it with the unit that
				 // matches the current rate mode.
				 txUnits = new Label ("Kb/sec", Label.LEFT);
				m_Parent.add(txUnits);
				m_Layout.setShape(txUnits,295, 97, 34, 8);
			}
			if (cf != null)
				txUnits.setFont(cf);
			return true;
		case 17:
			
			if (rxUnits == null)
			{
				 rxUnits = new Label ("Kb/sec", Label.LEFT);
				m_Parent.add(rxUnits);
				m_Layout.setShape(rxUnits,295, 106, 35, 8);
			}
			if (cf != null)
				rxUnits.setFont(cf);
			return true;
		case 18:
			if (IDC_STATIC3 == null)
			{
				 IDC_STATIC3 = new Label ("VLAN Status:", Label.RIGHT);
				m_Parent.add(IDC_STATIC3);
				m_Layout.setShape(IDC_STATIC3,9, 63, 60, 8);
			}
			if (cf != null)
				IDC_STATIC3.setFont(cf);
			return true;
		case 19:
			
			if (VLANState == null)
			{
				 VLANState = new Label ("OK", Label.LEFT);
				m_Parent.add(VLANState);
				m_Layout.setShape(VLANState,72, 63, 241, 8);
			}
			if (cf != null)
				VLANState.setFont(cf);
			return true;
		case 20:
			
			if (AdapInfoGroup == null)
			{
				 AdapInfoGroup = new GroupBox ("Adapter Info");
				m_Parent.add(AdapInfoGroup);
				// The frame spans y 85 to 148, enclosing the adapter headers at y 97, the adapter
				// list down to y 137 and the Zero Error Count button.
				m_Layout.setShape(AdapInfoGroup,4, 85, 329, 63);
			}
			if (cf != null)
				AdapInfoGroup.setFont(cf);
			return true;
		case 21:
			
			if (VLANInfoGroup == null)
			{
				 VLANInfoGroup = new GroupBox ("Vlan Info");
				m_Parent.add(VLANInfoGroup);
				// The frame spans y 0 to 76, enclosing the VLAN headers at y 12, the list down to
				// y 60 and the status line at y 63.
				m_Layout.setShape(VLANInfoGroup,4, 0, 329, 76);
			}
			if (cf != null)
				VLANInfoGroup.setFont(cf);
			return true;
		}
		return false;
	}

	/**
	 * Performs the same steps as CreateControls(cf), so it also creates any control still missing
	 * before setting its font.
	 */
	public boolean setControlFont(Font cf)
	{
		if (!m_fInitialized)
			InitParent();

		if (!m_fInitialized)
			return false;
		
		for(int i = 1; i <= m_iNumControls; i++)
			CreateControl(i, cf);

		return true;
	}
}
