/*
 * Builds a fixed adapter status form of 132 AWT controls inside a caller-supplied Container and
 * positions each one through a DialogLayout on a 480 by 256 grid. The constructor only stores the
 * container. InitParent then sets a 10-point font, installs the layout and resizes the container,
 * and it must succeed before any control is made, because CreateControl uses m_Parent and m_Layout
 * without checking them. CreateControls and setControlFont both pass ids 1 to 132 in order through
 * CreateControl. CreateControl builds each control once, keeps it in its field and reapplies any
 * given font on every call.
 */
import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;

public class AdapDlg
{
    /**
     * Container that receives every control and the layout manager. It is set once by the
     * constructor and may be null; in that case InitParent refuses to run, so no control can ever
     * be created.
     */
    Container  m_Parent;
    /**
     * Becomes true only after InitParent has installed m_Layout and resized the parent.
     * CreateControls and setControlFont test it before calling CreateControl, and InitParent tests
     * it so the parent is set up at most once per instance.
     */
    boolean    m_fInitialized = false;

    // The layout manager
    DialogLayout m_Layout;

    // Number of controls in this dialog
    public final int m_iNumControls = 132;

    // The Controls used in this dialog
    Button Unit;
    /**
     * This button and its neighbours Unit and IFName form a row directly above AdapList. Their
     * horizontal spans are 0 to 24, 25 to 93 and 94 to 165, which together match the list's width
     * of 165.
     */
    Button Group;
    Button IFName;
    /**
     * One of the two ColorListBox fields, both built with an empty string argument. AdapList sits
     * under the Adapter List caption and AddrList under the Registered Addrs caption.
     */
    ColorListBox AdapList;
    Button zeroStats;
    /**
     * Most fields ending in Label hold fixed caption text. They are right-aligned when they sit
     * left of a value, so their text ends on a shared edge, and centered when they head a column
     * of the statistics table.
     */
    Label transmittedLabel;
    Label receivedLabel;
    Label droppedLabel;
    Label totalLabel;
    Label aal0CellsLabel;
    Label aal3CellsLabel;
    Label aal3PdusLabel;
    Label aal5CellsLabel;
    Label aal5PdusLabel;
    Label rateUnits;
    Label serialNumberLabel;
    Label hwVersionLabel;
    Label driverVersionLabel;
    Label mediaTypeLabel;
    Label xmitBufCountLabel;
    Label xmitQueueSizeLabel;
    Label fragmentSizeLabel;
    Label esiAddrLabel;
    Label busTypeLabel;
    Label oc3OptionsLabel;
    Label fwVersionLabel;
    Label rcvBufCountLabel;
    Label rcvQueueSizeLabel;
    Label intVectorLabel;
    Label carrierLabel;
    Label spansLabel;
    Label ilmiLabel;
    Label addrListLabel;
    ColorListBox AddrList;
    Label uniStateLabel;
    Label uniCfgLabel;
    Label uniModeLabel;
    Label AdapListLabel;
    Label sarErrorsLabel;
    Label csErrorsLabel;
    Label crcErrorsLabel;
    Label vpiRangeLabel;
    Label vpiConnectLabel;
    Label vciRangeLabel;
    Label totalErrorsLabel;
    Label sectionBip8Label;
    Label lineBip24Label;
    Label pathBip8Label;
    Label lineFebeLabel;
    Label pathFebeLabel;
    Label correctedHcsLabel;
    Label uncorrectedHcsLabel;
    Label congestionLabel;
    Label csErrors2Label;
    Label crcErrors2Label;
    Label badHeaderLabel;
    Label badFramingLabel;
    Label largeBufFailuresLabel;
    Label smallBufFailuresLabel;
    /**
     * From here the capitalised Label fields hold values rather than captions. Counters start as
     * "0", and adapter and connectivity details start as "Unknown". The fields keep the
     * references, so each control can be reached after creation.
     */
    Label SARErrors;
    Label CSErrors;
    Label CRCErrors;
    Label VPIRange;
    Label VPIConnect;
    Label VCIRange;
    Label SectionBIP8;
    Label PathBIP8;
    Label LineBIP24;
    Label LineFEBE;
    Label PathFEBE;
    Label CorrectedHCS;
    Label UncorrectedHCS;
    Label AALCongestion;
    Label CSErrors2;
    Label CRCErrors2;
    Label BadHeader;
    Label BadFraming;
    Label LargeBufFailures;
    Label SmallBufFailures;
    /**
     * The Tx, Rx, Dropped and Total fields for each of the five AAL columns, plus the four Rate
     * fields, make 24 right-aligned cells: a 4-row by 6-column grid in the statistics table.
     */
    Label TxAAL0Cells;
    Label DroppedAAL0Cells;
    Label RxAAL0Cells;
    Label TotalAAL0Cells;
    Label TxAAL3Cells;
    Label DroppedAAL3Cells;
    Label RxAAL3Cells;
    Label TotalAAL3Cells;
    Label TxAAL3PDUs;
    Label DroppedAAL3PDUs;
    Label RxAAL3PDUs;
    Label TotalAAL3PDUs;
    Label TxAAL5Cells;
    Label DroppedAAL5Cells;
    Label RxAAL5Cells;
    Label TotalAAL5Cells;
    Label TxAAL5PDUs;
    Label DroppedAAL5PDUs;
    Label RxAAL5PDUs;
    Label TotalAAL5PDUs;
    Label TxRate;
    Label DroppedRate;
    Label RxRate;
    Label TotalRate;
    Label IntVector;
    Label FWVersion;
    Label OC3Options;
    Label BusType;
    Label ESIAddr;
    Label FragmentSize;
    Label XmitQueueSize;
    Label XmitBufCount;
    Label MediaType;
    Label DriverVersion;
    Label HWVersion;
    Label SerialNumber;
    Label RcvQueueSize;
    Label RcvBufCount;
    Label Carrier;
    Label SPANS;
    Label ILMI;
    Label UNIState;
    Label UNICfg;
    Label UNIMode;
    Label TotalErrors;
    /**
     * Frames drawn around the form's sections. Ids 124 to 130 and 132 create them, after the
     * controls they enclose.
     */
    GroupBox AdapInfoGroup;
    GroupBox AdapConnectGroup;
    GroupBox AAL5Group;
    GroupBox RxGroup;
    GroupBox OC3Group;
    GroupBox CellGroup;
    GroupBox AAL4Group;
    GroupBox AdapStatGroup;

    // Wraps control creation and initialization for the given container.
    public AdapDlg(Container frame)
    {
        // No validation or layout happens here. A null frame is accepted and is only caught later
        // by InitParent, which then returns false.
        m_Parent = frame;
    }

