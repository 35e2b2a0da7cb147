import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

/**
 * Stand-in for the ATM adapter's driver interface behind the native library "foreinfo": the JNI
 * bridge stubs/foreinfo.c hands each native method of ICApp to the static method of the same name
 * here. The simulated adapter's state is read from a data file at initialize (system property
 * foreinfo.data, else environment variable FOREINFO_DATA, else stubs/foreinfo.dat) and changed by
 * the calls that change a driver's state. The file's records are described at its top.
 */
class SimulatedAdapter
{
	static String about;
	static String aboutAtStart;
	static Vector options, adapters, adapInfo, stats, vlans, servers, arps, vcs, mpoas, flows;

	static void load() throws IOException
	{
		String path = System.getProperty("foreinfo.data");
		if (path == null)
			path = System.getenv("FOREINFO_DATA");
		if (path == null)
			path = "stubs/foreinfo.dat";
		about = "";
		aboutAtStart = "YES";
		options = new Vector();
		adapters = new Vector();
		adapInfo = new Vector();
		stats = new Vector();
		vlans = new Vector();
		servers = new Vector();
		arps = new Vector();
		vcs = new Vector();
		mpoas = new Vector();
		flows = new Vector();
		BufferedReader in = new BufferedReader(new FileReader(path));
		try
		{
			String line;
			while ((line = in.readLine()) != null)
			{
				if (line.trim().length() == 0 || line.startsWith("#"))
					continue;
				String f[] = line.split("\\|", -1);
				String r[] = new String[f.length - 1];
				System.arraycopy(f, 1, r, 0, r.length);
				if (f[0].equals("about")) about = r[0];
				else if (f[0].equals("about_at_start")) aboutAtStart = r[0];
				else if (f[0].equals("option")) options.addElement(r[0]);
				else if (f[0].equals("adapter")) adapters.addElement(r);
				else if (f[0].equals("adapinfo")) adapInfo.addElement(r);
				else if (f[0].equals("stats")) stats.addElement(r);
				else if (f[0].equals("vlan")) vlans.addElement(r);
				else if (f[0].equals("server")) servers.addElement(r);
				else if (f[0].equals("arp")) arps.addElement(r);
				else if (f[0].equals("vc")) vcs.addElement(r);
				else if (f[0].equals("mpoa")) mpoas.addElement(r);
				else if (f[0].equals("flow")) flows.addElement(r);
				else throw new IOException(path + ": unknown record: " + line);
			}
		}
		finally
		{
			in.close();
		}
	}

	// The first record of the list whose field 0 equals key, or null
	static String[] find(Vector list, String key)
	{
		for (int i = 0; i < list.size(); i++)
		{
			String r[] = (String[])list.elementAt(i);
			if (r[0].equals(key))
				return r;
		}
		return null;
	}

	// Copies fields from..to-1 of r into out at pos; returns the position after them
	static int put(String out[], int pos, String r[], int from, int to)
	{
		for (int i = from; i < to; i++)
			out[pos++] = r[i];
		return pos;
	}

	static String nullIfEmpty(String s)
	{
		return s.length() == 0 ? null : s;
	}

	static synchronized boolean initialize(String d[])
	{
		try
		{
			load();
		}
		catch (IOException e)
		{
			System.err.println("foreinfo: " + e.getMessage());
			return false;
		}
		d[0] = about;
		d[1] = aboutAtStart;
		for (int i = 0; i < options.size() && i + 2 < d.length; i++)
			d[i + 2] = (String)options.elementAt(i);
		return true;
	}

	// The window icon is a Windows matter: nothing to do here.
	static void set_frame_icon(String title)
	{
	}

	static void set_clipboard(String text)
	{
		StringSelection selection = new StringSelection(text);
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
	}

	// The simulated driver holds no connection to release.
	static void terminate()
	{
	}

	// Stands in for the Windows help viewer
	static void show_help(String topic)
	{
		System.out.println("Help topic: " + topic);
	}

