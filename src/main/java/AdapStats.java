/**
 * Holds one adapter's statistics as 46 long values and puts them into an AdapDlg. The values are
 * filled either by parsing an array of text fields in a fixed order or by copying another
 * instance. The parsing constructor and fromStrings share the same positional layout, so the order
 * of the input array decides which value gets which number. show is static and accepts null, so a
 * caller can set the dialog to "Unknown" when no statistics are available. The four rate values
 * are shown either raw or converted through ICTop.Cells2Kbits, depending on the global
 * ICTop.cellUnits flag.
 */
class AdapStats{
	/**
	 * Each value is read from the fromStrings index that matches its position in this declaration,
	 * from 0 for TxAAL0Cells through 45 for TotalErrors. The four rate values sit at 41 to 44, and
	 * they are the only ones show converts.
	 */
	long 
	TxAAL0Cells,
	RxAAL0Cells,
	DroppedAAL0Cells,
	TotalAAL0Cells,
	TxAAL3Cells,
	RxAAL3Cells,
	DroppedAAL3Cells,
	TotalAAL3Cells,
	TxAAL3PDUs,
	RxAAL3PDUs,
	DroppedAAL3PDUs,
	TotalAAL3PDUs,
	SARErrors,
	CSErrors,
	CRCErrors,
	TxAAL5Cells,
	RxAAL5Cells,
	DroppedAAL5Cells,
	TotalAAL5Cells,
	TxAAL5PDUs,
	RxAAL5PDUs,
	DroppedAAL5PDUs,
	TotalAAL5PDUs,
	AALCongestion,
	CSErrors2,
	CRCErrors2,
	BadHeader,
	BadFraming,
	SmallBufFailures,
	LargeBufFailures,
	VPIRange,
	VPIConnect,
	VCIRange,
	VCIConnect,
	SectionBIP8,
	PathBIP8, 
	LineBIP24,
	LineFEBE,
	PathFEBE,
	CorrectedHCS,
	UncorrectedHCS,
	TxRate,
	RxRate,
	DroppedRate, 
	TotalRate, 
	TotalErrors;

	/**
	 * Parses a 46-element field array through fromStrings, so construction throws if the array is
	 * too short or a field is not numeric.
	 */
	AdapStats(String fields[]){
		fromStrings(fields);
	}

	/**
	 * Makes an independent snapshot of another instance, since every value is a primitive and
	 * later changes to in do not reach this one.
	 */
	AdapStats(AdapStats in){
		copy(in);
	}

	/**
	 * Leaves every value at zero until copy or fromStrings is called.
	 */
	AdapStats(){}

	/**
	 * Copies every value one field at a time. If in is null, a NullPointerException is thrown at
	 * the first assignment.
	 */
	public void copy(AdapStats in){
		TxAAL0Cells=in.TxAAL0Cells;
		RxAAL0Cells	= in.RxAAL0Cells;
		DroppedAAL0Cells=in.DroppedAAL0Cells;
		TotalAAL0Cells=in.TotalAAL0Cells;
		TxAAL3Cells=in.TxAAL3Cells;
		RxAAL3Cells=in.RxAAL3Cells;
		DroppedAAL3Cells=in.DroppedAAL3Cells;
		TotalAAL3Cells=in.TotalAAL3Cells;
		TxAAL3PDUs=in.TxAAL3PDUs;
		RxAAL3PDUs=in.RxAAL3PDUs;
		DroppedAAL3PDUs=in.DroppedAAL3PDUs;
		TotalAAL3PDUs=in.TotalAAL3PDUs;
		SARErrors=in.SARErrors;
		CSErrors=in.CSErrors;
		CRCErrors=in.CRCErrors;
		TxAAL5Cells=in.TxAAL5Cells;
		RxAAL5Cells=in.RxAAL5Cells;
		DroppedAAL5Cells=in.DroppedAAL5Cells;
		TotalAAL5Cells=in.TotalAAL5Cells;
		TxAAL5PDUs=in.TxAAL5PDUs;
		RxAAL5PDUs=in.RxAAL5PDUs;
		DroppedAAL5PDUs=in.DroppedAAL5PDUs;
		TotalAAL5PDUs=in.TotalAAL5PDUs;
		AALCongestion=in.AALCongestion;
		CSErrors2=in.CSErrors2;
		CRCErrors2=in.CRCErrors2;
		BadHeader=in.BadHeader;
		BadFraming=in.BadFraming;
		SmallBufFailures=in.SmallBufFailures;
		LargeBufFailures=in.LargeBufFailures;
		VPIRange=in.VPIRange;
		VPIConnect=in.VPIConnect;
		VCIRange=in.VCIRange;
		VCIConnect=in.VCIConnect;
		SectionBIP8=in.SectionBIP8;
		PathBIP8=in.PathBIP8;
		LineBIP24=in.LineBIP24;
		LineFEBE=in.LineFEBE;
		PathFEBE=in.PathFEBE;
		CorrectedHCS=in.CorrectedHCS;
		UncorrectedHCS=in.UncorrectedHCS;
		TxRate=in.TxRate;
		RxRate=in.RxRate;
		DroppedRate=in.DroppedRate; 
		TotalRate=in.TotalRate;
		TotalErrors=in.TotalErrors;
	}

