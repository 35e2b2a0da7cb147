import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;

public class ConnDlg {
  Container m_Parent;
  boolean   m_fInitialized = false;
  DialogLayout m_Layout;
  public final int m_iNumControls = 25;

  Button Client;
  Button ATMAddr;
  Button Type;
  Button AAL;
  Button VPI;
  Button VCI;
  Button Unit;
  ColorListBox ConnList;
  Button AddClipPVC;
  Button AddForePVC;
  Button DeleteEntry;
  Button DeleteAll;
  Label IDC_STATIC;
  Label IDC_STATIC1;
  Label IDC_STATIC2;
  Label age;
  Label tx_pcr;
  Label vcType;
  Label txUnits;
  Label IDC_STATIC3;
  Label IFName;
  Label IDC_STATIC4;
  Label rx_pcr;
  Label rxUnits;
  GroupBox connInfoGroup;

  // Constructor for inclusion of this in an existing dialog.
  public ConnDlg(Container parent) {
    m_Parent = parent;
  }

  // Call this in case the constructor wasn't given a parent
  // or to change the parent.
  public boolean InitParent() {
    // Verify that we aren't already initialized
    if (m_fInitialized || (m_Parent == null)) return false;

    // Verify that the parent is the right class
    if (!(m_Parent instanceof Container)) return false;

    // Set font to 10 pt like all the dialog boxes
    Font defFont = m_Parent.getFont();
    // Only the size changes to 10; the family and style are kept from the parent's current font.
    // If the parent has no font, nothing is changed.
    if (defFont != null) {
      Font font = new Font(defFont.getName(), defFont.getStyle(), 10);
      m_Parent.setFont(font);
    }

    // Create a new instance of the layout manager
    m_Layout = new DialogLayout(m_Parent, 480, 256);
    m_Parent.setLayout(m_Layout);

    // Eye-ball it until it looks right, cause' Awt doesn't size
    // the outside of the window due to the effects of :
    // DialogClientSizeX = DialogUnitsX * var_pixelPerUnit;
    m_Parent.addNotify();

    // Get the size of the dialog and set the parent to that size plus a bit
    // of magic to compensate for the insets.
    Dimension d = m_Layout.getDialogSize();
    Insets i = m_Parent.insets();
    // The outer size is the layout's size plus the border insets on each side, so the client area
    // matches the dialog size exactly.
    m_Parent.resize(i.left + d.width + i.right, i.top + d.height + i.bottom);

    // Set the init flag so we don't create controls twice
    m_fInitialized = true;
    return true;
  }

  // Create controls in our parent using a default font
  public boolean CreateControls(){
    // A null font leaves each control with whatever font it inherits from the parent.
    return CreateControls(null);
  }

  // Create controls in our parent using a specified font
  public boolean CreateControls(Font font){
    // verify that the parent has been set up
    if (!m_fInitialized) InitParent();

    // if it didn't work, don't do diddly
    if (!m_fInitialized) return false;

    // for each control in the string table
    for (int i = 1; i <= m_iNumControls; i++) {
      // create a control with the specified id
      CreateControl(i, font);
    }
    return true;
  }

