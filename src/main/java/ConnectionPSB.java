/*
 * Describes one connection row as a ParsedStringBuffer with twelve fields addressed by the *_FIELD
 * constants, and treats two rows as the same connection when their VPI, VCI and unit text match.
 * The static helpers parse a row string into a probe and find the first equal element in a Vector
 * of ConnectionPSB by linear search. They then return or remove that element, or rebuild a
 * ColorListBox while keeping the same connection selected.
 */
import java.util.Vector;

class ConnectionPSB extends ParsedStringBuffer
	{
	public final static String PVCADDR = "<NOT-APPLICABLE>";

	public final static int CLIENT_FIELD = 0;
	public final static int ATM_ADDR_FIELD = 1;
	public final static int VC_TYPE_FIELD = 2;
	public final static int AAL_FIELD = 3;
	public final static int VPI_FIELD = 4;
	public final static int VCI_FIELD = 5;
	public final static int UNIT_FIELD = 6;
	public final static int BIT_RATE_FIELD = 7;
	public final static int TX_PCR_FIELD = 8;
	public final static int RX_PCR_FIELD = 9;
	public final static int AGE_FIELD = 10;
	public final static int IF_NAME_FIELD = 11;


ConnectionPSB(String s)
	{
	this();
	fromString(s);
	}


/**
 * Makes twelve addField calls, one per *_FIELD constant in index order; reordering them would
 * shift which text getField returns for each constant.
 */
ConnectionPSB()
	{
	super();
	addField(30);
	addField(51);
	addField(15);
	addField(5);
	addField(5);
	addField(5);
	addField(3);
	addField(12);
	addField(22);
	addField(22);
	addField(35);
	addField(30);
	}

public boolean equals(Object a)
	{
	// Matches on the exact class name, so a subclass instance never counts as equal; only VPI, VCI
	// and unit are compared, so two rows differing only in client or age are equal.
	if (a.getClass().getName().equals("ConnectionPSB"))
		{
		ConnectionPSB b = (ConnectionPSB) a;
		if (getField(VPI_FIELD).equals(b.getField(VPI_FIELD)) && getField(VCI_FIELD).equals(b.getField(VCI_FIELD)))
			if (getField(UNIT_FIELD).equals(b.getField(UNIT_FIELD)))
				return true;
		}
	return false;
	}

public static ConnectionPSB getConnection(String s, Vector source)
	{
	ConnectionPSB cpsb = new ConnectionPSB();
	cpsb.fromString(s);
	int i = cpsb.getIndex(source);
	if (i == -1)
		return null;
	return (ConnectionPSB) source.elementAt(i);
	}

public int getIndex(Vector source)
	{
	for (int i = 0; i < source.size(); i++)
		{
		ConnectionPSB forcomparison = (ConnectionPSB) source.elementAt(i);
		if (forcomparison.equals(this))
			return i;
		}
	return -1;
	}

public String getDisplay()
	{
	//return every field before BIT_RATE_FIELD
	return toString().substring(0, getFieldIndent(BIT_RATE_FIELD));
	}

public static void removeConnection(String s, Vector source)
	{
	ConnectionPSB conn = ConnectionPSB.getConnection(s, source);
	if (conn != null)
		source.removeElement(conn);
	}

public static void updateList(Vector source, ColorListBox dest)
	{
	String current_item = dest.getSelectedItem();
	dest.enableUpdate(false);
	ParsedStringBuffer.updateList(source, dest);
	if (current_item != null)
		{
		// The selected row text is parsed back into fields, so a rebuilt row with the same VPI,
		// VCI and unit is reselected even if its other columns changed; only the first match is
		// used.
		ParsedStringBuffer reselect_fields = new ConnectionPSB();
		reselect_fields.fromString(current_item);
		ConnectionPSB forcomparison = new ConnectionPSB();
		for (int i = 0; i < dest.countItems(); i++)
			{
			forcomparison.fromString(dest.getItem(i));
			if (forcomparison.equals(reselect_fields))
				{
				dest.reselect(i);
				break;
				}
			}
		}
	dest.enableUpdate(true);
	}


public boolean isReserved()
	{
	int vpi = Integer.parseInt(getField(VPI_FIELD));
	int vci = Integer.parseInt(getField(VCI_FIELD));
	// Reserved means VPI 0 with VCI below 32: VPI "0" with VCI "31" gives true and VCI "32" gives
	// false; a non-numeric field makes parseInt throw NumberFormatException.
	if (vpi == 0 && vci < 32)
		return true;
	return false;
	}





}
