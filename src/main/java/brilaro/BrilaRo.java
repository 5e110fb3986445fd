/*
 * Scores a table of extracted values against a gold-standard table and prints precision, recall
 * and F-1. ReadFileGA must run first, because it sets NumDoc from the gold file's row count and
 * ReadFileED sizes every extracted Column with that same count. Process then pairs each extracted
 * column greedily with one unmatched gold column by counting rows whose cells are similar under
 * CountLCSChar. reverseCheck vetoes a pairing when a later extracted column fits that gold column
 * better. The match counts stored on both Column lists then feed the set scores, the per-column
 * precision and recall, and the two printed tables.
 */
package brilaro;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BrilaRo {

    /**
     * Paths are built by plain concatenation with a file name, so the value must end in a
     * separator; it is resolved against the working directory.
     */
    static String Folder = "./Count_score/";         //folder that consist of all counting results
    
    /**
     * Data rows of the gold file, header excluded. ReadFileGA sets it, and it becomes the row
     * count of every Column on both sides, so all comparison loops index both member arrays up to
     * it.
     */
    int NumDoc = 0;                 //number of row
    /**
     * Per-file counts of header labels by category: codes below 3 count as template, 5 and 6 as
     * set, and every other code as data.
     */
    int GAData = 0;
    int EDData = 0;
    
    /* number of set columns */
    int GASet = 0;
    int EDSet = 0;
    
    /**
     * Template columns are those with codes 1 and 2.
     */
    int GATemplate = 0;
    int EDTemplate = 0;
    
    /**
     * A cell pair must score strictly above this to count as correct, so a ratio of exactly 0.7
     * does not count.
     */
    double ThrCharSim = 0.7;
    
    /**
     *
     * @param args
     */
    public static void main(String[] args) {
        BrilaRo CPerform = new BrilaRo();
        
        // Any failure while reading or scoring is only logged, so the program ends without
        // printing the report.
        try {
            CPerform.Process();
        } catch (Exception ex) {
            Logger.getLogger(BrilaRo.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    
    /**
     * process the counting performance
     * @throws java.lang.Exception
     */
    private void Process() throws Exception {
        //read the golden answer then put to the GA arrayList, and ED
        ArrayList<Column> GA = ReadFileGA("GA.txt");
        // ED is sized by NumDoc, which ReadFileGA has just set, so the two reads must stay in this
        // order.
        ArrayList<Column> ED = ReadFileED("predictions.csv");
        
        //matchin col
        int CorrectSet = 0;
        for(int iED=0; iED<ED.size(); iED++) {       /*loop all column of extracted data*/ //<for1>
            Column OneED = ED.get(iED);         /*pick current column*/
            // ColMax stays -1 unless some gold column has at least one similar cell, so an
            // extracted column with no similar cell anywhere stays unmatched.
            int ColMax = -1;                    /*the colum with max correct*/
            int MaxCorrect = 0;
            String[] EDMember = OneED.GetCOLMember();

            for(int iGA=0; iGA<GA.size(); iGA++) {   /*loop loop all column of golden answer*/ //<for2>
                Column OneGA = GA.get(iGA);     /*pick current column*/
                
                // Each gold column can be claimed only once, and columns claimed by earlier
                // extracted columns are skipped, so the result depends on the order of extracted
                // columns.
                if( OneGA.GetCOLMatch() <= -1 ) //<if 1> check wheter golden column has matched or not
                {
                    String[] GAMember = OneGA.GetCOLMember().clone();
                    
                    int TtlCorrect = 0;
                    for(int i=0; i<NumDoc; i++) {   //<for3> count number of similar character
                        // Empty cells hold "-1" from the Column constructor, so two empty cells in
                        // the same row score 1.0 and count as correct.
                        if(CountLCSChar(EDMember[i].trim(), GAMember[i].trim()) > ThrCharSim) {    
                            TtlCorrect ++; 
                        }
                    }
                    
                    // The strict comparison keeps the earliest gold column when two columns tie.
                    if(TtlCorrect > MaxCorrect)  //<if 2> if its value is above the previous max
                    {
                        // Before a candidate is accepted, every extracted column after this one is
                        // scored against it. If any later column would score more, the candidate
                        // is passed over here and stays free for that later column.
                        boolean checkingResult = reverseCheck(OneGA,iED+1,TtlCorrect,ED);
                        if(checkingResult)
                        {
                            MaxCorrect = TtlCorrect;
                            ColMax = iGA;
                        }
                    }   //<if 2>
                }       //<if 1>
            }           //<for2>
            
            if(ColMax > -1) {      //<if 1>
                Column OneGA = GA.get(ColMax);
                
                // Gold columns store the extracted COLNo and extracted columns store the gold list
                // index. The two schemes agree because both readers use the header position as
                // COLNo.
                OneGA.SetCOLMatch(OneED.GetCOLNo());      //set golden column match extracted column
                OneGA.SetNumMatch(MaxCorrect);            //set total correctly match cell <in golden column>
                OneED.SetCOLMatch(ColMax);                //set extracted column match golden column
                OneED.SetNumMatch(MaxCorrect);            //set total correctly match cell <in extracted data>
                
                // A matched pair counts as a correct set only when both columns are type 5 or both
                // are type 6; any other pairing keeps its match but adds nothing here.
                if( OneGA.GetCOLType() == 5 && OneED.GetCOLType() == 5 ){   //it is correct array
                    CorrectSet ++;
                }else if( OneGA.GetCOLType() == 6 && OneED.GetCOLType() == 6 ){    //it is correct object array
                    CorrectSet ++;
                }
            }           //<if 1>
            
        }               //<for1>
        
        
        
        System.out.println("Set of golden answer:\t"+GASet);
        System.out.println("Set of extracted web pages:\t"+EDSet);
        System.out.println("Set of correct extracted:\t"+CorrectSet);
        // For example, 3 correct out of 4 extracted set columns gives 0.750; recall divides the
        // same count by the number of gold set columns.
        System.out.format("Precision Set:\t%.3f%n", (double) CorrectSet/EDSet);
        System.out.format("Recall Set:\t%.3f%n", (double) CorrectSet/GASet);
        System.out.println("");
        
        
        double totalPT = 0;
        double totalRT = 0;
        double totalPD = 0;
        double totalRD = 0;
        int T = 0, D = 0;
        for(int i=0; i<ED.size(); i++) {          //<for1>
            Column OneED = ED.get(i);             //pick current column
            Column OneGA = null;                //correspondent column in golden answer
            double temp;
            
            if(OneED.GetCOLMatch() != -1) {     //<if1> this one has corespondent
                OneGA = GA.get(OneED.GetCOLMatch());
            }
            
            //utk precission both template+data
            // N of matched extracted+data / n extracted
            if( OneED.GetNumMatch() == 0 || OneED.GetNumCell() == 0 )   
            {
                // Unmatched columns keep NumMatch at 0, so their precision is 0. The zero-cell
                // check avoids dividing when NumDoc is 0.
                temp = 0;
            }
            else
            {
                // Per-column precision is similar cells over all rows, so 8 of 10 rows gives 0.8.
                temp = (double) OneED.GetNumMatch() / OneED.GetNumCell();
            }

            OneED.SetPerformance(temp);
            
            // Template columns (codes 1 and 2) and data columns (3, 4, 7 and 8) are averaged
            // separately; set columns 5 and 6 only enter the set scores above.
            if(OneED.GetCOLType() < 3) //template
            {
                totalPT += temp;
                T++;
            }
            else if(OneED.GetCOLType() != 5 && OneED.GetCOLType() != 6)    //one data        //<else2>
            {
                totalPD += temp;
                D++;
            }                               //<else2>
        }                                 //<for1>
        
        // Each average is a plain mean over columns, with every column weighted equally.
        double averagePT = totalPT / T;
        double averagePD = totalPD / D;
        
        T = 0;
        D = 0;
        // Mirrors the precision loop on the gold side. Both sides have NumDoc cells, so a gold
        // column's recall equals the precision of its matched extracted column.
        for(int i=0; i<GA.size(); i++) {        //<for1>
            Column OneGA = GA.get(i);
            double temp;
    
            if( OneGA.GetNumMatch() == 0 || OneGA.GetNumCell() == 0 )   //<if3>
            {
                temp = 0;
            }
                //<if3>
            else
            {
                temp = (double) OneGA.GetNumMatch() / OneGA.GetNumCell();
            }                                       //<else3>
            
            OneGA.SetPerformance(temp);
            
            if(OneGA.GetCOLType() < 3)  //template       //<else1>
            {
                totalRT += temp;
                T++;
            }                           //<else1>
            else if(OneGA.GetCOLType() != 5 && OneGA.GetCOLType() != 6)    //one data        //<else2>
            {
                totalRD += temp;
                D++;
            }                               //<else2>
            
        }                               //<for1>
        
        double averageRT = totalRT / T;
        double averageRD = totalRD / D;
        
        // The tables print only after SetPerformance has run on every column of both lists,
        // because they show those stored values.
        ShowTableED(ED);
        ShowTableGA(GA);
        System.out.println("-------------------------------------------------------");
        DecimalFormat df = new DecimalFormat("0.000");
        System.out.println("Precision Data: \t" + df.format( averagePD ));
        System.out.println("Recall Data: \t" + df.format( averageRD ));
        // F-1 is the harmonic mean of the two data averages: 0.8 and 0.6 give 0.96 / 1.4, printed
        // as 0.686.
        System.out.println("F-1 Data: \t" + df.format( (2 * averagePD * averageRD) / (averagePD + averageRD) ));
    }
    
    
    /**
     * ratio of the longest common subsequence of characters to the longer string length
     * @param DT1
     * @param DT2
     * @return 
     */
    private double CountLCSChar(String DT1, String DT2) {
        double Count = 0;
        DT1 = DT1.trim();
        DT2 = DT2.trim();
        int M = DT1.length(),      //panjang dt1
            N = DT2.length();      //panjang dt2
        
        // If either string is empty after trimming the score is 0, so the final division by the
        // longer length is never by zero.
        if(M == 0 || N == 0)
        {
            return 0;
        }
        
        //dynamic programming table
        int[][] opt = new int[M+1][N+1];
         
        /*
            opt[i][j] = LCS length of dt1[i..] and dt2[j..]
                0                                   i = M or j = N
                opt[i+1][j+1] + 1                   dt1[i] = dt2[j]
                max ( opt[i+1][j], opt[i][j+1] )    dt1[i] != dt2[j]
        */
        
        for (int i=M-1; i>=0; i--)
        {
            // The table is filled from the last indices backward, so opt[i+1][j+1], opt[i+1][j]
            // and opt[i][j+1] already hold values when opt[i][j] is set.
            for (int j=N-1; j>=0; j--)
            {
                if(DT1.charAt(i) == DT2.charAt(j)) { //same
                    opt[i][j] = opt[i+1][j+1] + 1;
                } else { //not same
                    opt[i][j] = Math.max(opt[i+1][j], opt[i][j+1]);
                }
            }
        }
        
        // Walks the table from the start to recover one common subsequence, so Count ends equal to
        // opt[0][0]. Trace for "abcd" against "abd": a and b match; at c against d, opt[3][2]=1
        // beats opt[2][3]=0, so i advances; then d matches, giving 3.
        int i=0, j=0;
        while(i < M && j < N) {         //<while1>
            if(DT1.charAt(i) == DT2.charAt(j)) //same
            {
                Count++; 
                i++;
                j++;
            }                           //
            else if (opt[i+1][j] >= opt[i][j+1]) //index increment
            {
                i++;
            }
            else 
            {
                j++;
            }
            
        }   //</while1>
        
        // Divides by the longer length, so the pair above scores 3 / 4 = 0.75, which passes the
        // 0.7 threshold; swapping the arguments gives the same value.
        return Count / Math.max(M, N);
        
    }   //</Method>
    
    
    /**
     * READ FILE GOLDEN ANSWER
     * @param File
     * @return
     * @throws Exception 
     */
    private ArrayList<Column> ReadFileGA(String File) throws Exception {
        ArrayList<Column> Table = new ArrayList<>();
        String CurrentLine;
        String [] CurLineArr;
        byte ColType = Byte.MIN_VALUE;
        
        // The first pass only counts lines. NumDoc is incremented from its current value, so this
        // expects to run once on a fresh instance, and the file must have a header line.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(Folder+File), "UTF8"))) {         //<try1>
            while ((CurrentLine = br.readLine()) != null) {       //<while1>   
                NumDoc ++;
            }                               //</while1>
            
            //exclude the header line
            NumDoc--;
            
        }                               //</try1>

        // In the second pass, the header line assigns each column its type code, then each
        // following line fills cells by row index.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(Folder+File), "UTF8"))) {         //<try1>
            CurrentLine = br.readLine();
            CurLineArr = CurrentLine.split("\t");  //split line
        
            for(int ColNo=0; ColNo<CurLineArr.length; ColNo++) {        //<for1>
                //Type column
                if(CurLineArr[ColNo] != null) {

                    // Labels must match exactly, so extra spaces or different case fall to code 8.
                    switch (CurLineArr[ColNo]) {
                        case "MT":
                            ColType = 1;
                            break;
                        case "OT":
                            ColType = 2;
                            break;
                        case "MD":
                            ColType = 3;
                            break;
                        case "OD":
                            ColType = 4;
                            break;
                        case "MR":
                            ColType = 5;
                            break;
                        case "OR":
                            ColType = 6;
                            break;
                        case "MC":
                            ColType = 7;
                            break;
                        default:
                            ColType = 8;
                            break;
                    }
               }
            
            // COLNo is the header position, which is also this column's index in Table and the
            // value later stored by COLMatch.
            Table.add(new Column(ColType, ColNo, NumDoc));
            
            if(ColType < 3) //template
            {
                GATemplate ++;
            }
            else if(ColType != 5 && ColType != 6)    //one data
            {
                GAData ++;
            }
            else
            {
                GASet++;
            }
        }                               //</for1>

            
            // iDoc counts data rows from 0, matching the row slots that NumDoc sized.
            int iDoc=0;
            while ((CurrentLine = br.readLine()) != null) {     //<while2>
                CurLineArr = CurrentLine.split("\t");

                for(int ColNo=0; ColNo<CurLineArr.length; ColNo++) {        //<for1>   
                    // Blank cells are skipped and keep the "-1" placeholder. A line with fewer
                    // fields than the header leaves its trailing columns at "-1" as well.
                    if("".equals(CurLineArr[ColNo].trim()) == false) {
                        Table.get(ColNo).SetCOLMember(iDoc, CurLineArr[ColNo].trim());
                    }
                }   //</for1>
                
                iDoc++;
            }   //</while2>
        }       //</try1>    

        return Table;
    }
    
    
    /**
     * READ FILE EXTRACTED DATA
     * @param File
     * @return
     * @throws Exception 
     */
    private ArrayList<Column> ReadFileED(String File) throws Exception {   
        ArrayList<Column> Table = new ArrayList<>();
        String CurrentLine;
        String [] CurLineArr;
        
        try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(Folder+File), "UTF8"))) {         //<try1>
            // The layout is the same as the gold file, but there is no counting pass: every column
            // is sized by the NumDoc already taken from the gold file.
            CurrentLine = br.readLine();
            System.out.println();
            CurLineArr = CurrentLine.split("\t");  //split line
            
            for(int ColNo=0; ColNo<CurLineArr.length; ColNo++) {
                //Type column
                byte ColType;
                // Uses the same label-to-code mapping as ReadFileGA, including exact matching and
                // code 8 for anything else.
                if("MT".equals(CurLineArr[ColNo]) == true) {
                    ColType = 1;
                }
                else if("OT".equals(CurLineArr[ColNo]) == true) {
                    ColType = 2;
                }
                else if("MD".equals(CurLineArr[ColNo]) == true) {
                    ColType = 3;
                }
                else if("OD".equals(CurLineArr[ColNo]) == true) {
                    ColType = 4;
                }
                else if("MR".equals(CurLineArr[ColNo]) == true) {
                    ColType = 5;
                }
                else if("OR".equals(CurLineArr[ColNo]) == true) {
                    ColType = 6;
                }
                else if("MC".equals(CurLineArr[ColNo]) == true) {
                    ColType = 7;
                }
                else {
                    ColType = 8;
                }
                
                Table.add(new Column(ColType, ColNo, NumDoc));

                if(ColType < 3) //template
                {
                    EDTemplate++;
                }
                
                
                else if(ColType != 5 && ColType != 6)    //one data
                {
                    EDData++;
                }
                else
                {
                    EDSet++;
                }
            }
            
            int iDoc=0;
            while ((CurrentLine = br.readLine()) != null) {     //<while2>          
                CurLineArr = CurrentLine.split("\t");
                
                for(int ColNo=0; ColNo<CurLineArr.length; ColNo++) {
                    String Cell = CurLineArr[ColNo].trim();
                    if("".equals(Cell) == false) {
                        // The trimmed value is stored, so the later comparisons see it without
                        // surrounding spaces.
                        Table.get(ColNo).SetCOLMember(iDoc, Cell);
                    }
                }
                
                iDoc++;
            }   //</while2>
        }       //</try1>
       
        return Table;
    }
    
    
    /**
     * for debugging
     * print all extracted data
     * @param Table
     */
    private void ShowTableED (ArrayList<Column> Table) {
        DecimalFormat df = new DecimalFormat("0.000");
        
        int totalColumnDataED = 0;
        int totalColumnTemplateED = 0;
        int totalCellDataED = 0;
        int totalCellTemplateED = 0;
        
        // The header lines show, for each column, its number, type label, matched gold index (-1
        // if none), row count and matched count; one line of cell values per row follows.
        System.out.print("Col No"+"\t");            //Print no col
        for(int iCol=0; iCol<Table.size(); iCol++) {
            System.out.print(Table.get(iCol).GetCOLNo()+"\t");
        }
        System.out.println();
        
        System.out.print("Col Type"+"\t");            //Print column type
        for(int iCol=0; iCol<Table.size(); iCol++) {
            System.out.print(decodingColType(Table.get(iCol).GetCOLType())+"\t");
        }
        System.out.println();
        
        System.out.print("Match Col GA"+"\t");            //Print match column golden answer
        for(int iCol=0; iCol<Table.size(); iCol++) {
            System.out.print(Table.get(iCol).GetCOLMatch()+"\t");
        }
        System.out.println();
        
        System.out.print("#Extracted Cell"+"\t");            //Print extracted cell
        for(int iCol=0; iCol<Table.size(); iCol++) {
            System.out.print(Table.get(iCol).GetNumCell()+"\t");
        }
        System.out.println();
        
        System.out.print("#Matched Cells"+"\t");            //Print total matched cells
        for(int iCol=0; iCol<Table.size(); iCol++) {
            System.out.print(Table.get(iCol).GetNumMatch()+"\t");
        }
        System.out.println();

        for (int Row=0; Row<NumDoc; Row++) {                                  //<for_row>
            System.out.print("\t");
            for (int iTbl = 0; iTbl < Table.size(); iTbl++) {                 //<for_col>
                // Every column outside codes 1 and 2 counts as data here, set columns included,
                // unlike the averages in Process. Column totals grow only on row 0, so they stay 0
                // when NumDoc is 0.
                if (Table.get(iTbl).GetCOLType() < 3) { //template
                    if (Row == 0) {
                        totalColumnTemplateED++;
                    }
                    totalCellTemplateED++;
                }                                                             //<if_col>
                else {
                    if (Row == 0) {
                        totalColumnDataED++;
                    }
                    totalCellDataED++;
                }                                                             //<else_col>
                String[] Member = Table.get(iTbl).GetCOLMember();

                System.out.print(Member[Row]+"\t");
            }                                                                 //</for_col>
            
            System.out.println();
        }                                                                     //</for_row>
        
        System.out.println();
        System.out.print ("#Precision"+"\t");
        for(int iCol=0; iCol<Table.size(); iCol++) {
            // Set columns get a blank cell, since no per-column precision is reported for them.
            if(Table.get(iCol).GetCOLType() != 5  && Table.get(iCol).GetCOLType() != 6 ) {
                System.out.print(df.format(Table.get(iCol).GetPerformance())+"\t");
            }
            else {
                System.out.print(" \t");
            }
        }
        System.out.println();
        
        System.out.println("#Total Column Template: \t" + totalColumnTemplateED);
        System.out.println("#Total Cell Template: \t" + totalCellTemplateED);
        System.out.println("#Total Column Data: \t" + totalColumnDataED);
        System.out.println("#Total Cell Data: \t" + totalCellDataED);
        System.out.println();
        
    }
    
    private void ShowTableGA(ArrayList<Column> Table)
    {
        DecimalFormat df = new DecimalFormat("0.000");
        
        int totalColumnDataGA = 0;
        int totalColumnTemplateGA = 0;
        int totalCellDataGA = 0;
        int totalCellTemplateGA = 0;
        
        // Prints the gold list in the same layout as ShowTableED. The match line shows the
        // extracted COLNo, and the stored value is labelled as recall.
        System.out.print("Col No"+"\t");            //Print no col
        for(int iCol=0; iCol<Table.size(); iCol++)
        {
            System.out.print(Table.get(iCol).GetCOLNo()+"\t");
        }
        System.out.println();
        
        System.out.print("Col Type"+"\t");            //Print column type
        for(int iCol=0; iCol<Table.size(); iCol++)
        {
            System.out.print(decodingColType(Table.get(iCol).GetCOLType())+"\t");
        }
        System.out.println();
        
        System.out.print("Match Col ED"+"\t");            //Print match column extracted data
        for(int iCol=0; iCol<Table.size(); iCol++)
        {
            System.out.print(Table.get(iCol).GetCOLMatch()+"\t");
        }
        System.out.println();
        
        System.out.print("#Cell GA"+"\t");            //Print golden answer cell
        for(int iCol=0; iCol<Table.size(); iCol++)
        {
            System.out.print(Table.get(iCol).GetNumCell()+"\t");
        }
        System.out.println();
        
        System.out.print("#Matched Cells"+"\t");            //Print total matched cells
        for(int iCol=0; iCol<Table.size(); iCol++)
        {
            System.out.print(Table.get(iCol).GetNumMatch()+"\t");
        }
        System.out.println();

        for (int Row=0; Row<NumDoc; Row++)                                      //<for_row>
        {
            System.out.print("\t");
            for (int iTbl = 0; iTbl < Table.size(); iTbl++)                     //<for_col>
            {
                // Splits template and data the same way as ShowTableED, with set columns counted
                // as data.
                if(Table.get(iTbl).GetCOLType() < 3) //template
                {
                    if(Row == 0)
                    {
                        totalColumnTemplateGA ++;
                    }
                    totalCellTemplateGA ++;
                }                                                               //<if_col>
                else
                {
                    if(Row == 0)
                    {
                        totalColumnDataGA ++;
                    }
                    totalCellDataGA ++;
                }                                                               //</else_col>
                String[] Member = Table.get(iTbl).GetCOLMember();

                System.out.print(Member[Row]+"\t");
            }                                                                   //</for_col>
            
            System.out.println();
        }                                                                       //</for_row>
        
        System.out.println();
        System.out.print ("#Recall"+"\t");
        for(int iCol=0; iCol<Table.size(); iCol++)
        {
            if(Table.get(iCol).GetCOLType() != 5  && Table.get(iCol).GetCOLType() != 6 )
            {
                System.out.print(df.format(Table.get(iCol).GetPerformance())+"\t");
            }
            else
            {
                System.out.print(" \t");
            }
        }
        System.out.println();
        
        System.out.println("#Total Column Template: \t" + totalColumnTemplateGA);
        System.out.println("#Total Cell Template: \t" + totalCellTemplateGA);
        System.out.println("#Total Column Data: \t" + totalColumnDataGA);
        System.out.println("#Total Cell Data: \t" + totalCellDataGA);
    }
    
    /**
     * Reverses the header mapping, except that code 8, which any unrecognised label produces,
     * prints as "OC". Codes outside 1 to 8 give "NONE".
     */
    private String decodingColType (byte ColType) {
        switch (ColType) {
            case 1:
                return "MT";
            case 2:
                return "OT";
            case 3:
                return "MD";
            case 4:
                return "OD";
            case 5:
                return "MR";
            case 6:
                return "OR";
            case 7:
                return "MC";
            case 8:
                return "OC";    
            default:
                break;
        }
        return "NONE";
    }
    
    /**
     * Returns false as soon as any extracted column from index StartED onward has strictly more
     * similar cells with GA than currentTotalCorrect; a tie does not veto. Called from Process,
     * those later columns have not yet been matched.
     */
    private boolean reverseCheck(Column GA, int StartED, int currentTotalCorrect, ArrayList<Column> ED) {
        String[] GAMember = GA.GetCOLMember();

        for(int iED = StartED; iED < ED.size(); iED++)
        {
            Column OneED = ED.get(iED);         /*pick current column*/
            String[] EDMember = OneED.GetCOLMember().clone();
            
            int TtlCorrect = 0;
            for(int i=0; i<NumDoc; i++) {   //<for3> count number of similar character
                // The arguments are in the reverse order from Process, which leaves the score
                // unchanged because the ratio is symmetric.
                if(CountLCSChar(GAMember[i].trim(), EDMember[i].trim()) > ThrCharSim) {    
                    TtlCorrect ++; 
                }
            }
            if(TtlCorrect > currentTotalCorrect){
                return false;
            }
        }
        return true;
    }
    
    /**
     * Counts "-1" placeholders in each column and returns the absolute difference, so 3 empty
     * extracted cells against 1 empty gold cell give 2.
     */
    private int CalculatePenalty (Column ED, Column GA) {
        int EDnull = 0;
        int GAnull = 0;
        
        for (int i = 0; i < ED.GetCOLMember().length; i++ ) {
            if (ED.GetCOLMember()[i].trim().equals("-1") )
                EDnull ++;
        }
                
        for (int i = 0; i < GA.GetCOLMember().length; i++ )
        {
            if (GA.GetCOLMember()[i].trim().equals("-1") )
                GAnull ++;
        }
        
        return Math.abs(GAnull - EDnull);
    }

}
