/*
 * Describes one adapter list row as fixed-width unit, group, name and index columns. It also
 * refreshes a ColorListBox while keeping the previously selected unit selected.
 */
import java.util.Vector;

class AdaptersPSB extends ParsedStringBuffer {

	static final int 
		UNIT_FIELD=0,
		GROUP_FIELD=1,
		NAME_FIELD=2,
		INDEX_FIELD=3;

	static final String
		STATUS_UP="UP",
		STATUS_REG="REG",
		STATUS_DOWN="DOWN",
		STATUS_UNK="UNK";
		
	AdaptersPSB(String line){
		this();
		fromString(line);
	}

	AdaptersPSB(){
		addField(4);//unit
		addField(20);//group
		addField(15);//name
		addField(4);//index
	}

	public static void updateList(Vector in, ColorListBox list,Vector colors){
		String item=list.getSelectedItem();
		// List updates are switched off for the refresh and reselection and switched back on at
		// the end.
		list.enableUpdate(false);
		ParsedStringBuffer.updateList(in,list,colors);
		if(item !=null){
			ParsedStringBuffer found=new AdaptersPSB(item);
			ParsedStringBuffer work=new AdaptersPSB();
			for(int i=0;i<list.countItems();i++){
				work.fromString(list.getItem(i));
				if(work.getField(UNIT_FIELD).equals(found.getField(UNIT_FIELD))){
					list.reselect(i);
					break;	
				}
			}	
		}
		list.enableUpdate(true);
	}


	/**
	 * Returns every column up to, but not including, the index column.
	 */
	public String getDisplay(){
		String s=toString();
		return s.substring(0,getFieldIndent(INDEX_FIELD));
	}

	
}
