/*
 * Keeps one line of text split into fixed-width columns: a list of field widths, plus a buffer in
 * which field n starts at the sum of the widths before it. addField grows the buffer with blanks
 * to cover each new column, and trim pads or cuts a value to its column's width. setField and
 * getField then write and read columns at those offsets. The static helpers work on Vectors of
 * these lines: they refill list boxes from each line's display text while keeping the selection,
 * sort lines by one field with an optional parallel colour Vector, and find a line by its whole
 * text.
 */
import java.awt.Color;
import java.awt.List;
import java.util.Vector;

class ParsedStringBuffer {
	/**
	 * Width of each field in order, as Integer; a field's start column is always derived from
	 * these and never stored.
	 */
	private Vector fieldWidths;
	private StringBuffer sb;

	ParsedStringBuffer() {
		sb = new StringBuffer();
		fieldWidths = new Vector();
	}

	ParsedStringBuffer(int initVal) {
		sb = new StringBuffer(initVal);
		fieldWidths = new Vector(initVal);
	}

	ParsedStringBuffer(String s) {
		sb = new StringBuffer(s);
		fieldWidths = new Vector(s.length());
	}

	/**
	 * Copies the text and every width into new containers, so later edits to the copy leave psb
	 * unchanged.
	 */
	ParsedStringBuffer(ParsedStringBuffer psb) {
		sb = new StringBuffer(psb.sb.toString());
		int numFields = psb.fieldWidths.size();
		fieldWidths = new Vector(numFields);
		for (int i = 0; i < numFields; i++)
			fieldWidths.addElement(new Integer(psb.getFieldWidth(i)));
	}

	public ParsedStringBuffer Clone()
	{
		return new ParsedStringBuffer(this);
	}

	/**
	 * A negative width is rejected and nothing changes. Otherwise the buffer is padded with blanks
	 * up to the new field's end, e.g. widths 24 then 52 pad to 76 columns; text that is already
	 * longer is left as it is.
	 */
	public boolean addField(int width) {
		if (width < 0)
			return false;
		fieldWidths.addElement(new Integer(width));
		int endIndex = getFieldIndent(fieldWidths.size());
		while (sb.length() < endIndex)
			sb.append(" ");
		return true;
	}

	public boolean addField(int width, String s) {
		int field = fieldWidths.size();
		// Start column of the new field, which is the sum of the earlier widths; asking for index
		// == size is allowed by getFieldIndent. addField pads up to the field's end, so the value
		// takes the place of the padding.
		int endIndex = getFieldIndent(field);
		if (!addField(width))
			return false;
		String append = trim(s, field);
		sb.replace(endIndex, endIndex + append.length(), append);
		return true;
	}

	public String trim(String s, int fieldNum) {
		return trim(s, fieldNum, false);
	}

	/**
	 * Fits s to exactly the field's width: longer text is cut on the right, and shorter text is
	 * padded with blanks after it, or before it when rightAlign is set; null counts as empty. A
	 * field past the last one gives width -1, so s comes back untouched. Example: width 5 and "ab"
	 * gives "ab   ", or "   ab" when right-aligned.
	 */
	public String trim(String s, int fieldNum, boolean rightAlign) {
		String trimmedString;
		String results = new String();
		int width = getFieldWidth(fieldNum);
		if (width < 0)
			return s;
		if (s == null)
			trimmedString = new String();
		else
			trimmedString = s;
		if (trimmedString.length() > width)
			return trimmedString.substring(0, width);
		else if (trimmedString.length() < width) {
			int diff = width - trimmedString.length();
			for (int i = 0; i < diff; i++)
				results += " ";
			if (rightAlign)
				results += trimmedString;
			else
				results = trimmedString + results;
			return results;
		} else
			return trimmedString;
	}

	public int getNumFields() {
		return fieldWidths.size();
	}

