class VlanSummaryPSB extends ParsedStringBuffer {

  public static final int NAME_FIELD = 0;
  public static final int TYPE_FIELD = 1;
  public static final int UNIT_FIELD = 2;
  public static final int IF_NAME_FIELD = 3;
  public static final int STATUS_FIELD = 4;

  VlanSummaryPSB(String initValue) {
	// Fields must exist before fromString parses into them.
	this();
	fromString(initValue);
  }

  VlanSummaryPSB() {
	// one field per column, in the order of the *_FIELD indices
	addField(33);
	addField(34);
	addField(3);
	addField(25);
	addField(50);
  }

  public String getDisplay() {
	// Cuts the text where the IF_NAME_FIELD column starts, keeping only the columns before it.
	return (toString().substring(0, getFieldIndent(IF_NAME_FIELD)));
  }
}
