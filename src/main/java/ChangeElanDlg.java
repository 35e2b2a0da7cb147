/*
 * Builds and lays out the controls of the change-ELAN dialog inside a parent container. InitParent
 * runs once, guarded by m_fInitialized. It shrinks the parent's font to 8 points, installs a 249
 * by 130 DialogLayout, creates the peer and resizes the parent to the layout size plus insets.
 * CreateControls and setControlFont both walk control numbers 1 to m_iNumControls through
 * CreateControl. That method creates each control only on first use and applies the font whenever
 * one is given. So a later setControlFont call only restyles controls that already exist.
 */
import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;

public class ChangeElanDlg {

// Construction
public ChangeElanDlg(Container parent)
 {
    m_Parent = parent;
 }

// Intialization
public boolean InitParent()
 {
    // Returns false on a repeat call or when there is no parent. Callers then check m_fInitialized
    // instead.
    if (m_fInitialized || m_Parent == null)
        return false;

   if (!(m_Parent instanceof  java.awt.Container))
       return false;

    Dimension dimension;
    Font font = m_Parent.getFont();
    if (font != null) {
        // Keeps the font family and style and changes only the size.
        Font smallFont = new Font(font.getName(), font.getStyle(), 8);
        m_Parent.setFont(smallFont);
    }

    // The setShape rectangles below fit within this 249 by 130 size. For example, Cancel starts at
    // x 174 with width 67, so it ends at 241.
    m_Layout = new DialogLayout(m_Parent, 249, 130);
    m_Parent.setLayout(m_Layout);

    // Create the peer so the layout can compute the dialog size
    m_Parent.addNotify();
    dimension = m_Layout.getDialogSize();

    // Size the frame
    Insets insets = m_Parent.insets();

    // Adding the insets makes the area inside the border match the layout size. For example,
    // 4-pixel side insets add 8 to the width.
    m_Parent.resize(
          insets.left + dimension.width + insets.right, 
          insets.top + dimension.height + insets.bottom);

    m_fInitialized = true;
    return true;
}

public boolean CreateControls()
 {
    return CreateControls(null);
}

/**
 * If initialisation fails, this returns false and creates no controls.
 */
public boolean CreateControls(Font font)
 {
    if (!m_fInitialized)
        InitParent();
    // Initialize the dialog layout and add control to parent

    if (!m_fInitialized){
        return false;
    }    
    // Each number maps to one case in CreateControl. Adding a control needs both a new case and a
    // larger m_iNumControls.
    for (int i = 1; i <= m_iNumControls; i++)
        CreateControl(i, font);

    return true;
}

public boolean CreateControl(int iSel, Font font)
 {
    // Each case adds its control to the parent only while the field is null, so repeated calls
    // never add duplicates.
    switch (iSel) {

    case 1: 
        if (elanName == null) {
            elanName = new TextField("");
            m_Parent.add(elanName);
            m_Layout.setShape(elanName, 94, 72, 125, 14);
        }
        if (font != null)
            elanName.setFont(font);
        break;

    case 2: 
        if (IDOK == null) {
            IDOK = new Button("OK");
            m_Parent.add(IDOK);
            m_Layout.setShape(IDOK, 7, 109, 67, 14);
        }
        if (font != null)
            IDOK.setFont(font);
        break;

    case 3: 
        if (IDCANCEL == null) {
            IDCANCEL = new Button("Cancel");
            m_Parent.add(IDCANCEL);
            m_Layout.setShape(IDCANCEL, 174, 109, 67, 14);
        }
        if (font != null)
            IDCANCEL.setFont(font);
        break;

    case 4: 
        if (IDC_STATIC == null) {
            IDC_STATIC = new Label("New ELAN Name:", Label.RIGHT);
            m_Parent.add(IDC_STATIC);
            m_Layout.setShape(IDC_STATIC, 4, 74, 84, 8);
        }
        if (font != null)
            IDC_STATIC.setFont(font);
        break;

    case 5: 
        if (elanMsg == null) {
            // Holds a fixed note. ChangeElanDialog makes this area read-only.
            elanMsg = new TextArea("NOTE:\tSome protocols must be reconfigured in order\n\tto work correctly after changing ELANs.\n\n\tBe sure the protocols you are using are correctly\n\tconfigured to operate on the new ELAN.");
            m_Parent.add(elanMsg);
            m_Layout.setShape(elanMsg, 12, 5, 225, 62);
        }
        if (font != null)
            elanMsg.setFont(font);
        break;

    case 6: 
        if (IDC_STATIC1 == null) {
            IDC_STATIC1 = new Label(" (leave blank for default ELAN)", Label.RIGHT);
            m_Parent.add(IDC_STATIC1);
            m_Layout.setShape(IDC_STATIC1, 99, 90, 120, 10);
        }
        if (font != null)
            IDC_STATIC1.setFont(font);
        break;

    // Numbers outside 1 to 6 change nothing and return false.
    default:
        return false;
    }
    // switch

    return true;
}

public boolean setControlFont(Font font)
 {
    if (!m_fInitialized)
        InitParent();
    // Initialize the dialog layout and add control to parent

    if (!m_fInitialized)
        return false;

    for (int i = 1; i <= m_iNumControls; i++)
        CreateControl(i, font);

    return true;
}

// Instance variables

Container m_Parent;
boolean m_fInitialized = false;
DialogLayout m_Layout;
/**
 * Must equal the highest case number in CreateControl, or the loops skip controls.
 */
public final int m_iNumControls = 6;

TextField elanName;
Button IDOK;
Button IDCANCEL;
Label IDC_STATIC;
TextArea elanMsg;
Label IDC_STATIC1;

}
