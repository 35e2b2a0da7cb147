import java.util.Vector;

//******************************************************************************
//
// CLASS VlanPSB
//
// Used to parse IP VLAN info.
//
//******************************************************************************
class VlanPSB extends ParsedStringBuffer
{
	// --- Member Data

	public static final int VLAN_NAME_FIELD = 0;
	/**
	 * The field indices follow the order of the addField calls in the constructor, so changing one
	 * means changing the other.
	 */
	public static final int IF_NAME_FIELD = 1;
	public static final int VLAN_TYPE_FIELD = 2;
	public static final int MTU_FIELD = 3;
	public static final int UNIT_FIELD = 4;
	public static final int STATE_FIELD = 5;
	
	public static final String VLAN_DISABLED = "DISABLED";
	public static final String VLAN_DOWN = "DOWN";
	public static final String VLAN_WARN = "WARN";
	public static final String VLAN_OK = "OK";

	public static final String VLAN_TYPE_CLIP = "Classical IP";
	public static final String VLAN_TYPE_FORE = "FORE IP";
	public static final String VLAN_TYPE_MPOA = "MPOA ELAN";
	public static final String VLAN_TYPE_MPOA_ETH = "MPOA ELAN (Ethernet)";
	public static final String VLAN_TYPE_MPOA_TOK = "MPOA ELAN (Token-Ring)";

	// --- Constructors & Destructor
	
	/**
	 * Class constructor
	 */
	VlanPSB()
	{
		// Build up ParsedStringBuffer
		addField(33); // vlan name
		addField(29); // system interface
		addField(33); // vlan type
		addField(13); // MTU
		addField(3); // unit
		addField(15); // vlan state
	} // --- VlanPSB()

	/**
	 * Class constructor which takes an initial string
	 * @param str inital string
	 */
	VlanPSB(String str)
	{
		this();
		fromString(str);
	} // --- VlanPSB(String str)

	// --- General Methods

	/**
	 *  VLAN state is the last field added to the string, so this method will remove it.
	 * 
	 *@return    The Display value
	 */
	public String getDisplay()
	{
		String str = toString();
		// Cuts the text at the state field's indent, dropping everything from the state onward.
		// This only works while the state is the last field added.
		return str.substring(0, getFieldIndent(STATE_FIELD));
	} // --- getDisplay()

	/**
	 * Updates a list, keeping the currently selected VLAN selected
	 * (matched by its system interface).
	 *
	 * @param myList Vector that holds the list of PS objects
	 * @param list ListBox to show the list in
	 * @param colors Vector of the row colours, in the order of myList
	 */
	public static void updateList(Vector myList, ColorListBox list, Vector colors)
	{
		ParsedStringBuffer tmp = new VlanPSB();
		// The selection is remembered by system interface rather than by full text, since a
		// rebuilt row may differ in other fields such as state.
		String primaryID = list.getSelectedItem();

		// Find which vlan is currently selected
		if (primaryID != null)
		{
			tmp.fromString(primaryID);
			primaryID = tmp.getField(IF_NAME_FIELD);
		}
		// Updates stay suspended through both the rebuild and the reselect, and are resumed at the
		// end.
		list.enableUpdate(false);
		ParsedStringBuffer.updateList(myList, list, colors);

		// Reselect
		if (primaryID != null)
			for (int i = 0; i < list.countItems(); i++)
			{
				tmp.fromString(list.getItem(i));
				// The first matching row wins. If no row matches, nothing is reselected.
				if (tmp.getField(IF_NAME_FIELD).equals(primaryID))
				{
					list.reselect(i);
					break;
				}
			}
		list.enableUpdate(true);
	} // --- updateList(Vector myList, ColorListBox list, Vector colors)
} // --- class VlanPSB
