/*
 * Holds one flow's match rules (IP mask, protocol, source and destination port) and its traffic
 * class and rate values, and turns them into and out of fixed-width text through a twelve-field
 * ParsedStringBuffer template. The first constructor call builds shared static tables of protocol
 * and port names, which the static lookup methods search, so a FlowSpec must be built before those
 * methods are called. toString and fromString use one field order, so the text one writes the
 * other can read back. setFlow copies another flow field by field and reports whether anything
 * differed.
 */
import java.util.Vector;

class FlowSpec {

	String IPMask;
	int protocol;
	int srcPort;
	int dstPort;
	String vcType;
	int pcr;
	int scr;
	int maxBurst;
	int LANEThreshold;
	int MPOAThreshold;
	boolean readOnly;
	int qos_flags;

	ParsedStringBuffer template;

	static Vector protocols;
	static Vector ports;

	/**
	 * Stays null until the first constructor runs; it marks whether the tables exist and supplies
	 * the value-field width that getProtocol and getPort trim numbers to.
	 */
	static ParsedStringBuffer pTemplate = null;

    public static final int IP_FIELD = 0;
    public static final int SRC_FIELD = 1;
    public static final int DST_FIELD = 2;
    public static final int PROTOCOL_FIELD = 3;
    public static final int TRAFFIC_FIELD = 4;
    public static final int PEAK_FIELD = 5;
    public static final int SUSTAINED_FIELD = 6;
    public static final int BURST_FIELD = 7;
    public static final int LANE_FIELD = 8;
    public static final int MPOA_FIELD = 9;
    /**
     * These two index the two-field name/value table template, not the flow template, so they
     * reuse the numbers 0 and 1.
     */
    public static final int PP_NAME_FIELD = 0;
    public static final int PP_VALUE_FIELD = 1;
    public static final int READONLY_FIELD = 10;
    public static final int QOS_FLAGS_FIELD = 11;

	public static final String READONLY = "r";

	public static final int NO_CUT_THRU = 1;
	public static final int SHARED_PRIORITY = 2;
	public static final int USE_MAC = 4;
	public static final int USE_MIN_BACK_PCR = 8;

	static final String userSpecified = "user-specified";

	public static final String shared = "Shared VC";
	public static final String cbr = "CBR";
	public static final String vbr = "VBR";
	public static final String ubr = "UBR";

	/**
	 * Name and value pairs, closed by an empty string where the constructor loop stops; the loop
	 * reads i + 1, so the entries before it must come in pairs.
	 */
	private static final String[] protocolStrings =
	{
"Any", "*",
"ICMP", "1",
"IGMP", "2",
"TCP", "6",
"UDP", "17",
""
	};

	private static final String[] portStrings =
	{
"Any", "*",
"ftp", "20",
"http", "80",
"netbios-ns", "137",
"netbios-dgm", "138",
"netbios-ssn", "139",
"nntp", "119",
"pop-2", "109",
"pop-3", "110",
"smtp", "25",
"snmptrap", "162",
"sqlsrv", "156",
"telnet", "23",
"tftp", "69",
"x400", "103",
""
	};
	
	/**
	 * this() sets up a fresh template and defaults, then setFlow overwrites every value field from
	 * the source.
	 */
	FlowSpec(FlowSpec flow)
	{
	    this();
	    setFlow(flow);
	}

	FlowSpec()
	{
		// Only the first construction fills the tables; later instances reuse them.
		if (pTemplate == null)
		{
			protocols = new Vector();
			ports = new Vector();

			pTemplate = new ParsedStringBuffer();
			pTemplate.addField(16);
			pTemplate.addField(5);

			ParsedStringBuffer ps = pTemplate.Clone();
			// Index 0 of each table holds only a name, ahead of the fixed entries.
			ps.setField(PP_NAME_FIELD, userSpecified);
			protocols.addElement(ps);

			for (int i = 0; ! protocolStrings[i].equals(""); i += 2)
			{
				ps = pTemplate.Clone();
				ps.setField(PP_NAME_FIELD, protocolStrings[i]);
				ps.setField(PP_VALUE_FIELD, protocolStrings[i + 1]);
				protocols.addElement(ps);
			}
			ps = pTemplate.Clone();
			ps.setField(PP_NAME_FIELD, userSpecified);
			ports.addElement(ps);

			for (int i = 0; ! portStrings[i].equals(""); i += 2)
			{
				ps = pTemplate.Clone();
				ps.setField(PP_NAME_FIELD, portStrings[i]);
				ps.setField(PP_VALUE_FIELD, portStrings[i + 1]);
				ports.addElement(ps);
			}
		}

		// Widths are added in field index order, IP_FIELD as 0 through QOS_FLAGS_FIELD as 11, so
		// changing one shifts the layout of every later field in saved text.
		template = new ParsedStringBuffer();
		template.addField(20);
		template.addField(17);
		template.addField(19);
		template.addField(12);
		template.addField(30);
		template.addField(15);
		template.addField(15);
		template.addField(15);
		template.addField(15);
		template.addField(15);
		template.addField(1);
		template.addField(3);
		IPMask = "*.*.*.*";
		// -1 means any, and toString writes it as "*".
		protocol = -1;
		srcPort = -1;
		dstPort = -1;
		vcType = ubr;
		pcr = 38400;
		scr = 2560;
		maxBurst = 128;
		LANEThreshold = -1;
		MPOAThreshold = -1;
		readOnly = false;
		qos_flags = 0;
	}