	// adapter record: unit, name, type, status. stats: unit then the 46 AdapStats counters, of
	// which 41 and 42 are the tx and rx rates and 45 the total errors. adapinfo: unit then the 23
	// get_adap_info values, 7 being the ESI.
	static synchronized int get_status_summary(int maxVlans, String v[], int maxAdapters, String a[])
	{
		int n = Math.min(maxVlans, vlans.size());
		int pos = 1;
		v[0] = String.valueOf(n);
		for (int i = 0; i < n; i++)
		{
			String r[] = (String[])vlans.elementAt(i);
			v[pos++] = r[1];
			v[pos++] = r[2];
			v[pos++] = r[4];
			v[pos++] = r[0];
			v[pos++] = r[6];
			v[pos++] = r[5];
		}
		n = Math.min(maxAdapters, adapters.size());
		pos = 1;
		a[0] = String.valueOf(n);
		for (int i = 0; i < n; i++)
		{
			String r[] = (String[])adapters.elementAt(i);
			String s[] = find(stats, r[0]);
			a[pos++] = r[0];
			a[pos++] = r[2];
			a[pos++] = find(adapInfo, r[0])[8];
			a[pos++] = s[42];
			a[pos++] = s[43];
			a[pos++] = s[46];
			a[pos++] = r[3];
		}
		return 0;
	}

	// vlan record: interface, name, type, MTU, unit, state, status text, version, host IP, host
	// address, failover index, default ELAN
	static synchronized int rejoin_elan(String ifname, String name)
	{
		String r[] = find(vlans, ifname);
		if (r == null)
			return ICTop.ERR_NOT_FOUND;
		r[1] = name.length() == 0 ? r[11] : name;
		return 0;
	}

	static synchronized int get_vlan_list(int max, String s[])
	{
		int n = Math.min(max, vlans.size());
		for (int i = 0; i < n; i++)
			put(s, i * 6, (String[])vlans.elementAt(i), 0, 6);
		return n;
	}

	static synchronized int get_vlan_info(String ifname, String info[])
	{
		String r[] = find(vlans, ifname);
		if (r == null)
			return ICTop.ERR_NOT_FOUND;
		for (int i = 0; i < 4; i++)
			info[i] = nullIfEmpty(r[7 + i]);
		return 0;
	}

	// arp record: interface, kind, address, ATM address or "PVC <vci>", TTL. server record:
	// interface, name, ATM address.
	static synchronized int get_vlan_status(String ifname, String st[], int max, String arp[], String srv[])
	{
		String r[] = find(vlans, ifname);
		if (r == null)
			return ICTop.ERR_NOT_FOUND;
		st[0] = r[6];
		st[1] = r[5];
		if (arp != null)
			arp[0] = String.valueOf(list(arps, ifname, max, arp, 1, 4));
		if (srv != null)
			srv[0] = String.valueOf(list(servers, ifname, max, srv, 1, 2));
		return 0;
	}

	// Copies the fields after the interface of up to max records of ifname into out from first on
	static int list(Vector records, String ifname, int max, String out[], int first, int fields)
	{
		int n = 0;
		for (int i = 0; i < records.size() && n < max; i++)
		{
			String r[] = (String[])records.elementAt(i);
			if (r[0].equals(ifname))
				put(out, first + fields * n++, r, 1, 1 + fields);
		}
		return n;
	}

	// mpoa record: interface, default MPOA threshold, line rate. flow record: interface then the
	// 12 flow spec fields.
	static synchronized int get_flow_specs(String ifname, int max, String f[])
	{
		String m[] = find(mpoas, ifname);
		if (m == null)
			return ICTop.ERR_NOT_FOUND;
		f[0] = String.valueOf(list(flows, ifname, max, f, 3, 12));
		f[1] = m[1];
		f[2] = m[2];
		return 0;
	}

	static synchronized int set_flow_specs(String ifname, int n, String f[])
	{
		if (find(mpoas, ifname) == null)
			return ICTop.ERR_NOT_FOUND;
		for (int i = flows.size() - 1; i >= 0; i--)
			if (((String[])flows.elementAt(i))[0].equals(ifname))
				flows.removeElementAt(i);
		for (int i = 0; i < n; i++)
		{
			String r[] = new String[13];
			r[0] = ifname;
			System.arraycopy(f, i * 12, r, 1, 12);
			flows.addElement(r);
		}
		return 0;
	}

	// A null entry removes every entry of the interface that is not on a PVC
	static synchronized int del_arp_entry(String ifname, String e[])
	{
		if (find(vlans, ifname) == null)
			return ICTop.ERR_NOT_FOUND;
		boolean found = false;
		for (int i = arps.size() - 1; i >= 0; i--)
		{
			String r[] = (String[])arps.elementAt(i);
			if (r[0].equals(ifname) && (e == null ? !r[3].startsWith("PVC") : r[2].equals(e[1])))
			{
				arps.removeElementAt(i);
				found = true;
			}
		}
		return found || e == null ? 0 : ICTop.ERR_NOT_FOUND;
	}