  // Create an indivdual control.  This never gets called if our parent has 
  // not been set.  Set the font of this control if it is created.
  public boolean CreateControl(int id, Font font){
    switch(id) {
      case 1:
        // create a button if it doesn't exist
        if (Client == null) {
          Client = new Button("Client");
          m_Parent.add(Client);
          // Header buttons share row y=5 with height 11, ending at y=16 so the list starting at
          // y=17 sits just below them. Their x spans run edge to edge: Client 4-123, ATMAddr
          // 124-328, Type 329-386, AAL 387-406, VPI 407-426, VCI 427-446, Unit 447-473. Together
          // they cover the list's 4-474 width, so each header sits above its column.
          m_Layout.setShape(Client, 4 , 5 , 119 , 11);
        }
        // set the font if one was given
        if (font != null) Client.setFont(font);
        // return true to indicate that we finished successfully
        return true;
      case 2:
        // create a button if it doesn't exist
        if (ATMAddr == null) {
          ATMAddr = new Button("ATM Address (NSAP or SPANS)");
          m_Parent.add(ATMAddr);
          m_Layout.setShape(ATMAddr, 124 , 5 , 204 , 11);
        }
        // set the font if one was given
        if (font != null) ATMAddr.setFont(font);
        // return true to indicate that we finished successfully
        return true;
      case 3:
        // create a button if it doesn't exist
        if (Type == null) {
          Type = new Button("Type");
          m_Parent.add(Type);
          m_Layout.setShape(Type, 329 , 5 , 57 , 11);
        }
        // set the font if one was given
        if (font != null) Type.setFont(font);
        // return true to indicate that we finished successfully
        return true;
      case 4:
        // create a button if it doesn't exist
        if (AAL == null) {
          AAL = new Button("AAL");
          m_Parent.add(AAL);
          m_Layout.setShape(AAL, 387 , 5 , 19 , 11);
        }
        // set the font if one was given
        if (font != null) AAL.setFont(font);
        // return true to indicate that we finished successfully
        return true;
      case 5:
        // create a button if it doesn't exist
        if (VPI == null) {
          VPI = new Button("VPI");
          m_Parent.add(VPI);
          m_Layout.setShape(VPI, 407 , 5 , 19 , 11);
        }
        // set the font if one was given
        if (font != null) VPI.setFont(font);
        // return true to indicate that we finished successfully
        return true;
      case 6:
        // create a button if it doesn't exist
        if (VCI == null) {
          VCI = new Button("VCI");
          m_Parent.add(VCI);
          m_Layout.setShape(VCI, 427 , 5 , 19 , 11);
        }
        // set the font if one was given
        if (font != null) VCI.setFont(font);
        // return true to indicate that we finished successfully
        return true;
      case 7:
        // create a button if it doesn't exist
        if (Unit == null) {
          Unit = new Button("Unit");
          m_Parent.add(Unit);
          m_Layout.setShape(Unit, 447 , 5 , 26 , 11);
        }
        // set the font if one was given
        if (font != null) Unit.setFont(font);
        // return true to indicate that we finished successfully
        return true;
      case 8:
        // create a listbox if it doesn't exist
        if (ConnList == null) {
          ConnList = new ColorListBox("");
          m_Parent.add(ConnList);
          m_Layout.setShape(ConnList, 4 , 17 , 470 , 176);
        }
        // set the font if one was given
        if (font != null) ConnList.setFont(font);
        // return true to indicate that we finished successfully
        return true;
      case 9:
        // create a button if it doesn't exist
        if (AddClipPVC == null) {
          AddClipPVC = new Button("Add Classical IP PVC...");
          m_Parent.add(AddClipPVC);
          // The Add buttons sit at x=4 and the Delete buttons at x=377, whose right edge
          // (377+97=474) lines up with the list. Both pairs use rows y=208 and y=232.
          m_Layout.setShape(AddClipPVC, 4 , 208 , 97 , 14);
        }
        // set the font if one was given
        if (font != null) AddClipPVC.setFont(font);
        // return true to indicate that we finished successfully
        return true;
      case 10:
        // create a button if it doesn't exist
        if (AddForePVC == null) {
          AddForePVC = new Button("Add FORE IP PVC...");
          m_Parent.add(AddForePVC);
          m_Layout.setShape(AddForePVC, 4 , 232 , 97 , 14);
        }
        // set the font if one was given
        if (font != null) AddForePVC.setFont(font);
        // return true to indicate that we finished successfully
        return true;
      case 11:
        // create a button if it doesn't exist
        if (DeleteEntry == null) {
          DeleteEntry = new Button("Delete PVC");
          m_Parent.add(DeleteEntry);
          m_Layout.setShape(DeleteEntry, 377 , 208 , 97 , 14);
        }
        // set the font if one was given
        if (font != null) DeleteEntry.setFont(font);
        // return true to indicate that we finished successfully
        return true;
      case 12:
        // create a button if it doesn't exist
        if (DeleteAll == null) {
          DeleteAll = new Button("Delete User PVCs");
          m_Parent.add(DeleteAll);
          m_Layout.setShape(DeleteAll, 377 , 232 , 97 , 14);
        }
        // set the font if one was given
        if (font != null) DeleteAll.setFont(font);
        // return true to indicate that we finished successfully
        return true;
      case 13:
        // create a label if it doesn't exist
        if (IDC_STATIC == null) {
          IDC_STATIC = new Label("VC Type:",Label.RIGHT);
          m_Parent.add(IDC_STATIC);
          // The right-aligned captions all end at x=213 (165+48, 145+68, 151+62), leaving a gap
          // before the value labels that start at x=221. The rows are 9 apart: 206, 215, 224, 233,
          // 242.
          m_Layout.setShape(IDC_STATIC, 165 , 206 , 48 , 8);
        }
        // set the font if one was given
        if (font != null) IDC_STATIC.setFont(font);
        // return true to indicate that we finished successfully
        return true;
      case 14:
        // create a label if it doesn't exist
        if (IDC_STATIC1 == null) {
          IDC_STATIC1 = new Label("Max Tx Rate:",Label.RIGHT);
          m_Parent.add(IDC_STATIC1);
          m_Layout.setShape(IDC_STATIC1, 145 , 215 , 68 , 8);
        }
        // set the font if one was given
        if (font != null) IDC_STATIC1.setFont(font);
        // return true to indicate that we finished successfully
        return true;
      case 15:
        // create a label if it doesn't exist
        if (IDC_STATIC2 == null) {
          IDC_STATIC2 = new Label("Connection Age:",Label.RIGHT);
          m_Parent.add(IDC_STATIC2);
          m_Layout.setShape(IDC_STATIC2, 145 , 233 , 68 , 8);
        }
        // set the font if one was given
        if (font != null) IDC_STATIC2.setFont(font);
        // return true to indicate that we finished successfully
        return true;
      case 16:
        // create a label if it doesn't exist
        if (age == null) {
          age = new Label("Static");
          m_Parent.add(age);
          m_Layout.setShape(age, 221 , 233 , 87 , 8);
        }
        // set the font if one was given
        if (font != null) age.setFont(font);
        // return true to indicate that we finished successfully
        return true;
      case 17:
        // create a label if it doesn't exist
        if (tx_pcr == null) {
          tx_pcr = new Label("Static");
          m_Parent.add(tx_pcr);
          m_Layout.setShape(tx_pcr, 221 , 215 , 47 , 8);
        }
        // set the font if one was given
        if (font != null) tx_pcr.setFont(font);
        // return true to indicate that we finished successfully
        return true;
      case 18:
        // create a label if it doesn't exist
        if (vcType == null) {
          vcType = new Label("Static");
          m_Parent.add(vcType);
          m_Layout.setShape(vcType, 221 , 206 , 47 , 8);
        }
        // set the font if one was given
        if (font != null) vcType.setFont(font);
        // return true to indicate that we finished successfully
        return true;
      case 19:
        // create a label if it doesn't exist
        if (txUnits == null) {
          txUnits = new Label("cells/sec");
          m_Parent.add(txUnits);
          m_Layout.setShape(txUnits, 272 , 215 , 58 , 8);
        }
        // set the font if one was given
        if (font != null) txUnits.setFont(font);
        // return true to indicate that we finished successfully
        return true;
      case 20:
        // create a label if it doesn't exist
        if (IDC_STATIC3 == null) {
          IDC_STATIC3 = new Label("Interface:", Label.RIGHT);
          m_Parent.add(IDC_STATIC3);
          m_Layout.setShape(IDC_STATIC3, 151 , 242 , 62 , 8);
        }
        // set the font if one was given
        if (font != null) IDC_STATIC3.setFont(font);
        // return true to indicate that we finished successfully
        return true;
      case 21:
        // create a label if it doesn't exist
        if (IFName == null) {
          IFName = new Label("Static");
          m_Parent.add(IFName);
          m_Layout.setShape(IFName, 221 , 242 , 96 , 8);
        }
        // set the font if one was given
        if (font != null) IFName.setFont(font);
        // return true to indicate that we finished successfully
        return true;
      case 22:
        // create a label if it doesn't exist
        if (IDC_STATIC4 == null) {
          IDC_STATIC4 = new Label("Max Rx Rate:", Label.RIGHT);
          m_Parent.add(IDC_STATIC4);
          m_Layout.setShape(IDC_STATIC4, 145 , 224 , 68 , 8);
        }
        // set the font if one was given
        if (font != null) IDC_STATIC4.setFont(font);
        // return true to indicate that we finished successfully
        return true;
      case 23:
        // create a label if it doesn't exist
        if (rx_pcr == null) {
          rx_pcr = new Label("Static");
          m_Parent.add(rx_pcr);
          m_Layout.setShape(rx_pcr, 221 , 224 , 47 , 8);
        }
        // set the font if one was given
        if (font != null) rx_pcr.setFont(font);
        // return true to indicate that we finished successfully
        return true;
      case 24:
        // create a label if it doesn't exist
        if (rxUnits == null) {
          rxUnits = new Label("cells/sec");
          m_Parent.add(rxUnits);
          m_Layout.setShape(rxUnits, 272 , 224 , 57 , 8);
        }
        // set the font if one was given
        if (font != null) rxUnits.setFont(font);
        // return true to indicate that we finished successfully
        return true;
      case 25:
        // create a groupcontrol if it doesn't exist
        if (connInfoGroup == null) {
          connInfoGroup = new GroupBox("Selected Connection");
          m_Parent.add(connInfoGroup);
          // The group box spans x 143-336 and y 197-255, enclosing the caption and value rows from
          // y=206 down to 250 (242+8).
          m_Layout.setShape(connInfoGroup, 143 , 197 , 193 , 58);
        }
        // set the font if one was given
        if (font != null) connInfoGroup.setFont(font);
        // return true to indicate that we finished successfully
        return true;
    }
    return false;
  }

  // Set the font for all controls that exist
  public boolean setControlFont(Font font){
    // verify that the parent has been set up
    if (!m_fInitialized) InitParent();

    // if it didn't work, don't do diddly
    if (!m_fInitialized) return false;

    // for each control in the string table
    for (int i = 1; i <= m_iNumControls; i++) {
      // create a control with the specified id
      // if the control already exists, it has the font set
      // instead of being created
      CreateControl(i, font);
    }
    return true;
  }
}