	/**
	 * Reads fields[0] through fields[45] in declaration order and trims each one so padded columns
	 * parse, e.g. "  42 " becomes 42. Values are assigned one at a time, so if fields[k] is
	 * missing or not a whole number, the exception leaves values 0 to k-1 already updated and the
	 * rest unchanged.
	 */
	public void fromStrings(String fields[]){
		TxAAL0Cells=Long.parseLong(fields[0].trim());
		RxAAL0Cells	= Long.parseLong(fields[1].trim());
		DroppedAAL0Cells=Long.parseLong(fields[2].trim());
		TotalAAL0Cells=Long.parseLong(fields[3].trim());
		TxAAL3Cells=Long.parseLong(fields[4].trim());
		RxAAL3Cells=Long.parseLong(fields[5].trim());
		DroppedAAL3Cells=Long.parseLong(fields[6].trim());
		TotalAAL3Cells=Long.parseLong(fields[7].trim());
		TxAAL3PDUs=Long.parseLong(fields[8].trim());
		RxAAL3PDUs=Long.parseLong(fields[9].trim());
		DroppedAAL3PDUs=Long.parseLong(fields[10].trim());
		TotalAAL3PDUs=Long.parseLong(fields[11].trim());
		SARErrors=Long.parseLong(fields[12].trim());
		CSErrors=Long.parseLong(fields[13].trim());
		CRCErrors=Long.parseLong(fields[14].trim());
		TxAAL5Cells=Long.parseLong(fields[15].trim());
		RxAAL5Cells=Long.parseLong(fields[16].trim());
		DroppedAAL5Cells=Long.parseLong(fields[17].trim());
		TotalAAL5Cells=Long.parseLong(fields[18].trim());
		TxAAL5PDUs=Long.parseLong(fields[19].trim());
		RxAAL5PDUs=Long.parseLong(fields[20].trim());
		DroppedAAL5PDUs=Long.parseLong(fields[21].trim());
		TotalAAL5PDUs=Long.parseLong(fields[22].trim());
		AALCongestion=Long.parseLong(fields[23].trim());
		CSErrors2=Long.parseLong(fields[24].trim());
		CRCErrors2=Long.parseLong(fields[25].trim());
		BadHeader=Long.parseLong(fields[26].trim());
		BadFraming=Long.parseLong(fields[27].trim());
		SmallBufFailures=Long.parseLong(fields[28].trim());
		LargeBufFailures=Long.parseLong(fields[29].trim());
		VPIRange=Long.parseLong(fields[30].trim());
		VPIConnect=Long.parseLong(fields[31].trim());
		VCIRange=Long.parseLong(fields[32].trim());
		VCIConnect=Long.parseLong(fields[33].trim());
		SectionBIP8=Long.parseLong(fields[34].trim());
		PathBIP8=Long.parseLong(fields[35].trim());
		LineBIP24=Long.parseLong(fields[36].trim());
		LineFEBE=Long.parseLong(fields[37].trim());
		PathFEBE=Long.parseLong(fields[38].trim());
		CorrectedHCS=Long.parseLong(fields[39].trim());
		UncorrectedHCS=Long.parseLong(fields[40].trim());
		TxRate=Long.parseLong(fields[41].trim());
		RxRate=Long.parseLong(fields[42].trim());
		DroppedRate=Long.parseLong(fields[43].trim()); 
		TotalRate=Long.parseLong(fields[44].trim());
		TotalErrors=Long.parseLong(fields[45].trim());
	}