	static synchronized int get_adap_list(int max, String s[])
	{
		int n = Math.min(max, adapters.size());
		for (int i = 0; i < n; i++)
		{
			String r[] = (String[])adapters.elementAt(i);
			s[i * 3] = r[1];
			s[i * 3 + 1] = r[0];
			s[i * 3 + 2] = r[3];
		}
		return n;
	}

	// The record of list that belongs to the index-th adapter, or null
	static String[] adapterRecord(Vector list, int index)
	{
		if (index < 0 || index >= adapters.size())
			return null;
		return find(list, ((String[])adapters.elementAt(index))[0]);
	}

	static synchronized int get_adap_info(int index, String info[])
	{
		String r[] = adapterRecord(adapInfo, index);
		if (r == null)
			return ICTop.ERR_NOT_FOUND;
		put(info, 0, r, 1, r.length);
		return 0;
	}

	static synchronized int get_statistics(int index, String s[], boolean changedOnly)
	{
		String r[] = adapterRecord(stats, index);
		if (r == null)
			return ICTop.ERR_NOT_FOUND;
		put(s, 0, r, 1, r.length);
		return 0;
	}

	static synchronized int reset_adap_stats(int index)
	{
		String r[] = adapterRecord(stats, index);
		if (r == null)
			return ICTop.ERR_NOT_FOUND;
		for (int i = 1; i < r.length; i++)
			r[i] = "0";
		return 0;
	}

	// vc record: ATM address, client, VC type, AAL, VPI, VCI, unit, bit-rate class, tx PCR, rx
	// PCR, age, interface
	static synchronized int get_connect_list(int max, String c[])
	{
		int n = Math.min(max, vcs.size());
		for (int i = 0; i < n; i++)
		{
			String r[] = (String[])vcs.elementAt(i);
			put(c, i * 13, r, 0, 2);
			// a connection handle, which the panel does not show
			c[i * 13 + 2] = String.valueOf(i);
			put(c, i * 13 + 3, r, 2, 12);
		}
		return n;
	}

	// p as ConnPanel.addClipPVC and addForePVC build it: kind, VPI, VCI, host, then the cell rate,
	// for CLIP at 4 (0 for none), for FORE IP at 6
	static synchronized int add_pvc(String ifname, String p[])
	{
		String v[] = find(vlans, ifname);
		if (v == null)
			return ICTop.ERR_NOT_FOUND;
		for (int i = 0; i < vcs.size(); i++)
		{
			String r[] = (String[])vcs.elementAt(i);
			if (r[6].equals(v[4]) && r[4].equals(p[1]) && r[5].equals(p[2]))
				return ICTop.ERR_BAD_REQUEST;
		}
		String rate = p[0].equals("CLIP") ? p[4] : p[6];
		if (rate.equals("0"))
			rate = "N/A";
		vcs.addElement(new String[] {ConnectionPSB.PVCADDR, v[2], "PVC", "AAL5", p[1], p[2], v[4],
			"UBR", rate, rate, "00:00:00", ifname});
		if (!p[3].equals("0.0.0.0"))
			arps.addElement(new String[] {ifname, "IP", p[3], "PVC " + p[2], "N/A"});
		return 0;
	}

	static synchronized int del_pvc(String ifname, String p[])
	{
		for (int i = 0; i < vcs.size(); i++)
		{
			String r[] = (String[])vcs.elementAt(i);
			if (r[11].equals(ifname) && r[4].equals(p[0]) && r[5].equals(p[1]))
			{
				vcs.removeElementAt(i);
				for (int j = arps.size() - 1; j >= 0; j--)
				{
					String a[] = (String[])arps.elementAt(j);
					if (a[0].equals(ifname) && a[3].equals("PVC " + p[1]))
						arps.removeElementAt(j);
				}
				return 0;
			}
		}
		return ICTop.ERR_NOT_FOUND;
	}

	// Dotted quads of numbers or '*' come back as they are; other names go to the resolver
	static boolean resolve_IP_addr(String host, String addr[])
	{
		if (host.matches("(\\d+|\\*)(\\.(\\d+|\\*)){3}"))
		{
			addr[0] = host;
			return true;
		}
		try
		{
			addr[0] = InetAddress.getByName(host).getHostAddress();
			return true;
		}
		catch (UnknownHostException e)
		{
			return false;
		}
	}
}