	public String toString()
	{
		ParsedStringBuffer ps = template.Clone();
		ps.setField(IP_FIELD, IPMask);
		ps.setField(SRC_FIELD, getPort(srcPort));
		ps.setField(DST_FIELD, getPort(dstPort));
		ps.setField(PROTOCOL_FIELD, getProtocol(protocol));
		ps.setField(TRAFFIC_FIELD, vcType);
		ps.setField(PEAK_FIELD, String.valueOf(pcr));
		ps.setField(SUSTAINED_FIELD, String.valueOf(scr));
		ps.setField(BURST_FIELD, String.valueOf(maxBurst));
		// A negative threshold is written as "*", which fromString reads back as -1.
		if (LANEThreshold < 0)
			ps.setField(LANE_FIELD, "*");
		else
			ps.setField(LANE_FIELD, String.valueOf(LANEThreshold));
		if (MPOAThreshold < 0)
			ps.setField(MPOA_FIELD, "*");
		else
			ps.setField(MPOA_FIELD, String.valueOf(MPOAThreshold));

		// When not read-only the field keeps its template value, which fromString then tests
		// against "r".
		if (readOnly)
			ps.setField(READONLY_FIELD, READONLY);
		ps.setField(QOS_FLAGS_FIELD, String.valueOf(qos_flags));

		return ps.toString();
	}

	/**
	 * Integer.parseInt throws NumberFormatException on non-numeric rate, threshold or flag text,
	 * and fields set before that point keep their new values.
	 */
	public void fromString(String buffer)
	{
		ParsedStringBuffer ps = template.Clone();
		ps.fromString(buffer);
		IPMask = ps.getField(IP_FIELD);
		srcPort = getPortNumber(ps.getField(SRC_FIELD));
		dstPort = getPortNumber(ps.getField(DST_FIELD));
		protocol = getProtocolNumber(ps.getField(PROTOCOL_FIELD));
		vcType = ps.getField(TRAFFIC_FIELD);
		pcr = Integer.parseInt(ps.getField(PEAK_FIELD));
		scr = Integer.parseInt(ps.getField(SUSTAINED_FIELD));
		maxBurst = Integer.parseInt(ps.getField(BURST_FIELD));
		if (ps.getField(LANE_FIELD).startsWith("*"))
			LANEThreshold = -1;
		else
			LANEThreshold = Integer.parseInt(ps.getField(LANE_FIELD));
		if (ps.getField(MPOA_FIELD).startsWith("*"))
			MPOAThreshold = -1;
		else
			MPOAThreshold = Integer.parseInt(ps.getField(MPOA_FIELD));
		readOnly = ps.getField(READONLY_FIELD).equals(READONLY);
		qos_flags = Integer.parseInt(ps.getField(QOS_FLAGS_FIELD));
	}

	public static String getProtocol(int p)
	{
		// 255 is also treated as any, so getProtocol(255) gives "*", and getProtocolNumber("*")
		// then gives -1, not 255.
		if (p == 255 || p < 0)
			return new String("*");

		// The number is cut to the value field's width without padding, as getField reads the
		// table text, so the two compare equal. A number not in the table, such as 443, is
		// returned as its digits.
		String trimmedProtocol = pTemplate.trim(String.valueOf(p),
			PP_VALUE_FIELD).trim();

		// The search starts at the user-specified entry, and the first value match wins; 6 gives
		// "TCP".
		for (int i = 0; i < protocols.size(); i++)
		{
			ParsedStringBuffer protocol =
				(ParsedStringBuffer) protocols.elementAt(i);

			if (protocol.getField(PP_VALUE_FIELD).equals(trimmedProtocol))
				return new String(protocol.getField(PP_NAME_FIELD));
		}

		return trimmedProtocol;
	}