	/**
	 * Writes each value into the matching text component of dlg as a decimal string, or writes
	 * "Unknown" into each one when stats is null. dlg's controls must already be created, because
	 * every component is dereferenced.
	 */
	public static void show(AdapDlg dlg, AdapStats stats){
		if(stats!=null){
			dlg.TxAAL0Cells.setText(String.valueOf(stats.TxAAL0Cells));
			dlg.RxAAL0Cells.setText(String.valueOf(stats.RxAAL0Cells));
			dlg.DroppedAAL0Cells.setText(String.valueOf(stats.DroppedAAL0Cells));
			dlg.TotalAAL0Cells.setText(String.valueOf(stats.TotalAAL0Cells));
			dlg.TxAAL3Cells.setText(String.valueOf(stats.TxAAL3Cells));
			dlg.RxAAL3Cells.setText(String.valueOf(stats.RxAAL3Cells));
			dlg.DroppedAAL3Cells.setText(String.valueOf(stats.DroppedAAL3Cells));
			dlg.TotalAAL3Cells.setText(String.valueOf(stats.TotalAAL3Cells));
			dlg.TxAAL5Cells.setText(String.valueOf(stats.TxAAL5Cells));
			dlg.RxAAL5Cells.setText(String.valueOf(stats.RxAAL5Cells));
			dlg.DroppedAAL5Cells.setText(String.valueOf(stats.DroppedAAL5Cells));
			dlg.TotalAAL5Cells.setText(String.valueOf(stats.TotalAAL5Cells));
			dlg.TxAAL3PDUs.setText(String.valueOf(stats.TxAAL3PDUs));
			dlg.RxAAL3PDUs.setText(String.valueOf(stats.RxAAL3PDUs));
			dlg.DroppedAAL3PDUs.setText(String.valueOf(stats.DroppedAAL3PDUs));
			dlg.TotalAAL3PDUs.setText(String.valueOf(stats.TotalAAL3PDUs));
			dlg.SARErrors.setText(String.valueOf(stats.SARErrors));
			dlg.CSErrors.setText(String.valueOf(stats.CSErrors));
			dlg.CRCErrors.setText(String.valueOf(stats.CRCErrors));
			dlg.TxAAL5PDUs.setText(String.valueOf(stats.TxAAL5PDUs));
			dlg.RxAAL5PDUs.setText(String.valueOf(stats.RxAAL5PDUs));
			dlg.DroppedAAL5PDUs.setText(String.valueOf(stats.DroppedAAL5PDUs));
			dlg.TotalAAL5PDUs.setText(String.valueOf(stats.TotalAAL5PDUs));
			dlg.AALCongestion.setText(String.valueOf(stats.AALCongestion));
			dlg.CSErrors2.setText(String.valueOf(stats.CSErrors2));
			dlg.CRCErrors2.setText(String.valueOf(stats.CRCErrors2));
			dlg.BadHeader.setText(String.valueOf(stats.BadHeader));
			dlg.BadFraming.setText(String.valueOf(stats.BadFraming));
			dlg.SmallBufFailures.setText(String.valueOf(stats.SmallBufFailures));
			dlg.LargeBufFailures.setText(String.valueOf(stats.LargeBufFailures));
			dlg.VPIRange.setText(String.valueOf(stats.VPIRange));
			dlg.VPIConnect.setText(String.valueOf(stats.VPIConnect));
			dlg.VCIRange.setText(String.valueOf(stats.VCIRange));
			dlg.SectionBIP8.setText(String.valueOf(stats.SectionBIP8));
			dlg.PathBIP8.setText(String.valueOf(stats.PathBIP8));
			dlg.LineBIP24.setText(String.valueOf(stats.LineBIP24));
			dlg.LineFEBE.setText(String.valueOf(stats.LineFEBE));
			dlg.PathFEBE.setText(String.valueOf(stats.PathFEBE));
			dlg.CorrectedHCS.setText(String.valueOf(stats.CorrectedHCS));
			dlg.UncorrectedHCS.setText(String.valueOf(stats.UncorrectedHCS));
			dlg.TotalErrors.setText(String.valueOf(stats.TotalErrors));

			// Rates are shown raw when the global cellUnits flag is set and passed through
			// ICTop.Cells2Kbits otherwise. The stored number stays in one unit, while the
			// displayed figure follows the same flag that AddClipDialog uses for its rate label.
			if(ICTop.cellUnits){
				dlg.TxRate.setText(String.valueOf(stats.TxRate));
				dlg.RxRate.setText(String.valueOf(stats.RxRate));
				dlg.DroppedRate.setText(String.valueOf(stats.DroppedRate));
				dlg.TotalRate.setText(String.valueOf(stats.TotalRate));
			}
			else{
				dlg.TxRate.setText(String.valueOf(ICTop.Cells2Kbits(stats.TxRate)));
				dlg.RxRate.setText(String.valueOf(ICTop.Cells2Kbits(stats.RxRate)));
				dlg.DroppedRate.setText(String.valueOf(ICTop.Cells2Kbits(stats.DroppedRate)));
				dlg.TotalRate.setText(String.valueOf(ICTop.Cells2Kbits(stats.TotalRate)));
			}
		}
		else{
			// With no statistics, every component written in the other branch, rate fields
			// included, is set to "Unknown". This keeps numbers from an earlier call from staying
			// visible.
			dlg.TxAAL0Cells.setText("Unknown");
			dlg.RxAAL0Cells.setText("Unknown");
			dlg.DroppedAAL0Cells.setText("Unknown");
			dlg.TotalAAL0Cells.setText("Unknown");
			dlg.TxAAL3Cells.setText("Unknown");
			dlg.RxAAL3Cells.setText("Unknown");
			dlg.DroppedAAL3Cells.setText("Unknown");
			dlg.TotalAAL3Cells.setText("Unknown");
			dlg.TxAAL3PDUs.setText("Unknown");
			dlg.RxAAL3PDUs.setText("Unknown");
			dlg.DroppedAAL3PDUs.setText("Unknown");
			dlg.TotalAAL3PDUs.setText("Unknown");
			dlg.SARErrors.setText("Unknown");
			dlg.CSErrors.setText("Unknown");
			dlg.CRCErrors.setText("Unknown");
			dlg.TxAAL5Cells.setText("Unknown");
			dlg.RxAAL5Cells.setText("Unknown");
			dlg.DroppedAAL5Cells.setText("Unknown");
			dlg.TotalAAL5Cells.setText("Unknown");
			dlg.TxAAL5PDUs.setText("Unknown");
			dlg.RxAAL5PDUs.setText("Unknown");
			dlg.DroppedAAL5PDUs.setText("Unknown");
			dlg.TotalAAL5PDUs.setText("Unknown");
			dlg.AALCongestion.setText("Unknown");
			dlg.CSErrors2.setText("Unknown");
			dlg.CRCErrors2.setText("Unknown");
			dlg.BadHeader.setText("Unknown");
			dlg.BadFraming.setText("Unknown");
			dlg.SmallBufFailures.setText("Unknown");
			dlg.LargeBufFailures.setText("Unknown");
			dlg.VPIRange.setText("Unknown");
			dlg.VPIConnect.setText("Unknown");
			dlg.VCIRange.setText("Unknown");
			dlg.SectionBIP8.setText("Unknown");
			dlg.PathBIP8.setText("Unknown");
			dlg.LineBIP24.setText("Unknown");
			dlg.LineFEBE.setText("Unknown");
			dlg.PathFEBE.setText("Unknown");
			dlg.CorrectedHCS.setText("Unknown");
			dlg.UncorrectedHCS.setText("Unknown");
			dlg.TxRate.setText("Unknown");
			dlg.RxRate.setText("Unknown");
			dlg.DroppedRate.setText("Unknown");
			dlg.TotalRate.setText("Unknown");
			dlg.TotalErrors.setText("Unknown");
		}
	}
}
