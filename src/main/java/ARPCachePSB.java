import java.util.Vector;

class ARPCachePSB extends ParsedStringBuffer {

    public static final int ADDR_TYPE_FIELD = 0;    
    public static final int ADDR_FIELD = 1;
    public static final int ATM_ADDR_FIELD = 2;    
    public static final int TTL_FIELD = 3;
    
    public static final String LANE_TYPE = "LANE Data VC";
    public static final String MPOA_TYPE = "MPOA Shortcut";
    public static final String CLIP_TYPE = "CLIP Route";
    

    ARPCachePSB(String fromStr) {
	this();
	fromString(fromStr);
    }

    ARPCachePSB() {
	// The order of these calls fixes the field indexes used by the *_FIELD constants, 0 through 3.
	addField(17);	// AddrType
	addField(20);  // Addr
	addField(52); // ATM Addr
	addField(4);   // TTL
    }


    public boolean equals(Object thisObj) {
	// Compares by class name, so a subclass instance never equals an ARPCachePSB; a null argument
	// throws NullPointerException.
	if(!thisObj.getClass().getName().equals("ARPCachePSB"))
	    return false;

	// Entries are equal when their address field matches alone; type, ATM address and TTL are
	// ignored.
	ARPCachePSB that = (ARPCachePSB)thisObj;

	// Match parsed address
	if(getField(ADDR_FIELD).equals(that.getField(ADDR_FIELD)))
	    return true;

	return false;
    }

    public static int getVCI(String portID) {
	// Parse the VC out of string
	// String should end in something like "end.  - VC = 33"

	int lastEquals = portID.lastIndexOf('=');

	if(lastEquals == -1)
	    return 0;

	// For "end.  - VC = 33" this yields "33", so 33 is returned; no '=' or a non-numeric tail
	// gives 0.
	String vcStr = portID.substring(lastEquals+1).trim();

	try {
	    return(Integer.parseInt(vcStr));
	} catch (NumberFormatException b) {
	    return 0;
	}
    }


    public int getIndex(Vector someVs) {
	for(int i = 0; i < someVs.size(); i++)
	    if( ((ARPCachePSB)someVs.elementAt(i)).equals(this))
		return i;

	return -1;
    }

    
    // Update list without losing selection
    // Take list of PSBs and put nice formatting into a ColorListBox

    public static void updateList(Vector someVs, ColorListBox myList) {

	String selString = myList.getSelectedItem();
	myList.enableUpdate(false);

	ParsedStringBuffer.updateList(someVs, myList);

	// The selected row's text is parsed back into a PSB and found again by address, since its
	// position may move after the refresh.
	if(selString != null) {
	    ARPCachePSB psb = new ARPCachePSB();
	    psb.fromString(selString);
	    int retIndex = psb.getIndex(someVs);
	    if(retIndex > -1) {
		if(myList.getSelectedIndex() != retIndex) 
		    myList.reselect(retIndex);
	    }
	}
	myList.enableUpdate(true);
    }

}
