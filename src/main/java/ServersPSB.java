/**
 * A line layout of two fields, 24 then 52 columns wide, which can be filled from a string.
 */
class ServersPSB extends ParsedStringBuffer {
public static final int NAME_FIELD = 0;
public static final int ATM_ADDR_FIELD = 1;

	ServersPSB(String s) {
		this();
		fromString(s);
	}

	ServersPSB() {
		super();
		addField(24);
		addField(52);
	}
}
