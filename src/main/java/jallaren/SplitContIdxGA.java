/*
 * Reads the tab-separated file ans.txt from Folder and loads it column by column into two parallel
 * lists of LeafNodeSet; its first nine lines are per-column headers and the remaining lines are
 * data rows. GACandPrc first counts the lines to size each column's member array, then fills both
 * lists. Header values go to both lists alike. A data cell holding " :: " is split into content
 * pieces for one list and paired index pieces for the other; any other cell is copied whole to
 * both. The print methods then write the lists back out as tab-separated files in the same folder,
 * redirecting System.out to each file while they write.
 */
package jallaren;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SplitContIdxGA {

    /**
     * Input and output folder; file names are appended to it directly, so a replacement given as
     * args[0] must end with a path separator.
     */
    static String Folder = "/home/user/\u7362\uf5fe\uec84/DCADE/crf/E04/3/";
    /**
     * Number of data rows, set by the counting pass in GACandPrc to total lines minus the nine
     * header lines; it sizes every member array and bounds the data loops of both printers.
     * Counting adds to the current value, so it is only right after the first GACandPrc call on an
     * instance.
     */
    int DSize = 0; // Record Counter
    
    public static void main(String[] args) { 
        // Only the first argument is read, and it replaces the folder; any exception from loading
        // or writing is logged at SEVERE by the catch below.
        if (args.length > 0) Folder = args[0];
        SplitContIdxGA PreGA = new SplitContIdxGA();
        try {
            PreGA.GACandPrc();   //GA Candidate Process 
        } catch (Exception ex) {
            Logger.getLogger(SplitContIdxGA.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * Runs in a fixed order: count lines, parse every line, then write GAContent.csv and
     * GALeafIndex.csv with all header rows, and GA_.csv with only types and data from the index
     * list.
     */
    private void GACandPrc() throws Exception {
        // TableAContent gets the content part of each split cell and TableALeafIndex the index
        // part; entry i of both lists is tab column i of the file.
        ArrayList<LeafNodeSet> TableAContent = new ArrayList<>();
        ArrayList<LeafNodeSet> TableALeafIndex = new ArrayList<>();
        int LineNo = 1;    
        
        //原始檔行、列個數
        // === Counting Lines Number === 
    	try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(Folder+"ans.txt"), "UTF8"))) {
    		while( br.readLine() != null) DSize++;			 
   		    // For a 12-line file this leaves DSize 3; a file of nine or fewer lines gives zero or
   		    // less, so no data line allocates an array and the printers' data loops do not run.
   		    DSize=DSize-9; // 去掉前面 9 個文字欄
    		}
    	
        // === Build Original Content GA ===      
        try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(Folder+"ans.txt"), "UTF8"))) {                    
            String CurrentLine;      
            
            while ((CurrentLine = br.readLine()) != null) { // Read a line from a file    
                String[] CurLineArr = CurrentLine.split("\t"); // Get Line Array
                
                switch (LineNo) {
                    case 1 : // PathId
                        for (int i=0;i<CurLineArr.length;i++) {  // Save a line of Data into GA         
                        	TableAContent.add( new LeafNodeSet() );
                        	TableALeafIndex.add( new LeafNodeSet() );
                            TableAContent.get(i).SetPathId(CurLineArr[i]);
                            TableALeafIndex.get(i).SetPathId(CurLineArr[i]);
                        }
                        break;
                        
                    case 2 : // SimSeqId: 可以不管它
                    		
                        for (int i=0;i<CurLineArr.length;i++) {  // Save a line of Data into GA         
                            TableAContent.get(i).SetSimSeqId(CurLineArr[i]);
                            TableALeafIndex.get(i).SetSimSeqId(CurLineArr[i]);
                        }
                        break;                      	
                          
                    case 3 : // PTypeSetId
                        for (int i=0;i<CurLineArr.length;i++) {  // Save a line of Data into GA         
                            TableAContent.get(i).SetPTypeSetId(CurLineArr[i]);
                            TableALeafIndex.get(i).SetPTypeSetId(CurLineArr[i]);
                        }
                        break;
                        
                    case 4 : // TypeSetId
                        for (int i=0;i<CurLineArr.length;i++) {  // Save a line of Data into GA         
                            TableAContent.get(i).SetTypeSetId(CurLineArr[i]);
                            TableALeafIndex.get(i).SetTypeSetId(CurLineArr[i]);
                        }
                        break;
                        
                    case 5 : // ContentId
                    	for (int i=0;i<CurLineArr.length;i++) {  // Save a line of Data into GA         
                            TableAContent.get(i).SetContentId(CurLineArr[i]);
                            TableALeafIndex.get(i).SetContentId(CurLineArr[i]);
                        }
                    	break;
                    case 6 : // TECId: 使用 TECId 當作區隔標記，寫入不同的 XML 檔案
                        for (int i=0;i<CurLineArr.length;i++) {  // Save a line of Data into GA         
                            TableAContent.get(i).SetTECId(CurLineArr[i]);           
                            TableALeafIndex.get(i).SetTECId(CurLineArr[i]);           
                        }
                        break;
                        
                    case 7 :  //CECId 
                        for (int i=0;i<CurLineArr.length;i++) {  // Save a line of Data into GA         
                            TableAContent.get(i).SetCECId(CurLineArr[i]);
                            TableALeafIndex.get(i).SetCECId(CurLineArr[i]);
                        }
                        break;
                        
                    case 8 : // Encoding
                        // Starts at column 1, so column 0 keeps its default Encoding; the
                        // one-argument SetEncoding only stores the value, and Byte.valueOf throws
                        // NumberFormatException on a non-numeric cell, which ends the run.
                        for (int i=1;i<CurLineArr.length;i++) {  // Save a line of Data into GA                                 
                            TableAContent.get(i).SetEncoding( Byte.valueOf(CurLineArr[i]));
                            TableALeafIndex.get(i).SetEncoding( Byte.valueOf(CurLineArr[i]));
                        }
                        break;
                    case 9 : // ColType [MT|OT|MD|OD|MR|OR|MC|OC]
                        for (int i=1;i<CurLineArr.length;i++) {  // Save a line of Data into GA         
                            byte ColmType;

                            // Any text matching none of the seven names, an empty cell included,
                            // becomes 8 (OC); MR and OR are stored as 5 and 6, which the printers
                            // write back as MS and OS.
                            if ("MT".equals(CurLineArr[i].trim())) 
                                ColmType = 1;
                            else if ("OT".equals(CurLineArr[i].trim()))
                                ColmType = 2;
                            else if ("MD".equals(CurLineArr[i].trim()))            
                                ColmType = 3;
                            else if ("OD".equals(CurLineArr[i].trim()))
                                ColmType = 4;
                            else if ("MR".equals(CurLineArr[i].trim()))
                                ColmType = 5;
                            else if ("OR".equals(CurLineArr[i].trim()))
                                ColmType = 6;
                            else if ("MC".equals(CurLineArr[i].trim()))
                                ColmType = 7;
                            else ColmType = 8;   // Default value 
                            
                            TableAContent.get(i).SetLNType(ColmType);
                            TableALeafIndex.get(i).SetLNType(ColmType);
                        }                        
                        break;
                    default:
                    	
                		//需要處理行資料，才要如此作
                        for (int i=0;i<CurLineArr.length;i++) {
                            // Get & Setup Feature Member String
                            if( TableAContent.get(i).GetLNMember() == null ) { // 如果成員內容是 null, 
                            	// Arrays are allocated lazily on the first data line. Each table
                            	// gets its own array, so writes to one do not show in the other.
                            	TableAContent.get(i).SetLNMember(new String[this.DSize]);
                            	TableALeafIndex.get(i).SetLNMember(new String[this.DSize]);
                            }
                            
                            // A cell with the separator is split into alternating content and
                            // index pieces; a cell without it goes whole to both tables.
                            if (CurLineArr[i].contains(" :: "))
                            {
                                // The regex splits on each space-colon-colon-space and trailing
                                // empty pieces are dropped, so "x :: 3 :: " gives the two pieces x
                                // and 3.
                                ArrayList<String> CurLineAList = new ArrayList<>( Arrays.asList(CurLineArr[i].split("( :: )")));
                                
                                if (CurLineAList.size() != 1)
                                {
                                    if (CurLineAList.size() % 2 > 0)
                                    {
                                        // 奇數個片段時, 將中間片段併入第一個, 直到只剩兩個
                                        int iA=1;
                                        // Every piece but the last is folded into the first,
                                        // joined again with " :: "; iA stays 1 because each
                                        // removal shifts the next piece into slot 1. Example: [a,
                                        // b, c] becomes [a :: b, c], stored as content "a :: b"
                                        // with index "c".
                                        while(iA<(CurLineAList.size()-1)) {
                                            
                                                CurLineAList.set(0, CurLineAList.get(0) + " :: " + CurLineAList.get(iA));
                                                CurLineAList.remove(iA);
                                        }
                                    }
                                    for (int iFP =0;iFP<CurLineAList.size();iFP++) {
                                        // Blank pieces and "-1" pieces are skipped along with
                                        // their partner. Because iFP is advanced inside the body
                                        // or the else, each iteration consumes one pair.
                                        if (!CurLineAList.get(iFP).trim().equals("") && !CurLineAList.get(iFP).equals("-1"))
                                        { 
                                            // Trace output goes to the console, since System.out
                                            // is redirected only inside the printers.
                                            System.out.println("1 "+i+" "+iFP+" "+CurLineAList.get(iFP));
                                            
                                            // iFP is always even on entry, so this test always
                                            // holds; ConcatenateMember adds a space and the new
                                            // piece when the slot already has text.
                                            if(iFP%2 == 0) TableAContent.get(i).ConcatenateMember( LineNo-10, CurLineAList.get(iFP) );
                                            // The pre-increment moves iFP to the partner piece,
                                            // which becomes the index entry for the same slot.
                                            if(++iFP%2 != 0) TableALeafIndex.get(i).ConcatenateMember( LineNo-10, CurLineAList.get(iFP) );
                                        }
                                        else iFP++; // skip its partner too
                                        
                                    }
                                }                                
                                // "a :: " splits into one piece: it is the content, with no index.
                                else if (!CurLineAList.get(0).trim().equals("") && !CurLineAList.get(0).equals("-1"))
                                    TableAContent.get(i).ConcatenateMember( LineNo-10, CurLineAList.get(0) );
                            }
                            else {
                                    System.out.println("1 "+i+" "+1+" "+CurLineArr[i]);
                                        TableAContent.get(i).ConcatenateMember( LineNo-10, CurLineArr[i]);
                                        TableALeafIndex.get(i).ConcatenateMember( LineNo-10, CurLineArr[i] );
                            }
                        }
                        break;    
                }                
                // Incremented after every line, header or data, so data slots follow the order of
                // lines in the file.
                LineNo++;                                
            }
   	    }
          
        //----PRINT TABLE----
        PrintGAContent( TableAContent, "GAContent.csv" );
        // Each printer closes its own file stream and points System.out back at the console before
        // returning, so the next call starts on the console.
        PrintGAContent( TableALeafIndex, "GALeafIndex.csv" );
        PrintGA( TableALeafIndex,"GA_.csv" );
    }

    /**
     * Writes five header rows over every column including column 0, then Encoding and ColType rows
     * whose first cell is a label in place of column 0, then DSize data rows with one cell per
     * column.
     */
    public void PrintGAContent( ArrayList<LeafNodeSet> Table, String FileName ) throws FileNotFoundException, UnsupportedEncodingException  {   
        
        LeafNodeSet aRow;
        String TypeLN = "";
        // Append is false, so each run overwrites the file; autoflush is on and the text is
        // written as UTF-8.
        PrintStream fileStream = new PrintStream(new BufferedOutputStream(new FileOutputStream(Folder+FileName, false)),true, "UTF-8"); 
        // Chinese 因為table的欄位是中文,要改成UTF-8才看得懂
        PrintStream Console = System.out;
        // Every System.out print until the restore below goes to the file, so the print calls need
        // no stream argument.
        System.setOut(fileStream);
        
        for (int i=0; i<Table.size() ; i++) {
            aRow = Table.get(i);            
            System.out.print(aRow.GetPathId() + "\t");    
        }
        
        System.out.println();
        for (int i=0; i<Table.size(); i++) {
            aRow = Table.get(i);
            System.out.print(aRow.GetSimSeqId() + "\t");
        }
        
        System.out.println();
        for (int i=0; i<Table.size(); i++) {
            aRow = Table.get(i);
            System.out.print(aRow.GetPTypeSetId() + "\t");
        }
        
        System.out.println();
        for (int i=0; i<Table.size(); i++) {
            aRow = Table.get(i);
            System.out.print(aRow.GetTypeSetId() + "\t");
        }
        
        System.out.println();
        for (int i=0; i<Table.size(); i++) {
            aRow = Table.get(i);
            System.out.print(aRow.GetContentId() + "\t");
        }
        
        System.out.println();
        System.out.print("Encoding" + "\t");
        for (int i=1; i<Table.size(); i++) {
            aRow = Table.get(i);
            System.out.print(aRow.GetEncoding() + "\t");
        }
        
        System.out.println();
        System.out.print("ColType" + "\t");
        for (int i=1; i<Table.size(); i++) {
            aRow = Table.get(i);
            // Codes 1 to 8 map back to their two-letter names, the reverse of the parse in
            // GACandPrc except that 5 and 6 print as MS and OS.
            switch (aRow.GetLNType()) {
                case 1 : // MT
                        TypeLN = "MT";
                        break;
                case 2 : // OT
                        TypeLN = "OT";
                        break;                    
                case 3 : // MD
                        TypeLN = "MD";
                        break;
                case 4 : // OD
                        TypeLN = "OD";
                        break;                    
                case 5 : // MS
                        TypeLN = "MS";                    
                        break;
                case 6 : // OS
                        TypeLN = "OS";                    
                        break;
                case 7 : // MC
                        TypeLN = "MC";                    
                        break;
                case 8 : // OC
                        TypeLN = "OC";                    
                        break;                    
            }    
            
            System.out.print(TypeLN + "\t");  
        }  
        
        System.out.println();
        // Data Area
        for (int Page=0; Page<DSize ; Page++) {
            for (int i=0; i<Table.size(); i++) {
                aRow = Table.get(i);

                String[] LNMember = aRow.GetLNMember();
                if(LNMember == null || LNMember[Page] == null) // a column with no stored cell has no array
                    System.out.print(" " + "\t");   
                else
                    System.out.print(LNMember[Page] + "\t");           
            }
            
            System.out.println();          
        }
        
        // Closing flushes and releases the file before System.out is set back to the saved console
        // stream.
        System.out.close();
        System.setOut(Console);       
    }

    /**
     * Writes only the ColType row and the data rows, both starting at column 1, so column 0 is
     * left out entirely.
     */
    public void PrintGA( ArrayList<LeafNodeSet> Table, String FileName ) throws FileNotFoundException, UnsupportedEncodingException  {   
        
        LeafNodeSet aRow;
        String TypeLN = "";
        PrintStream fileStream = new PrintStream(new BufferedOutputStream(new FileOutputStream(Folder+FileName, false)),
                true, "UTF-8");
        PrintStream Console = System.out;
        System.setOut(fileStream);
        
        for (int i=1; i<Table.size(); i++) {
            aRow = Table.get(i);
            switch (aRow.GetLNType()) {
                case 1 : // MT
                        TypeLN = "MT";
                        break;
                case 2 : // OT
                        TypeLN = "OT";
                        break;                    
                case 3 : // MD
                        TypeLN = "MD";
                        break;
                case 4 : // OD
                        TypeLN = "OD";
                        break;                    
                case 5 : // MS
                        TypeLN = "MS";                    
                        break;
                case 6 : // OS
                        TypeLN = "OS";                    
                        break;
                case 7 : // MC
                        TypeLN = "MC";                    
                        break;
                case 8 : // OC
                        TypeLN = "OC";                    
                        break;                    
            }
            
            System.out.print(TypeLN + "\t");  
        }  
        
        System.out.println();
        // Data Area
        for (int Page=0; Page<DSize ; Page++) {
            // Same cell rules as the data area of PrintGAContent, with column 0 left out so each
            // row lines up under the ColType row.
            for (int i=1; i<Table.size(); i++) {
                aRow = Table.get(i);
                String[] LNMember = aRow.GetLNMember();
                if(LNMember == null || LNMember[Page] == null) // a column with no stored cell has no array
                    System.out.print(" " + "\t");   
                else
                    System.out.print(LNMember[Page] + "\t");           
            }
               
            System.out.println();
        }
        
        System.out.close();
        System.setOut(Console);
        
    }
}