	/**
	 * Numeric text is taken as is. Anything else is matched against table names, whose value is
	 * read the same way, so "*", Any or an unknown name gives -1.
	 */
	public static int getProtocolNumber(String p)
	{
		if (p == null)
			return -1;

		try
		{
			return Integer.parseInt(p.trim());
		}
		catch (NumberFormatException e)
		{
			// not numeric, look it up by name below
		}

		for (int i = 0; i < protocols.size(); i++)
		{
			ParsedStringBuffer protocol =
				(ParsedStringBuffer) protocols.elementAt(i);

			if (protocol.getField(PP_NAME_FIELD).equals(p.trim()))
				return getProtocolNumber(protocol.getField(PP_VALUE_FIELD));
		}
		return -1;
	}

	/**
	 * Works like getProtocol against the port table: 80 gives "http", 443 gives "443", and port
	 * 255 prints as "*".
	 */
	public static String getPort(int p)
	{
		if (p == 255 || p < 0)
			return new String("*");

		String trimmedPort = pTemplate.trim(String.valueOf(p), PP_VALUE_FIELD).trim();

		for (int i = 0; i < ports.size(); i++)
		{
			ParsedStringBuffer port = (ParsedStringBuffer) ports.elementAt(i);

			if (port.getField(PP_VALUE_FIELD).equals(trimmedPort))
				return new String(port.getField(PP_NAME_FIELD));
		}

		return trimmedPort;
	}
		
	/**
	 * Works like getProtocolNumber: "http" matches a name, and the recursive call parses its value
	 * "80" to return 80; "Any" recurses on "*" and gives -1.
	 */
	public static int getPortNumber(String p)
	{
		if (p == null)
			return -1;

		try
		{
			return Integer.parseInt(p.trim());
		}
		catch (NumberFormatException e)
		{
			// not numeric, look it up by name below
		}

		for (int i = 0; i < ports.size(); i++)
		{
			ParsedStringBuffer port = (ParsedStringBuffer) ports.elementAt(i);

			// The recursion ends after one step, because each table value is either numeric or
			// "*", which matches no name.
			if (port.getField(PP_NAME_FIELD).equals(p.trim()))
				return getPortNumber(port.getField(PP_VALUE_FIELD));
		}
		return -1;
	}

	/**
	 * Every field is copied whether or not it differs; the result is true if any field changed.
	 */
	public boolean setFlow(FlowSpec flow)
	{
		boolean changed = false;

		// The source's strings are trimmed before the compare, but this object's are not, so a
		// value here with surrounding spaces counts as changed and is replaced by its trimmed
		// form.
		String IPMask = flow.IPMask.trim();
		if (!(IPMask.equals(this.IPMask)))
		{
			changed = true;
			this.IPMask = IPMask;
		}

		int protocol = flow.protocol;
		if (protocol != this.protocol)
		{
			changed = true;
			this.protocol = protocol;
		}

		int srcPort = flow.srcPort;
		if (srcPort != this.srcPort)
		{
			changed = true;
			this.srcPort = srcPort;
		}

		int dstPort = flow.dstPort;
		if (dstPort != this.dstPort)
		{
			changed = true;
			this.dstPort = dstPort;
		}

		String vcType = flow.vcType.trim();
		if (!(vcType.equals(this.vcType)))
		{
			changed = true;
			this.vcType = vcType;
		}

		int pcr = flow.pcr;
		if (pcr != this.pcr)
		{
			changed = true;
			this.pcr = pcr;
		}

		int scr = flow.scr;
		if (scr != this.scr)
		{
			changed = true;
			this.scr = scr;
		}

		int maxBurst = flow.maxBurst;
		if (maxBurst != this.maxBurst)
		{
			changed = true;
			this.maxBurst = maxBurst;
		}

		int threshold = flow.LANEThreshold;
		if (threshold != LANEThreshold)
		{
			changed = true;
			LANEThreshold = threshold;
		}

		threshold = flow.MPOAThreshold;
		if (threshold != MPOAThreshold)
		{
			changed = true;
			MPOAThreshold = threshold;
		}

		if (flow.readOnly != readOnly)
		{
			changed = true;
			readOnly = flow.readOnly;
		}

		if (flow.qos_flags != qos_flags)
		{
			changed = true;
			qos_flags = flow.qos_flags;
		}

		return changed;
	}
}