	/**
	 * -1 marks a field number past the end; negative numbers are not checked.
	 */
	public int getFieldWidth(int fieldNum) {
		if (fieldNum >= fieldWidths.size())
			return -1;
		else
			return ((Integer) fieldWidths.elementAt(fieldNum)).intValue();
	}

	/**
	 * Sums the widths before fieldNum, so index == size gives the total length of all fields and
	 * only larger indexes give -1. Example: widths 24 and 52 give indents 0, 24 and 76.
	 */
	public int getFieldIndent(int fieldNum) {
		int nextIndent = 0;
		if (fieldNum > fieldWidths.size())
			return -1;
		for (int i = 0; i < fieldNum; i++)
			nextIndent += getFieldWidth(i);
		return nextIndent;
	}

	/**
	 * Null when the text ends before the field starts; a field that the text ends inside gives
	 * what there is. The slice is stripped of surrounding blanks, so padding never shows.
	 */
	public String getField(int fieldNum) {
		if (fieldNum > fieldWidths.size())
			return null;
		int startIndex = getFieldIndent(fieldNum);
		int length = getFieldWidth(fieldNum);
		String firstStr = sb.toString();
		if (firstStr.length() <= startIndex)
			return null;
		return firstStr.substring(startIndex, Math.min(startIndex + length, firstStr.length())).trim();
	}

	/**
	 * Overwrites the field's columns in place with the value trimmed to exactly its width, so
	 * neighbouring fields keep their positions. The buffer must already reach the field's end, as
	 * it does after addField.
	 */
	public boolean setField(int fieldNum, String s) {
		if (fieldNum >= fieldWidths.size())
			return false;
		int startIndex = getFieldIndent(fieldNum);
		int width = getFieldWidth(fieldNum);
		String trimmed = trim(s, fieldNum);
		for (int i = 0; i < width; ++i)
			sb.setCharAt(i + startIndex, trimmed.charAt(i));
		return true;
	}

	public String toString() {
		return sb.toString();
	}

	/**
	 * Replaces only the text; the field widths stay, so the new string is read through the same
	 * column layout.
	 */
	public void fromString(String s) {
		sb = new StringBuffer(s);
	}

	public String getDisplay() {
		return sb.toString();
	}

	public static void updateList(Vector psb, ColorListBox colorListBox) {
		updateList(psb, colorListBox, null);
	}

	/**
	 * Rebuilds the box from each line's display text, giving item i the colour at index i when
	 * colors is given, so colors must be at least as long as psb. Updating is turned off during
	 * the rebuild if it was on. Afterwards the first item equal to the old selection is selected
	 * again.
	 */
	public static void updateList(Vector psb, ColorListBox colorListBox, Vector colors) {
		boolean fUpdateEnabled;
		String s;

		fUpdateEnabled = colorListBox.updateEnabled();
		s = colorListBox.getSelectedItem();

		if (fUpdateEnabled)
			colorListBox.enableUpdate(false);
		colorListBox.clear();
		for (int i = 0; i < psb.size(); i++)
		{
			Color color;
			if (colors != null)
				color = (Color) colors.elementAt(i);
			else
				color = null;
			colorListBox.addItem(((ParsedStringBuffer) psb.elementAt(i)).getDisplay(), color);
		}
		if (s != null) {
			for (int j = 0; j < colorListBox.countItems(); j++)
				if (colorListBox.getItem(j).equals(s)) {
					colorListBox.setSelect(j);
					break;
				}
		}
		if (fUpdateEnabled)
			colorListBox.enableUpdate(true);
	}