    // Initialize the parent container.
    public boolean InitParent()
    {
        // Ignore if already initialized, or if there is no parent
        // container.
        if (m_fInitialized || null == m_Parent)
            return false;

        if (m_Parent instanceof Container) {
            // Set the default font to 10 points
            Font fntNew;
            // The replacement keeps the parent's current face and style and changes only the size,
            // so a bold 12-point font becomes bold 10-point. Controls that never get a font of
            // their own inherit this one through AWT's lookup of the parent's font.
            Font fntOld = m_Parent.getFont();

            // When the parent has no font, nothing is set here, and the controls keep whatever
            // default font AWT supplies.
            if (null != fntOld) {
                // Create a new font with 10 point size
                fntNew = new Font(fntOld.getName(), fntOld.getStyle(), 10);
                m_Parent.setFont(fntNew);
            }

            // Create a new layout manager for this Container
            m_Layout = new DialogLayout(m_Parent,480,256);

            // This resize should resize the container to the dimensions
            // specified in the dialog template.
            m_Parent.setLayout(m_Layout);
            // addNotify creates the native peer before the insets are read. Insets read before the
            // peer exists may not include the border and title bar, and the window would then come
            // out smaller than the template.
            m_Parent.addNotify();
            // The size comes from the layout built with the 480 by 256 template. The next step
            // adds the border on each side rather than assuming the template already includes it.
            Dimension size = m_Layout.getDialogSize();
            Insets insets = m_Parent.insets();
            // Worked example: if getDialogSize returned 480 by 256 and the insets were left 4,
            // right 4, top 23 and bottom 4, the container becomes 488 by 283, so the client area
            // matches the template exactly. resize is the older AWT name for setSize.
            m_Parent.resize(insets.left + size.width + insets.right,
			    insets.top  + size.height + insets.bottom);

            // Mark as done
            m_fInitialized = true;
            // True is returned only on the first successful pass. A second call returns false
            // through the early check, so callers should read m_fInitialized, not this result, to
            // learn whether setup has happened.
            return true;
        }
        // If not derived from Container
        return false;
    }

    // Create all the controls referenced by the dialog template.
    public boolean CreateControls() {
        // Passing null sets no font on any control, so each control keeps whatever font it
        // inherits from the parent.
        return CreateControls(null);
    }

    /**
     * Creates the whole form in id order 1 to 132 after making sure InitParent has run. The
     * per-control results of CreateControl are ignored, because every id in that range has a case
     * and returns true.
     */
    public boolean CreateControls(Font fntStd) {
        // Check for initialization
        if (!m_fInitialized) {
            // InitParent's own return value is not used. The flag check below decides instead,
            // which also covers the case where setup happened earlier and InitParent returns
            // false.
            InitParent();
        }
        // The flag stays false only when the parent is null or InitParent's instanceof test fails;
        // then nothing is added and false is returned.
        if (!m_fInitialized)
            return false;

        // Create the individual controls
        for (int i = 1; i <= m_iNumControls; i++) {
            // The loop bound is m_iNumControls, so a case added beyond 132 is never reached from
            // here unless that constant is raised too. Ids are visited in ascending order, which
            // fixes the order in which controls are added to the parent.
            CreateControl(i, fntStd);
        }
        // True means every id was visited, including ids whose controls already existed and were
        // only given the font.
        return true;
    }

