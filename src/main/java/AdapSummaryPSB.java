/*
 * Describes one row of an adapter summary list as a fixed-width record with unit, type, ESI,
 * transmit rate, receive rate, error count and index columns. It also refreshes a ColorListBox
 * from such rows while keeping the previously selected unit selected.
 */
import java.util.Vector;

class AdapSummaryPSB extends ParsedStringBuffer {


	static final int 
		UNIT_FIELD=0,
		TYPE_FIELD=1,
		ESI_FIELD=2,
		TX_RATE_FIELD=3,
		RX_RATE_FIELD=4,
		ERROR_COUNT_FIELD=5,
		INDEX_FIELD=6;
		
	AdapSummaryPSB(String line){
		this();
		fromString(line);
	}

	AdapSummaryPSB(){
		addField(6);//unit
		addField(24);//type
		addField(20);//esi
		addField(8);//tx rate fields
		addField(8);//rx rate fields
		addField(12);//error count
		addField(6);//index
	}

	/**
	 * Reselects by comparing only the unit column, because the rest of the old selected row's text
	 * may change after the refresh.
	 */
	public static void updateList(Vector in, ColorListBox list,Vector colors){
		String item=list.getSelectedItem();
		ParsedStringBuffer.updateList(in,list,colors);
		if(item !=null){
			ParsedStringBuffer found=new AdapSummaryPSB(item);
			ParsedStringBuffer work=new AdapSummaryPSB();
			for(int i=0;i<list.countItems();i++){
				work.fromString(list.getItem(i));
				if(work.getField(UNIT_FIELD).equals(found.getField(UNIT_FIELD))){
					list.reselect(i);
					break;	
				}
	
			}	
		}
	}

	public String getDisplay(){
		String s=toString();
		return s.substring(0,getFieldIndent(TX_RATE_FIELD));
	}
}