	/**
	 * Brings the list in line with psb with few edits: i walks the list while n walks psb. A
	 * matching item is kept; if the wanted text appears further down, the items in between are
	 * deleted; otherwise the text is inserted at i. Leftover items at the end are removed.
	 * Example: list [a, x, b] and psb [a, b] keeps a, deletes x and keeps b.
	 */
	public static void updateList(Vector psb, List listBox) {
		boolean found;
		int i, j;
		String s = listBox.getSelectedItem();

		i = 0;
		if (psb.size() == 0)
		{
			listBox.clear();
			return;
		}
		for (int n = 0; n < psb.size(); n++)
		{
			if (i >= listBox.countItems())
			{
				listBox.addItem(((ParsedStringBuffer) psb.elementAt(n)).getDisplay());
				i++;
			}
			else if (listBox.getItem(i).equals(((ParsedStringBuffer)psb.elementAt(n)).getDisplay()))
				i++;
			else
			{
				found = false;
				for (j = i + 1; j < listBox.countItems(); j++)
					if (listBox.getItem(j).equals(((ParsedStringBuffer)psb.elementAt(n)).getDisplay()))
					{
						found = true;
						break;
					}
				if (found)
				{
					listBox.delItems(i, j - 1);
					i++;
				}
				else
				{
					listBox.addItem(((ParsedStringBuffer)psb.elementAt(n)).getDisplay(), i);
					i++;
				}
			}
		}
		if (i < listBox.countItems())
			listBox.delItems(i, listBox.countItems() - 1);
		// Reselects the old item by its text only when the edits have left nothing selected.
		if (listBox.getSelectedIndex() == -1)
		{
			for (j = 0; j < listBox.countItems(); j++)
				if (listBox.getItem(j).equals(s))
				{
					listBox.select(j);
					break;
				}
		}
	}

	public static void sort(Vector v, int key, boolean ascending) {
		sort(v, key, ascending, null);
	}

	/**
	 * Selection sort: each pass moves the first extreme element of v (smallest when ascending,
	 * largest otherwise) to copyV, then copyV is appended back, so v is reordered in place. Ties
	 * keep their order because only a strictly better key replaces min. Keys compare as integers
	 * only if every line's key parses; one failure switches all comparisons to string order. When
	 * colors is given, it moves in step with v.
	 */
	public static void sort(Vector v, int key, boolean ascending, Vector colors) {
		int order = -1;
		boolean numeric = true;
		ParsedStringBuffer min = null;
		Vector copyV = new Vector();
		Vector copyColors = new Vector();

		if (v.size() < 2)
			return;
		if (ascending)
			order = 1;
		try {
			for (int i = 0; i < v.size(); i++)
				Integer.parseInt(((ParsedStringBuffer) v.elementAt(i)).getField(key));
		} catch (NumberFormatException e) {
			numeric = false;
		}
		while (true) {
			int minToken = 0;
			min = (ParsedStringBuffer) v.elementAt(0);
			for (int i = 1; i < v.size(); i++) {
				ParsedStringBuffer obj = (ParsedStringBuffer) v.elementAt(i);
				int diff;
				String minKey = min.getField(key);
				String objKey = obj.getField(key);
				if (numeric)
					diff = Integer.parseInt(minKey) - Integer.parseInt(objKey);
				else
					diff = minKey.compareTo(objKey);
				// order is 1 for ascending and -1 for descending; e.g. ascending with min key 7
				// and obj key 3 gives 1 * 4 > 0, so obj becomes the new minimum.
				if (order * diff > 0) {
					minToken = i;
					min = (ParsedStringBuffer) v.elementAt(i);
				}
			}
			copyV.addElement(v.elementAt(minToken));
			v.removeElementAt(minToken);
			if (colors != null) {
				copyColors.addElement(colors.elementAt(minToken));
				colors.removeElementAt(minToken);
			}
			if (v.size() <= 0)
				break;
		}
		for (int i = 0; i < copyV.size(); i++) {
			v.addElement(copyV.elementAt(i));
			if (colors != null)
				colors.addElement(copyColors.elementAt(i));
		}
	}

	/**
	 * Compares the whole text, not a field, and returns the first match's index, or -1 for null or
	 * no match.
	 */
	public static int findString(Vector v, String s) {
		if (s == null)
			return -1;
		for (int i = 0; i < v.size(); i++) {
			ParsedStringBuffer p = (ParsedStringBuffer) v.elementAt(i);
			if (p.toString().equals(s))
				return i;
		}
		return -1;
	}

}