    // Create a particular control
    public boolean CreateControl(int idControl, Font font)
    {
        // Every case follows the same pattern. It builds the control only while its field is null,
        // adds it to m_Parent, registers its rectangle with m_Layout, then sets the font if one
        // was given. Because creation is guarded, repeated calls add each control once, but a
        // non-null font is reapplied on every call. m_Layout must already exist, so InitParent has
        // to run first; otherwise setShape would be called on null.
        switch (idControl) {
        // The four numbers given to setShape line up as left, top, width and height on the 480 by
        // 256 template. For example, Unit covers x 0 to 24 and Group starts at 25, one unit to its
        // right.
        case 1:
            if (null == Unit) {
                Unit = new Button("Unit");
                m_Parent.add(Unit);
                m_Layout.setShape(Unit, 0, 10, 24, 11);
            }
            // A null font leaves the control's current font untouched rather than clearing it, so
            // a later setControlFont(null) does not undo an earlier font.
            if (null != font) Unit.setFont(font);
            return true;
            
        case 2:
            if (null == Group) {
                Group = new Button("Group");
                m_Parent.add(Group);
                m_Layout.setShape(Group, 25, 10, 68, 11);
            }
            if (null != font) Group.setFont(font);
            return true;
            
        case 3:
            if (null == IFName) {
                IFName = new Button("System Interface");
                m_Parent.add(IFName);
                m_Layout.setShape(IFName, 94, 10, 71, 11);
            }
            if (null != font) IFName.setFont(font);
            return true;
            
        // The list starts at y 22, just below the button row that ends at 10 + 11 = 21. Its height
        // of 45 carries it to 67, the same bottom edge as the Adapter Information frame beside it
        // (0 + 67).
        case 4:
            if (null == AdapList) {
                AdapList = new ColorListBox("");
                m_Parent.add(AdapList);
                m_Layout.setShape(AdapList, 0, 22, 165, 45);
            }
            if (null != font) AdapList.setFont(font);
            return true;
            
        // The button sits at y 164 inside the statistics frame, just below the Total row that
        // occupies 154 to 162, and spans x 192 to 287.
        case 5:
            if (null == zeroStats) {
                zeroStats = new Button("Zero Statistics");
                m_Parent.add(zeroStats);
                m_Layout.setShape(zeroStats, 192, 164, 95, 10);
            }
            if (null != font) zeroStats.setFont(font);
            return true;
            
        // Row captions of the statistics table are right-aligned and all end at x 51: 3 + 48 here,
        // 5 + 46 for the others. Their text therefore ends on one edge, just left of the first
        // column at 56.
        case 6:
            if (null == transmittedLabel) {
                transmittedLabel = new Label("Transmitted",Label.RIGHT);
                m_Parent.add(transmittedLabel);
                m_Layout.setShape(transmittedLabel, 3, 127, 48, 8);
            }
            if (null != font) transmittedLabel.setFont(font);
            return true;
            
        // On screen, rows are ordered by y, not by id: Transmitted 127, Received 136, Dropped 145,
        // Total 154, each nine units apart.
        case 7:
            if (null == receivedLabel) {
                receivedLabel = new Label("Received",Label.RIGHT);
                m_Parent.add(receivedLabel);
                m_Layout.setShape(receivedLabel, 5, 136, 46, 8);
            }
            if (null != font) receivedLabel.setFont(font);
            return true;
            
        case 8:
            if (null == droppedLabel) {
                droppedLabel = new Label("Dropped",Label.RIGHT);
                m_Parent.add(droppedLabel);
                m_Layout.setShape(droppedLabel, 5, 145, 46, 8);
            }
            if (null != font) droppedLabel.setFont(font);
            return true;
            
        case 9:
            if (null == totalLabel) {
                totalLabel = new Label("Total",Label.RIGHT);
                m_Parent.add(totalLabel);
                m_Layout.setShape(totalLabel, 5, 154, 46, 8);
            }
            if (null != font) totalLabel.setFont(font);
            return true;
            
        // Column headers sit on y 119 and are centered over 64-wide columns that start every 69
        // units: 56, 125, 194, 263, 332 and 401. The last column ends at 465.
        case 10:
            if (null == aal0CellsLabel) {
                aal0CellsLabel = new Label("AAL0 Cells",Label.CENTER);
                m_Parent.add(aal0CellsLabel);
                m_Layout.setShape(aal0CellsLabel, 56, 119, 64, 8);
            }
            if (null != font) aal0CellsLabel.setFont(font);
            return true;
            
        case 11:
            if (null == aal3CellsLabel) {
                aal3CellsLabel = new Label("AAL3/4 Cells",Label.CENTER);
                m_Parent.add(aal3CellsLabel);
                m_Layout.setShape(aal3CellsLabel, 125, 119, 64, 8);
            }
            if (null != font) aal3CellsLabel.setFont(font);
            return true;
            
        case 12:
            if (null == aal3PdusLabel) {
                aal3PdusLabel = new Label("AAL3/4 PDUs",Label.CENTER);
                m_Parent.add(aal3PdusLabel);
                m_Layout.setShape(aal3PdusLabel, 194, 119, 64, 8);
            }
            if (null != font) aal3PdusLabel.setFont(font);
            return true;
            
        case 13:
            if (null == aal5CellsLabel) {
                aal5CellsLabel = new Label("AAL5 Cells",Label.CENTER);
                m_Parent.add(aal5CellsLabel);
                m_Layout.setShape(aal5CellsLabel, 263, 119, 64, 8);
            }
            if (null != font) aal5CellsLabel.setFont(font);
            return true;
            
        case 14:
            if (null == aal5PdusLabel) {
                aal5PdusLabel = new Label("AAL5 PDUs",Label.CENTER);
                m_Parent.add(aal5PdusLabel);
                m_Layout.setShape(aal5PdusLabel, 332, 119, 64, 8);
            }
            if (null != font) aal5PdusLabel.setFont(font);
            return true;
            
        // The rate column is the sixth column, at x 401, headed by this unit text. Its cells are
        // ids 120 to 123.
        case 15:
            if (null == rateUnits) {
                rateUnits = new Label("Rate (cells/sec)",Label.CENTER);
                m_Parent.add(rateUnits);
                m_Layout.setShape(rateUnits, 401, 119, 64, 8);
            }
            if (null != font) rateUnits.setFont(font);
            return true;
            
        // Captions in the left half of the Adapter Information frame are right-aligned to end at x
        // 242 (172 + 70, 179 + 63, 185 + 57). Their values start five units later, at 247.
        case 16:
            if (null == serialNumberLabel) {
                serialNumberLabel = new Label("Serial Number:",Label.RIGHT);
                m_Parent.add(serialNumberLabel);
                m_Layout.setShape(serialNumberLabel, 172, 32, 70, 8);
            }
            if (null != font) serialNumberLabel.setFont(font);
            return true;
            
        case 17:
            if (null == hwVersionLabel) {
                hwVersionLabel = new Label("Hardware Version:",Label.RIGHT);
                m_Parent.add(hwVersionLabel);
                m_Layout.setShape(hwVersionLabel, 172, 16, 70, 8);
            }
            if (null != font) hwVersionLabel.setFont(font);
            return true;
            
        // Vertical position, not id, sets the order in this frame: Media Type at 8, Hardware
        // Version 16, Driver Version 24, Serial Number 32, Firmware Version 40.
        case 18:
            if (null == driverVersionLabel) {
                driverVersionLabel = new Label("Driver Version:",Label.RIGHT);
                m_Parent.add(driverVersionLabel);
                m_Layout.setShape(driverVersionLabel, 172, 24, 70, 8);
            }
            if (null != font) driverVersionLabel.setFont(font);
            return true;
            
        case 19:
            if (null == mediaTypeLabel) {
                mediaTypeLabel = new Label("Media Type:",Label.RIGHT);
                m_Parent.add(mediaTypeLabel);
                m_Layout.setShape(mediaTypeLabel, 179, 8, 63, 8);
            }
            if (null != font) mediaTypeLabel.setFont(font);
            return true;
            
        // Right-column captions of the frame end at x 428 (364 + 64 or 368 + 60). Their values sit
        // at 434 with width 32, ending at 466, inside the frame's right edge at 478.
        case 20:
            if (null == xmitBufCountLabel) {
                xmitBufCountLabel = new Label("Tx Buffer Count:",Label.RIGHT);
                m_Parent.add(xmitBufCountLabel);
                m_Layout.setShape(xmitBufCountLabel, 364, 16, 64, 8);
            }
            if (null != font) xmitBufCountLabel.setFont(font);
            return true;
            
        case 21:
            if (null == xmitQueueSizeLabel) {
                xmitQueueSizeLabel = new Label("Tx Queue Size:",Label.RIGHT);
                m_Parent.add(xmitQueueSizeLabel);
                m_Layout.setShape(xmitQueueSizeLabel, 368, 24, 60, 8);
            }
            if (null != font) xmitQueueSizeLabel.setFont(font);
            return true;
            
        case 22:
            if (null == fragmentSizeLabel) {
                fragmentSizeLabel = new Label("Fragment Size:",Label.RIGHT);
                m_Parent.add(fragmentSizeLabel);
                m_Layout.setShape(fragmentSizeLabel, 368, 32, 60, 8);
            }
            if (null != font) fragmentSizeLabel.setFont(font);
            return true;
            
        // Value labels are left-aligned and start with the text "Unknown". Each one shares the y
        // of its caption, here 32 like serialNumberLabel.
        case 23:
            if (null == SerialNumber) {
                SerialNumber = new Label("Unknown",Label.LEFT);
                m_Parent.add(SerialNumber);
                m_Layout.setShape(SerialNumber, 247, 32, 117, 8);
            }
            if (null != font) SerialNumber.setFont(font);
            return true;
            
        case 24:
            if (null == HWVersion) {
                HWVersion = new Label("Unknown",Label.LEFT);
                m_Parent.add(HWVersion);
                m_Layout.setShape(HWVersion, 247, 16, 117, 8);
            }
            if (null != font) HWVersion.setFont(font);
            return true;
            
        case 25:
            if (null == DriverVersion) {
                DriverVersion = new Label("Unknown",Label.LEFT);
                m_Parent.add(DriverVersion);
                m_Layout.setShape(DriverVersion, 247, 24, 117, 8);
            }
            if (null != font) DriverVersion.setFont(font);
            return true;
            
        case 26:
            if (null == MediaType) {
                MediaType = new Label("Unknown",Label.LEFT);
                m_Parent.add(MediaType);
                m_Layout.setShape(MediaType, 247, 8, 132, 8);
            }
            if (null != font) MediaType.setFont(font);
            return true;
            
        case 27:
            if (null == XmitBufCount) {
                XmitBufCount = new Label("Unknown",Label.LEFT);
                m_Parent.add(XmitBufCount);
                m_Layout.setShape(XmitBufCount, 434, 16, 32, 8);
            }
            if (null != font) XmitBufCount.setFont(font);
            return true;
            
        case 28:
            if (null == XmitQueueSize) {
                XmitQueueSize = new Label("Unknown",Label.LEFT);
                m_Parent.add(XmitQueueSize);
                m_Layout.setShape(XmitQueueSize, 434, 24, 32, 8);
            }
            if (null != font) XmitQueueSize.setFont(font);
            return true;
            
        case 29:
            if (null == FragmentSize) {
                FragmentSize = new Label("Unknown",Label.LEFT);
                m_Parent.add(FragmentSize);
                m_Layout.setShape(FragmentSize, 434, 32, 32, 8);
            }
            if (null != font) FragmentSize.setFont(font);
            return true;
            
        // The ESI and PHY caption rows at 48 and 56 continue the left column below Firmware
        // Version at 40, using the same right edge of 242.
        case 30:
            if (null == esiAddrLabel) {
                esiAddrLabel = new Label("ESI Address:",Label.RIGHT);
                m_Parent.add(esiAddrLabel);
                m_Layout.setShape(esiAddrLabel, 185, 48, 57, 8);
            }
            if (null != font) esiAddrLabel.setFont(font);
            return true;
            
        case 31:
            if (null == busTypeLabel) {
                busTypeLabel = new Label("Bus Type:",Label.RIGHT);
                m_Parent.add(busTypeLabel);
                m_Layout.setShape(busTypeLabel, 368, 8, 60, 8);
            }
            if (null != font) busTypeLabel.setFont(font);
            return true;
            
        case 32:
            if (null == oc3OptionsLabel) {
                oc3OptionsLabel = new Label("PHY Options:",Label.RIGHT);
                m_Parent.add(oc3OptionsLabel);
                m_Layout.setShape(oc3OptionsLabel, 185, 56, 57, 8);
            }
            if (null != font) oc3OptionsLabel.setFont(font);
            return true;
            
        case 33:
            if (null == fwVersionLabel) {
                fwVersionLabel = new Label("Firmware Version:",Label.RIGHT);
                m_Parent.add(fwVersionLabel);
                m_Layout.setShape(fwVersionLabel, 172, 40, 70, 8);
            }
            if (null != font) fwVersionLabel.setFont(font);
            return true;
            
        case 34:
            if (null == rcvBufCountLabel) {
                rcvBufCountLabel = new Label("Rx Buffer Count:",Label.RIGHT);
                m_Parent.add(rcvBufCountLabel);
                m_Layout.setShape(rcvBufCountLabel, 364, 40, 64, 8);
            }
            if (null != font) rcvBufCountLabel.setFont(font);
            return true;
            
        case 35:
            if (null == rcvQueueSizeLabel) {
                rcvQueueSizeLabel = new Label("Rx Queue Size:",Label.RIGHT);
                m_Parent.add(rcvQueueSizeLabel);
                m_Layout.setShape(rcvQueueSizeLabel, 368, 48, 60, 8);
            }
            if (null != font) rcvQueueSizeLabel.setFont(font);
            return true;
            
        case 36:
            if (null == intVectorLabel) {
                intVectorLabel = new Label("Interrupt Vector:",Label.RIGHT);
                m_Parent.add(intVectorLabel);
                m_Layout.setShape(intVectorLabel, 364, 56, 64, 8);
            }
            if (null != font) intVectorLabel.setFont(font);
            return true;
            
        // ESIAddr and OC3Options use the same 117-wide value column at 247 as the version and
        // serial values, on rows 48 and 56.
        case 37:
            if (null == ESIAddr) {
                ESIAddr = new Label("Unknown",Label.LEFT);
                m_Parent.add(ESIAddr);
                m_Layout.setShape(ESIAddr, 247, 48, 117, 8);
            }
            if (null != font) ESIAddr.setFont(font);
            return true;
            
        case 38:
            if (null == BusType) {
                BusType = new Label("Unknown",Label.LEFT);
                m_Parent.add(BusType);
                m_Layout.setShape(BusType, 434, 8, 32, 8);
            }
            if (null != font) BusType.setFont(font);
            return true;
            
        case 39:
            if (null == OC3Options) {
                OC3Options = new Label("Unknown",Label.LEFT);
                m_Parent.add(OC3Options);
                m_Layout.setShape(OC3Options, 247, 56, 117, 8);
            }
            if (null != font) OC3Options.setFont(font);
            return true;
            
        case 40:
            if (null == FWVersion) {
                FWVersion = new Label("Unknown",Label.LEFT);
                m_Parent.add(FWVersion);
                m_Layout.setShape(FWVersion, 247, 40, 117, 8);
            }
            if (null != font) FWVersion.setFont(font);
            return true;
            
        // The receive buffer, receive queue and interrupt values use the right value column at
        // 434, on rows 40, 48 and 56 beside their captions.
        case 41:
            if (null == RcvBufCount) {
                RcvBufCount = new Label("Unknown",Label.LEFT);
                m_Parent.add(RcvBufCount);
                m_Layout.setShape(RcvBufCount, 434, 40, 32, 8);
            }
            if (null != font) RcvBufCount.setFont(font);
            return true;
            
        case 42:
            if (null == RcvQueueSize) {
                RcvQueueSize = new Label("Unknown",Label.LEFT);
                m_Parent.add(RcvQueueSize);
                m_Layout.setShape(RcvQueueSize, 434, 48, 32, 8);
            }
            if (null != font) RcvQueueSize.setFont(font);
            return true;
            
        case 43:
            if (null == IntVector) {
                IntVector = new Label("Unknown",Label.LEFT);
                m_Parent.add(IntVector);
                m_Layout.setShape(IntVector, 434, 56, 32, 8);
            }
            if (null != font) IntVector.setFont(font);
            return true;
            
        // Connectivity captions end at x 62 (17 + 45, 3 + 59) and their values begin at 70. The
        // rows at 80, 89 and 98 are nine apart, within the frame that spans y 68 to 110.
        case 44:
            if (null == carrierLabel) {
                carrierLabel = new Label("Carrier:",Label.RIGHT);
                m_Parent.add(carrierLabel);
                m_Layout.setShape(carrierLabel, 17, 80, 45, 8);
            }
            if (null != font) carrierLabel.setFont(font);
            return true;
            
        case 45:
            if (null == Carrier) {
                Carrier = new Label("Unknown",Label.LEFT);
                m_Parent.add(Carrier);
                m_Layout.setShape(Carrier, 70, 80, 32, 9);
            }
            if (null != font) Carrier.setFont(font);
            return true;
            
        case 46:
            if (null == spansLabel) {
                spansLabel = new Label("Using SPANS:",Label.RIGHT);
                m_Parent.add(spansLabel);
                m_Layout.setShape(spansLabel, 3, 89, 59, 8);
            }
            if (null != font) spansLabel.setFont(font);
            return true;
            
        case 47:
            if (null == ilmiLabel) {
                ilmiLabel = new Label("Using ILMI:",Label.RIGHT);
                m_Parent.add(ilmiLabel);
                m_Layout.setShape(ilmiLabel, 17, 98, 45, 8);
            }
            if (null != font) ilmiLabel.setFont(font);
            return true;
            
        case 48:
            if (null == SPANS) {
                SPANS = new Label("Unknown",Label.LEFT);
                m_Parent.add(SPANS);
                m_Layout.setShape(SPANS, 70, 89, 34, 8);
            }
            if (null != font) SPANS.setFont(font);
            return true;
            
        case 49:
            if (null == ILMI) {
                ILMI = new Label("Unknown",Label.LEFT);
                m_Parent.add(ILMI);
                m_Layout.setShape(ILMI, 70, 98, 34, 8);
            }
            if (null != font) ILMI.setFont(font);
            return true;
            
        // This caption is left-aligned, unlike the captions around it, because it sits above a
        // list rather than beside a value: it is at y 75, and AddrList begins at 84.
        case 50:
            if (null == addrListLabel) {
                addrListLabel = new Label("Registered Addrs:",Label.LEFT);
                m_Parent.add(addrListLabel);
                m_Layout.setShape(addrListLabel, 111, 75, 79, 8);
            }
            if (null != font) addrListLabel.setFont(font);
            return true;

        // The address list spans x 124 to 355 and y 84 to 105. It fills the gap between the SPANS
        // and ILMI values, which end at 104, and the UNI captions, which start at 362.
        case 51:
            if (null == AddrList) {
                AddrList = new ColorListBox("");
                m_Parent.add(AddrList);
                m_Layout.setShape(AddrList, 124, 84, 231, 21);
            }
            if (null != font) AddrList.setFont(font);
            return true;

        // UNI captions end at x 424 (362 + 62). Their values start at 429 and, 41 wide, end at
        // 470.
        case 52:
            if (null == uniStateLabel) {
                uniStateLabel = new Label("UNI State:",Label.RIGHT);
                m_Parent.add(uniStateLabel);
                m_Layout.setShape(uniStateLabel, 362, 80, 62, 8);
            }
            if (null != font) uniStateLabel.setFont(font);
            return true;
            
        case 53:
            if (null == uniCfgLabel) {
                uniCfgLabel = new Label("UNI Configured:",Label.RIGHT);
                m_Parent.add(uniCfgLabel);
                m_Layout.setShape(uniCfgLabel, 362, 89, 62, 8);
            }
            if (null != font) uniCfgLabel.setFont(font);
            return true;
            
        case 54:
            if (null == uniModeLabel) {
                uniModeLabel = new Label("UNI Operating:",Label.RIGHT);
                m_Parent.add(uniModeLabel);
                m_Layout.setShape(uniModeLabel, 362, 98, 62, 8);
            }
            if (null != font) uniModeLabel.setFont(font);
            return true;
            
        case 55:
            if (null == UNIState) {
                UNIState = new Label("Unknown",Label.LEFT);
                m_Parent.add(UNIState);
                m_Layout.setShape(UNIState, 429, 80, 41, 8);
            }
            if (null != font) UNIState.setFont(font);
            return true;
            
        case 56:
            if (null == UNICfg) {
                UNICfg = new Label("Unknown",Label.LEFT);
                m_Parent.add(UNICfg);
                m_Layout.setShape(UNICfg, 429, 89, 41, 8);
            }
            if (null != font) UNICfg.setFont(font);
            return true;
            
        case 57:
            if (null == UNIMode) {
                UNIMode = new Label("Unknown",Label.LEFT);
                m_Parent.add(UNIMode);
                m_Layout.setShape(UNIMode, 429, 98, 41, 8);
            }
            if (null != font) UNIMode.setFont(font);
            return true;
            
        // This caption takes the top-left corner (0, 0), above the button row at y 10.
        case 58:
            if (null == AdapListLabel) {
                AdapListLabel = new Label("Adapter List",Label.LEFT);
                m_Parent.add(AdapListLabel);
                m_Layout.setShape(AdapListLabel, 0, 0, 64, 8);
            }
            if (null != font) AdapListLabel.setFont(font);
            return true;
            
        // The AAL4 Errors frame (id 130) covers y 174 to 209. These three captions, at 183, 191
        // and 199, all end at x 81 (10 + 71, 17 + 64, 12 + 69), and their counters start at 87.
        case 59:
            if (null == sarErrorsLabel) {
                sarErrorsLabel = new Label("SAR Layer Errors:",Label.RIGHT);
                m_Parent.add(sarErrorsLabel);
                m_Layout.setShape(sarErrorsLabel, 10, 183, 71, 8);
            }
            if (null != font) sarErrorsLabel.setFont(font);
            return true;
            
        case 60:
            if (null == csErrorsLabel) {
                csErrorsLabel = new Label("CS Layer Errors:",Label.RIGHT);
                m_Parent.add(csErrorsLabel);
                m_Layout.setShape(csErrorsLabel, 17, 191, 64, 8);
            }
            if (null != font) csErrorsLabel.setFont(font);
            return true;
            
        case 61:
            if (null == crcErrorsLabel) {
                crcErrorsLabel = new Label("PDU CRC Errors:",Label.RIGHT);
                m_Parent.add(crcErrorsLabel);
                m_Layout.setShape(crcErrorsLabel, 12, 199, 69, 8);
            }
            if (null != font) crcErrorsLabel.setFont(font);
            return true;
            
        case 62:
            if (null == SARErrors) {
                SARErrors = new Label("0",Label.LEFT);
                m_Parent.add(SARErrors);
                m_Layout.setShape(SARErrors, 87, 183, 44, 8);
            }
            if (null != font) SARErrors.setFont(font);
            return true;
            
        case 63:
            if (null == CSErrors) {
                CSErrors = new Label("0",Label.LEFT);
                m_Parent.add(CSErrors);
                m_Layout.setShape(CSErrors, 87, 191, 44, 8);
            }
            if (null != font) CSErrors.setFont(font);
            return true;
            
        case 64:
            if (null == CRCErrors) {
                CRCErrors = new Label("0",Label.LEFT);
                m_Parent.add(CRCErrors);
                m_Layout.setShape(CRCErrors, 87, 199, 44, 8);
            }
            if (null != font) CRCErrors.setFont(font);
            return true;
            
        // The Cell Errors frame (id 129) covers y 210 to 253. Captions at 220, 230 and 240 end at
        // x 87 (18 + 69, 9 + 78), and their counters begin at 91.
        case 65:
            if (null == vpiRangeLabel) {
                vpiRangeLabel = new Label("VPI Out of Range:",Label.RIGHT);
                m_Parent.add(vpiRangeLabel);
                m_Layout.setShape(vpiRangeLabel, 18, 220, 69, 8);
            }
            if (null != font) vpiRangeLabel.setFont(font);
            return true;
            
        case 66:
            if (null == vpiConnectLabel) {
                vpiConnectLabel = new Label("No VPI Connection:",Label.RIGHT);
                m_Parent.add(vpiConnectLabel);
                m_Layout.setShape(vpiConnectLabel, 9, 230, 78, 8);
            }
            if (null != font) vpiConnectLabel.setFont(font);
            return true;
            
        case 67:
            if (null == vciRangeLabel) {
                vciRangeLabel = new Label("VCI Out of Range:",Label.RIGHT);
                m_Parent.add(vciRangeLabel);
                m_Layout.setShape(vciRangeLabel, 18, 240, 69, 8);
            }
            if (null != font) vciRangeLabel.setFont(font);
            return true;
            
        case 68:
            if (null == VPIRange) {
                VPIRange = new Label("0",Label.LEFT);
                m_Parent.add(VPIRange);
                m_Layout.setShape(VPIRange, 91, 220, 43, 8);
            }
            if (null != font) VPIRange.setFont(font);
            return true;
            
        case 69:
            if (null == VPIConnect) {
                VPIConnect = new Label("0",Label.LEFT);
                m_Parent.add(VPIConnect);
                m_Layout.setShape(VPIConnect, 91, 230, 43, 8);
            }
            if (null != font) VPIConnect.setFont(font);
            return true;
            
        case 70:
            if (null == VCIRange) {
                VCIRange = new Label("0",Label.LEFT);
                m_Parent.add(VCIRange);
                m_Layout.setShape(VCIRange, 91, 240, 43, 8);
            }
            if (null != font) VCIRange.setFont(font);
            return true;
            
        // Total Errors sits at y 244, below the PHY Statistics frame, whose bottom is 175 + 67 =
        // 242. It is therefore inside only the outer statistics frame. Its value (id 131) follows
        // at x 240.
        case 71:
            if (null == totalErrorsLabel) {
                totalErrorsLabel = new Label("Total Errors:",Label.RIGHT);
                m_Parent.add(totalErrorsLabel);
                m_Layout.setShape(totalErrorsLabel, 174, 244, 58, 8);
            }
            if (null != font) totalErrorsLabel.setFont(font);
            return true;
            
        // PHY captions end at x 230 and their values start at 244. On screen the order is Section
        // 183, Path BIP 191, Line BIP 199, Line FEBE 207, Path FEBE 215, Corrected HCS 223,
        // Uncorrected 231, eight apart. Line BIP-24 (id 73) is therefore drawn below Path BIP-8
        // (id 74).
        case 72:
            if (null == sectionBip8Label) {
                sectionBip8Label = new Label("Section BIP-8:",Label.RIGHT);
                m_Parent.add(sectionBip8Label);
                m_Layout.setShape(sectionBip8Label, 160, 183, 70, 8);
            }
            if (null != font) sectionBip8Label.setFont(font);
            return true;
            
        case 73:
            if (null == lineBip24Label) {
                lineBip24Label = new Label("Line BIP-24:",Label.RIGHT);
                m_Parent.add(lineBip24Label);
                m_Layout.setShape(lineBip24Label, 160, 199, 70, 8);
            }
            if (null != font) lineBip24Label.setFont(font);
            return true;
            
        case 74:
            if (null == pathBip8Label) {
                pathBip8Label = new Label("Path BIP-8:",Label.RIGHT);
                m_Parent.add(pathBip8Label);
                m_Layout.setShape(pathBip8Label, 160, 191, 70, 8);
            }
            if (null != font) pathBip8Label.setFont(font);
            return true;
            
        case 75:
            if (null == lineFebeLabel) {
                lineFebeLabel = new Label("Line FEBE:",Label.RIGHT);
                m_Parent.add(lineFebeLabel);
                m_Layout.setShape(lineFebeLabel, 160, 207, 70, 8);
            }
            if (null != font) lineFebeLabel.setFont(font);
            return true;
            
        case 76:
            if (null == pathFebeLabel) {
                pathFebeLabel = new Label("Path FEBE:",Label.RIGHT);
                m_Parent.add(pathFebeLabel);
                m_Layout.setShape(pathFebeLabel, 160, 215, 70, 8);
            }
            if (null != font) pathFebeLabel.setFont(font);
            return true;
            
        case 77:
            if (null == correctedHcsLabel) {
                correctedHcsLabel = new Label("Corrected HCS:",Label.RIGHT);
                m_Parent.add(correctedHcsLabel);
                m_Layout.setShape(correctedHcsLabel, 160, 223, 70, 8);
            }
            if (null != font) correctedHcsLabel.setFont(font);
            return true;
            
        case 78:
            if (null == uncorrectedHcsLabel) {
                uncorrectedHcsLabel = new Label("Uncorrected HCS:",Label.RIGHT);
                m_Parent.add(uncorrectedHcsLabel);
                m_Layout.setShape(uncorrectedHcsLabel, 160, 231, 70, 8);
            }
            if (null != font) uncorrectedHcsLabel.setFont(font);
            return true;
            
        case 79:
            if (null == SectionBIP8) {
                SectionBIP8 = new Label("0",Label.LEFT);
                m_Parent.add(SectionBIP8);
                m_Layout.setShape(SectionBIP8, 244, 183, 68, 8);
            }
            if (null != font) SectionBIP8.setFont(font);
            return true;
            
        case 80:
            if (null == PathBIP8) {
                PathBIP8 = new Label("0",Label.LEFT);
                m_Parent.add(PathBIP8);
                m_Layout.setShape(PathBIP8, 244, 191, 68, 8);
            }
            if (null != font) PathBIP8.setFont(font);
            return true;
            
        case 81:
            if (null == LineBIP24) {
                LineBIP24 = new Label("0",Label.LEFT);
                m_Parent.add(LineBIP24);
                m_Layout.setShape(LineBIP24, 244, 199, 68, 8);
            }
            if (null != font) LineBIP24.setFont(font);
            return true;
            
        case 82:
            if (null == LineFEBE) {
                LineFEBE = new Label("0",Label.LEFT);
                m_Parent.add(LineFEBE);
                m_Layout.setShape(LineFEBE, 244, 207, 68, 8);
            }
            if (null != font) LineFEBE.setFont(font);
            return true;
            
        case 83:
            if (null == PathFEBE) {
                PathFEBE = new Label("0",Label.LEFT);
                m_Parent.add(PathFEBE);
                m_Layout.setShape(PathFEBE, 244, 215, 68, 8);
            }
            if (null != font) PathFEBE.setFont(font);
            return true;
            
        case 84:
            if (null == CorrectedHCS) {
                CorrectedHCS = new Label("0",Label.LEFT);
                m_Parent.add(CorrectedHCS);
                m_Layout.setShape(CorrectedHCS, 244, 223, 68, 8);
            }
            if (null != font) CorrectedHCS.setFont(font);
            return true;
            
        case 85:
            if (null == UncorrectedHCS) {
                UncorrectedHCS = new Label("0",Label.LEFT);
                m_Parent.add(UncorrectedHCS);
                m_Layout.setShape(UncorrectedHCS, 244, 231, 68, 8);
            }
            if (null != font) UncorrectedHCS.setFont(font);
            return true;
            
        // The AAL5 Errors frame covers y 174 to 209. Captions end at 434 (342 + 92, 352 + 82), and
        // the values at 437 are only 30 wide, ending at 467, inside the frame's right edge at 471.
        case 86:
            if (null == congestionLabel) {
                congestionLabel = new Label("Congestion Experienced:",Label.RIGHT);
                m_Parent.add(congestionLabel);
                m_Layout.setShape(congestionLabel, 342, 181, 92, 8);
            }
            if (null != font) congestionLabel.setFont(font);
            return true;
            
        // This caption and crcErrors2Label repeat the text of csErrorsLabel and crcErrorsLabel for
        // the AAL5 frame, so each needs its own field and id.
        case 87:
            if (null == csErrors2Label) {
                csErrors2Label = new Label("CS Layer Errors:",Label.RIGHT);
                m_Parent.add(csErrors2Label);
                m_Layout.setShape(csErrors2Label, 352, 189, 82, 8);
            }
            if (null != font) csErrors2Label.setFont(font);
            return true;
            
        case 88:
            if (null == crcErrors2Label) {
                crcErrors2Label = new Label("PDU CRC Errors:",Label.RIGHT);
                m_Parent.add(crcErrors2Label);
                m_Layout.setShape(crcErrors2Label, 352, 197, 82, 8);
            }
            if (null != font) crcErrors2Label.setFont(font);
            return true;
            
        case 89:
            if (null == AALCongestion) {
                AALCongestion = new Label("0",Label.LEFT);
                m_Parent.add(AALCongestion);
                m_Layout.setShape(AALCongestion, 437, 181, 30, 8);
            }
            if (null != font) AALCongestion.setFont(font);
            return true;
            
        case 90:
            if (null == CSErrors2) {
                CSErrors2 = new Label("0",Label.LEFT);
                m_Parent.add(CSErrors2);
                m_Layout.setShape(CSErrors2, 437, 189, 30, 8);
            }
            if (null != font) CSErrors2.setFont(font);
            return true;
            
        case 91:
            if (null == CRCErrors2) {
                CRCErrors2 = new Label("0",Label.LEFT);
                m_Parent.add(CRCErrors2);
                m_Layout.setShape(CRCErrors2, 437, 197, 30, 8);
            }
            if (null != font) CRCErrors2.setFont(font);
            return true;
            
        // The Receive Errors frame covers y 210 to 253, with rows at 218, 226, 234 and 242. Small
        // Buffer Failures (id 95, y 234) therefore appears above Large Buffer Failures (id 94, y
        // 242). Captions end at 426 (347 + 79, 344 + 82, 345 + 81), and values start at 430.
        case 92:
            if (null == badHeaderLabel) {
                badHeaderLabel = new Label("Cells w/Bad Header:",Label.RIGHT);
                m_Parent.add(badHeaderLabel);
                m_Layout.setShape(badHeaderLabel, 347, 218, 79, 8);
            }
            if (null != font) badHeaderLabel.setFont(font);
            return true;
            
        case 93:
            if (null == badFramingLabel) {
                badFramingLabel = new Label("Cells w/Bad Framing:",Label.RIGHT);
                m_Parent.add(badFramingLabel);
                m_Layout.setShape(badFramingLabel, 344, 226, 82, 8);
            }
            if (null != font) badFramingLabel.setFont(font);
            return true;
            
        case 94:
            if (null == largeBufFailuresLabel) {
                largeBufFailuresLabel = new Label("Large Buffer Failures:", Label.RIGHT);
                m_Parent.add(largeBufFailuresLabel);
                m_Layout.setShape(largeBufFailuresLabel, 344, 242, 82, 8);
            }
            if (null != font) largeBufFailuresLabel.setFont(font);
            return true;
            
        case 95:
            if (null == smallBufFailuresLabel) {
                smallBufFailuresLabel = new Label("Small Buffer Failures:", Label.RIGHT);
                m_Parent.add(smallBufFailuresLabel);
                m_Layout.setShape(smallBufFailuresLabel, 345, 234, 81, 8);
            }
            if (null != font) smallBufFailuresLabel.setFont(font);
            return true;
            
        case 96:
            if (null == BadHeader) {
                BadHeader = new Label("0",Label.LEFT);
                m_Parent.add(BadHeader);
                m_Layout.setShape(BadHeader, 430, 218, 37, 8);
            }
            if (null != font) BadHeader.setFont(font);
            return true;
            
        case 97:
            if (null == BadFraming) {
                BadFraming = new Label("0",Label.LEFT);
                m_Parent.add(BadFraming);
                m_Layout.setShape(BadFraming, 430, 226, 37, 8);
            }
            if (null != font) BadFraming.setFont(font);
            return true;
            
        case 98:
            if (null == LargeBufFailures) {
                LargeBufFailures = new Label("0",Label.LEFT);
                m_Parent.add(LargeBufFailures);
                m_Layout.setShape(LargeBufFailures, 430, 242, 37, 8);
            }
            if (null != font) LargeBufFailures.setFont(font);
            return true;
            
        case 99:
            if (null == SmallBufFailures) {
                SmallBufFailures = new Label("0",Label.LEFT);
                m_Parent.add(SmallBufFailures);
                m_Layout.setShape(SmallBufFailures, 430, 234, 37, 8);
            }
            if (null != font) SmallBufFailures.setFont(font);
            return true;
            
        // Table cells are right-aligned in the same 64-wide columns as the centered headers, so
        // counts of different lengths line up on their last digit. Each cell takes its header's x
        // and its row caption's y, here 56 and 127.
        case 100:
            if (null == TxAAL0Cells) {
                TxAAL0Cells = new Label("0",Label.RIGHT);
                m_Parent.add(TxAAL0Cells);
                m_Layout.setShape(TxAAL0Cells, 56, 127, 64, 8);
            }
            if (null != font) TxAAL0Cells.setFont(font);
            return true;
            
        // Dropped cells use y 145 and received cells use 136, matching the caption rows rather
        // than the id order of Tx, Dropped, Rx, Total.
        case 101:
            if (null == DroppedAAL0Cells) {
                DroppedAAL0Cells = new Label("0",Label.RIGHT);
                m_Parent.add(DroppedAAL0Cells);
                m_Layout.setShape(DroppedAAL0Cells, 56, 145, 64, 8);
            }
            if (null != font) DroppedAAL0Cells.setFont(font);
            return true;
            
        case 102:
            if (null == RxAAL0Cells) {
                RxAAL0Cells = new Label("0",Label.RIGHT);
                m_Parent.add(RxAAL0Cells);
                m_Layout.setShape(RxAAL0Cells, 56, 136, 64, 8);
            }
            if (null != font) RxAAL0Cells.setFont(font);
            return true;
            
        case 103:
            if (null == TotalAAL0Cells) {
                TotalAAL0Cells = new Label("0",Label.RIGHT);
                m_Parent.add(TotalAAL0Cells);
                m_Layout.setShape(TotalAAL0Cells, 56, 154, 64, 8);
            }
            if (null != font) TotalAAL0Cells.setFont(font);
            return true;
            
        case 104:
            if (null == TxAAL3Cells) {
                TxAAL3Cells = new Label("0",Label.RIGHT);
                m_Parent.add(TxAAL3Cells);
                m_Layout.setShape(TxAAL3Cells, 125, 127, 64, 8);
            }
            if (null != font) TxAAL3Cells.setFont(font);
            return true;
            
        case 105:
            if (null == DroppedAAL3Cells) {
                DroppedAAL3Cells = new Label("0",Label.RIGHT);
                m_Parent.add(DroppedAAL3Cells);
                m_Layout.setShape(DroppedAAL3Cells, 125, 145, 64, 8);
            }
            if (null != font) DroppedAAL3Cells.setFont(font);
            return true;
            
        case 106:
            if (null == RxAAL3Cells) {
                RxAAL3Cells = new Label("0",Label.RIGHT);
                m_Parent.add(RxAAL3Cells);
                m_Layout.setShape(RxAAL3Cells, 125, 136, 64, 8);
            }
            if (null != font) RxAAL3Cells.setFont(font);
            return true;
            
        case 107:
            if (null == TotalAAL3Cells) {
                TotalAAL3Cells = new Label("0",Label.RIGHT);
                m_Parent.add(TotalAAL3Cells);
                m_Layout.setShape(TotalAAL3Cells, 125, 154, 64, 8);
            }
            if (null != font) TotalAAL3Cells.setFont(font);
            return true;
            
        case 108:
            if (null == TxAAL3PDUs) {
                TxAAL3PDUs = new Label("0",Label.RIGHT);
                m_Parent.add(TxAAL3PDUs);
                m_Layout.setShape(TxAAL3PDUs, 194, 127, 64, 8);
            }
            if (null != font) TxAAL3PDUs.setFont(font);
            return true;
            
        case 109:
            if (null == DroppedAAL3PDUs) {
                DroppedAAL3PDUs = new Label("0",Label.RIGHT);
                m_Parent.add(DroppedAAL3PDUs);
                m_Layout.setShape(DroppedAAL3PDUs, 194, 145, 64, 8);
            }
            if (null != font) DroppedAAL3PDUs.setFont(font);
            return true;
            
        case 110:
            if (null == RxAAL3PDUs) {
                RxAAL3PDUs = new Label("0",Label.RIGHT);
                m_Parent.add(RxAAL3PDUs);
                m_Layout.setShape(RxAAL3PDUs, 194, 136, 64, 8);
            }
            if (null != font) RxAAL3PDUs.setFont(font);
            return true;
            
        case 111:
            if (null == TotalAAL3PDUs) {
                TotalAAL3PDUs = new Label("0",Label.RIGHT);
                m_Parent.add(TotalAAL3PDUs);
                m_Layout.setShape(TotalAAL3PDUs, 194, 154, 64, 8);
            }
            if (null != font) TotalAAL3PDUs.setFont(font);
            return true;
            
        case 112:
            if (null == TxAAL5Cells) {
                TxAAL5Cells = new Label("0",Label.RIGHT);
                m_Parent.add(TxAAL5Cells);
                m_Layout.setShape(TxAAL5Cells, 263, 127, 64, 8);
            }
            if (null != font) TxAAL5Cells.setFont(font);
            return true;
            
        case 113:
            if (null == DroppedAAL5Cells) {
                DroppedAAL5Cells = new Label("0",Label.RIGHT);
                m_Parent.add(DroppedAAL5Cells);
                m_Layout.setShape(DroppedAAL5Cells, 263, 145, 64, 8);
            }
            if (null != font) DroppedAAL5Cells.setFont(font);
            return true;
            
        case 114:
            if (null == RxAAL5Cells) {
                RxAAL5Cells = new Label("0",Label.RIGHT);
                m_Parent.add(RxAAL5Cells);
                m_Layout.setShape(RxAAL5Cells, 263, 136, 64, 8);
            }
            if (null != font) RxAAL5Cells.setFont(font);
            return true;
            
        case 115:
            if (null == TotalAAL5Cells) {
                TotalAAL5Cells = new Label("0",Label.RIGHT);
                m_Parent.add(TotalAAL5Cells);
                m_Layout.setShape(TotalAAL5Cells, 263, 154, 64, 8);
            }
            if (null != font) TotalAAL5Cells.setFont(font);
            return true;
            
        case 116:
            if (null == TxAAL5PDUs) {
                TxAAL5PDUs = new Label("0",Label.RIGHT);
                m_Parent.add(TxAAL5PDUs);
                m_Layout.setShape(TxAAL5PDUs, 332, 127, 64, 8);
            }
            if (null != font) TxAAL5PDUs.setFont(font);
            return true;
            
        case 117:
            if (null == DroppedAAL5PDUs) {
                DroppedAAL5PDUs = new Label("0",Label.RIGHT);
                m_Parent.add(DroppedAAL5PDUs);
                m_Layout.setShape(DroppedAAL5PDUs, 332, 145, 64, 8);
            }
            if (null != font) DroppedAAL5PDUs.setFont(font);
            return true;
            
        case 118:
            if (null == RxAAL5PDUs) {
                RxAAL5PDUs = new Label("0",Label.RIGHT);
                m_Parent.add(RxAAL5PDUs);
                m_Layout.setShape(RxAAL5PDUs, 332, 136, 64, 8);
            }
            if (null != font) RxAAL5PDUs.setFont(font);
            return true;
            
        case 119:
            if (null == TotalAAL5PDUs) {
                TotalAAL5PDUs = new Label("0",Label.RIGHT);
                m_Parent.add(TotalAAL5PDUs);
                m_Layout.setShape(TotalAAL5PDUs, 332, 154, 64, 8);
            }
            if (null != font) TotalAAL5PDUs.setFont(font);
            return true;
            
        // Rate cells fill the sixth column at x 401 on the same four row heights as the count
        // cells.
        case 120:
            if (null == TxRate) {
                TxRate = new Label("0",Label.RIGHT);
                m_Parent.add(TxRate);
                m_Layout.setShape(TxRate, 401, 127, 64, 8);
            }
            if (null != font) TxRate.setFont(font);
            return true;
            
        case 121:
            if (null == DroppedRate) {
                DroppedRate = new Label("0",Label.RIGHT);
                m_Parent.add(DroppedRate);
                m_Layout.setShape(DroppedRate, 401, 145, 64, 8);
            }
            if (null != font) DroppedRate.setFont(font);
            return true;
            
        case 122:
            if (null == RxRate) {
                RxRate = new Label("0",Label.RIGHT);
                m_Parent.add(RxRate);
                m_Layout.setShape(RxRate, 401, 136, 64, 8);
            }
            if (null != font) RxRate.setFont(font);
            return true;
            
        case 123:
            if (null == TotalRate) {
                TotalRate = new Label("0",Label.RIGHT);
                m_Parent.add(TotalRate);
                m_Layout.setShape(TotalRate, 401, 154, 64, 8);
            }
            if (null != font) TotalRate.setFont(font);
            return true;
            
        // Frames get ids after the controls of their region. In AWT the first child added is
        // topmost in the container's order, so adding a frame later keeps it behind the labels it
        // surrounds.
        case 124:
            if (null == AdapInfoGroup) {
                AdapInfoGroup = new GroupBox("Adapter Information");
                m_Parent.add(AdapInfoGroup);
                // The information frame spans x 170 to 478 and y 0 to 67, beside the adapter list,
                // which ends at 165.
                m_Layout.setShape(AdapInfoGroup, 170, 0, 308, 67);
            }
            if (null != font) AdapInfoGroup.setFont(font);
            return true;
            
        // The connectivity frame spans almost the full width, 0 to 478, and y 68 to 110, directly
        // below the two top areas.
        case 125:
            if (null == AdapConnectGroup) {
                AdapConnectGroup = new GroupBox("Adapter Connectivity");
                m_Parent.add(AdapConnectGroup);
                m_Layout.setShape(AdapConnectGroup, 0, 68, 478, 42);
            }
            if (null != font) AdapConnectGroup.setFont(font);
            return true;
            
        case 126:
            if (null == AAL5Group) {
                AAL5Group = new GroupBox("AAL5 Errors");
                m_Parent.add(AAL5Group);
                m_Layout.setShape(AAL5Group, 339, 174, 132, 35);
            }
            if (null != font) AAL5Group.setFont(font);
            return true;
            
        case 127:
            if (null == RxGroup) {
                RxGroup = new GroupBox("Receive Errors");
                m_Parent.add(RxGroup);
                m_Layout.setShape(RxGroup, 339, 210, 132, 43);
            }
            if (null != font) RxGroup.setFont(font);
            return true;
            
        // The PHY frame spans x 147 to 332 and y 175 to 242. It lies between the AAL4 and Cell
        // column, which ends at 138, and the AAL5 and Receive column, which starts at 339.
        case 128:
            if (null == OC3Group) {
                OC3Group = new GroupBox("PHY Statistics");
                m_Parent.add(OC3Group);
                m_Layout.setShape(OC3Group, 147, 175, 185, 67);
            }
            if (null != font) OC3Group.setFont(font);
            return true;
            
        case 129:
            if (null == CellGroup) {
                CellGroup = new GroupBox("Cell Errors");
                m_Parent.add(CellGroup);
                m_Layout.setShape(CellGroup, 6, 210, 132, 43);
            }
            if (null != font) CellGroup.setFont(font);
            return true;
            
        case 130:
            if (null == AAL4Group) {
                AAL4Group = new GroupBox("AAL4 Errors");
                m_Parent.add(AAL4Group);
                m_Layout.setShape(AAL4Group, 6, 174, 132, 35);
            }
            if (null != font) AAL4Group.setFont(font);
            return true;
            
        // TotalErrors is created after the section frames: id 131 sits between the last section
        // frame and the outer statistics frame.
        case 131:
            if (null == TotalErrors) {
                TotalErrors = new Label("0",Label.LEFT);
                m_Parent.add(TotalErrors);
                m_Layout.setShape(TotalErrors, 240, 244, 91, 8);
            }
            if (null != font) TotalErrors.setFont(font);
            return true;
            
        // The outer statistics frame starts at (1, 111) and, 145 high, reaches y 256, the full
        // template height passed to DialogLayout. It encloses the table and all four error frames.
        case 132:
            if (null == AdapStatGroup) {
                AdapStatGroup = new GroupBox("Adapter Statistics");
                m_Parent.add(AdapStatGroup);
                m_Layout.setShape(AdapStatGroup, 1, 111, 478, 145);
            }
            if (null != font) AdapStatGroup.setFont(font);
            return true;
            
        // Id 0, negative ids and any id above 132 fall through here. Nothing is created or
        // changed, and false is returned, the only failure result of this method.
        default:
            break;
        }
        // Control ID not recognized
        return false;
    }

    // Set the font on all the controls.
    public boolean setControlFont(Font fntStd) {
        // Make sure the layout has been initialized
        if (!m_fInitialized) {
            // Same guard as in CreateControls: the flag, not InitParent's result, decides whether
            // to continue.
            InitParent();
        }
        if (!m_fInitialized)
            return false;

        // Set the font on all the controls, creating any that are missing
        for (int i = 1; i <= m_iNumControls; i++) {
            // Reusing CreateControl means this both applies the font and creates any control that
            // is still missing. With a null font it only fills in missing controls and changes no
            // font.
            CreateControl(i, fntStd);
        }
        // The result reports only that the parent was initialized; it does not show which controls
        // were created here.
        return true;
    }
}
